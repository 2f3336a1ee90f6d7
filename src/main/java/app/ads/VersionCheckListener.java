/*
 * Compares a network's published version in Firestore with the version the caller passes as key.
 * On a difference it deletes that network's cached PACKAGES rows and records the new version
 * through the given SharedPreferences editor. Only the document whose id equals
 * MainActivity.networkCode is acted on.
 */
package app.ads;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.studio.pak.allnetworkpackages.MainActivity;
import com.studio.pak.allnetworkpackages.NetworkActivity;

/**
 * Result of loading the "VERSION" collection. The document named after the network holds VERSION
 * and DATE; a VERSION other than the stored key drops the network's packages, so the next
 * packages list loads them again, and stores the new version and its date.
 */
public final class VersionCheckListener implements OnCompleteListener<QuerySnapshot> {
    public final NetworkActivity activity;
    public final String key;
    public final FirebaseFirestore firestore;
    public final SharedPreferences.Editor editor;
    public final int kind;

    public VersionCheckListener(NetworkActivity activity, String key, FirebaseFirestore firestore,
                                SharedPreferences.Editor editor, int kind) {
        this.activity = activity;
        this.key = key;
        this.firestore = firestore;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            for (QueryDocumentSnapshot document : task.getResult()) {
                // Documents for other networks are skipped; if no document matches, nothing
                // changes and no toast shows.
                if (!document.getId().equals(MainActivity.networkCode)) continue;
                String version = document.getString("VERSION");
                // key must not be null. A document without VERSION gives null here, which never
                // equals key, so it counts as a new version.
                if (key.equals(version)) {
                    Toast.makeText(activity, MainActivity.networkTitle + " Offers are already up to date", Toast.LENGTH_SHORT).show();
                } else {
                    FavoritesDatabase database = new FavoritesDatabase(activity);
                    database.getWritableDatabase().delete("PACKAGES", "NETWORK=?",
                            new String[]{String.valueOf(MainActivity.networkId)});
                    database.close();
                    // The version is stored under the network title and its date under the network
                    // code plus "date", so both keys depend on the static fields of the current
                    // network.
                    editor.putString(MainActivity.networkTitle, version);
                    editor.putString(MainActivity.networkCode + "date", document.getString("DATE"));
                    // commit writes synchronously, so the new version is saved before the toast
                    // shows.
                    editor.commit();
                    Toast.makeText(activity, MainActivity.networkTitle + " Offers Updated Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        }
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
