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
    private boolean loading;
    private boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public f_2 getAdSize() {
        return adSize;
    }

    public void loadAd(e_2 request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                addView(new View(getContext()));
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    /** destroy(). */
    public void a() {
        removeAllViews();
    }

    /** pause(). */
    public void c() {
        paused = true;
    }

    /** resume(). */
    public void d() {
        paused = false;
    }
}
