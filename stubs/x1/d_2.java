/** Stand-in for Google Mobile Ads' SDK reference holder (no network). */
package x1;

import Z1.e_2;

public class d_2 {
    public static final e_2 b = new e_2();
}
