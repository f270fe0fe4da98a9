/*
 * Handles the result of connecting to a complication provider in order to fetch preview data for
 * one slot. On success it ends the async trace, asks the provider for data, records the provider
 * component on it, disconnects and completes the future. On a connection error it ends the trace
 * and fails the future.
 */
package unnamed;

import android.content.ComponentName;
import android.os.RemoteException;
import android.os.Trace;
import android.support.wearable.complications.ComplicationData;
import com.google.common.util.concurrent.SettableFuture;

public final class ComplicationPreviewCallback implements ConnectionCallback {
    final AsyncTraceSection2 serviceHolder;
    final int slotId;
    final ComponentName provider;
    final SettableFuture result;
    final ComplicationProviderConnection connection;

    @Override
    public final void onResult(Object obj) {
        IComplicationProvider provider = (IComplicationProvider) obj;
        // Ends the async connection trace first, so it closes whether or not the data call fails.
        this.serviceHolder.end();
        ComplicationData complicationData;
        try {
            TraceSection2.begin("complicationProvider.getComplicationPreviewData");
            try {
                // A null result is allowed and completes the future with null.
                complicationData = provider.getComplicationData(this.slotId);
                if (complicationData != null) {
                    // Records the provider component as the data's source.
                    complicationData.setDataSource(this.provider);
                }
            } catch (Throwable th) {
                try {
                    Trace.endSection();
                } catch (Throwable th1) {
                    th.addSuppressed(th1);
                }
                throw th;
            }
            Trace.endSection();
        } catch (RemoteException | RuntimeException e) {
            LogUtil.warnWithThrowable("ComplicationManager", e, "couldn't get preview data for " + this.provider.flattenToShortString());
            this.result.setException(e);
            return;
        } finally {
            // The finally runs on both paths, so the connection is dropped before the future is
            // set, after success or failure.
            this.connection.disconnect();
        }
        // Reached only when nothing was caught.
        this.result.set(complicationData);
    }

    public ComplicationPreviewCallback(AsyncTraceSection2 asyncTraceSection2, int i, ComponentName componentName, SettableFuture bitmapCallback2, ComplicationProviderConnection complicationProviderConnection) {
        this.serviceHolder = asyncTraceSection2;
        this.slotId = i;
        this.provider = componentName;
        this.result = bitmapCallback2;
        this.connection = complicationProviderConnection;
    }

    @Override
    public final void onError(Exception exception) {
        // No provider call was made, and disconnect is not called on this path.
        this.serviceHolder.end();
        this.result.setException(exception);
    }
}
