/*
 * Turns a tap on an offloaded notification action into a queued remote invocation.
 * buildPendingIntent packs the notification id, the action id and, when a remote input is given,
 * its result key into an explicit intent for this service. onStartCommand reads the same extra
 * names back, takes any typed reply from the intent, and hands a RemoteActionInvocation to the
 * invoker's executor.
 */
package com.google.android.clockwork.wcs.notification.offloading.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.clockwork.offload.notification.NotificationActionId;
import com.google.android.clockwork.offload.notification.NotificationItemIdAndRevision;
import com.google.android.clockwork.offload.notification.NotificationRemoteInput;
import com.google.android.clockwork.offload.notification.NotificationRemoteInputResult;

import javax.inject.Provider;
import unnamed.LogUtil;
import unnamed.McuNotificationActionForwardServiceBase;
import unnamed.NotificationOffloadUtils;
import unnamed.PendingIntents;
import unnamed.RemoteActionInvocation;
import unnamed.RemoteActionInvoker;
import unnamed.RemoteInputs;

/** Service created to invoke notification action */
public class McuNotificationActionForwardService extends McuNotificationActionForwardServiceBase {
  public Provider componentProvider;

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    NotificationItemIdAndRevision notificationItemIdAndRevision = intent.
        getParcelableExtra("NOTIFICATION_ID");
    NotificationActionId actionId = intent.getParcelableExtra("NOTIFICATION_ACTION_ID");
    // Both ids are required. If either extra is absent, the start is logged and dropped with
    // nothing invoked.
    if (notificationItemIdAndRevision == null || actionId == null) {
      LogUtil.warn("McuActionForwardService",
          "Intent extra params incomplete. id: " + notificationItemIdAndRevision
              + ", actionId: " + actionId);
      return START_NOT_STICKY;
    }
    Bundle remoteInputResultsBundle = RemoteInputs.getResultsFromIntent(intent);
    String remoteInputKey = intent.getStringExtra("NOTIFICATION_REMOTE_INPUT_KEY");

    // Stays null when there is no bundle, no stored key, no entry for the key or a null value. The
    // action is then invoked with no reply.
    NotificationRemoteInputResult notificationRemoteInputResult = null;
    if (remoteInputResultsBundle != null && remoteInputKey != null
        && remoteInputResultsBundle.containsKey(remoteInputKey)) {
      CharSequence remoteInputResult = remoteInputResultsBundle.getCharSequence(remoteInputKey);
      if (remoteInputResult != null) {
        notificationRemoteInputResult = NotificationOffloadUtils.createRemoteInputResult(
            remoteInputKey, remoteInputResult);
      }
    }
    RemoteActionInvoker invoker = (RemoteActionInvoker) componentProvider.get();
    LogUtil.checkThread();
    // The invocation runs as a named task on the invoker's executor, so this method returns before
    // the action is sent.
    invoker.executor.execute(
        new RemoteActionInvocation(notificationItemIdAndRevision, actionId,
            notificationRemoteInputResult),
        "invokeRemoteNotificationAction");
    // START_NOT_STICKY: if the process is killed, the system does not restart the service to
    // redeliver this intent.
    return START_NOT_STICKY;
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  public static PendingIntent buildPendingIntent(Context context, NotificationItemIdAndRevision id,
      NotificationActionId actionId, NotificationRemoteInput remoteInput) {
    Intent intent = new Intent(context, McuNotificationActionForwardService.class);
    // Unique data keeps the PendingIntents of different notifications and actions apart.
    String idString = String.format("pkg:%s/tag:%s/id:%s/key:%s", id.getPackageName(), id.getTag(),
        id.getId(), id.getKey());
    String actionIdString = String.format("wear:%s/i:%s", actionId.isWearAction(),
        actionId.getIndex());
    // PendingIntents match when their intents are equal apart from extras, so the ids are written
    // into the data. Example: package com.example.app, null tag, id 5, key k and a non-wear action
    // at index 0 give mcuAction:pkg:com.example.app/tag:null/id:5/key:k#wear:false/i:0.
    intent.setData(Uri.fromParts("mcuAction", idString, actionIdString));
    intent.putExtra("NOTIFICATION_ID", id);
    intent.putExtra("NOTIFICATION_ACTION_ID", actionId);
    // The reply is filled into the intent when the action is sent, so this branch needs a mutable
    // PendingIntent, with FLAG_MUTABLE added only from Android S. Without a remote input, any
    // earlier matching PendingIntent is cancelled and replaced by an immutable one.
    if (remoteInput != null) {
      intent.putExtra("NOTIFICATION_REMOTE_INPUT_KEY", remoteInput.getResultKey());
      return PendingIntents.getMutableService(context, intent, 268435456 | (
              Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0),
          17);
    } else
      return PendingIntents.getService(context, intent,
          PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
  }
}
