package app.ads;

import android.view.View;

import com.studio.pak.allnetworkpackages.SplashActivity;

/**
 * Changes views, so it must run on the main thread. It makes the same view swap as
 * SplashAdCallback.onAdLoaded.
 */
public final class SplashRevealTask implements Runnable {

    public final int kind;
    public final SplashActivity activity;

    public SplashRevealTask(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.GONE);
        activity.loadingMessageView.setVisibility(View.GONE);
        activity.readyView.setVisibility(View.VISIBLE);
    }
}
