/*
 * Robolectric tests of the application's start. They cover the logged ad SDK start-up, the
 * app-open ad manager that exists only when the recorded installer is com.android.vending, and how
 * that manager loads, shows, reloads and recovers. Each test drives a SplashActivity through its
 * lifecycle and checks the manager's public fields and its log lines.
 */
package com.studio.pak.allnetworkpackages;

import static org.junit.Assert.*;

import androidx.lifecycle.ProcessLifecycleOwner;
import app.ads.AppOpenAdManager;
import c.c.h1;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.h6;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** MyApplication's start and the app-open ad it shows each time the app comes to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The Robolectric application for the current test, cast so its public fields can be read.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private ActivityController<SplashActivity> splash;

    @Before
    public void setUp() throws Exception {
        // Host's part: each test is a fresh process, but ProcessLifecycleOwner outlives the test and
        // still counts the activities that earlier tests destroyed without stopping them.
        Object owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        TestSupport.installManifestProviders();
    }

    @After
    public void tearDown() {
        // The controller is taken through pause and stop before destroy, keeping the lifecycle
        // counters reset in setUp balanced.
        if (splash != null) splash.pause().stop().destroy();
        TestSupport.settleProcessLifecycle();
        // The process (and its Application) ends with the test; ProcessLifecycleOwner does not.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app);
    }

    @Test
    public void startSetsUpOneSignalAndAdsAndKeepsAdsOffUnlessPlayInstalledTheApp() {
        assertSame(app, h1.appContext);
        assertEquals("00000000-0000-0000-0000-000000000000", h1.appId);
        assertEquals("000000000000", h1.googleProjectNumber);
        // The two log lines are checked only after queued work has run.
        TestSupport.idle(Duration.ZERO);
        assertEquals(Arrays.asList("Google Mobile Ads SDK Version: 23.6.0", "Mobile Ads initialised."),
                logs("MyApplication"));

        // No installer recorded: nothing ad-related starts on foreground; another store's neither.
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Without an installer the manager is never created, and the app does not record the
        // activity in front either.
        TestSupport.idle(Duration.ofSeconds(1));
        assertNull(app.licenseState);
        assertNull(app.currentActivity);
        assertEquals(Collections.emptyList(), logs("AppOpenAdManager"));

        // An installer other than com.android.vending also leaves licenseState null.
        startWithInstaller("com.example.store");
        assertNull(app.licenseState);
    }

    @Test
    public void eachForegroundLoadsOrShowsTheAppOpenAdAndDismissalLoadsTheNext() {
        startWithInstaller("com.android.vending");
        AppOpenAdManager ads = app.licenseState;
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Once the manager exists, the app records the activity that is in front.
        assertSame(splash.get(), app.currentActivity);
        h6 first = ads.appOpenAd;
        assertNotNull(first);
        assertFalse(ads.isLoading);

        // Back to the foreground: the loaded ad shows; its dismissal loads the next one.
        splash.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a short delay, so the test idles a
        // second before coming back.
        TestSupport.idle(Duration.ofSeconds(1));
        splash.restart().resume();
        assertTrue(ads.isShowing);
        assertSame(first, ads.appOpenAd);
        TestSupport.idle(Duration.ofMillis(100));
        assertFalse(ads.isShowing);
        assertNotNull(ads.appOpenAd);
        assertNotSame(first, ads.appOpenAd);
        // The first line comes from the start-up attempt to show before any ad had loaded. The
        // rest trace one load, one show and its dismissal, and the follow-up load.
        assertEquals(Arrays.asList("The app open ad is not ready yet.", "onAdLoaded.", "Will show ad.",
                "onAdShowedFullScreenContent.", "onAdDismissedFullScreenContent.", "onAdLoaded."),
                logs("AppOpenAdManager"));
    }

    @Test
    public void appOpenAdLoadsOnceAtATimeReloadsWhenStaleAndRecoversFromAFailedShow() {
        startWithInstaller("com.android.vending");
        AppOpenAdManager ads = app.licenseState;
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = splash.get();
        // An ad 4 hours old is reloaded, not shown; no second load while that one is in flight.
        h6 stale = ads.appOpenAd;
        // An ad four hours old is treated as stale: the next showAd starts a load instead of
        // showing it.
        ads.loadTime = System.currentTimeMillis() - 4 * 3600 * 1000L;
        AppOpenAdManager.showAd(ads, activity);
        assertFalse(ads.isShowing);
        assertTrue(ads.isLoading);
        // This second call comes while isLoading is true and must not start another load. The
        // count below is two: the start-up load plus the reload.
        AppOpenAdManager.showAd(ads, activity);
        TestSupport.idle(Duration.ofMillis(100));
        assertNotSame(stale, ads.appOpenAd);
        assertEquals(2, Collections.frequency(logs("AppOpenAdManager"), "onAdLoaded."));

        // While the ad shows, a repeat only logs; a failure to show drops it and loads the next.
        h6 shown = ads.appOpenAd;
        AppOpenAdManager.showAd(ads, activity);
        assertTrue(ads.isShowing);
        // Captured to check that the repeated call below leaves shown.b.p unchanged.
        Object callback = shown.b.p;
        AppOpenAdManager.showAd(ads, activity);
        List<String> logs = logs("AppOpenAdManager");
        assertEquals("The app open ad is already showing.", logs.get(logs.size() - 1));
        assertSame(callback, shown.b.p);
        assertFalse(ads.isLoading);

        // Calling the failure callback directly clears the ad and the showing flag and starts a
        // new load.
        shown.b.p.onAdFailedToShowFullScreenContent(new AdError(0, "Internal error"));
        assertNull(ads.appOpenAd);
        assertFalse(ads.isShowing);
        assertTrue(ads.isLoading);
    }

    /** Records the installer, then runs the app's own start again, as a start with it recorded. */
    private void startWithInstaller(String installer) {
        // The installer is recorded before onCreate runs again, because the start decides on it.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
        // Unregistering first means the rerun onCreate leaves the app registered for activity
        // callbacks once, not twice.
        app.unregisterActivityLifecycleCallbacks(app);
        app.onCreate();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Only the message texts are kept, in logging order, so the lists compare directly with
        // the expected ones.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }
}
