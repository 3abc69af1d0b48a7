// Stand-in for Google Mobile Ads: the ad service is not rebuilt here; an AdRequest carries nothing
// and only its Builder is used.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
