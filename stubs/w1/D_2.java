/** Stand-in for Google Mobile Ads' activity launcher utility: starts the intent directly. */
package w1;

import android.content.Context;
import android.content.Intent;

public class D_2 {
    public static void p(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
