/** Stand-in for Google Mobile Ads' full-screen callback wrapper: holds the app's callback (no network). */
package t1;

import adcore.FullScreenCallback;

public class s_2 {
    public final FullScreenCallback callback;

    public s_2(FullScreenCallback callback) {
        this.callback = callback;
    }
}
