package E2;

import callbacks.ShowListener;

/**
 * The app open ad's show listener; nothing waits for the ad to finish.
 */
public final class e_2 implements ShowListener {
    @Override
    public final void onShowAdComplete() {}
}
