/** Stand-in for Google Mobile Ads' LoadAdError: a code and a message (no network). */
package adcore;

public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
