/*
 * Callback for the lookup of a complication's current provider. On success it appends the result
 * to the fallback list and hands the list to the picker backend as the default provider with
 * fallbacks.
 */
package unnamed;

import android.content.ComponentName;

import java.util.List;
import java.util.concurrent.Future;

final class WslFallbackComplicationCallback extends NamedFutureCallback {
    final WslWatchFaceServiceStub stub;
    final List fallbacks;
    final int complicationId;
    final int providerType;

    public WslFallbackComplicationCallback(WslWatchFaceServiceStub service,
            Future future, List list, int watchSlot,
            int complicationType) {
        super("WSLWatchFaceSvcStub#getFallbackSystemComplicationProviderComponent", future);
        this.stub = service;
        this.fallbacks = list;
        this.complicationId = watchSlot;
        this.providerType = complicationType;
    }

    public void onSuccess(Object object) {
        ComponentName componentName = (ComponentName) object;
        // A null result adds nothing, but the defaults are still set with the fallbacks gathered
        // so far.
        if (componentName != null) {
            this.fallbacks.add(componentName);
        }
        ((WatchFacePickerBackend) this.stub.complicationProvider.get()).setDefaultComplicationProviderWithFallbacks(this.complicationId, this.fallbacks, this.providerType);
    }

    /**
     * Failure only logs; the backend is not updated.
     */
    public void onFailure(Throwable throwable) {
        LogUtil.warn("WSLWatchFaceSvcStub",
                "Failed to fetch the fallback system complication provider's component name.");
    }
}
