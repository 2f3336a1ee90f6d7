/** Stand-in for Firebase's FirebaseFirestore: collections read from a local JSON file (no network). */
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        // Needs no initialized FirebaseApp, unlike Firestore's getInstance(), which throws without
        // one.
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
