/*
 * A ShowListener whose completion callback does nothing.
 */
package callbacks;

/**
 * The app open ad's show listener; nothing waits for the ad to finish.
 */
public final class EmptyShowListener implements ShowListener {
    @Override
    public final void onShowAdComplete() {}
}
