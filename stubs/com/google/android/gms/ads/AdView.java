// Stand-in for Google Mobile Ads, an ad service that is not served here: no network, no real ads.
// A loaded banner is a plain solid placeholder with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(adUnitId, () -> {
            setText("Ad");
            setGravity(Gravity.CENTER);
            setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
            setBackgroundColor(Color.rgb(21, 101, 192));
            setTextColor(Color.WHITE);
            adListener.onAdLoaded();
        }, adListener::onAdFailedToLoad);
    }
}
