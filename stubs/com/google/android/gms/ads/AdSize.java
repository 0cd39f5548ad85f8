// Stand-in for the Google Mobile Ads SDK: a banner's size.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width, and as high as a phone's banner. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
