/*
 * Sends one log record to Clearcut. run reads the account name and the message fingerprint from
 * the LogData held by the connection callbacks. It builds a Clearcut event for the backend's
 * context under that account, uses the fingerprint as the event code and logs the event
 * asynchronously. The message producer and the result callback are both given this runnable, so
 * they can reach the same callbacks state. The result is handled by a callback with a five-second
 * limit instead of blocking run.
 */
package com.google.frameworks.client.logging.android.flogger.backend;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutLogEventBuilder;
import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutMessageProducer;
import com.google.android.libraries.gcoreclient.clearcut.impl.BaseClearcutLoggerImpl;
import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient;
import com.google.android.libraries.gcoreclient.common.api.GcorePendingResult;
import com.google.android.libraries.gcoreclient.common.api.GcoreResultCallback;
import com.google.android.libraries.gcoreclient.common.api.support.GcoreResultCallbackDelegate;
import com.google.frameworks.client.logging.android.LogRecordProtoEncoder;
import com.google.frameworks.client.logging.android.flogger.AndroidAccountLogger;

import java.util.concurrent.TimeUnit;

/** Clearcut sending logic for a single log record. */
public final class ClearcutLogRunnable implements Runnable {
  /**
   * Source of all the state run needs: the LogData, whose account metadata and fingerprint are
   * read, and the backend, whose Context builds the logger.
   */
  public final GcoreGoogleApiClient.GcoreConnectionCallbacks callbacks;

  public ClearcutLogRunnable(GcoreGoogleApiClient.GcoreConnectionCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public void run() {
    // The cast expects the account metadata to be a String; a value of any other type throws
    // ClassCastException here.
    String accountName =
        (String)
            LogRecordProtoEncoder.getMetadata(
                callbacks.data, AndroidAccountLogger.ACCOUNT_METADATA_KEY);
    Context context = callbacks.backend.context;
    GcoreClearcutLogEventBuilder clearcutMessage =
        new BaseClearcutLoggerImpl(context, "CLIENT_LOGGING_PROD", accountName, (byte) 0)
            .newEvent(new GcoreClearcutMessageProducer(this));
    // The event code comes from the log data's message fingerprint rather than from a fixed value.
    int messageFingerprint = LogRecordProtoEncoder.getMessageFingerprint(callbacks.data);
    clearcutMessage.logEventBuilder.setEventCode(messageFingerprint);
    PendingResult pendingResult = clearcutMessage.logEventBuilder.logAsync();
    GcorePendingResult gcorePendingResult =
        new GcorePendingResult(pendingResult, BaseClearcutLoggerImpl.RESULT_WRAPPER);
    GcoreResultCallback resultCallback = new GcoreResultCallback(this);
    // Wait at most five seconds for the result.
    gcorePendingResult.pendingResult.setResultCallback(
        new GcoreResultCallbackDelegate(resultCallback, gcorePendingResult.resultWrapper),
        5L,
        TimeUnit.SECONDS);
  }
}
