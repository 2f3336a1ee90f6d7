/** Stand-in for Google Mobile Ads' app-open ad loader: always loads a blank ad (no network). */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;

public class s6 {
    private final AdLoadCallback callback;

    public s6(Context context, String adUnitId, Object request, int orientation, AdLoadCallback callback) {
        this.callback = callback;
    }

    /** load(). */
    public void a() {
        // Ignores the unit id, the request and the orientation, and never fails, while real ad
        // loads can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new h6());
            }
        });
    }
}
