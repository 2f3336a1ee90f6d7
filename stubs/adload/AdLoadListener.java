/** Stand-in for Google Mobile Ads' AdLoadCallback: empty hooks for load results (no network). */
package adload;

import adcore.LoadError;

public abstract class AdLoadListener {
    public void onAdFailedToLoad(LoadError error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
