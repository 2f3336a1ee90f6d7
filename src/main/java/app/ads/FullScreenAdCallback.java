/*
 * Receives full-screen ad events in one of two modes, fixed by which constructor ran. With a
 * SplashAdCallback (kind 0) it moves from the splash to MainActivity when the ad is dismissed or
 * fails to show, and clears the splash activity's splashAd once the ad appears. With the adapter
 * constructor (kind 1) it checks for the main thread, logs, calls b() or s() on the target's q
 * field, and ignores a failure to show.
 */
package app.ads;

import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Ya;
import com.google.android.gms.internal.ads.jr;
import com.studio.pak.allnetworkpackages.MainActivity;
import com.studio.pak.allnetworkpackages.SplashActivity;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final int kind;
    public final Object target;

    public FullScreenAdCallback(SplashAdCallback target) {
        super();
        kind = 0;
        this.target = target;
    }

    /**
     * adapter is not stored; target is later cast to jr, so it must be one at run time.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter adapter, z1.j_2 target) {
        super();
        kind = 1;
        this.target = target;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                Log.d("TAG", "The ad was dismissed.");
                SplashActivity activity = ((SplashAdCallback) this.target).activity;
                Intent mainIntent = new Intent(activity, MainActivity.class);
                // setFlags replaces any flags, leaving only NO_ANIMATION, so MainActivity appears
                // without a transition.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(mainIntent);
                // Finishing the splash keeps Back in MainActivity from returning to it.
                activity.finish();
                return;
            }
            default: {
                jr adapterListener = (jr) this.target;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                x1.j_2.d("Adapter called onAdClosed.");
                try {
                    ((Ya) adapterListener.q).b();
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed, so the callback still returns
                    // normally.
                    x1.j_2.k("#007 Could not call remote method.", e);
                }
                return;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            // Same exit as a dismissal, so the user reaches MainActivity whether the ad closes or
            // never shows.
            case 0: {
                Log.d("TAG", "The ad failed to show.");
                SplashActivity activity = ((SplashAdCallback) this.target).activity;
                Intent mainIntent = new Intent(activity, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(mainIntent);
                activity.finish();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                ((SplashAdCallback) this.target).activity.splashAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            default: {
                jr adapterListener = (jr) this.target;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                x1.j_2.d("Adapter called onAdOpened.");
                try {
                    ((Ya) adapterListener.q).s();
                } catch (RemoteException e) {
                    x1.j_2.k("#007 Could not call remote method.", e);
                }
                return;
            }
        }
    }
}
