/** Stand-in for Google Mobile Ads' context holder. */
package w1;

import android.content.Context;

public class f_2 {
    public Context a;
}
