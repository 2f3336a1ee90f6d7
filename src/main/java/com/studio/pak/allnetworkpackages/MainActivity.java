/*
 * Lists the networks from two parallel string arrays; a tap replaces the VARIABLES row with the
 * picked network and opens NetworkActivity. It asks for a rating on each creation until a button
 * stores "dontshowagain", and its back button asks whether to rate or exit. The static fields
 * carry the current network and offer between screens, and other screens set and read them.
 */
package com.studio.pak.allnetworkpackages;

import app.ads.ActionClickListener;
import app.ads.DialogClickDispatcher;
import app.ads.DismissDialogListener;
import app.ads.FavoritesDatabase;
import app.ads.MarketOrExitListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Offers the five networks. The pick is stored in VARIABLES, which the next screens read back
 * into the static fields below.
 */
public class MainActivity extends AppCompatActivity {

    /** Title of the selected network, e.g. "Ufone". */
    public static String networkTitle;
    /** Code of the selected network: JAZZ, ZONG, UFONE, TELENOR or ONIC. */
    public static String networkCode;
    /** Id of the selected network, 1 to 5 in the order of networkCode. */
    public static int networkId;
    /** Id of the selected offer. */
    public static int offerId;
    /** Title of the selected offer. */
    public static String offerTitle;

    public String[] networkTitles;
    public String[] networkCodes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        networkTitles = getResources().getStringArray(R.array.networkTitles);
        // networkCodes must list the same networks in the same order as networkTitles, because one
        // position indexes both arrays.
        networkCodes = getResources().getStringArray(R.array.networkCodes);
        ListView networkList = findViewById(R.id.list_main);
        networkList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, networkTitles));
        networkList.setOnItemClickListener((parent, view, position, id) -> selectNetwork(position));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The prompt shows on every creation until the flag is set. The editor is handed to the
        // listeners so Rate Now and No Thanks can store the flag, while Later leaves it unset.
        if (!preferences.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = preferences.edit();
            new AlertDialog.Builder(this)
                    .setTitle("Rate " + getString(R.string.app_name))
                    .setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!")
                    .setPositiveButton("Rate Now", new ActionClickListener(this, 0, editor))
                    .setNegativeButton("No Thanks", new DialogClickDispatcher(3, editor))
                    .setNeutralButton("Later", new DismissDialogListener(0))
                    .show();
        }
    }

    /**
     * The theme and the SIM both take the network id.
     */
    public final void selectNetwork(int position) {
        FavoritesDatabase databaseHelper = new FavoritesDatabase(this);
        // Clearing first keeps VARIABLES to one row. For example, tapping the third entry stores
        // its title, its code and "3", the id that later screens also use as theme and SIM.
        databaseHelper.clearVariables();
        databaseHelper.insertVariables(networkTitles[position], networkCodes[position], String.valueOf(position + 1));
        databaseHelper.close();
        startActivity(new Intent(this, NetworkActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly: Rate Us opens the store, Exit goes to
        // MarketOrExitListener kind 1, and Cancel only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you want to exit?")
                .setPositiveButton("Rate Us", new MarketOrExitListener(this, 0))
                .setNegativeButton("Exit", new MarketOrExitListener(this, 1))
                .setNeutralButton("Cancel", new DismissDialogListener(2))
                .show();
    }
}
