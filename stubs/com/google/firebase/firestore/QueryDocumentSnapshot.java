/** Stand-in for Firebase's QueryDocumentSnapshot: an id and JSON fields. */
package com.google.firebase.firestore;

import org.json.JSONObject;

public class QueryDocumentSnapshot {
    private final String id;
    private final JSONObject data;

    public QueryDocumentSnapshot(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getString(String field) {
        if (data == null || !data.has(field) || data.isNull(field)) {
            return null;
        }
        Object value = data.opt(field);
        // Numbers and booleans become text here, while Firestore's getString throws for fields
        // that are not strings.
        return value == null ? null : String.valueOf(value);
    }
}
