/*
 * Shows the packages of one offer on one network. onCreate restores the selected network, offer
 * and theme from the VARIABLES table and applies the theme. It then reads PACKAGES filtered by
 * offerId and networkId, wrapping each row in an Offer for FilterablePackageAdapter. With no local
 * rows it starts an asynchronous Firestore read handled by PackagesLoadListener, or closes the
 * screen when offline. The options menu wires a search view to PackageSearchListener.
 */
package com.studio.pak.allnetworkpackages;

import app.ads.FavoritesDatabase;
import app.ads.FilterablePackageAdapter;
import app.ads.ItemClickDispatcher;
import app.ads.Offer;
import app.ads.PackageSearchListener;
import app.ads.PackagesLoadListener;

import theme.ThemeStore;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

/**
 * Lists packages for offer MainActivity.offerId on network MainActivity.networkId from the local database. When
 * there are none, it loads them from Firestore.
 */
public class PackageActivity extends AppCompatActivity {

    public final ArrayList packageItems = new ArrayList();
    public FilterablePackageAdapter packageAdapter;
    public ListView packageList;
    public LinearLayout loadingLayout;
    /**
     * column1 to column14 hold the current row's fields while it is turned into an Offer, and
     * after the loop they keep the last row's values. Column 0 is never read.
     */
    public String column1;
    public String column2;
    public String column3;
    public String column4;
    public String column5;
    public String column6;
    public String column7;
    public String column8;
    public String column9;
    public String column10;
    public String column11;
    public String column12;
    public String column13;
    public String column14;
    public Cursor cursor = null;
    public Cursor variablesCursor = null;
    public FavoritesDatabase dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        dbHelper = new FavoritesDatabase(this);
        // Read before super.onCreate so setTheme applies. This also sets offerId, offerTitle and
        // networkId, which the query and title below depend on.
        variablesCursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM VARIABLES", null);
        while (variablesCursor.moveToNext()) {
            try {
                MainActivity.networkTitle = variablesCursor.getString(1);
                MainActivity.networkCode = variablesCursor.getString(2);
                ThemeStore.current = Integer.parseInt(variablesCursor.getString(3));
                MainActivity.networkId = Integer.parseInt(variablesCursor.getString(4));
                // offerId and offerTitle come from columns 5 and 6; a parse failure in columns 3
                // or 4 skips both for that row.
                MainActivity.offerId = Integer.parseInt(variablesCursor.getString(5));
                MainActivity.offerTitle = variablesCursor.getString(6);
            } catch (Exception e) {
                Log.e("Exception", "Exception at parseInt");
            }
        }
        variablesCursor.close();
        dbHelper.close();
        if (ThemeStore.current == 1) setTheme(R.style.Theme_Default);
        else if (ThemeStore.current == 2) setTheme(R.style.Theme_Orange);
        else if (ThemeStore.current == 3) setTheme(R.style.Theme_Red);
        else if (ThemeStore.current == 4) setTheme(R.style.Theme_Blue);
        else if (ThemeStore.current == 5) setTheme(R.style.Theme_Green);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(MainActivity.offerTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        loadingLayout = findViewById(R.id.layout_loading);
        // The helper was closed after the VARIABLES read, so a new one is opened for the package
        // query and closed again after it.
        dbHelper = new FavoritesDatabase(this);
        // offerId and networkId are ints, so concatenating them builds a plain numeric filter;
        // rows come back sorted by VALIDITY.
        cursor = dbHelper.getWritableDatabase()
                .rawQuery("SELECT * FROM PACKAGES WHERE OFFER=" + MainActivity.offerId + " AND NETWORK=" + MainActivity.networkId + " ORDER BY VALIDITY", null);
        while (cursor.moveToNext()) {
            column1 = cursor.getString(1);
            column2 = cursor.getString(2);
            column3 = cursor.getString(3);
            column4 = cursor.getString(4);
            column5 = cursor.getString(5);
            column6 = cursor.getString(6);
            column7 = cursor.getString(7);
            column8 = cursor.getString(8);
            column9 = cursor.getString(9);
            column10 = cursor.getString(10);
            column11 = cursor.getString(11);
            column12 = cursor.getString(12);
            column13 = cursor.getString(13);
            column14 = cursor.getString(14);
            packageItems.add(new Offer(column1, column2, column3, column4, column5, column6, column7, column8, column9, column10, column11, column12, column13, column14));
        }
        cursor.close();
        dbHelper.close();
        packageList = findViewById(R.id.list_network);
        // Local rows take precedence, and only an empty result triggers a download.
        if (!packageItems.isEmpty()) {
            packageAdapter = new FilterablePackageAdapter(this, packageItems);
            packageList.setAdapter(packageAdapter);
        } else {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // This uses isConnected, a stricter check than isConnectedOrConnecting. The collection
            // name is the network code, and the loading layout is shown before the asynchronous
            // read starts.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                loadingLayout.setVisibility(View.VISIBLE);
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                firestore.collection(MainActivity.networkCode).get().addOnCompleteListener(new PackagesLoadListener(PackageActivity.this, 13, firestore));
            } else {
                Toast.makeText(this, "Internet Connection Required to Update " + MainActivity.networkTitle + " Offers", Toast.LENGTH_SHORT).show();
                // finish does not return from onCreate, so the click listener below is still
                // attached.
                finish();
            }
        }
        // Attached in every branch, including while packages are still loading from Firestore.
        packageList.setOnItemClickListener(new ItemClickDispatcher(3, this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like Back.
        onBackPressed();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_package, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView())
                .setOnQueryTextListener(new PackageSearchListener(11, this));
        return true;
    }
}
