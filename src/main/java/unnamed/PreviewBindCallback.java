package unnamed;

import android.content.ComponentName;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;

import com.google.common.util.concurrent.SettableFuture;

/**
 * The provider info service's preview request, once the provider is bound: ends the bind's trace
 * section, asks the provider for its preview data of the type, completes the future with it (or
 * with the failure) and unbinds.
 */
public final class PreviewBindCallback implements ConnectionCallback {
    private final TraceSection traceSection;
    private final int type;
    private final ComponentName provider;
    private final SettableFuture future;
    private final ComplicationProviderConnection connection;

    public PreviewBindCallback(TraceSection traceSection, int type, ComponentName provider,
            SettableFuture future, ComplicationProviderConnection connection) {
        this.traceSection = traceSection;
        this.type = type;
        this.provider = provider;
        this.future = future;
        this.connection = connection;
    }

    @Override
    public final void onResult(Object complicationProvider) {
        traceSection.close();
        try {
            future.set(((IComplicationProvider) complicationProvider).getComplicationPreviewData(type));
        } catch (RemoteException | RuntimeException e) {
            LogUtil.warnWithThrowable("ProviderInfoService", e,
                    "couldn't get preview data for " + provider.flattenToShortString());
            future.setException(e);
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public final void onError(Exception e) {
        traceSection.close();
        future.setException(e);
    }
}
