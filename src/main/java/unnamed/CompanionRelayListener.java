/*
 * Callbacks a relay user implements for ready, failure and close.
 */
package unnamed;

public interface CompanionRelayListener {
    public abstract void onReady();

    public abstract void onFailure();

    public abstract void onClosed();
}
