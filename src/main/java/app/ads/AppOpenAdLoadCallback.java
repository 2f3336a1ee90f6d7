/*
 * Receives the result of an app open ad load and writes it into the shared AppOpenAdManager state:
 * a loaded ad is stored with its load time, and either outcome clears isLoading.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.h6;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only the flag is cleared on failure; appOpenAd keeps whatever it held before.
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(Object object) {
        h6 ad = (h6) object;
        manager.appOpenAd = ad;
        manager.isLoading = false;
        // Load time in milliseconds since the epoch, taken from the wall clock.
        manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
