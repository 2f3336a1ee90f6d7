/*
 * Prints the visible texts of the launcher screen and of the screen its start button opens, and
 * asserts nothing, so it fails only by throwing; for example, findViewById gives null and
 * performClick throws when the layout has no startButton. Providers are installed before the first
 * activity is built, as TestSupport requires. Robolectric only records the intent the splash
 * starts, so MainActivity is built here from that recorded intent.
 */
package com.studio.pak.allnetworkpackages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric hosts the app. Launches the manifest's launcher
 * activity, lets the splash load, taps Start and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.installManifestProviders();
        Intent intent = TestSupport.launcherIntent();
        Activity splash = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // One second of Robolectric's paused main-looper time runs the tasks the splash posted
        // during setup, delayed ones included, before its texts are read.
        TestSupport.idle(Duration.ofSeconds(1));
        print(splash);
        splash.findViewById(R.id.startButton).performClick();
        TestSupport.idle(Duration.ofSeconds(1));
        print(Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : TestSupport.shownTexts(activity)) System.out.println("   " + text);
    }
}
