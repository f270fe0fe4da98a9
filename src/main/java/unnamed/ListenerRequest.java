/*
 * Adds a named channel listener to the client's registry as an API call whose outcome is a Status.
 * execute wraps the listener with the tag and passes it to the registry, together with this
 * request as the result holder.
 */
package unnamed;

import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.internal.WearableClientImpl;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.api.Status;

public final class ListenerRequest extends StatusRequestBase {
    private ChannelApi.ChannelListener listener;
    private final String tag;

    public ListenerRequest(GoogleApiClient apiClient, ChannelApi.ChannelListener channelListener, String str) {
        super(apiClient);
        // Checked up front, so the request is never built around a missing listener.
        WearUtils2.checkNotNull(channelListener);
        this.listener = channelListener;
        this.tag = str;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) {
        WearableClientImpl wearableClient = (WearableClientImpl) clientContext;
        wearableClient.registry.addListener(wearableClient, this, new NamedChannelListener(this.tag, this.listener));
        // Cleared once handed over, and also in createResult, so this request stops holding the
        // listener after it runs or fails.
        this.listener = null;
    }

    @Override
    public final Result createResult(Status status) {
        this.listener = null;
        return status;
    }
}
