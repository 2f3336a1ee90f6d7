/** Stand-in for Firebase's QuerySnapshot: a list of documents. */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    /**
     * Unlike Firebase, where snapshots come only from query results, this stub is built from a
     * list and copies it.
     */
    public QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = new ArrayList<QueryDocumentSnapshot>(documents);
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
