/** Stand-in for Google Mobile Ads' background load task: always loads a blank ad (no network). */
package l2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.h6;

public class d_2 implements Runnable {
    private final AdLoadCallback callback;

    public d_2(Context context, AdRequest request, AdLoadCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Ignores the context, the request and the kind, and never fails, while real ad loads can
        // fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new h6());
            }
        });
    }
}
