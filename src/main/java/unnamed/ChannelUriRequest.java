package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.ChannelImpl;

import java.util.concurrent.ExecutorService;

/**
 * Unlike the binder requests, this hands the channel and URI to a UriTask on the client's
 * executor.
 */
public final class ChannelUriRequest extends StatusRequestBase {
    final ChannelImpl channel;
    final Uri uri;

    public ChannelUriRequest(ChannelImpl channelImpl, ApiClient apiClient, Uri uri) {
        super(apiClient);
        this.channel = channelImpl;
        this.uri = uri;
    }

    @Override
    protected final void execute(ClientContext clientContext) {
        WearableClient wearableClient = (WearableClient) clientContext;
        String str = this.channel.a;
        Uri uri = this.uri;
        // If the null check or queuing throws, the request gets status code 8 before the exception
        // propagates.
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
    public final ApiResult createResult(Status status) {
        return status;
    }
}
