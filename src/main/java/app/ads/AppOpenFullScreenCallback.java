/*
 * Reacts to the full-screen lifecycle of a shown app open ad by resetting AppOpenAdManager state
 * and then starting the next load with the stored activity. Dismissal and show failure both drop
 * the used ad and clear isShowing, but only dismissal reports completion to the ShowListener.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import callbacks.ShowListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final ShowListener callback;
    public final Activity activity;

    public AppOpenFullScreenCallback(AppOpenAdManager manager, ShowListener callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The shown ad is not kept, so the reference is dropped before a new one is requested.
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.callback.onShowAdComplete();
        // Completion is reported before the reload starts, so the listener does not wait on the
        // next load.
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        // There is no completion callback on this path, so the ShowListener is not told about the
        // failure.
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
