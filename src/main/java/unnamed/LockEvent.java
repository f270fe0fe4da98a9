/*
 * Immutable entry in the off-body controller's lock history: whether detection was registered,
 * whether that worked, and when.
 */
package unnamed;

public final class LockEvent {
    public final long elapsedMillis;
    public final boolean registered;
    public final boolean wasSuccessful;

    public LockEvent(boolean registered, boolean wasSuccessful, long elapsedMillis) {
        this.registered = registered;
        this.wasSuccessful = wasSuccessful;
        this.elapsedMillis = elapsedMillis;
    }
}
