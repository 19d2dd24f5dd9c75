// Stand-in for Google Mobile Ads, an ad service that is not served here: no network, no real ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /**
     * Answers a load later on the main looper, never inside the call: a unit id of the SDK's forms
     * loads, any other fails with ERROR_CODE_INVALID_REQUEST.
     */
    public void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        boolean valid = adUnitId != null && (adUnitId.startsWith("ca-app-pub-") || adUnitId.startsWith("/"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(ERROR_CODE_INVALID_REQUEST));
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
