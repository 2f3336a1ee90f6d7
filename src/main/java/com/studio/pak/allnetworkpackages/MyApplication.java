/*
 * Initializes the Mobile Ads SDK when the process starts and asks AppOpenAdManager.showAd to show
 * an app-open ad each time the whole app comes back to the foreground. onCreate registers this
 * object for per-activity callbacks and also as an observer of the process lifecycle. It creates
 * the AppOpenAdManager only when the installer package name is com.android.vending.
 * onActivityStarted keeps currentActivity set to the latest started activity while no ad is
 * showing, and the process-level onStart passes that activity and the manager to showAd. Both
 * handlers catch NullPointerException, so a missing manager or activity is logged instead of
 * crashing the app.
 */
package com.studio.pak.allnetworkpackages;

import app.ads.AppOpenAdManager;
import app.ads.InitListener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;

import t1.D0_2;

public class MyApplication extends ApplicationClass implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Null unless onCreate matched the installer name; both lifecycle handlers use it inside a
     * NullPointerException catch.
     */
    public AppOpenAdManager licenseState;
    /**
     * The activity an app-open ad is shown over; it is updated only from onActivityStarted.
     */
    public Activity currentActivity;

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {
        try {
            AppOpenAdManager.showAd(licenseState, currentActivity);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onActivityCreated(Activity activity, Bundle saved) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            // When licenseState is null, reading isShowing throws and the catch below swallows it,
            // so currentActivity stays null.
            if (!licenseState.isShowing) currentActivity = activity;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registered before any activity can start, so onActivityStarted also sees the first
        // activity.
        registerActivityLifecycleCallbacks(this);

        String tag = "MyApplication";
        StringBuilder append = new StringBuilder().append("Google Mobile Ads SDK Version: ");
        D0_2.e();
        // Parse the bundled SDK version into major, minor and micro parts
        String[] versionParts = TextUtils.split("23.6.0", "\\.");
        VersionInfo version;
        // A string that does not split into exactly three parts, or has a non-numeric part, logs
        // as 0.0.0; "23.6.0" gives VersionInfo(23, 6, 0).
        if (versionParts.length != 3) {
            version = new VersionInfo(0, 0, 0);
        } else {
            try {
                version = new VersionInfo(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]),
                        Integer.parseInt(versionParts[2]));
            } catch (NumberFormatException e) {
                version = new VersionInfo(0, 0, 0);
            }
        }
        Log.d(tag, append.append(version).toString());

        MobileAds.initialize(this, new InitListener());
        // This is a process-level observer, so the onStart above fires when the app as a whole
        // enters the foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        try {
            // getInstallerPackageName returns null when the installer is unknown; equals on null
            // then throws and is caught, which leaves licenseState null.
            if (getPackageManager()
                    .getInstallerPackageName(getPackageName())
                    .equals("com.android.vending"))
                licenseState = new AppOpenAdManager();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
