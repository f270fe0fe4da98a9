/*
 * Stream transform that only copies the constructor's flag into the store's enabled field and
 * ignores the model passed to accept.
 */
package unnamed;

public final class SetEnabledOp implements Callback2 {
    public final boolean enabled;
    public final WatchStreamManager manager;

    public SetEnabledOp(WatchStreamManager manager, boolean enabled) {
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object model) {
        WatchStreamManager localManager = this.manager;
        boolean enabled = this.enabled;
        localManager.store.enabled = enabled;
    }
}
