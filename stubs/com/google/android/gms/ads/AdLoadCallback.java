/** Stand-in for Google Mobile Ads' AdLoadCallback: empty hooks for load results (no network). */
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * Takes Object here, while the library's callback is generic in its ad type.
     */
    public void onAdLoaded(Object ad) {
    }
}
