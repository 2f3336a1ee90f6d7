/** Stand-in for Google Mobile Ads' InterstitialAd: loading always gives a blank ad (no network). */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadListener;
import com.google.android.gms.internal.ads.ja;
import m1.e_2;

public abstract class FullScreenAd {
    public abstract void show(Activity activity);

    public static void load(Context context, String adUnitId, e_2 request, final AdLoadListener callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new ja());
            }
        });
    }
}
