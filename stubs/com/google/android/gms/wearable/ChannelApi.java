// Stand-in for the Play services wearable data layer's ChannelApi: the listener and result
// types of channels; a channel opens to a connected phone (internal.WatchDataLayer).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.ChannelApiImpl$OpenChannelResultImpl;
import com.google.android.gms.wearable.internal.CompletedPendingResult;
import com.google.android.gms.wearable.internal.WatchDataLayer;

public interface ChannelApi {
    /** Told of channel events. */
    interface ChannelListener {
        void onChannelOpened(Channel channel);

        void onChannelClosed(Channel channel, int closeReason, int appSpecificErrorCode);

        void onInputClosed(Channel channel, int closeReason, int appSpecificErrorCode);

        void onOutputClosed(Channel channel, int closeReason, int appSpecificErrorCode);
    }

    interface OpenChannelResult extends Result {
        Channel getChannel();
    }

    interface GetInputStreamResult extends Channel.GetInputStreamResult {
    }

    PendingResult<OpenChannelResult> openChannel(GoogleApiClient client, String nodeId, String path);

    /** The watch-side form: a channel opens to a connected node; to any other node it fails. */
    final class Local implements ChannelApi {
        @Override
        public PendingResult<OpenChannelResult> openChannel(GoogleApiClient client, String nodeId, String path) {
            Channel channel = WatchDataLayer.get().openChannel(nodeId, path);
            Status status = channel != null ? Status.RESULT_SUCCESS : new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED);
            return new CompletedPendingResult<OpenChannelResult>(
                    new ChannelApiImpl$OpenChannelResultImpl(status, channel),
                    s -> new ChannelApiImpl$OpenChannelResultImpl(s, null));
        }
    }
}
