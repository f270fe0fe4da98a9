/*
 * Future callback for a bridge-mode read. On success it passes each element of the returned
 * ImmutableSet to a TaggedConsumer bound to the owning AlertingRegulator; on failure it logs the
 * error.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;


import java.util.concurrent.Future;

public final class BridgeModeReadCallback extends NamedFutureCallback {
    final AlertingRegulator owner;

    public BridgeModeReadCallback(AlertingRegulator alertingRegulator, Future future) {
        super("BridgeModeReader#processBridgeModeDataItems", future);
        this.owner = alertingRegulator;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The future's result must be an ImmutableSet, or this cast throws.
        ImmutableSet openOptions = (ImmutableSet) obj;
        AlertingRegulator alertingRegulator = this.owner;
        openOptions.forEach(new TaggedConsumer(alertingRegulator, 18));
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.errorWithThrowable("BridgeModeReader", th, "Error loading bridge mode");
    }
}
