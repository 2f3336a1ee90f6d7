/*
 * Builds the offer screen for one network. onCreate restores the chosen network and theme from the
 * VARIABLES table into MainActivity's static fields and applies the theme before super.onCreate.
 * It then picks logos and the title, icon and dial resource arrays by networkId, turns title/icon
 * pairs into PackageItem rows for ImageTextAdapter, and posts a BannerLoadTask. Drawer choices
 * become dial or SMS intents built from dialNumbers, or input dialogs whose handling goes to
 * listener classes when the dialog is shown.
 */
package com.studio.pak.allnetworkpackages;

import app.ads.BannerLoadTask;
import app.ads.CardNumberCounterWatcher;
import app.ads.CharCounterWatcher;
import app.ads.DialogClickDispatcher;
import app.ads.DismissDialogListener;
import app.ads.DoubleFieldDialogListener;
import app.ads.FavoritesDatabase;
import app.ads.ImageTextAdapter;
import app.ads.ItemClickDispatcher;
import app.ads.OnClickDispatcher;
import app.ads.PackageItem;
import app.ads.SingleFieldDialogListener;
import app.ads.VersionCheckListener;

import theme.ThemeStore;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

/**
 * Lists the offers of the network selected by MainActivity.networkId, with a drawer of dial shortcuts and
 * a banner container.
 */
public class NetworkActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public ListView offersList;
    public ImageTextAdapter offersAdapter;
    /**
     * Filled once in onCreate with one PackageItem per offer title, and passed by reference to
     * offersAdapter as its items list.
     */
    public final ArrayList offerItems = new ArrayList();
    public LinearLayout loadingLayout;
    public static final int unusedFlag = 0;
    /**
     * offerTitles, offerIcons and dialNumbers are resource arrays chosen by networkId; titles and
     * icons are read in parallel by index, and dialNumbers stays null for networkId 5.
     */
    public String[] offerTitles;
    public String[] offerIcons;
    public String[] dialNumbers;
    public String cachedTitle;
    public String cachedCode;
    public String cachedNumber;
    public String cachedLabel;
    public String cachedValue1;
    public String cachedValue2;
    public String cachedValue3;
    public String cachedValue4;
    public String cachedValue5;
    public String cachedValue6;
    public String cachedValue7;
    public String cachedValue8;
    public String cachedValue9;
    public String cachedValue10;
    /**
     * Expected length of the recipient number in the balance share dialog: 11 for UFONE and 12
     * otherwise. It matches the LengthFilter and appears in the counter as 0/11 or 0/12.
     */
    public int maxDigits = 0;
    public Cursor cursor = null;
    public FavoritesDatabase databaseHelper;
    public FrameLayout adContainer;
    /**
     * Each lifecycle hook below checks this for null before forwarding resume, pause or destroy.
     */
    public AdView adView;

    @Override
    public final void onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Drawer entries map to fixed dialNumbers slots: 0 emergency, 1 balance, 2 call credit, 3
        // data balance and 5 call forward; slot 4 is not read here. Uri.encode turns characters
        // such as # into %23, so a USSD code is not cut off as a URI fragment. ACTION_DIAL only
        // fills in the dialer and does not place the call.
        if (id == R.id.nav_emergency) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + Uri.encode(dialNumbers[0])));
            startActivity(intent);

        } else if (id == R.id.nav_balance) {
            // UFONE checks balance by SMS: the message composer opens addressed to dialNumbers[1]
            // with a single-space body, and the toast tells the user to send it.
            if (MainActivity.networkCode.equals("UFONE")) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + dialNumbers[1]));
                intent.putExtra("sms_body", " ");
                startActivity(intent);
                Toast.makeText(NetworkActivity.this, "Send Empty Message to: " + dialNumbers[1], Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + Uri.encode(dialNumbers[1])));
                startActivity(intent);
            }

        } else if (id == R.id.nav_call_credit) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + Uri.encode(dialNumbers[2])));
            startActivity(intent);

        } else if (id == R.id.nav_data_balance) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + Uri.encode(dialNumbers[3])));
            startActivity(intent);

        } else if (id == R.id.nav_card_recharge) {
            LinearLayout mainLayout = new LinearLayout(this);
            mainLayout.setOrientation(LinearLayout.VERTICAL);
            mainLayout.setPadding(50, 50, 50, 50);
            TextView textView1 = new TextView(this);
            textView1.setText("Enter Card Number (14 Digits):");
            mainLayout.addView(textView1);

            EditText editText1 = new EditText(this);
            // Numeric keyboard plus a 14-character LengthFilter; CardNumberCounterWatcher updates
            // the counter view, which starts at 0/14.
            editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText1.setFilters(new InputFilter[]{new LengthFilter(14)});
            editText1.setHint("xxxxxxxxxxxxxx");
            mainLayout.addView(editText1);

            final TextView charCount1 = new TextView(NetworkActivity.this);
            charCount1.setGravity(Gravity.END);
            charCount1.setText("0/14");
            mainLayout.addView(charCount1);
            editText1.addTextChangedListener(new CardNumberCounterWatcher(charCount1, 1));

            // Proceed gets no listener, and the dialog is created but not shown yet, so the show
            // listener can be attached first. SingleFieldDialogListener receives the dialog and
            // the field when the dialog is shown, which is when its buttons exist.
            AlertDialog alertDialog = new Builder(this)
                    .setView(mainLayout)
                    .setTitle(MainActivity.networkTitle + " Card Recharge")
                    .setPositiveButton("Proceed", null)
                    .setNegativeButton("Cancel", null)
                    .create();

            alertDialog.setOnShowListener(new SingleFieldDialogListener(NetworkActivity.this, alertDialog, editText1));
            alertDialog.show();

        } else if (id == R.id.nav_call_forward) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + Uri.encode(dialNumbers[5])));
            startActivity(intent);
            Toast.makeText(NetworkActivity.this, "Tax + Service Charges may apply", Toast.LENGTH_SHORT).show();

        } else if (id == R.id.nav_pay_bill) {
            // ZONG has no in-app form here: the dialog only lists the *828# steps, with Ok handled
            // by DialogClickDispatcher and Cancel by DismissDialogListener.
            if (MainActivity.networkCode.equals("ZONG")) {
                AlertDialog.Builder alertDialog = new Builder(this);
                alertDialog.setTitle(MainActivity.networkTitle + " Balance Share");
                LinearLayout mainLayout = new LinearLayout(this);
                mainLayout.setOrientation(LinearLayout.VERTICAL);
                mainLayout.setPadding(50, 50, 50, 50);
                TextView textView1 = new TextView(this);
                textView1.setText("Procedure!\n\n1)   Dial *828#\n2)   Enter Recipient Mobile No.\n3)   Enter Amount to be shared\n4)   Reply with 1 to confirm");
                mainLayout.addView(textView1);
                alertDialog.setView(mainLayout);
                alertDialog.setPositiveButton("Ok", new DialogClickDispatcher(2, NetworkActivity.this));
                alertDialog.setNegativeButton("Cancel", new DismissDialogListener(4));
                alertDialog.show();

            } else {
                // Recipient length depends on the network: UFONE hints an 11-digit number starting
                // with 0, while JAZZ and TELENOR hint 12 digits starting with 92. Any other code
                // gets no length filter and no hint but still gets maxDigits 12.
                if (MainActivity.networkCode.equals("UFONE")) maxDigits = 11;
                else maxDigits = 12;
                LinearLayout mainLayout = new LinearLayout(this);
                mainLayout.setOrientation(LinearLayout.VERTICAL);
                mainLayout.setPadding(50, 50, 50, 50);
                TextView textView1 = new TextView(this);
                textView1.setText("Enter Recipient Mobile No:");
                mainLayout.addView(textView1);
                EditText editText1Local = new EditText(this);
                editText1Local.setInputType(InputType.TYPE_CLASS_NUMBER);

                if (MainActivity.networkCode.equals("JAZZ")) {
                    editText1Local.setFilters(new InputFilter[]{new LengthFilter(12)});
                    editText1Local.setHint("92300xxxxxxx");
                } else if (MainActivity.networkCode.equals("UFONE")) {
                    editText1Local.setFilters(new InputFilter[]{new LengthFilter(11)});
                    editText1Local.setHint("0333xxxxxxx");
                } else if (MainActivity.networkCode.equals("TELENOR")) {
                    editText1Local.setFilters(new InputFilter[]{new LengthFilter(12)});
                    editText1Local.setHint("92345xxxxxxx");
                }
                mainLayout.addView(editText1Local);

                final TextView charCount1 = new TextView(NetworkActivity.this);
                charCount1.setGravity(Gravity.END);
                charCount1.setText("0/" + maxDigits);
                mainLayout.addView(charCount1);
                editText1Local.addTextChangedListener(new CharCounterWatcher(NetworkActivity.this, charCount1));

                TextView textView2 = new TextView(NetworkActivity.this);
                textView2.setText("Enter Amount:");
                mainLayout.addView(textView2);
                EditText editText2 = new EditText(this);
                editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The amount is capped at three digits, which covers the largest hinted amount of
                // 500; the hints only show ranges and enforce nothing here.
                editText2.setFilters(new InputFilter[]{new LengthFilter(3)});

                if (MainActivity.networkCode.equals("JAZZ")) editText2.setHint("Amount Rs. (15 - 500)");
                else if (MainActivity.networkCode.equals("UFONE")) editText2.setHint("Amount Rs. (10 - 200)");
                else if (MainActivity.networkCode.equals("TELENOR")) editText2.setHint("Amount Rs. (15 - 200)");

                mainLayout.addView(editText2);
                AlertDialog alertDialog = new Builder(this)
                        .setView(mainLayout)
                        .setTitle(MainActivity.networkTitle + " Balance Share")
                        .setPositiveButton("Proceed", null)
                        .setNegativeButton("Cancel", null)
                        .create();

                // Both fields and the dialog go to DoubleFieldDialogListener at show time, the
                // same pattern as the card recharge dialog.
                alertDialog.setOnShowListener(new DoubleFieldDialogListener(NetworkActivity.this, alertDialog, editText1Local, editText2));
                alertDialog.show();
            }
        }
        ((DrawerLayout) findViewById(R.id.layout)).closeDrawers();
        // Returning true marks the item as handled, so NavigationView shows it as selected.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so that setTheme takes effect before any view is
        // inflated. Every row is read, and later rows overwrite earlier ones.
        databaseHelper = new FavoritesDatabase(this);
        cursor = databaseHelper.getWritableDatabase().rawQuery("SELECT * FROM VARIABLES", null);
        while (cursor.moveToNext()) {
            // If column 3 or 4 fails to parse, that row's title and code are already assigned and
            // the rest of the row is skipped.
            try {
                MainActivity.networkTitle = cursor.getString(1);
                MainActivity.networkCode = cursor.getString(2);
                ThemeStore.current = Integer.parseInt(cursor.getString(3));
                MainActivity.networkId = Integer.parseInt(cursor.getString(4));
            } catch (Exception e) {
                Log.e("Exception", "Exception at parseInt");
            }
        }
        cursor.close();
        databaseHelper.close();

        // A ThemeStore.current value outside 1 to 5 leaves the activity on its declared theme.
        if (ThemeStore.current == 1) setTheme(R.style.Theme_Default);
        else if (ThemeStore.current == 2) setTheme(R.style.Theme_Orange);
        else if (ThemeStore.current == 3) setTheme(R.style.Theme_Red);
        else if (ThemeStore.current == 4) setTheme(R.style.Theme_Blue);
        else if (ThemeStore.current == 5) setTheme(R.style.Theme_Green);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(MainActivity.networkTitle + " Offers");
        setSupportActionBar(toolbar);

        // Built in code: the transparent background shows only the icon, and Gravity.END places
        // the button at the opposite end of the toolbar from the title.
        ImageButton summaryButton = new ImageButton(this);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END;
        summaryButton.setLayoutParams(layoutParams);
        summaryButton.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_account));
        summaryButton.setBackgroundColor(Color.TRANSPARENT);
        summaryButton.setPadding(20, 0, 30, 0);
        toolbar.addView(summaryButton);
        summaryButton.setOnClickListener(new OnClickDispatcher(1, NetworkActivity.this));

        ImageView logo = findViewById(R.id.logo);

        // In landscape the intro block is set to GONE, so it takes no space and leaves more room
        // for the list.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout intro = findViewById(R.id.text_intro);
            intro.setVisibility(View.GONE);
        }

        DrawerLayout drawer = findViewById(R.id.layout);
        // syncState after addDrawerListener makes the toolbar icon match the drawer's current open
        // or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // networkId 5 has no drawer: the icon is removed and the drawer is locked closed. This
        // keeps the dial entries out of reach while dialNumbers is null for this id.
        if (MainActivity.networkId == 5) {
            toolbar.setNavigationIcon(null);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(NetworkActivity.this);
        ImageView headerLogo = navigationView.getHeaderView(0).findViewById(R.id.imageView);

        // networkId 5 gets the Telenor header image here; for ids 1 to 4 the block below sets the
        // same header again along with the other resources.
        if (MainActivity.networkId == 1) headerLogo.setImageResource(R.drawable.dharok_jazz);
        else if (MainActivity.networkId == 2) headerLogo.setImageResource(R.drawable.dharok_zong);
        else if (MainActivity.networkId == 3) headerLogo.setImageResource(R.drawable.dharok_ufone);
        else if (MainActivity.networkId == 4) headerLogo.setImageResource(R.drawable.dharok_telenor);
        else if (MainActivity.networkId == 5) headerLogo.setImageResource(R.drawable.dharok_telenor);

        if (MainActivity.networkId == 1) {
            logo.setImageResource(R.drawable.logo_jazz);
            headerLogo.setImageResource(R.drawable.dharok_jazz);
            offerTitles = getResources().getStringArray(R.array.arrayIntroJazz);
            offerIcons = getResources().getStringArray(R.array.iconsJazz);
            dialNumbers = getResources().getStringArray(R.array.arrayDialJazz);
        } else if (MainActivity.networkId == 2) {
            logo.setImageResource(R.drawable.logo_zong);
            headerLogo.setImageResource(R.drawable.dharok_zong);
            offerTitles = getResources().getStringArray(R.array.arrayIntroZong);
            offerIcons = getResources().getStringArray(R.array.iconsZong);
            dialNumbers = getResources().getStringArray(R.array.arrayDialZong);
        } else if (MainActivity.networkId == 3) {
            logo.setImageResource(R.drawable.logo_ufone);
            headerLogo.setImageResource(R.drawable.dharok_ufone);
            // Ufone reuses the Zong titles and icons with its own dial array; Telenor below
            // likewise reuses the Jazz titles and icons.
            offerTitles = getResources().getStringArray(R.array.arrayIntroZong);
            offerIcons = getResources().getStringArray(R.array.iconsZong);
            dialNumbers = getResources().getStringArray(R.array.arrayDialUfone);
        } else if (MainActivity.networkId == 4) {
            logo.setImageResource(R.drawable.logo_telenor);
            headerLogo.setImageResource(R.drawable.dharok_telenor);
            offerTitles = getResources().getStringArray(R.array.arrayIntroJazz);
            offerIcons = getResources().getStringArray(R.array.iconsJazz);
            dialNumbers = getResources().getStringArray(R.array.arrayDialTelenor);
        } else if (MainActivity.networkId == 5) {
            logo.setImageResource(R.drawable.logo_onic);
            // No dial array is loaded for this id, so dialNumbers keeps its null default.
            offerTitles = getResources().getStringArray(R.array.arrayIntroOnic);
            offerIcons = getResources().getStringArray(R.array.iconsOnic);
        }

        offersList = findViewById(R.id.list_network);
        // MainActivity.networkId must be 1 to 5 or offerTitles is null here. offerIcons must be at
        // least as long as offerTitles.
        for (int i = 0; i < offerTitles.length; i++) {
            String name = offerTitles[i];
            String iconName = offerIcons[i];
            PackageItem item = new PackageItem();
            item.name = name;
            item.iconName = iconName;
            offerItems.add(item);
        }
        // The adapter's fields are assigned directly, and offerItems is passed by reference rather
        // than copied.
        ImageTextAdapter offersAdapter = new ImageTextAdapter();
        offersAdapter.activity = this;
        offersAdapter.items = offerItems;
        offersAdapter.inflater = LayoutInflater.from(this);
        this.offersAdapter = offersAdapter;
        offersList.setAdapter(this.offersAdapter);
        offersList.setOnItemClickListener(new ItemClickDispatcher(2, this));
        loadingLayout = findViewById(R.id.layout_loading);
        adContainer = findViewById(R.id.adContainer);
        // post defers BannerLoadTask until after onCreate returns. getAdSize reads adContainer's
        // width and falls back to the screen width if it is still 0.
        adContainer.post(new BannerLoadTask(10, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause, and below it is destroyed before
        // super.onDestroy, while the activity is still valid.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    // Anchored adaptive banner size for the width of the ad container
    public final AdSize getAdSize() {
        // Width in dp is the container's pixel width divided by density, or the full screen width
        // while the container is unmeasured (width 0). For example, 1080 px at density 3.0 gives
        // 360 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int widthPx = metrics.widthPixels;
        float density = metrics.density;
        int adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) adWidthPixels = widthPx;
        int adWidth = (int) (adWidthPixels / density);
        // Screen height in dp comes from the application context's resources when available,
        // otherwise from this activity's.
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            // -1 marks unreadable display metrics and selects AdSize.INVALID below.
            screenHeightDp = -1;
        }
        AdSize adSize;
        if (screenHeightDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The height cap is 15% of the screen height, at most 90, and the width bands scale
            // the 728x90, 468x60 and 320x50 shapes. Example: 360 dp wide on a 780 dp tall screen
            // gives a cap of min(90, 117) = 90; since 360 is at most 432, the height is round(360
            // / 320 * 50) = 56, so the size is 360x56.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            // The outer max applies last, so 50 is a floor even when it exceeds the cap: a 300 dp
            // tall screen gives a cap of 45 and still a height of 50.
            int height = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                    : adWidth > 632 ? 81
                    : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F)
                    : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F), maxHeight),
                    50);
            adSize = new AdSize(adWidth, height);
        }
        adSize.d = true;
        return adSize;
    }

    public final void checkVersion() {
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only with a network that is connected or connecting: shows the loading layout and
        // fetches the whole VERSION collection.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            loadingLayout.setVisibility(View.VISIBLE);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NetworkActivity.this);
            // The saved value for this network's title, or "n" when none is stored. It, an open
            // editor and the Firestore instance go to VersionCheckListener, which runs when the
            // query completes.
            String key = preferences.getString(MainActivity.networkTitle, "n");
            SharedPreferences.Editor editor = preferences.edit();
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            firestore.collection("VERSION").get().addOnCompleteListener(new VersionCheckListener(NetworkActivity.this, key, firestore, editor, 4));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
