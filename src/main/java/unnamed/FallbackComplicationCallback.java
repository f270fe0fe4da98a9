/*
 * Finishes the work of WatchFaceServiceStub.setDefaultComplicationProviderWithFallbacks once the
 * provider lookup future completes. The stub passes in a list that already holds up to two
 * fallback components. A non-null lookup result is added to the end of that list, and the whole
 * list is then given to the picker backend. A failed lookup only logs a warning, so no default is
 * set.
 */
package unnamed;

import android.content.ComponentName;

import java.util.List;
import java.util.concurrent.Future;

final class FallbackComplicationCallback extends NamedFutureCallback {
    final int complicationId;
    final List fallbackProviders;
    final int slotId;
    final WatchFaceServiceStub stub;

    public FallbackComplicationCallback(WatchFaceServiceStub stub, Future future, List list, int complicationId, int slotId) {
        super("IWatchFaceServiceStub#getFallbackSystemComplicationProviderComponent", future);
        this.stub = stub;
        this.fallbackProviders = list;
        this.complicationId = complicationId;
        this.slotId = slotId;
    }

    @Override
    public final void onSuccess(Object component) {
        ComponentName component2 = (ComponentName) component;
        // A null result adds nothing, but the backend call still runs with the existing fallbacks.
        // That list can therefore be empty, and it holds at most three entries.
        if (component2 != null) {
            this.fallbackProviders.add(component2);
        }
        ((WatchFacePickerBackend) this.stub.complicationManager.get()).setDefaultComplicationProviderWithFallbacks(this.complicationId, this.fallbackProviders, this.slotId);
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.warn("IWatchFaceServiceStub", "Failed to fetch the fallback system complication provider's component name.");
    }
}
