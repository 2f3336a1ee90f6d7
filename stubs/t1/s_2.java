/** Stand-in for Google Mobile Ads' full-screen callback wrapper: holds the app's callback (no network). */
package t1;

import com.google.android.gms.ads.FullScreenContentCallback;

public class s_2 {
    public final FullScreenContentCallback callback;

    public s_2(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
