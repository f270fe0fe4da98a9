/*
 * Defines the contract for handlers that take an AccountableComponent with an ItemState and return
 * a ListenableFuture, and that offer a close step for each component.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class AbstractEventHandler {
    public abstract ListenableFuture handle(AccountableComponent accountableComponent, ItemState itemState);

    public abstract void close(AccountableComponent accountableComponent);

    /**
     * Final, so subclasses can't override it; it calls handle and discards the returned future.
     */
    public final void handleWithDefaults(AccountableComponent accountableComponent, ItemState itemState) {
        handle(accountableComponent, null);
    }
}
