/*
 * Holds at most one app-open ad with the time it was loaded and treats it as fresh for four hours.
 * loadAd starts a request only when none is pending and no fresh ad is held, while showAd shows a
 * fresh ad or otherwise starts a load instead. The manager is handed to both the load and the
 * full-screen callbacks. This class only reads appOpenAd and loadTime, and it sets isLoading and
 * isShowing to true but never back to false.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;

import callbacks.EmptyShowListener;
import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.h6;
import com.google.android.gms.internal.ads.l8;
import com.google.android.gms.internal.ads.s6;

import java.util.Date;

public final class AppOpenAdManager
{

    public h6 appOpenAd = null;

    public boolean isLoading = false;
    public boolean isShowing = false;
    public long loadTime = 0;

    public final void loadAd (Context context)
    {
        // A loaded ad is reused for up to four hours
        if (isLoading || (appOpenAd != null && (new Date()).getTime() - loadTime < 3600L * 4 * 1000))
        {
            return;
        }
        // Set before any work, so a second call while this request is pending returns at the check
        // above.
        isLoading = true;
        AdRequest.Builder requestBuilder = new AdRequest.Builder ();
        AdRequest request = new AdRequest (requestBuilder);
        AppOpenAdLoadCallback loadCallback = new AppOpenAdLoadCallback ( this );
        // loadAd must run on the main thread with a non-null context, or these checks throw.
        Preconditions.checkNotNull (context, "Context cannot be null.");
        Preconditions.checkMainThread ("#008 Must be called on the main UI thread.");
        M7.a (context);
        // Behind a feature flag the load runs on a background executor
        if ((Boolean) l8.d.s ())
        {
            H7 flag = M7.La;
            if ((Boolean) t1.r_2.d.c.a (flag))
            {
                x1.b_2.b.execute (new l2.d_2 (context, request, loadCallback, 1));
                return;
            }
        }
        new s6 (
                context,
                "ca-app-pub-0000000000000000/0000000000",
                request.a,
                3,
                loadCallback).a ();
    }

    public static void showAd (AppOpenAdManager manager, Activity activity)
    {
        EmptyShowListener showCallback = new EmptyShowListener ();
        if (manager.isShowing)
        {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else
        {
            // Same limit as loadAd, 3600 × 4 × 1000 = 14,400,000 ms: an ad loaded at time t can be
            // shown up to t + 14,399,999 and is reloaded from t + 14,400,000.
            if (manager.appOpenAd == null || (new Date()).getTime() - manager.loadTime >= 3600L * 4 * 1000)
            {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // Returns at once if a load is already pending, so repeated calls do not stack
                // requests.
                manager.loadAd(activity);
            } else
            {
                Log.d("AppOpenAdManager", "Will show ad.");
                h6 appOpenAd = manager.appOpenAd;
                AppOpenFullScreenCallback fsCallback = new AppOpenFullScreenCallback (manager, showCallback, activity);
                appOpenAd.b.p = fsCallback;
                // Set before the show call, so a showAd arriving while the ad is on screen only
                // logs.
                manager.isShowing = true;
                appOpenAd.b (activity);
            }

        }
    }
}
