/** Stand-in for Google Mobile Ads' remote mediation listener: closed/opened are no-ops (no network). */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class Ya {
    /** onAdClosed(). */
    public void b() throws RemoteException {
    }

    /** onAdOpened(). */
    public void s() throws RemoteException {
    }
}
