/*
 * A started service that validates an intent carrying an inner intent and a ResultReceiver. For
 * one of two supported actions it rebuilds a limited copy of the inner intent. It hands that copy
 * to a CapabilityCallback attached to a request enqueued on the shared client. Each rejected
 * request reports failure with code -2 through reportResult. Accepted requests pass the startId
 * and receiver to the callback for later reporting. onBind returns null, so the service cannot be
 * bound.
 */
package com.google.android.clockwork.home.remoteactions;

import com.google.android.clockwork.host.WearableHost;

import android.app.SearchManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.provider.MediaStore;

import unnamed.CapabilityCallback;
import unnamed.StringIntRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import unnamed.LogUtil;
import unnamed.RemoteActionNames;
import com.google.common.base.Preconditions;

/**
 * Service to start remote actions.
 */
public class ExecuteRemoteActionService extends Service {

  /** Sends back the result to the ResultReceiver and stops the service. */
  public final void reportResult(
      boolean success, int resultCode, int startId, ResultReceiver resultReceiver) {
    // The receiver is optional; without it the service only stops. The send code is 0 or 1, while
    // the detailed result code travels in the bundle.
    if (resultReceiver != null) {
      Bundle resultBundle = new Bundle();
      resultBundle.putInt(RemoteActionNames.RESULT_CODE_EXTRA, resultCode);
      // 0 reports success, 1 reports failure.
      resultReceiver.send(success ? 0 : 1, resultBundle);
    }
    // stopSelf(startId) stops the service only if no newer start request has arrived since this
    // one.
    stopSelf(startId);
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);

    // A null intent throws NullPointerException here.
    Preconditions.checkNotNull(intent);
    ResultReceiver resultReceiver =
        intent.getParcelableExtra(
            "com.google.android.wearable.intent.localedition.extra.RESULT_RECEIVER");
    Intent passedRemoteIntent =
        intent.getParcelableExtra("com.google.android.wearable.intent.localedition.extra.INTENT");
    // The outer action must be REMOTE_ACTION_INTENT and the inner intent must be present;
    // otherwise the request fails with -2 and no work starts.
    if (!RemoteActionNames.REMOTE_ACTION_INTENT.equals(intent.getAction())
        || passedRemoteIntent == null) {
      LogUtil.error(
          "RemoteActionService",
          "Ignoring unexpected remote action " + String.valueOf(intent));
      reportResult(
          false,
          -2,
          startId,
          resultReceiver);
      return START_NOT_STICKY;
    }

    // Exactly one branch can set remoteIntent; any missing requirement or other action leaves it
    // null.
    boolean isSms = "com.google.android.clockwork.home.localedition.action.SEND_SMS"
        .equals(passedRemoteIntent.getAction());
    boolean isVoiceSearch =
        "android.media.action.MEDIA_PLAY_FROM_SEARCH".equals(passedRemoteIntent.getAction());
    Intent remoteIntent;
    if (isSms) {
      if (passedRemoteIntent.getData() == null) {
        remoteIntent = null;
        LogUtil.error(
            "RemoteActionService", "Data URI is required when starting a remote SMS action");
      } else if (!passedRemoteIntent.hasExtra("sms_body")) {
        remoteIntent = null;
        LogUtil.error(
            "RemoteActionService",
            "Extra 'sms_body' is required when starting a remote SMS action");
      } else {
        // The copy carries only the action, the data URI and sms_body; other extras, flags and any
        // component of the passed intent are dropped.
        remoteIntent =
            new Intent(passedRemoteIntent.getAction()).setData(passedRemoteIntent.getData());
        // Copy only the message body into the new intent.
        remoteIntent.putExtra(
            "sms_body", passedRemoteIntent.getStringExtra("sms_body"));
      }
    } else if (isVoiceSearch) {
      // Both EXTRA_MEDIA_FOCUS and QUERY must be present before a copy is built.
      if (!passedRemoteIntent.hasExtra(MediaStore.EXTRA_MEDIA_FOCUS)) {
        remoteIntent = null;
        LogUtil.error(
            "RemoteActionService",
            "Extra MediaStrore.EXTRA_MEDIA_FOCUS is required when starting a remote"
            + "MEDIA_PLAY_FROM_SEARCH action");
      } else if (!passedRemoteIntent.hasExtra(SearchManager.QUERY)) {
        remoteIntent = null;
        LogUtil.error(
            "RemoteActionService",
            "Extra SearchManager.QUERY is required when starting a remote"
            + "MEDIA_PLAY_FROM_SEARCH action");
      } else {
        // Values are read with getStringExtra, so a present but non-string extra is copied as
        // null.
        remoteIntent = new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH);
        remoteIntent
            .putExtra(
                MediaStore.EXTRA_MEDIA_FOCUS,
                passedRemoteIntent.getStringExtra(MediaStore.EXTRA_MEDIA_FOCUS))
            .putExtra(
                SearchManager.QUERY, passedRemoteIntent.getStringExtra(SearchManager.QUERY));
      }
    } else {
      remoteIntent = null;
      LogUtil.error(
          "RemoteActionService",
          "Only the actions "
              + "com.google.android.clockwork.home.localedition.action.SEND_SMS,"
              + " and android.media.action.MEDIA_PLAY_FROM_SEARCH"
              + " are currently supported for starting a remote action"
              + " action was "
              + String.valueOf(passedRemoteIntent.getAction()));
    }

    // Reached by every validation failure in the branches above; it reports -2 like the outer
    // check.
    if (remoteIntent == null) {
      LogUtil.error("RemoteActionService", "Unable to create safe remote intent");
      reportResult(
          false,
          -2,
          startId,
          resultReceiver);
      // No point in running the service again with the same intent.
      return START_NOT_STICKY;
    }

    // The callback receives the startId and receiver so it can report the outcome and stop the
    // service later.
    CapabilityCallback capabilityCallback =
        new CapabilityCallback(
            this,
            startId,
            resultReceiver,
            remoteIntent,
            0);
    GoogleApiClient client = WearableHost.getSharedClient();
    // The callback is attached to the request enqueued on the shared client; this method returns
    // before that request completes.
    WearableHost.setCallback(
        client.enqueue(new StringIntRequest(client, "le_handle_remote_action", 1)),
        capabilityCallback);
    // The work continues asynchronously after this returns; a killed process has no intent to
    // resume it with, so the service is not restarted.
    return START_NOT_STICKY;
  }

  @Override
  public final IBinder onBind(Intent intent) {
    // Binding is not supported; clients must start the service.
    return null;
  }
}
