/** Stand-in for Google Mobile Ads' feature flag: a fixed boolean (no network). */
package com.google.android.gms.internal.ads;

public class H7 {
    public final boolean value;

    public H7(boolean value) {
        this.value = value;
    }
}
