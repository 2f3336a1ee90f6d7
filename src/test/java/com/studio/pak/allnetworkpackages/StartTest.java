/*
 * Asserts the launch path: the launcher activity shows a Start text, clicking startButton starts
 * MainActivity and finishes the splash, and MainActivity shows all five network names. The
 * controllers are kept in fields so that tearDown can destroy both activities even after a failed
 * assertion. It destroys main first, then the splash, and then lets the looper settle before the
 * next test.
 */
package com.studio.pak.allnetworkpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ActivityController<?> splash;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestSupport.installManifestProviders();
    }

    @After
    public void tearDown() {
        if (main != null) main.destroy();
        if (splash != null) splash.destroy();
        TestSupport.settleProcessLifecycle();
    }

    @Test
    public void launcherGoesThroughTheSplashStartButtonToTheFiveNetworks() throws Exception {
        Intent launch = TestSupport.launcherIntent();
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        splash = Robolectric.buildActivity(launcher, launch).setup();
        TestSupport.idle(Duration.ofMillis(100));
        Activity activity = splash.get();
        // Button text counts here because Button is a TextView, and shownTexts collects every
        // visible TextView.
        assertTrue(TestSupport.shownTexts(activity).contains("Start"));

        activity.findViewById(R.id.startButton).performClick();
        TestSupport.idle(Duration.ofMillis(100));
        // This takes the intent Robolectric recorded, and it is null if the click started nothing.
        // The next line would then throw NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Building from the recorded intent gives MainActivity exactly the extras the splash put
        // into it.
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(TestSupport.shownTexts(main.get()).containsAll(
                java.util.Arrays.asList("Jazz", "Zong", "Ufone", "Telenor", "Onic")));
    }
}
