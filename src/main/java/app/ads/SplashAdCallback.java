package app.ads;

import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ja;
import com.studio.pak.allnetworkpackages.MainActivity;
import com.studio.pak.allnetworkpackages.SplashActivity;

import t1.K;

/**
 * Load callback for the splash ad. On failure it goes straight to MainActivity, unless Start has
 * already left the splash. On success it keeps the ad, reveals readyView and registers
 * FullScreenAdCallback.
 */
public final class SplashAdCallback extends AdLoadCallback {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("ContentValues", error.getMessage());
        // Cleared before leaving so nothing keeps a failed ad.
        activity.splashAd = null;
        // Start may already have opened MainActivity while the ad had not answered.
        if (activity.isFinishing()) return;
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(mainIntent);
        activity.finish();
    }

    @Override
    public void onAdLoaded(Object object) {
        InterstitialAd loadedAd = (InterstitialAd) object;
        activity.splashAd = loadedAd;
        Log.i("ContentValues", "onAdLoaded");
        activity.loadingView.setVisibility(View.GONE);
        activity.loadingMessageView.setVisibility(View.GONE);
        activity.readyView.setVisibility(View.VISIBLE);
        InterstitialAd ad = activity.splashAd;
        FullScreenAdCallback fullScreenContentCallback = new FullScreenAdCallback(this);
        ja adImpl = (ja) ad;
        try {
            K k = adImpl.c;
            // When c is null, no full-screen callback is registered. Dismissing the ad then will
            // not start MainActivity.
            if (k != null) {
                k.D0(new t1.s_2(fullScreenContentCallback));
            }
        } catch (RemoteException e) {
            // Only logged. The ad stays in splashAd without a callback.
            x1.j_2.k("#007 Could not call remote method.", e);
        }
    }
}
