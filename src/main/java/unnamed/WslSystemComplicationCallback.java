/*
 * Callback for the lookup of one complication's provider. On success it sets that provider for
 * slot on the picker backend. On a null result it logs and leaves the backend unchanged.
 */
package unnamed;

import android.content.ComponentName;

import java.util.concurrent.Future;

final class WslSystemComplicationCallback extends NamedFutureCallback {
    final WslWatchFaceServiceStub stub;
    /**
     * Id whose provider was looked up; it is used only in the warning.
     */
    final int complicationId;
    /**
     * Slot the provider is set for; the stub passes its watchSlot argument here.
     */
    final int slot;
    final int providerType;

    public WslSystemComplicationCallback(WslWatchFaceServiceStub service,
            Future future, int watchSlot, int slot,
            int complicationType) {
        super("WSLWatchFaceSvcStub#getSystemComplicationProviderComponent", future);
        this.stub = service;
        this.complicationId = watchSlot;
        this.slot = slot;
        this.providerType = complicationType;
    }

    public void onSuccess(Object object) {
        ComponentName componentName = (ComponentName) object;
        if (componentName == null) {
            LogUtil.warn("WSLWatchFaceSvcStub", new StringBuilder(57)
                    .append("Missing system complication provider for id: ")
                    .append(this.complicationId).toString());
            return;
        }
        ((WatchFacePickerBackend) this.stub.complicationProvider.get()).setComplicationProvider(
                this.slot, componentName, this.providerType);
    }

    /**
     * Failure only logs, as with a null result.
     */
    public void onFailure(Throwable throwable) {
        LogUtil.warn("WSLWatchFaceSvcStub",
                "Failed to fetch the system complication provider's component name.");
    }
}
