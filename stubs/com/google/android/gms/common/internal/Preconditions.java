/** Stand-in for Google Play services' Preconditions: null and main-thread checks. */
package com.google.android.gms.common.internal;

import android.os.Looper;

public class Preconditions {
    /**
     * Returns nothing, while Play services' checkNotNull returns the checked reference.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
