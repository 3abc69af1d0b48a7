// Stand-in for Google Mobile Ads: the ad service is not rebuilt here, so every request ends in
// this error with code 3, "No fill".
package com.google.android.gms.ads;

public final class LoadAdError {
    /** The SDK's code for a request that got no ad. */
    static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }

    /**
     * Hands the "no fill" answer to the listener. Callers run this from a message posted to the
     * main looper, so the listener is read then, after the app has set it (it does so right after
     * loadAd). Like the SDK, both failure callbacks are called: the old one with the code, then
     * the one with the error.
     */
    static void failNoFill(AdListener listener) {
        if (listener != null) {
            LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill");
            listener.onAdFailedToLoad(error.getCode());
            listener.onAdFailedToLoad(error);
        }
    }
}
