/** Stand-in for Google Play services' Preconditions: null and main-thread checks. */
package P1;

import android.os.Looper;

public class y_2 {
    /** checkNotNull(value, message). */
    public static void i(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** checkMainThread(message). */
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
