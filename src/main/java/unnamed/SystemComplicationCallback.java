/*
 * Finishes the work of WatchFaceServiceStub.setDefaultSystemComplicationProvider once the provider
 * lookup completes. A non-null component becomes the provider of the stored slot with the stored
 * provider type. A null result logs a warning that names the looked-up id, and a failed lookup
 * logs a general warning. In both of those cases the backend is left unchanged.
 */
package unnamed;

import android.content.ComponentName;

import java.util.concurrent.Future;

final class SystemComplicationCallback extends NamedFutureCallback {
    /**
     * The stub passes the looked-up id here. It is used only in the warning message.
     */
    final int complicationId;
    final int slotId;
    final int providerType;
    final WatchFaceServiceStub stub;

    public SystemComplicationCallback(WatchFaceServiceStub stub, Future future, int complicationId, int slotId, int providerType) {
        super("IWatchFaceServiceStub#getSystemComplicationProviderComponent", future);
        this.stub = stub;
        this.complicationId = complicationId;
        this.slotId = slotId;
        this.providerType = providerType;
    }

    @Override
    public final void onSuccess(Object component) {
        ComponentName component2 = (ComponentName) component;
        // The component is set only when non-null, so a lookup that found nothing leaves the
        // current provider in place.
        if (component2 != null) {
            ((WatchFacePickerBackend) this.stub.complicationManager.get()).setComplicationProvider(this.slotId, component2, this.providerType);
        } else {
            LogUtil.warn("IWatchFaceServiceStub", "Missing system complication provider for id: " + this.complicationId);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.warn("IWatchFaceServiceStub", "Failed to fetch the system complication provider's component name.");
    }
}
