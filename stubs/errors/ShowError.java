/** Stand-in for Google Mobile Ads' AdError (failure to show): a code and a message (no network). */
package errors;

public class ShowError {
    public final int code;
    public final String message;

    public ShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
