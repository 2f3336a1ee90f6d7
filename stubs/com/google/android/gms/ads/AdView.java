/** Stand-in for Google Mobile Ads' AdView: a FrameLayout that "loads" a blank child view (no network). */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import m1.e_2;
import m1.f_2;

public class AdView extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public f_2 getAdSize() {
        return adSize;
    }

    public void loadAd(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                addView(new View(getContext()));
            }
        });
    }

    /** destroy(). */
    public void a() {
        removeAllViews();
    }

    /** pause(). */
    public void c() {
    }

    /** resume(). */
    public void d() {
    }
}
