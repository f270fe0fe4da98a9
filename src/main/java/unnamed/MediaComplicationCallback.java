/*
 * Future callback, registered under the task name MediaComplicationUpdaterTask, that forwards a
 * future's ComplicationData result to a complication request listener. A null result is swapped
 * for EmptyComplicationData, so the listener is answered on both the success and the failure path.
 * A RemoteException while sending is only logged as a warning and is not rethrown.
 */
package unnamed;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.EmptyComplicationData;

import android.os.RemoteException;

import java.util.concurrent.Future;

public final class MediaComplicationCallback extends NamedFutureCallback {
    final ComplicationProviderService.ComplicationRequestListener remoteCallback;

    @Override
    public final void onFailure(Throwable th) {
        // On failure the listener is sent empty content.
        LogUtil.errorWithThrowable("CurrentMediaProviderSer", th, "Failed to create Media Complication Data. ".concat(String.valueOf(th.getLocalizedMessage())));
        try {
            this.remoteCallback.onComplicationData(new EmptyComplicationData());
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("CurrentMediaProviderSer", e, "Failed to send complication data.");
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ComplicationData content;
        ComplicationData received = (ComplicationData) result;
        // The substitution means the listener never receives null from this callback.
        if (received == null) {
            content = new EmptyComplicationData();
        } else {
            content = received;
        }
        try {
            this.remoteCallback.onComplicationData(content);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("CurrentMediaProviderSer", e, "Failed to send complication data.");
        }
    }

    /**
     * The task name and future are handed to NamedFutureCallback; the listener is kept for
     * whichever outcome arrives.
     */
    public MediaComplicationCallback(Future future, ComplicationProviderService.ComplicationRequestListener listener) {
        super("MediaComplicationUpdaterTask", future);
        this.remoteCallback = listener;
    }
}
