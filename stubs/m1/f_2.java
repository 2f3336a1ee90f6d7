/** Stand-in for Google Mobile Ads' AdSize: a width and a height (no network). */
package m1;

public class f_2 {
    /** BANNER. */
    public static final f_2 i = new f_2(320, 50);
    /** INVALID. */
    public static final f_2 q = new f_2(0, 0);

    private final int width;
    private final int height;
    /** Anchored-adaptive flag. */
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
