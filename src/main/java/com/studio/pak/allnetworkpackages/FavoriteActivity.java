/*
 * Shows the favourites saved for the current network: FAVORITE rows are read into Offer objects
 * and given to a FilterablePackageAdapter. The clear button goes to OnClickDispatcher kind 0 with
 * this activity as its target.
 */
package com.studio.pak.allnetworkpackages;

import app.ads.FavoritesDatabase;
import app.ads.FilterablePackageAdapter;
import app.ads.OnClickDispatcher;
import app.ads.Offer;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * The favourites of network MainActivity.networkId; the clear button deletes them.
 */
public class FavoriteActivity extends AppCompatActivity {

    public final ArrayList favoriteItems = new ArrayList();
    public FavoritesDatabase dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(MainActivity.networkTitle + " Favourites");
        setSupportActionBar(toolbar);
        dbHelper = new FavoritesDatabase(this);
        // Rows are filtered on MainActivity.networkId, so favourites of other networks stay hidden
        // but untouched.
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM FAVORITE WHERE NETWORK=?",
                new String[]{String.valueOf(MainActivity.networkId)});
        while (cursor.moveToNext()) {
            favoriteItems.add(Offer.fromCursor(cursor));
        }
        cursor.close();
        // The list holds the rows as Offer objects, so the cursor and database can close before
        // the adapter is set.
        dbHelper.close();
        ((ListView) findViewById(R.id.list_network)).setAdapter(new FilterablePackageAdapter(this, favoriteItems));
        findViewById(R.id.clearButton).setOnClickListener(new OnClickDispatcher(0, this));
    }
}
