/** Stand-in for Firebase's CollectionReference: reads documents from the JSON file named by -Dfirestore.data (no network). */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionReference {
    private final String path;

    public CollectionReference(String path) {
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        String file = System.getProperty("firestore.data");
        if (file == null) {
            return new Task<QuerySnapshot>(null, new IOException("firestore.data is not set"));
        }
        try {
            // Reads and parses the whole file synchronously on the calling thread, unlike
            // Firestore's asynchronous get(). Only the listener call is deferred, to the main
            // looper.
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            JSONObject root = new JSONObject(text);
            List<QueryDocumentSnapshot> docs = new ArrayList<QueryDocumentSnapshot>();
            JSONObject collection = root.optJSONObject(path);
            if (collection != null) {
                Iterator<String> ids = collection.keys();
                while (ids.hasNext()) {
                    String id = ids.next();
                    JSONObject data = collection.optJSONObject(id);
                    docs.add(new QueryDocumentSnapshot(id, data != null ? data : new JSONObject()));
                }
            }
            return new Task<QuerySnapshot>(new QuerySnapshot(docs), null);
        } catch (IOException | JSONException | RuntimeException e) {
            return new Task<QuerySnapshot>(null, e);
        }
    }
}
