/*
 * Second step of stream setup. When the input stream request succeeds, it requests the output
 * stream and passes the input result to a kind 4 callback; on failure it reports an init error,
 * which closes the provider.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import com.google.android.gms.wearable.Channel;

public final class InputStreamCallback implements ResultCallback<Result> {
    public final ChannelIoProvider owner;
    final Channel channel;

    @Override
    public final void onResult(Result result) {
        // Any Result that is not a StreamResult throws ClassCastException here.
        StreamResult streamResult = (StreamResult) result;
        if (streamResult.status.isSuccess()) {
            this.owner.logDebug("got inputStream, getting output stream");
            this.channel.getOutputStream(this.owner.client).setResultCallback(new ResultCallbackHandler(this, streamResult, 4));
            return;
        }
        this.owner.handleInitError("failed to get input stream");
    }

    public InputStreamCallback(final ChannelIoProvider owner, final Channel channel) {
        this.owner = owner;
        this.channel = channel;
    }
}
