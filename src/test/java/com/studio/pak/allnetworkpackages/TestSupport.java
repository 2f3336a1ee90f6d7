/*
 * Helpers the Robolectric tests call in a fixed order. installManifestProviders runs before any
 * activity is built, and launcherIntent finds the first screen. idle advances the paused main
 * looper's clock, shownTexts reads what a screen displays, and settleProcessLifecycle runs after
 * the activities are destroyed. The helpers hold no state of their own: all of them share
 * Robolectric's application from RuntimeEnvironment and its main looper.
 */
package com.studio.pak.allnetworkpackages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part that Robolectric leaves out, and small look-ups the tests share. */
final class TestSupport {
    private TestSupport() {}

    /** Robolectric never creates the manifest's providers: create each one (in @Before). */
    @SuppressWarnings("unchecked")
    static void installManifestProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // When the manifest declares no providers, PackageInfo.providers is null rather than an
        // empty array, hence the early return.
        if (providers == null) return;
        for (ProviderInfo info : providers) {
            // Each call builds a new instance of every provider and attaches it with its declared
            // ProviderInfo, which includes its authority.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /** ProcessLifecycleOwner outlives each test: let its delayed ON_PAUSE/ON_STOP run (in @After). */
    static void settleProcessLifecycle() {
        idle(Duration.ofSeconds(1));
    }

    static void idle(Duration duration) {
        // This runs every posted task whose time falls within the duration and moves the clock
        // forward by it. For example, idle of 100 ms runs a task posted with a 50 ms delay, but
        // not one posted with a 500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The intent of the launcher activity, as the manifest declares it. */
    static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when no activity declares the MAIN/LAUNCHER filter, and callers then throw
        // on getComponent().
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The texts of every shown TextView (buttons included) under the activity's content. */
    static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The walk starts at the decor view, so texts in the window's title or action bar are
        // collected too, not only those of the content layout.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view drops its whole subtree. Only each view's own flag is checked,
        // so a visible view still counts when it is offscreen or has zero size.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped. The rest are added depth-first, in child index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
