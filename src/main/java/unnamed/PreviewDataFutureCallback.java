/*
 * Passes the outcome of a preview-data future on to a remote callback. Success forwards the
 * ComplicationData; failure logs the cause and forwards null, so the callback gets a value on both
 * paths. A RemoteException from the callback is logged and not rethrown.
 */
package unnamed;

import android.content.ComponentName;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;

import java.util.concurrent.Future;

public final class PreviewDataFutureCallback extends NamedFutureCallback {
    final PreviewComplicationDataCallbackProxy callback;
    final ComponentName providerComponent;

    public PreviewDataFutureCallback(Future future, PreviewComplicationDataCallbackProxy previewComplicationDataCallbackProxy, ComponentName componentName) {
        super("getPreviewData", future);
        this.callback = previewComplicationDataCallbackProxy;
        this.providerComponent = componentName;
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.warnWithThrowable("ProviderInfoService", th, "Could not fetch preview data for ".concat(String.valueOf(this.providerComponent.flattenToShortString())));
        try {
            // The callback sees a failure only as null data; the cause is logged here.
            this.callback.onPreviewDataReceived(null);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("ProviderInfoService", e, "Could not call updateComplicationData api");
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ComplicationData complicationData = (ComplicationData) obj;
        try {
            // Null data from the future is forwarded as is.
            this.callback.onPreviewDataReceived(complicationData);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("ProviderInfoService", e, "Could not call updateComplicationData api");
        }
    }
}
