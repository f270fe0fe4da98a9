/*
 * Handles the result of opening a channel to the remote node: on success it passes the channel to
 * the provider's handleChannel, and on failure it reports error 1 and fails init with the status
 * text.
 */
package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.ChannelApi.OpenChannelResult;

/**
 * ResultCallback class to handle open channel result.
 */
final class ChannelOpenResultCallback implements ResultCallback<OpenChannelResult> {
  private final ChannelIOProvider provider;

  ChannelOpenResultCallback(ChannelIOProvider provider) {
    this.provider = provider;
  }

  @Override
  public void onResult(OpenChannelResult openChannelResult) {
    Status status = openChannelResult.getStatus();
    if (status.isSuccess()) {
      provider.logD("successfully connected to remote server");
      provider.handleChannel(openChannelResult.getChannel());
    } else {
      // If the provider is active, handleInitError reports error 1 to the listener a second time.
      if (provider.connectionListener != null) {
        // Error 1 is an init failure.
        provider.connectionListener.onError(1);
      }
      String valueOf = String.valueOf(status);
      // 61 is the length of the prefix, so the builder holds the whole message without growing.
      StringBuilder sb = new StringBuilder(valueOf.length() + 61);
      sb.append("failed to open channel to remote node, returned with status: ");
      sb.append(valueOf);
      provider.handleInitError(sb.toString());
    }
  }
}
