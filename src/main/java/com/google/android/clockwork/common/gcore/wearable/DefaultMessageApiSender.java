package com.google.android.clockwork.common.gcore.wearable;

import static com.google.common.base.Preconditions.checkNotNull;

import android.util.Log;

import com.google.android.clockwork.common.reactive.Completeable;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.Wearable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** {@link MessageApiSender} over the data layer's MessageApi, sharing the given client. */
public final class DefaultMessageApiSender implements MessageApiSender {

  private static final String LOG_TAG = "MessageApiSender";
  /** The same 5000 ms limit the data item writer gives its async callbacks. */
  private static final int TIMEOUT_MS = 5000;

  private final GoogleApiClient googleApiClient;

  public DefaultMessageApiSender(GoogleApiClient googleApiClient) {
    this.googleApiClient = checkNotNull(googleApiClient);
  }

  /**
   * Completes with null once the message is sent, or with an IOException naming the status when
   * sending fails, which is what MessageApiSender.sendMessage expects.
   */
  @Override
  public CwReactive$Observable sendMessageAsync(String targetNodeId, String path, byte[] message) {
    Completeable completeable = new Completeable();
    PendingResult pendingResult =
        Wearable.MessageApi.sendMessage(googleApiClient, targetNodeId, path, message);
    pendingResult.setResultCallback(
        result -> {
          if (result.getStatus().isSuccess()) {
            completeable.complete(null);
          } else {
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
              Log.d(LOG_TAG, "Sending " + path + " to " + targetNodeId + " failed: "
                  + result.getStatus());
            }
            completeable.complete(new IOException(
                "An error occurred sending message " + path + ": " + result.getStatus()));
          }
        },
        TIMEOUT_MS,
        TimeUnit.MILLISECONDS);
    return completeable.observable;
  }
}
