/*
 * Shows one package passed as the "offer" intent extra, builds its detail text, and lets the user
 * activate it or save it as a favourite. Activate opens a confirmation dialog whose Yes goes to
 * DialogClickDispatcher kind 0 with this activity. That listener can read the smsBody and
 * activationCode fields copied from the offer in onCreate.
 */
package com.studio.pak.allnetworkpackages;

import app.ads.DialogClickDispatcher;
import app.ads.DismissDialogListener;
import app.ads.FavoritesDatabase;
import app.ads.Offer;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The details of one package, passed as the "offer" extra, with Activate and Add to Favourites.
 */
public class FinalActivity extends AppCompatActivity {

    public Offer offer;
    public String smsBody;
    public String activationCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        // A missing extra gives null here and the next line throws, so every caller must pass an
        // Offer under "offer".
        offer = (Offer) getIntent().getSerializableExtra("offer");
        smsBody = offer.smsBody;
        activationCode = offer.code;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(MainActivity.offerTitle);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.titleText)).setText(offer.getTitle());
        // Each present field becomes one "Label: value" line. For example, price "100" and
        // validity "7 days" give "Price: 100\nValidity: 7 days", and trim then drops the final
        // newline.
        StringBuilder details = new StringBuilder();
        appendDetail(details, "Price", offer.price);
        appendDetail(details, "Validity", offer.validity);
        appendDetail(details, "On-net", offer.onNet);
        appendDetail(details, "Off-net", offer.offNet);
        appendDetail(details, "SMS", offer.sms);
        appendDetail(details, "Internet", offer.mbs);
        appendDetail(details, "Activation code", offer.code);
        appendDetail(details, "Deactivation code", offer.deactivateCode);
        appendDetail(details, "Details", offer.detail);
        ((TextView) findViewById(R.id.detailText)).setText(details.toString().trim());

        findViewById(R.id.activateButton).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Confirmation...!")
                .setMessage("Would you like to activate this package?\n\n" + offer.getTitle())
                .setPositiveButton("Yes", new DialogClickDispatcher(0, this))
                .setNegativeButton("No", new DismissDialogListener(1))
                .show());
        findViewById(R.id.favoriteButton).setOnClickListener(v -> addToFavorites());
    }

    private static void appendDetail(StringBuilder details, String label, String value) {
        // Null values are skipped so absent fields leave no bare label; an empty string still gets
        // a line.
        if (value != null) details.append(label).append(": ").append(value).append('\n');
    }

    public final void addToFavorites() {
        FavoritesDatabase databaseHelper = new FavoritesDatabase(this);
        // The toast follows insertFavorite's boolean result. The favourite copies every field,
        // keeping the offer's own network value rather than MainActivity.networkId.
        boolean added = databaseHelper.insertFavorite(offer.getTitle(), offer.onNet, offer.offNet,
                offer.sms, offer.mbs, offer.validity, offer.price, offer.smsBody,
                offer.code, offer.deactivateCode, offer.detail, offer.iconName, offer.offer, offer.network);
        databaseHelper.close();
        Toast.makeText(this, added ? "Added to Favourites" : "Could not add to Favourites", Toast.LENGTH_SHORT).show();
    }
}
