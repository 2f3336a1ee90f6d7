/** Stand-in for Google Mobile Ads' VersionInfo: major.minor.micro (no network). */
package m1;

public class o_2 {
    private final int major;
    private final int minor;
    private final int micro;

    public o_2(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
