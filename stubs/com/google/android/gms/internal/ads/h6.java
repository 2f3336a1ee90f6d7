/** Stand-in for Google Mobile Ads' loaded AppOpenAd: showing reports shown then dismissed (no network). */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public class h6 {
    public static final class Callbacks {
        public FullScreenContentCallback p;
    }

    public final Callbacks b = new Callbacks();

    /** show(activity). */
    public void b(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Opens no screen, while a real full-screen ad reports dismissal only once the
                // user closes it.
                FullScreenContentCallback callback = b.p;
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
