// Stand-in for the Play services wearable data layer's result of opening a channel: the status and
// the channel opened (none when the status failed).
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

public final class ChannelApiImpl$OpenChannelResultImpl implements ChannelApi.OpenChannelResult {
    private final Status status;
    private final Channel channel;

    public ChannelApiImpl$OpenChannelResultImpl(Status status, Channel channel) {
        this.status = status;
        this.channel = channel;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public Channel getChannel() {
        return channel;
    }
}
