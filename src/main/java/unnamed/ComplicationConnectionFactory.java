/*
 * Supplies the complication-specific actions a ProviderConnectionManager sends to a provider. Bind
 * and update become ComplicationBinderCall with kinds 0 and 1, and removal becomes a
 * TileProviderOperation with kind 1. Fetch and callback actions return null.
 */
package unnamed;

import android.os.IBinder;

import java.util.concurrent.Executor;

public final class ComplicationConnectionFactory extends ProviderConnectionManager {
    public ComplicationConnectionFactory(ProviderConnection providerConnection, Shim providerInfo, Executor executorService, UpdateInterval updateInterval) {
        super(providerConnection, providerInfo, executorService, updateInterval);
    }

    @Override
    protected final ProviderAction createBindAction(int i, int i2, IBinder iBinder) {
        // Kind 0 makes the call use onComplicationActivated.
        return new ComplicationBinderCall(i, i2, iBinder, 0);
    }

    @Override
    protected final ProviderAction createFetchAction(int i) {
        return null;
    }

    @Override
    protected final ProviderAction createRemoveAction(int i) {
        return new TileProviderOperation(i, 1);
    }

    @Override
    protected final ProviderAction createCallbackAction(int i, IBinder iBinder) {
        return null;
    }

    @Override
    protected final ProviderAction createUpdateAction(int i, int i2, IBinder iBinder) {
        // Kind 1 makes the call use requestComplicationUpdate.
        return new ComplicationBinderCall(i, i2, iBinder, 1);
    }
}
