/*
 * Pushes one wearable ConnectionConfiguration to the GMS ConnectionApi, retrying until a putConfig
 * call succeeds or 25 attempts are used up. Each attempt first connects the client if it is not
 * connected. A failed connect ends that attempt without a putConfig call. Both the connect and the
 * putConfig await block for up to 15 seconds, so run() needs a thread that may block;
 * DefaultConnectionSetupHelper hands it to a background executor. The client is disconnected once
 * run() finishes, whatever the outcome.
 */
package com.google.android.clockwork.wcs.cloudsync;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

public final class ConnectionConfigRunnable extends AbstractCwRunnable {
  private final GoogleApiClient client;

  private final ConnectionConfiguration config;


  /**
   * Creates a new ConnectionConfigRunnable
   */
  public ConnectionConfigRunnable(GoogleApiClient client, ConnectionConfiguration config) {
    super("ConnectConfigRunnable");
    this.client = client;
    this.config = config;
  }

  @Override
  public final void run() {
    boolean isAcked = false;
    // Make up to 25 attempts, then give up.
    int maxAttempts = 5 * 5;
    try {
      // The loop stops at the first acknowledged putConfig. Because of the continue, 25 failed
      // connects end it with no putConfig ever sent.
      for (int attempt = 0; attempt < maxAttempts && !isAcked; attempt++) {
        if (!client.isConnected()) {
          LogUtil.logD("ConnectConfigRunnable", "connect attempt %s", attempt);
          // Worst case per attempt is 15 seconds here plus 15 seconds awaiting putConfig, so 25
          // attempts can block for about 25 × 30 = 750 seconds.
          ConnectionResult connectionResult = client.blockingConnect(15, TimeUnit.SECONDS);
          if (!connectionResult.isSuccess()) {
            String str = String.valueOf(connectionResult);
            LogUtil.logE("ConnectConfigRunnable", new StringBuilder(23 + String.valueOf(str).length()).append("Failed to connect gms: ").append(str).toString());
            continue;
          }
        }
        LogUtil.logD("ConnectConfigRunnable", "Attempt(%s) to put config:%s", attempt, config);
        Status status =
            (Status) Wearable.ConnectionApi.putConfig(client, config)
                .await(15, TimeUnit.SECONDS);
        // A failed status leaves isAcked false, so the next iteration retries, reconnecting first
        // if the client dropped.
        isAcked = status.isSuccess();
        if (!isAcked) {
          String str = String.valueOf(status);
          LogUtil.logW("ConnectConfigRunnable", new StringBuilder(26 + String.valueOf(str).length()).append("putConfig attempt failed: ").append(str).toString());
        }
      }
    } finally {
      LogUtil.logI("ConnectConfigRunnable", "disconnect");
      // Runs in the finally block, so the client is released even if putConfig or await throws,
      // and also after success or after all attempts are exhausted.
      client.disconnect();
    }
  }
}
