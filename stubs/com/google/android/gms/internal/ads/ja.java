/** Stand-in for Google Mobile Ads' loaded interstitial: showing reports shown then dismissed (no network). */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import t1.K;
import t1.s_2;

public class ja extends InterstitialAd {
    public final K c = new K();

    @Override
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Shows nothing, while a real interstitial reports dismissal only when the user
                // closes it.
                s_2 wrapper = c.callback;
                if (wrapper != null && wrapper.callback != null) {
                    wrapper.callback.onAdShowedFullScreenContent();
                    wrapper.callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
