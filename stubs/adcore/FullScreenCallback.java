/** Stand-in for Google Mobile Ads' FullScreenContentCallback: empty hooks for full-screen ad events (no network). */
package adcore;

import errors.ShowError;

public abstract class FullScreenCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(ShowError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
