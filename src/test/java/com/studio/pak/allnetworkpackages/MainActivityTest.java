/*
 * Robolectric tests of MainActivity: picking a network, the rating prompt and its three buttons,
 * and the back dialog. Activities started through start are destroyed after each test. click
 * presses a button on the newest AlertDialog and lets pending work run.
 */
package com.studio.pak.allnetworkpackages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.ListView;
import androidx.appcompat.widget.Toolbar;
import app.ads.FavoritesDatabase;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store link that both Rate Now and Rate Us are expected to open.
     */
    private static final String STORE = "market://details?id=com.studio.pak.allnetworkpackages";
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The default preferences hold the "dontshowagain" flag that decides whether the rating prompt
     * appears.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        TestSupport.installManifestProviders();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.destroy();
        TestSupport.settleProcessLifecycle();
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        TestSupport.idle(Duration.ofMillis(10));
        return dialog;
    }

    @Test
    public void pickingANetworkStoresOnlyItAndOpensItsOffers() {
        // Setting the flag first keeps the rating prompt out of the way.
        prefs.edit().putBoolean("dontshowagain", true).commit();
        FavoritesDatabase db = new FavoritesDatabase(RuntimeEnvironment.getApplication());
        // A stale row proves that the pick replaces VARIABLES instead of adding to it.
        db.insertVariables("Jazz", "JAZZ", "1");
        MainActivity main = start(MainActivity.class, null);
        ListView list = main.findViewById(R.id.list_main);
        // Position 2 is the third network, so its id 3 is stored for both THEME and SIM.
        list.performItemClick(null, 2, 2);

        Cursor rows = db.getReadableDatabase().rawQuery("SELECT TITLE||' '||NETWORK||' '||THEME||' '||SIM FROM VARIABLES", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        // The one row, joined with spaces: title, network code, theme and SIM.
        assertEquals("Ufone UFONE 3 3", rows.getString(0));
        rows.close();
        db.close();
        // The static title is set to a different network, so the toolbar below can only get
        // "Ufone" from VARIABLES.
        MainActivity.networkTitle = "Jazz";
        NetworkActivity offers = start(NetworkActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Ufone Offers", ((Toolbar) offers.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void rateNowOpensTheStoreAndStopsAsking() {
        MainActivity main = start(MainActivity.class, null);
        AlertDialog prompt = click(AlertDialog.BUTTON_POSITIVE);
        // Rate Now starts the store intent and stores the flag. The next MainActivity therefore
        // shows no new dialog, and the latest dialog is still the first prompt.
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("dontshowagain", false));
        start(MainActivity.class, null);
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void laterOnlyClosesThePromptAndNoThanksStopsAsking() {
        MainActivity main = start(MainActivity.class, null);
        AlertDialog prompt = click(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Later leaves no flag at all, so the next start prompts again, as the new dialog below
        // shows.
        assertFalse(prefs.contains("dontshowagain"));

        start(MainActivity.class, null);
        assertNotSame(prompt, click(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void backAsksRateUsOrExit() {
        prefs.edit().putBoolean("dontshowagain", true).commit();
        MainActivity main = start(MainActivity.class, null);
        main.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        // Rate Us only opens the store; the activity stays open.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        SecurityManager old = System.getSecurityManager();
        // System.exit is turned into a SecurityException carrying its status, so the test survives
        // Exit. checkPermission is emptied so that other checks, including restoring the old
        // manager, are allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            click(AlertDialog.BUTTON_NEGATIVE);
            fail("Exit did not end the process");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // Exit finishes the activity before exiting with status 0.
        assertTrue(main.isFinishing());
    }
}
