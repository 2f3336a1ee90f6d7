/** Stand-in for Google Mobile Ads' client-side flag reader: returns the flag's fixed value (no network). */
package t1;

import com.google.android.gms.internal.ads.H7;

public class r_2 {
    public static final class Flags {
        public Object a(H7 flag) {
            return flag.value;
        }
    }

    public static final r_2 d = new r_2();

    public final Flags c = new Flags();
}
