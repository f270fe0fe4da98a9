package unnamed;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Process-wide parts of the notification bridger that its services reach by context. The action
 * handler is set by the bridger once it runs; until then it is null and actions are dropped.
 */
public final class BridgerComponents {
    public static final LazyContextSupplier<BridgerComponents> INSTANCE =
            new LazyContextSupplier<>(context -> new BridgerComponents(), "BridgerComponents");

    public volatile NotificationActionHandler actionHandler;
}
