/** Stand-in for Google Mobile Ads' mediation interstitial listener adapter: holds the remote listener (no network). */
package com.google.android.gms.internal.ads;

import z1.j_2;

public class jr implements j_2 {
    /** The remote listener, expected to be a Ya. */
    public Object q;
}
