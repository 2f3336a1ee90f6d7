/** Stand-in for Google Mobile Ads' AdRequest: keeps its builder (no network). */
package m1;

public class e_2 {
    public final Object a;

    public e_2(Object builder) {
        this.a = builder;
    }
}
