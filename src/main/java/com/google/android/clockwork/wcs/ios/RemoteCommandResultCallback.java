package com.google.android.clockwork.wcs.ios;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class RemoteCommandResultCallback implements ResultCallback<Status> {
  /**
   * The command that we're getting a result back for.
   */
  private final byte command;

  /**
   * This is needed so we can update the outstanding request count.
   */
  private final AmsMediaListener listener;

  RemoteCommandResultCallback(AmsMediaListener listener, byte command) {
    this.listener = listener;
    this.command = command;
  }

  @Override
  public void onResult(Status result) {
    // Decremented whether or not the command succeeded, so a failed command does not block later
    // commands.
    listener.numberOfOutstandingRequests.decrementAndGet();
    if (!result.isSuccess()) {
      LogUtil.logW("AmsMediaListener",
          new StringBuilder(38).append("Unable to send remote command ID: ").append(command)
              .toString());
    }
  }
}
