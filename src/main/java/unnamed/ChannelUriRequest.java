/*
 * Instead of calling the service directly, queues a UriTask on the client's executor. The task is
 * built from the client, the Uri, this request, the channel's a field and the constant 7. Any
 * runtime failure while queuing is recorded on this request as Status code 8 and then rethrown.
 */
package unnamed;

import com.google.android.gms.wearable.internal.WearableClientImpl;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import android.net.Uri;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.ChannelImpl;

import java.util.concurrent.ExecutorService;

public final class ChannelUriRequest extends StatusRequestBase {
    final ChannelImpl channel;
    final Uri uri;

    public ChannelUriRequest(ChannelImpl channelImpl, GoogleApiClient apiClient, Uri uri) {
        super(apiClient);
        this.channel = channelImpl;
        this.uri = uri;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) {
        WearableClientImpl wearableClient = (WearableClientImpl) clientContext;
        String str = this.channel.a;
        Uri uri = this.uri;
        try {
            ExecutorService executor = wearableClient.executor;
            WearUtils2.checkNotNull(uri);
            executor.execute(new UriTask(wearableClient, uri, this, str, 7));
        } catch (RuntimeException e) {
            setStatus(new Status(8));
            throw e;
        }
    }

    @Override
    public final Result createResult(Status status) {
        return status;
    }
}
