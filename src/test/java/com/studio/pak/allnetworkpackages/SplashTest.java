/*
 * Launches SplashActivity without making it visible and feeds its ad callbacks by hand, checking
 * when the loading views give way to the Start view and when the main screen opens. Each path ends
 * in assertOpensMainWithoutAnimation, which requires an intent to MainActivity carrying
 * FLAG_ACTIVITY_NO_ANIMATION and requires the splash to be finishing. Every launched controller is
 * collected, and tearDown pauses, stops and destroys each one.
 */
package com.studio.pak.allnetworkpackages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.ads.SplashAdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.ja;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The splash beyond StartTest's path: a failed load, the reveal delay, a failed show, no ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final List<ActivityController<SplashActivity>> splashes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.installManifestProviders();
    }

    @After
    public void tearDown() {
        // Every splash passes through the full pause, stop and destroy sequence, including one
        // that already finished.
        for (ActivityController<SplashActivity> splash : splashes) splash.pause().stop().destroy();
        TestSupport.settleProcessLifecycle();
    }

    @Test
    public void aFailedLoadGoesStraightToTheMainScreen() {
        SplashActivity activity = launch();
        // The callback is built directly on the activity, so a failed load is delivered without a
        // real ad request.
        new SplashAdCallback(activity).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(activity.splashAd);
        assertOpensMainWithoutAnimation(activity);
    }

    @Test
    public void aLoadedAdRevealsStartWhichShowsItAndShownOrFailedShowsLeaveForMain() {
        SplashActivity activity = launch();
        // Idling with zero delay lets the ad answer, which hides the loading views and reveals
        // Start.
        TestSupport.idle(Duration.ZERO);
        assertViews(activity, View.GONE, View.VISIBLE);
        ja ad = (ja) activity.splashAd;
        // With an ad present, Start shows it instead of leaving, so no activity starts yet.
        activity.readyView.performClick();
        assertSame(ad, activity.splashAd);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The events below are played through the callback the activity gave the ad.
        FullScreenContentCallback callback = ad.c.callback.callback;
        callback.onAdShowedFullScreenContent();
        // Showing clears splashAd but does not finish; only dismissal or a failed show leaves.
        assertNull(activity.splashAd);
        assertFalse(activity.isFinishing());
        callback.onAdDismissedFullScreenContent();
        assertOpensMainWithoutAnimation(activity);

        // A second splash covers the path where showing fails.
        activity = launch();
        TestSupport.idle(Duration.ZERO);
        ad = (ja) activity.splashAd;
        activity.readyView.performClick();
        ad.c.callback.callback.onAdFailedToShowFullScreenContent(new AdError(0, "Internal error"));
        assertOpensMainWithoutAnimation(activity);
    }

    @Test
    public void startShowsAfterTheDelayWithoutAnAdAndThenOpensTheMainScreenAtOnce() {
        SplashActivity activity = launch();
        TestSupport.idle(Duration.ZERO);
        // The stand-in's ad answers at once: undo its answer, as if the ad had not answered.
        activity.splashAd = null;
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingMessageView.setVisibility(View.VISIBLE);
        activity.readyView.setVisibility(View.GONE);
        // Three seconds pass with no ad, and Start is revealed anyway.
        TestSupport.idle(Duration.ofSeconds(3));
        assertViews(activity, View.GONE, View.VISIBLE);

        // With no ad loaded, Start opens the main screen at once.
        activity.readyView.performClick();
        assertOpensMainWithoutAnimation(activity);
        // The ad failing only after Start opens no second main screen.
        new SplashAdCallback(activity).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Started and resumed; not made visible, which would idle the looper and let the ad answer. */
    private SplashActivity launch() {
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class).create().start().postCreate(null).resume();
        splashes.add(splash);
        assertViews(splash.get(), View.VISIBLE, View.GONE);
        return splash.get();
    }

    /**
     * The loading view and its message always share one visibility, while the ready view holds the
     * other.
     */
    private static void assertViews(SplashActivity activity, int loading, int ready) {
        assertEquals(loading, activity.loadingView.getVisibility());
        assertEquals(loading, activity.loadingMessageView.getVisibility());
        assertEquals(ready, activity.readyView.getVisibility());
    }

    private static void assertOpensMainWithoutAnimation(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Bitwise test, so any other flags on the intent do not matter.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertTrue(activity.isFinishing());
    }
}
