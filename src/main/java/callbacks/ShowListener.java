/*
 * A callback interface with one method and no result, so a lambda can implement it.
 */
package callbacks;

/**
 * Told when an app open ad has finished showing.
 */
public interface ShowListener {
    void onShowAdComplete();
}
