// Stand-in for the Play services wearable data layer's ChannelApi: the listener and result
// types of channels (none opens, as no node is connected).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;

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
}
