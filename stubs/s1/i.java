/** Stand-in for Google Mobile Ads' service locator: holds the activity launcher utility. */
package s1;

import w1.D_2;

public class i {
    public static final i B = new i();

    public final D_2 c = new D_2();
}
