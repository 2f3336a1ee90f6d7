/** Stand-in for Google Mobile Ads' flag holder: always off (no network). */
package com.google.android.gms.internal.ads;

public class l8 {
    public static final l8 d = new l8();

    public Object s() {
        return Boolean.FALSE;
    }
}
