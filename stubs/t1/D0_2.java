/** Stand-in for Google Mobile Ads' client singleton: one shared instance (no network). */
package t1;

public class D0_2 {
    private static final D0_2 INSTANCE = new D0_2();

    public static D0_2 e() {
        return INSTANCE;
    }
}
