/*
 * Takes a started request that carries a wrapped intent and a result receiver. For one of two
 * supported actions, it rebuilds the wrapped intent from a fixed set of fields, then runs the
 * rebuilt intent on an executor under a metrics timer. Rejected requests are answered through
 * replyAndStop with failure and code -2, which also stops the service for that start id. Accepted
 * requests are handed to RemoteActionRunnable along with the timer, the start id and the receiver.
 */
package com.google.android.clockwork.wcs.remoteaction.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import unnamed.BaseRemoteService;
import unnamed.ComponentProvider;
import unnamed.ExecutorProvider;
import unnamed.Log2;
import unnamed.MetricsLogger;
import unnamed.RemoteActionRunnable;
import unnamed.exz;
import unnamed.xw;

/** Service that executes remote SMS and media actions. */
public class ExecuteRemoteActionService extends BaseRemoteService {
  private static final String TAG = "RemoteActionService";

  public ExecutorProvider remoteActionConfig;
  public ComponentProvider remoteActionExecutor;
  public MetricsLogger remoteActionLogger;
  public MetricsLogger remoteActionMetrics;

  @Override
  public final IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind; the service can only be started.
    return null;
  }

  @Override
  public final int onStartCommand(Intent unsafeIntent, int flags, int startId) {
    super.onStartCommand(unsafeIntent, flags, startId);

    xw.bv(unsafeIntent);
    // Either extra may be absent; a missing result receiver only means no reply is sent on
    // failure.
    Intent rawIntent =
        unsafeIntent.getParcelableExtra("com.google.android.wearable.intent.localedition.extra.INTENT");
    ResultReceiver resultReceiver =
        unsafeIntent.getParcelableExtra(
            "com.google.android.wearable.intent.localedition.extra.RESULT_RECEIVER");

    // The outer action must match and the wrapped intent must be present, otherwise the request
    // fails with code -2.
    if (!"com.google.android.wearable.action.EXECUTE_REMOTE_ACTION".equals(unsafeIntent.getAction())
        || rawIntent == null) {
      Log2.warn(TAG, "Ignoring unexpected remote action " + unsafeIntent);
      replyAndStop(false, -2, startId, resultReceiver);
      return START_NOT_STICKY;
    }

    // Only the fields copied by getSafeIntent are passed on; anything else in the wrapped intent
    // is dropped.
    Intent safeIntent = getSafeIntent(rawIntent);

    if (safeIntent == null) {
      Log2.warn(TAG, "Unable to create safe remote intent");
      replyAndStop(false, -2, startId, resultReceiver);
      return START_NOT_STICKY;
    }

    // The timer is started before the work is queued, and the same object is handed to the
    // runnable.
    exz future = remoteActionLogger.startTimer("le_handle_remote_action");

    future.c(
        new RemoteActionRunnable(this, future, startId, resultReceiver, safeIntent),
        remoteActionConfig.getExecutor());

    // Rejected and accepted requests both return START_NOT_STICKY; accepted ones run their work
    // on the executor.
    return START_NOT_STICKY;
  }

  /**
   * Creates a sanitized intent that is safe to send from Wcs.
   *
   * @param intent intent whose data is coming from an untrusted source
   * @return sanitized intent, null if intent is not safe.
   */
  private Intent getSafeIntent(Intent intent) {
    String action = intent.getAction();

    // An SMS request needs a data URI and an sms_body extra; the rebuilt intent carries only the
    // URI, the action and the body read as a string, which is null if the extra held a non-String
    // value.
    if ("com.google.android.clockwork.home.localedition.action.SEND_SMS".equals(action)) {
      if (intent.getData() == null) {
        Log2.warn(TAG, "Data URI is required when starting a remote SMS action");
        return null;
      }

      if (!intent.hasExtra("sms_body")) {
        Log2.warn(
            TAG,
            "Extra '" + "sms_body" + "' is required when starting "
                + "a remote SMS action");
        return null;
      }

      String safeAction = intent.getAction();

      // copy only the data URI and the action
      Intent constructedIntent =
          new Intent()
              .setData(intent.getData());

      if (safeAction != null) {
        constructedIntent.setAction(safeAction);
      }

      // add in safe extras
      constructedIntent.putExtra(
          "sms_body",
          intent.getStringExtra("sms_body"));

      return constructedIntent;
    }

    // A media search request needs both the focus and query extras; the new intent keeps only
    // those two, read as strings, under the same action.
    if ("android.media.action.MEDIA_PLAY_FROM_SEARCH".equals(action)) {
      if (!intent.hasExtra("android.intent.extra.focus")) {
        Log2.warn(
            TAG,
            "Extra MediaStrore.EXTRA_MEDIA_FOCUS is required when starting a remote"
                + "MEDIA_PLAY_FROM_SEARCH action");
        return null;
      }

      if (!intent.hasExtra("query")) {
        Log2.warn(
            TAG,
            "Extra SearchManager.QUERY is required when starting a remote"
                + "MEDIA_PLAY_FROM_SEARCH action");
        return null;
      }

      Intent constructedIntent = new Intent("android.media.action.MEDIA_PLAY_FROM_SEARCH");

      constructedIntent.putExtra(
          "android.intent.extra.focus",
          intent.getStringExtra("android.intent.extra.focus"));
      constructedIntent.putExtra(
          "query",
          intent.getStringExtra("query"));

      return constructedIntent;
    }

    // Any other action, including a null one, is rejected.
    Log2.warn(
        TAG,
        "Only the actions "
            + "com.google.android.clockwork.home.localedition.action.SEND_SMS"
            + ", and "
            + "android.media.action.MEDIA_PLAY_FROM_SEARCH"
            + " are currently supported for starting a remote action"
            + " action was " + intent.getAction());
    return null;
  }

  /**
   * Sends result code 0 on success and 1 on failure, with the detailed code under RESULT_CODE,
   * then calls stopSelf(startId), which stops the service only if no later start has arrived.
   */
  public final void replyAndStop(
      boolean success,
      int resultCode,
      int startId,
      ResultReceiver replyCallback) {
    if (replyCallback != null) {
      Bundle result = new Bundle();
      result.putInt("RESULT_CODE", resultCode);
      replyCallback.send(success ? 0 : 1, result);
    }
    stopSelf(startId);
  }
}
