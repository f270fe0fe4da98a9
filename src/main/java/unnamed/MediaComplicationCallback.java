package unnamed;

import android.os.RemoteException;

import java.util.concurrent.Future;

/**
 * Delivers one media complication result to a remote listener.
 */
public final class MediaComplicationCallback extends NamedFutureCallback {
    final ComplicationDataListener remoteCallback;

    @Override
    public final void onFailure(Throwable th) {
        // On failure the listener is sent nothing.
        LogUtil.errorWithThrowable("CurrentMediaProviderSer", th, "Failed to create Media Complication Data. ".concat(String.valueOf(th.getLocalizedMessage())));
    }

    @Override
    public final void onSuccess(Object result) {
        ComplicationContent content;
        ComplicationContent received = (ComplicationContent) result;
        // A null result still sends empty content, so the listener always gets a reply.
        if (received == null) {
            content = new EmptyComplicationContent();
        } else {
            content = received;
        }
        try {
            this.remoteCallback.sendComplicationData(content);
        } catch (RemoteException e) {
            // A failed remote call is logged and not rethrown.
            LogUtil.warnWithThrowable("CurrentMediaProviderSer", e, "Failed to send complication data.");
        }
    }

    public MediaComplicationCallback(Future future, ComplicationDataListener listener) {
        super("MediaComplicationUpdaterTask", future);
        this.remoteCallback = listener;
    }
}
