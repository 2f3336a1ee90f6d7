/** Stand-in for Google Mobile Ads' logger: writes to Logcat with tag "Ads". */
package x1;

import android.util.Log;

public class j_2 {
    private static final String TAG = "Ads";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void k(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
