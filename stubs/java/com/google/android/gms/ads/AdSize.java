// Stand-in for Google Mobile Ads: the ad service is not rebuilt here; this is AdSize with the one
// constant the app uses.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width of the screen, height chosen by the device: what the app's banners ask for. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
