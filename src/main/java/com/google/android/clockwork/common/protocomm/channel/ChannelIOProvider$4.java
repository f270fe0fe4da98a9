package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.ChannelApi;

/** Handles the result of opening the provider's channel to the remote node. */
public final class ChannelIOProvider$4 implements ResultCallback {
    private final IOProvider provider;

    public ChannelIOProvider$4(IOProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onResult(Result result) {
        ChannelApi.OpenChannelResult openChannelResult = (ChannelApi.OpenChannelResult) result;
        Status status = openChannelResult.getStatus();
        if (status.isSuccess()) {
            provider.logD("successfully connected to remote server");
            provider.handleChannel(openChannelResult.getChannel());
        } else {
            // The listener is told directly, because handleInitError reports only while the
            // provider is active. Error 1 is an init failure.
            if (provider.connectionListener != null) {
                provider.connectionListener.onError(1);
            }
            provider.handleInitError(
                    "failed to open channel to remote node, returned with status: " + status);
        }
    }
}
