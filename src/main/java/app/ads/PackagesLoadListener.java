/*
 * Copies a network's Firestore packages into the local PACKAGES table, then lists the chosen
 * offer's rows from that table in PackageActivity. offerId and networkId are read from
 * MainActivity's static fields, so they must be set before the query completes. The result fills
 * activity.packageItems and installs a new FilterablePackageAdapter, which PackageSearchListener
 * later filters.
 */
package app.ads;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.studio.pak.allnetworkpackages.MainActivity;
import com.studio.pak.allnetworkpackages.PackageActivity;

/**
 * Result of loading the network's Firestore collection, one document per package with the
 * PACKAGES column names as fields. Packages whose name is not stored yet are inserted, then the
 * activity's offer is shown; the loading view is hidden either way.
 */
public final class PackagesLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final PackageActivity activity;
    public final int kind;
    public final FirebaseFirestore firestore;

    public PackagesLoadListener(PackageActivity activity, int kind, FirebaseFirestore firestore) {
        this.activity = activity;
        this.kind = kind;
        this.firestore = firestore;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            FavoritesDatabase database = new FavoritesDatabase(activity);
            for (QueryDocumentSnapshot document : task.getResult()) {
                // The package name is the only duplicate check. A document whose name is already
                // stored is skipped even if its other fields changed; VersionCheckListener clears
                // the network's rows so new values can come in.
                if (!database.hasPackage(document.getString("NAME"))) {
                    database.insertPackage(document.getString("NAME"), document.getString("ONNET"),
                            document.getString("OFFNET"), document.getString("SMS"),
                            document.getString("MBS"), document.getString("VALIDITY"),
                            document.getString("PRICE"), document.getString("SEND"),
                            document.getString("ACTIVATE"), document.getString("DEACTIVATE"),
                            document.getString("DETAIL"), document.getString("PIC"),
                            document.getString("OFFER"), document.getString("NETWORK"));
                }
            }
            // The list comes from the table, not from the task result, so packages stored by
            // earlier loads show as well.
            Cursor cursor = database.getWritableDatabase().rawQuery(
                    "SELECT * FROM PACKAGES WHERE OFFER=? AND NETWORK=? ORDER BY VALIDITY",
                    new String[]{String.valueOf(MainActivity.offerId), String.valueOf(MainActivity.networkId)});
            while (cursor.moveToNext()) {
                activity.packageItems.add(Offer.fromCursor(cursor));
            }
            cursor.close();
            database.close();
            // packageItems is only appended to here, never cleared.
            activity.packageAdapter = new FilterablePackageAdapter(activity, activity.packageItems);
            activity.packageList.setAdapter(activity.packageAdapter);
        } else {
            Toast.makeText(activity, "Unable to load " + MainActivity.networkTitle + " Offers", Toast.LENGTH_SHORT).show();
        }
        // The loading view is hidden after success and failure alike, so it never stays up once
        // the task ends.
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
