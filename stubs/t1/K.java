/** Stand-in for Google Mobile Ads' interstitial remote: stores the callback wrapper (no network). */
package t1;

import android.os.RemoteException;

public class K {
    public s_2 callback;

    public void D0(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
