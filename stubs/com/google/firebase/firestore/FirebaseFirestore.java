/** Stand-in for Firebase's FirebaseFirestore: collections read from a local JSON file (no network). */
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** getInstance(). */
    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    /** collection(path). */
    public CollectionReference a(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
