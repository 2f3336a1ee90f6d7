/** Stand-in for Google Mobile Ads' flag registry: flags are off (no network). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class M7 {
    public static final H7 La = new H7(false);

    /** initialize(context): nothing to do. */
    public static void a(Context context) {
    }
}
