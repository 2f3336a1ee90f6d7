/*
 * Builds a banner AdView inside NetworkActivity's adContainer and starts its ad request when run.
 * The activity's getAdSize() sets the banner's size, and the finished view is stored back on the
 * activity.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.studio.pak.allnetworkpackages.NetworkActivity;

/**
 * Posted once adContainer is laid out: puts a banner of getAdSize() into it and loads it.
 */
public final class BannerLoadTask implements Runnable {
    public final int kind;
    public final NetworkActivity activity;

    public BannerLoadTask(int kind, NetworkActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(activity.getAdSize());
        // Clearing the container first keeps it to a single banner if the task runs again.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
        activity.adView = adView;
    }
}
