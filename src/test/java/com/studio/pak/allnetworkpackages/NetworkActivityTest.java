/*
 * Drives NetworkActivity under Robolectric for several networks and checks what it shows: the
 * toolbar theme, the logo and drawer header images, the category list, the help dialog, the
 * banner's lifecycle, the drawer shortcuts that start dial or SMS intents, and the recharge and
 * balance-share dialogs that check input before dialing. Each test first calls open, which stores
 * one network row through FavoritesDatabase and then builds and sets up the activity, so the
 * screen shows that row's network. The controller is kept in a field so tearDown can destroy it.
 * The helpers read the latest AlertDialog's children by index and reduce the next started intent
 * to a short string to compare.
 */
package com.studio.pak.allnetworkpackages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import app.ads.FavoritesDatabase;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkActivityTest {
    /**
     * Set by open and destroyed in tearDown; a test that destroys it itself must null it so
     * tearDown does not destroy it a second time.
     */
    private ActivityController<NetworkActivity> controller;
    private NetworkActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so it always comes before the activity build in open.
        TestSupport.installManifestProviders();
    }

    @After
    public void tearDown() {
        // Null when the test never called open, or when it already destroyed the activity, as the
        // banner test does.
        if (controller != null) controller.destroy();
        // Runs after destroy, so it sees the activity already gone.
        TestSupport.settleProcessLifecycle();
    }

    /**
     * Title, code and id go in as one row, and the database is closed before the build. For
     * example, open("Ufone", "UFONE", 3) gives a toolbar titled "Ufone Offers" with the red theme.
     */
    private NetworkActivity open(String title, String code, int id) {
        FavoritesDatabase db = new FavoritesDatabase(RuntimeEnvironment.getApplication());
        // The numeric id is stored as text.
        db.insertVariables(title, code, "" + id);
        db.close();
        controller = Robolectric.buildActivity(NetworkActivity.class).setup();
        return activity = controller.get();
    }

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.layout);
    }

    /**
     * Runs 60 steps of 16 ms, about 960 ms, and calls computeScroll on each step so an animated
     * drawer close reaches its end; without this, isDrawerOpen could still report true.
     */
    private void settle() {
        for (int i = 0; i < 60; i++) {
            TestSupport.idle(Duration.ofMillis(16));
            drawer().computeScroll();
        }
    }

    /**
     * Opens the drawer without animation, fires the menu item as a tap would, and then idles 10 ms
     * so the work the item does has happened before the caller checks intents or toasts.
     */
    private void pick(int item) {
        drawer().openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        TestSupport.idle(Duration.ofMillis(10));
    }

    /**
     * substring(22) drops the 22-character "android.intent.action." prefix, so a dial intent reads
     * "DIAL tel:111" and an SMS reads "VIEW sms:222 [ ]" with the body in brackets. It fails with
     * a NullPointerException if nothing was started.
     */
    private String started() {
        Intent i = shadowOf(activity).getNextStartedActivity();
        return i.getAction().substring(22) + " " + i.getDataString() + (i.hasExtra("sms_body") ? " [" + i.getStringExtra("sms_body") + "]" : "");
    }

    /**
     * Child of the latest dialog's custom view by position. In these tests, 0 is the procedure
     * text, 1 and 4 are the input boxes and 2 is the character counter.
     */
    private static View field(int index) {
        return ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(index);
    }

    private static String text(int index) {
        return ((TextView) field(index)).getText().toString();
    }

    /**
     * The first input goes into child 1 and any second input into child 4, then the positive
     * button is pressed. The return is the toast that press raised, or null when none was raised,
     * which the tests read as the input being accepted.
     */
    private static String proceed(String... inputs) {
        for (int i = 0; i < inputs.length; i++) ((EditText) field(i == 0 ? 1 : 4)).setText(inputs[i]);
        // Reset so that a toast from an earlier attempt is not read as this attempt's answer.
        ShadowToast.reset();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Images are compared by the resource id their drawable was created from, not by pixels.
     */
    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheNetworksThemeTitleImagesAndCategories() {
        open("Ufone", "UFONE", 3);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getColor(R.color.redPrimary), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals("Ufone Offers", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_intro).getVisibility());
        assertEquals(R.drawable.logo_ufone, resId(activity.findViewById(R.id.logo)));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(R.drawable.dharok_ufone, resId(nav.getHeaderView(0).findViewById(R.id.imageView)));
        ListView list = activity.findViewById(R.id.list_network);
        android.content.res.Resources res = activity.getResources();
        // The expected titles and icon names come from the arrayIntroZong and iconsZong arrays,
        // and the adapter must match them row for row.
        String[] titles = res.getStringArray(R.array.arrayIntroZong), icons = res.getStringArray(R.array.iconsZong);
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.mainTitleText)).getText().toString());
            // Icon names in the array are turned into drawable ids with getIdentifier, so they can
            // be compared with resId.
            assertEquals(res.getIdentifier(icons[i], "drawable", activity.getPackageName()), resId(row.findViewById(R.id.mainIcon)));
        }
    }

    @Test
    public void onicInLandscapeHidesTheIntroAndLocksTheDrawer() {
        // The qualifier is set before open, so the activity is created in landscape from the
        // start.
        RuntimeEnvironment.setQualifiers("+land");
        open("Onic", "ONIC", 5);
        assertEquals(View.GONE, activity.findViewById(R.id.text_intro).getVisibility());
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer().getDrawerLockMode(GravityCompat.START));
        assertEquals(R.drawable.logo_onic, resId(activity.findViewById(R.id.logo)));
        assertEquals(3, ((ListView) activity.findViewById(R.id.list_network)).getAdapter().getCount());
    }

    @Test
    public void accountButtonShowsHelpWithTheStoredUpdateDate() {
        open("Jazz", "JAZZ", 1);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The account button is the toolbar child whose layout gravity is exactly END; if several
        // match, the last one wins.
        View account = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (((Toolbar.LayoutParams) toolbar.getChildAt(i).getLayoutParams()).gravity == Gravity.END) account = toolbar.getChildAt(i);
        }
        // With no JAZZdate preference stored, the help text asks the user to update.
        assertTrue(help(account).endsWith("Your JAZZ offers are not updated please click on Update Offers."));
        // The key is the network code followed by "date". commit writes it synchronously, so the
        // next click reads the new value.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("JAZZdate", "12-05-2024").commit();
        assertTrue(help(account).endsWith("Your JAZZ offers are updated accorinding to date below:\n12-05-2024"));
    }

    /**
     * Every click shows a new "How to?" dialog, and its body is read from a text view found by a
     * literal resource id.
     */
    private static String help(View account) {
        account.performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("How to?", shadowOf(help).getTitle().toString());
        return ((TextView) shadowOf(help).getView().findViewById(2131296456)).getText().toString();
    }

    @Test
    public void bannerOfTheAdSizeIsLoadedAndFollowsTheLifecycle() {
        open("Jazz", "JAZZ", 1);
        // Gives the banner 100 ms to be attached and loaded before it is inspected.
        TestSupport.idle(Duration.ofMillis(100));
        AdView banner = (AdView) activity.adContainer.getChildAt(0);
        assertSame(activity.adView, banner);
        // Ad sizes are compared through toString, so an equal size held in another object still
        // matches.
        assertEquals(activity.getAdSize().toString(), banner.getAdSize().toString());
        assertEquals(1, banner.getChildCount());

        StringBuilder calls = new StringBuilder();
        // Replaces the field with a recorder, so the lifecycle calls the activity makes on adView
        // are logged and do not reach the real banner.
        activity.adView = new AdView(activity) {
            @Override public void destroy() { calls.append("destroy "); }
            @Override public void pause() { calls.append("pause "); }
            @Override public void resume() { calls.append("resume "); }
        };
        // stop leaves no entry in the log, so the activity forwards only pause, resume and
        // destroy. The controller is nulled because it is already destroyed.
        controller.pause().resume().stop().destroy();
        controller = null;
        assertEquals("pause resume destroy ", calls.toString());
    }

    @Test
    public void drawerShortcutsDialTheCodesAndCloseTheDrawer() {
        open("Jazz", "JAZZ", 1);
        pick(R.id.nav_emergency);
        // Codes without # come through as they are; a # shows as %23 in the data string, as in
        // *111%23 below.
        assertEquals("DIAL tel:111", started());
        // The item handler closes the drawer, and settle lets that close finish before the check.
        settle();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        pick(R.id.nav_balance);
        assertEquals("DIAL tel:*111%23", started());
        pick(R.id.nav_call_credit);
        assertEquals("DIAL tel:*100%23", started());
        pick(R.id.nav_data_balance);
        assertEquals("DIAL tel:*117*4%23", started());
        pick(R.id.nav_call_forward);
        // Call forwarding dials an open-ended code and is the only shortcut here that is checked
        // for a charges toast.
        assertEquals("DIAL tel:**21*", started());
        assertEquals("Tax + Service Charges may apply", ShadowToast.getTextOfLatestToast());

        // The first Back only closes the open drawer and keeps the activity; the second Back, with
        // the drawer shut, finishes it.
        drawer().openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardRechargeChecksTheFourteenDigitsBeforeDialing() {
        open("Jazz", "JAZZ", 1);
        pick(R.id.nav_card_recharge);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Jazz Card Recharge", shadowOf(dialog).getTitle().toString());
        // The counter starts at 0/14 and follows the typed length, reading 7/14 after seven
        // digits.
        assertEquals("0/14", text(2));
        assertEquals("Please Enter 14 Digit Card Number", proceed(""));
        // A rejected number raises a toast and leaves the dialog open for another try.
        assertEquals("Card Number is less than 14 Digits", proceed("1234567"));
        assertEquals("7/14", text(2));
        assertTrue(dialog.isShowing());
        // Exactly 14 digits raise no toast, dial *123*<card># with # sent as %23, and dismiss the
        // dialog.
        assertNull(proceed("12345678901234"));
        assertEquals("DIAL tel:*123*12345678901234%23", started());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void balanceShareChecksNumberAndAmountBeforeDialing() {
        open("Jazz", "JAZZ", 1);
        pick(R.id.nav_pay_bill);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Jazz Balance Share", shadowOf(dialog).getTitle().toString());
        assertEquals("0/12", text(2));
        // When both fields are empty, one combined message is shown before either field is checked
        // on its own.
        assertEquals("Please Enter Valid Number and Amount", proceed("", ""));
        // The recipient needs 12 digits: 7 digits and, below, 11 digits are both rejected. A valid
        // 12-digit number with an empty amount gets its own message.
        assertEquals("Please Enter Valid Recipient Number", proceed("9230012", "50"));
        assertEquals("7/12", text(2));
        assertEquals("Please Enter Valid Recipient Number", proceed("92300123456", "50"));
        assertEquals("Please Enter Amount to be shared", proceed("923001234567", ""));
        assertTrue(dialog.isShowing());
        assertNull(proceed("923001234567", "50"));
        // The number and then the amount are placed into *100*number*amount#.
        assertEquals("DIAL tel:*100*923001234567*50%23", started());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ufoneTextsItsBalanceAndBalanceShare() {
        open("Ufone", "UFONE", 3);
        pick(R.id.nav_balance);
        // Ufone checks its balance by SMS to 222 with a body of a single space, plus a toast
        // telling the user what to send.
        assertEquals("VIEW sms:222 [ ]", started());
        assertEquals("Send Empty Message to: 222", ShadowToast.getTextOfLatestToast());
        pick(R.id.nav_pay_bill);
        // Ufone's recipient counter counts to 11, not to Jazz's 12.
        assertEquals("0/11", text(2));
        assertNull(proceed("03001234567", "50"));
        // The number, "U2U" and the amount are joined into the body of an SMS to 828, and the
        // dialog closes.
        assertEquals("VIEW sms:828 [03001234567U2U50]", started());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void zongBalanceShareShowsTheProcedureAndDialsIt() {
        open("Zong", "ZONG", 2);
        pick(R.id.nav_pay_bill);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Zong shows a procedure text as child 0 instead of input boxes, and its positive button
        // dials *828# with no validation.
        assertTrue(text(0).startsWith("Procedure!"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle(Duration.ofMillis(10));
        assertEquals("DIAL tel:*828%23", started());
    }
}
