// Stand-in for Google Mobile Ads, an ad service that is not served here: no network, no real ads.
package com.google.android.gms.ads;

public class AdError {
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
