/*
 * Seeds one Jazz network row and chosen packages in FavoritesDatabase, then drives
 * NetworkActivity, PackageActivity, FinalActivity and FavoriteActivity to check list order and
 * formatting, search, the subscribe and activate intents, favourites and the offers update.
 * Firestore content is supplied as JSON in a temporary file whose path is set in the
 * firestore.data system property. Connectivity is set on the shadow ConnectivityManager. setUp
 * also fixes MainActivity's static offerId and offerTitle, which the packages screen uses for its
 * category and toolbar title. Every controller built through start is kept so tearDown can destroy
 * it before clearing the property and closing the database.
 */
package com.studio.pak.allnetworkpackages;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import app.ads.FavoritesDatabase;
import app.ads.Offer;
import app.ads.PackageDetailHolder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The packages list, subscribing, package details, favourites and the offers update. */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {
    /**
     * Holds the JSON file written by firestore; JUnit removes the folder after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Filled by start in build order, so index 0 is the first activity a test started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private FavoritesDatabase db;
    /**
     * Written by the task start posts, and read by tests as the loader's visibility right after
     * creation.
     */
    private int loading;

    @Before
    public void setUp() throws Exception {
        TestSupport.installManifestProviders();
        db = new FavoritesDatabase(RuntimeEnvironment.getApplication());
        // Network id "1" here is the net argument that pkg and insertFavorite use for Jazz.
        db.insertVariables("Jazz", "JAZZ", "1");
        // Category 1 matches the offer argument "1" that most seeded packages use.
        MainActivity.offerId = 1;
        MainActivity.offerTitle = "Call Packages";
        // Connected by default; tests that need another state call network themselves.
        network(State.CONNECTED);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.destroy();
        // Cleared so a later test without data does not read this test's file.
        System.clearProperty("firestore.data");
        db.close();
        TestSupport.settleProcessLifecycle();
    }

    @Test
    public void offerCategoryListsItsStoredPackagesByValidity() {
        pkg("Month", "x", "60", null, "1", "1");
        pkg("Half", null, "0.5", null, "1", "1");
        pkg("Week", null, "7", null, "1", "1");
        pkg("None", null, null, null, "1", "1");
        pkg("Text", null, "abc", null, "1", "1");
        pkg("Mid", null, "45", null, "1", "1");
        pkg("Other offer", null, "1", null, "2", "1");
        pkg("Other network", null, "1", null, "1", "2");
        // Set to a wrong category, so the later assertion shows that tapping row 0 sets offerId
        // back to 1.
        MainActivity.offerId = 9;
        NetworkActivity n = start(NetworkActivity.class, null);
        // The intent from the tap is passed on, so the packages screen starts as the tap would
        // start it.
        PackageActivity p = start(PackageActivity.class, click(n, 0, PackageActivity.class));
        assertEquals(1, MainActivity.offerId);
        assertEquals("Call Packages", ((Toolbar) p.findViewById(R.id.toolbar)).getTitle());
        // Only offer 1 on network 1 is listed. The null validity comes first, then 0.5, 7, 45 and
        // 60 in ascending order, and the non-numeric abc comes last. 45 and 60 read 1.5 and 2
        // Month, and the code "x" fills all four optional fields, giving xxxx.
        assertEquals(Arrays.asList("None Rs None -- ----", "Half Rs Half 50 Hour ----",
                "Week Rs Week 7 Day ----", "Mid Rs Mid 1.5 Month ----", "Month Rs Month 2 Month xxxx",
                "Text Rs Text abc Day ----"), rows(p));
    }

    @Test
    public void emptyOfferLoadsFromFirestoreSkippingKnownNames() throws Exception {
        // Stored under offer 2, yet its name is enough for remote entry b to be skipped.
        pkg("Known", null, "5", null, "2", "1");
        // Entry a is new for offer 1, b repeats a stored name, and c belongs to offer 2.
        firestore("{'JAZZ':{'a':{'NAME':'Fresh','OFFER':'1','NETWORK':'1','VALIDITY':'30','PRICE':'Rs 9','PIC':'p'},"
                + "'b':{'NAME':'Known','OFFER':'1','NETWORK':'1'},'c':{'NAME':'Later','OFFER':'2','NETWORK':'1'}}}");
        PackageActivity p = start(PackageActivity.class, null);
        // The loader was visible after creation and is hidden once loading ends.
        assertEquals(View.VISIBLE, loading);
        assertEquals(View.GONE, p.loadingLayout.getVisibility());
        // Only Fresh is listed: Later belongs to another category and Known was skipped. A
        // validity of 30 reads "1 Month" and the price is shown as given.
        assertEquals(Arrays.asList("Fresh Rs 9 1 Month ----"), rows(p));
        // Known plus the stored Fresh and Later make three rows, so b was not inserted a second
        // time.
        assertEquals(3, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "PACKAGES"));
    }

    @Test
    public void failedLoadToastsAndNoConnectionCloses() {
        // No firestore.data is set, so loading fails even though the network is connected.
        PackageActivity p = start(PackageActivity.class, null);
        assertEquals(View.VISIBLE, loading);
        assertEquals("Unable to load Jazz Offers", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, p.loadingLayout.getVisibility());
        ((Toolbar) p.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).expandActionView();
        ((EditText) p.findViewById(androidx.appcompat.R.id.search_src_text)).setText("daily");
        // No active network (null) and a network still connecting both close the packages screen
        // with a toast; the offers update, by contrast, accepts CONNECTING.
        for (State state : new State[] {null, State.CONNECTING}) {
            network(state);
            p = start(PackageActivity.class, null);
            assertEquals("Internet Connection Required to Update Jazz Offers", ShadowToast.getTextOfLatestToast());
            assertTrue(p.isFinishing());
        }
    }

    @Test
    public void searchFiltersByTitleThenCode() {
        pkg("Super Card", null, "7", null, "1", "1");
        pkg("Daily SMS", null, "1", null, "1", "1");
        pkg("Weekly", "*555*2#", "8", null, "1", "1");
        PackageActivity p = start(PackageActivity.class, null);
        ((Toolbar) p.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).expandActionView();
        EditText box = p.findViewById(androidx.appcompat.R.id.search_src_text);
        // The first element is the query and the rest are the expected titles in order. Case is
        // ignored, "555" matches the code *555*2#, and an empty query restores all three sorted by
        // validity 1, 7 and 8.
        String[][] cases = {{"dAILY", "Daily SMS"}, {"555", "Weekly"}, {"card", "Super Card"}, {"", "Daily SMS", "Super Card", "Weekly"}};
        for (String[] c : cases) {
            box.setText(c[0]);
            List<String> titles = new ArrayList<>();
            // Read straight after setText with no idling, so the filter must already be applied.
            for (int i = 0; i < p.packageAdapter.getCount(); i++) titles.add(((Offer) p.packageAdapter.getItem(i)).getTitle());
            assertEquals(Arrays.asList(c).subList(1, c.length), titles);
        }
    }

    @Test
    public void subscribeAsksThenTextsOrDialsTheCode() {
        // Sms one has a send text and so goes out by SMS; Dial one has none and so dials.
        pkg("Sms one", "7777", "1", "SUB", "1", "1");
        pkg("Dial one", "*5#", "2", null, "1", "1");
        PackageActivity p = start(PackageActivity.class, null);
        // One entry per round: row 0 with Yes, row 1 with Yes, then row 0 with No. i % 2
        // alternates the row, and No starts nothing.
        String[] expected = {"sms:7777 SUB", "tel:*5%23 null", "null"};
        for (int i = 0; i < 3; i++) {
            holder(p, i % 2).subscribeButton.performClick();
            // The confirmation is an appcompat dialog, so it is fetched as the latest Dialog and
            // cast.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Confirmation...!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            dialog.getButton(i < 2 ? BUTTON_POSITIVE : BUTTON_NEGATIVE).performClick();
            // Idles 100 ms so the intent the button posts has started before it is read.
            TestSupport.idle(Duration.ofMillis(100));
            assertFalse(dialog.isShowing());
            Intent sent = shadowOf(p).getNextStartedActivity();
            assertEquals(expected[i], sent == null ? "null" : sent.getDataString() + " " + sent.getStringExtra("sms_body"));
        }
    }

    @Test
    public void rowOpensDetailsThatActivateAndAddToFavourites() {
        pkg("Sms one", "7777", "7", "SUB", "1", "1");
        PackageActivity p = start(PackageActivity.class, null);
        // Tapping the row starts an activity with the Offer carried in the serializable "offer"
        // extra.
        shadowOf(p.packageList).performItemClick(0);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals("Sms one", ((Offer) next.getSerializableExtra("offer")).getTitle());
        FinalActivity f = start(FinalActivity.class, next);
        assertEquals("sms:7777 SUB", activate(f));
        f.findViewById(R.id.favoriteButton).performClick();
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
        // The favourite copy keeps the name, send text, offer and network, giving "Sms one SUB 1
        // 1".
        assertEquals("Sms one SUB 1 1", DatabaseUtils.stringForQuery(db.getReadableDatabase(),
                "SELECT NAME||' '||SEND||' '||OFFER||' '||NETWORK FROM FAVORITE", null));
    }

    @Test
    public void activateDialsWithoutSmsTextAndToastsWithoutCode() {
        // A code with no send text dials, with # as %23. With no code, nothing starts and a toast
        // explains why.
        assertEquals("tel:*5%23 null", activate(details("*5#")));
        assertEquals("null", activate(details(null)));
        assertEquals("Activation code is not given", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesShowTheNetworksOwnAndClearRemovesThem() {
        // Both rows are offer 1, but only Mine is on network 1, so only Mine should be listed.
        db.insertFavorite("Mine", null, null, null, null, "7", "Rs", null, "*1#", null, null, "ic_sms", "1", "1");
        db.insertFavorite("Theirs", null, null, null, null, "7", "Rs", null, "*2#", null, null, "ic_sms", "1", "2");
        NetworkActivity n = start(NetworkActivity.class, null);
        // Row 4 of the network's list opens the favourites screen.
        start(FavoriteActivity.class, click(n, 4, FavoriteActivity.class));
        // Index 1, because start added the NetworkActivity controller first.
        ActivityController<?> favourites = started.get(1);
        ListView list = favourites.get().findViewById(R.id.list_network);
        assertEquals("Mine", ((Offer) list.getAdapter().getItem(0)).getTitle());
        assertEquals(1, list.getAdapter().getCount());
        favourites.get().findViewById(R.id.clearButton).performClick();
        TestSupport.idle(Duration.ofMillis(100));
        assertEquals(0, ((ListView) favourites.get().findViewById(R.id.list_network)).getAdapter().getCount());
        // Clearing removes only this network's favourite; Theirs stays in the table.
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "FAVORITE"));
    }

    @Test
    public void updateOffersStoresTheNewVersionAndDropsTheNetworksPackages() throws Exception {
        pkg("Old", null, "7", null, "1", "1");
        pkg("Zong one", null, "7", null, "1", "2");
        // VERSION holds a version and date per network code, and the JAZZ branch holds one
        // package, New.
        firestore("{'VERSION':{'ZONG':{'VERSION':'9','DATE':'x'},'JAZZ':{'VERSION':'2','DATE':'1 May 2026'}},"
                + "'JAZZ':{'a':{'NAME':'New','OFFER':'1','NETWORK':'1','VALIDITY':'7','PRICE':'Rs 5','PIC':'p'}}}");
        NetworkActivity n = start(NetworkActivity.class, null);
        String[] toasts = {"Jazz Offers Updated Successfully", "Jazz Offers are already up to date"};
        // The first update stores version 2 and reports success; the second finds the same version
        // and reports that the offers are up to date.
        for (String toast : toasts) {
            // The update row starts no activity, so click returns null; it shows the loader while
            // the update runs.
            assertNull(click(n, 5, null));
            assertEquals(View.VISIBLE, n.loadingLayout.getVisibility());
            TestSupport.idle(Duration.ofMillis(100));
            assertEquals(View.GONE, n.loadingLayout.getVisibility());
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(n);
        // The version is saved under the title "Jazz" and the date under "JAZZdate".
        assertEquals("2 1 May 2026", prefs.getString("Jazz", null) + " " + prefs.getString("JAZZdate", null));
        // Zong one, from network 2, is expected back, because the update dropped Jazz's Old and
        // did not store New.
        assertEquals("Zong one", DatabaseUtils.stringForQuery(db.getReadableDatabase(), "SELECT NAME FROM PACKAGES", null));
        ViewGroup toolbar = n.findViewById(R.id.toolbar);
        // The exact class comparison clicks only children whose class is ImageButton itself, not a
        // subclass.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i).getClass() == ImageButton.class) toolbar.getChildAt(i).performClick();
        }
        TextView help = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.helpText);
        // The help text now shows the date the update stored.
        assertTrue(help.getText().toString().endsWith("date below:\n1 May 2026"));
        // With Jazz's packages dropped, the packages screen loads again from the JSON and lists
        // New.
        PackageActivity p = start(PackageActivity.class, null);
        assertEquals(View.VISIBLE, loading);
        assertEquals(Arrays.asList("New Rs 5 7 Day ----"), rows(p));
    }

    @Test
    public void updateOffersNeedsAConnectionButAcceptsConnecting() {
        NetworkActivity n = start(NetworkActivity.class, null);
        // Connectivity is changed after the activity is up, so the update reads it at click time.
        network(null);
        click(n, 5, null);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, n.loadingLayout.getVisibility());
        network(State.CONNECTING);
        click(n, 5, null);
        // CONNECTING is enough to start the update and show the loader.
        assertEquals(View.VISIBLE, n.loadingLayout.getVisibility());
    }

    /** Sets up an activity; first records a packages list's loading view as onCreate left it. */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        // Queued before setup, so it runs when setup idles the main looper, after onCreate has
        // run. It does nothing for other activity types.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (controller.get() instanceof PackageActivity) loading = ((PackageActivity) controller.get()).loadingLayout.getVisibility();
        });
        return controller.setup().get();
    }

    /** Clicks entry position of the offers list; returns the started intent, checked against type. */
    private static Intent click(NetworkActivity n, int position, Class<?> type) {
        shadowOf((ListView) n.findViewById(R.id.list_network)).performItemClick(position);
        Intent next = shadowOf(n).getNextStartedActivity();
        // type is null for rows that start nothing, and then next, which may be null, is not
        // dereferenced.
        if (type != null) assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The price is "Rs " plus the name, so rows show, for example, "Rs Week". The code is also
     * passed as the activation code, and the icon is always ic_call.
     */
    private void pkg(String name, String code, String validity, String send, String offer, String net) {
        // The code also fills the four optional fields (on-net, off-net, SMS, internet).
        db.insertPackage(name, code, code, code, code, validity, "Rs " + name, send, code, null, null, "ic_call", offer, net);
    }

    /**
     * Single quotes become double quotes so the JSON can be written inline. Only one call fits in
     * a test, because newFile will not create an existing name again.
     */
    private void firestore(String json) throws Exception {
        java.io.File file = tmp.newFile("firestore.json");
        Files.write(file.toPath(), json.replace('\'', '"').getBytes("UTF-8"));
        System.setProperty("firestore.data", file.getPath());
    }

    /**
     * null removes the active network. CONNECTED maps to the detailed state CONNECTED and any
     * other state to CONNECTING, on an available Wi-Fi network.
     */
    private static void network(State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(state == null ? null : ShadowNetworkInfo.newInstance(
                state == State.CONNECTED ? DetailedState.CONNECTED : DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    private static PackageDetailHolder holder(PackageActivity p, int i) {
        // Builds a new row view for position i and returns the holder stored in its tag.
        return (PackageDetailHolder) p.packageAdapter.getView(i, null, p.packageList).getTag();
    }

    /** Each row as "title price validity" and the four optional fields, "-" when hidden. */
    private static List<String> rows(PackageActivity p) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < p.packageAdapter.getCount(); i++) {
            PackageDetailHolder h = holder(p, i);
            StringBuilder row = new StringBuilder(h.titleView.getText() + " " + h.priceView.getText() + " " + h.validityView.getText() + " ");
            for (View v : new View[] {h.onNetLayout, h.offNetLayout, h.smsLayout, h.mbsLayout}) {
                // Child 1 of each optional layout holds its value, so a code "x" in all four gives
                // "xxxx".
                row.append(v.getVisibility() == View.VISIBLE ? ((TextView) ((ViewGroup) v).getChildAt(1)).getText() : "-");
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private FinalActivity details(String code) {
        // The offer has no send text, so activating it can only dial; code may be null to cover
        // the no-code path.
        Offer offer = new Offer("Dial", null, null, null, null, "7", "Rs", null, code, null, null, null, "1", "1");
        return start(FinalActivity.class, new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class).putExtra("offer", offer));
    }

    /** Activate, Yes: the started intent as "data sms_body", or "null". */
    private static String activate(FinalActivity f) {
        f.findViewById(R.id.activateButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        // Idles 100 ms so an intent started from the dialog is recorded before it is read.
        TestSupport.idle(Duration.ofMillis(100));
        Intent sent = shadowOf(f).getNextStartedActivity();
        return sent == null ? "null" : sent.getDataString() + " " + sent.getStringExtra("sms_body");
    }
}
