// Stand-in for Google Mobile Ads: the ad service is not rebuilt here; the callbacks the app
// overrides, all empty by default as in the SDK.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    /** Old form of the failure callback, still called with the error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }
}
