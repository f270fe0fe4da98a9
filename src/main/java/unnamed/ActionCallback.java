/*
 * Single no-argument callback; SyncManager.notifyListeners calls onAction on each listener it
 * holds.
 */
package unnamed;

public interface ActionCallback {
    void onAction();
}
