/*
 * Mutable mode and priority values, both starting at 1.
 */
package unnamed;

public final class SyncState {
    public int mode;
    public int priority;

    public SyncState() {
        this.mode = 1;
        this.priority = 1;
    }
}
