/*
 * Drives a Wi-Fi bug report upload as a started service that accepts one zipped report file at a
 * time. A start intent carrying the file claims the single slot under fileLock. It then hands work
 * to a background step, registers a receiver for the timeout and dismiss actions, requests a Wi-Fi
 * network and arms two elapsed-time alarms. A separate response action only posts notifications
 * about the filing result. finishUpload ends a run, optionally posting a retry notification, then
 * clearState releases the receiver, alarms, network callback and file slot before the service
 * stops.
 */
package com.google.android.clockwork.home.bugreport;

import com.google.android.clockwork.host.WearableHost;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.io.File;
import java.util.concurrent.Executor;

import unnamed.BugReportUploaderStep;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.LogUtil;
import unnamed.NamedRunnable;
import androidx.core.app.NotificationCompat;
import unnamed.Provider2;
import unnamed.ServiceBase;
import unnamed.TimeoutReceiver;
import unnamed.TimerEvent;
import unnamed.WifiNetworkCallback;

/**
 * Uploads a zipped bug report file over a Wi-Fi connection.
 */
public class BugReportUploaderService extends ServiceBase {

  /**
   * The start intent should carry an extra named BUGREPORT_FILE_EXTRA which points to the zipped
   * bug report File on disk.
   */

  public static final String BUGREPORT_FILE_EXTRA = "bugreport_file";

  /**
   * Action of a start intent that reports the filing result; onStartCommand handles it without
   * touching the upload state or the file slot.
   */
  public static final String ACTION_BUGANIZER_RESPONSE =
      "com.google.android.clockwork.wcs.bugreport.BUGANIZER_RESPONSE";
  public static final String BUGANIZER_ID_EXTRA = "buganizer_id";
  public static final String BUGANIZER_RESPONSE_CODE_EXTRA = "buganizer_response_code";
  public static final String BUG_REPORT_CODE_EXTRA = "bug_report_code";

  public Provider2 bugReportSession;
  /**
   * Read when building the account prompt; while it is null the placeholder node id "othernode" is
   * sent instead.
   */
  public Node connectedNode;

  /**
   * The zip file holding the bug report and logs. Guarded by fileLock.
   */
  public File bugReportFile;
  /**
   * A non-null bugReportFile marks a run in progress; onStartCommand checks and sets it under this
   * lock, so a second request is rejected until clearState resets it.
   */
  public final Object fileLock = new Object();
  /**
   * Guards uploadInProgress, which clearState resets to false.
   */
  public final Object stateLock = new Object();
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public boolean uploadInProgress;

  private ConnectivityManager connectivityManager;
  private AlarmManager alarmManager;
  private NotificationManager notificationManager;
  /**
   * networkCallback and wifiTimeoutReceiver are non-null only between the file request setup and
   * clearState, which unregisters and nulls them so repeated calls skip them.
   */
  private ConnectivityManager.NetworkCallback networkCallback;
  private BroadcastReceiver wifiTimeoutReceiver;

  /**
   * Request code 0, action and package make intents with the same action equal, so
   * FLAG_CANCEL_CURRENT replaces any earlier one and a fresh copy still matches an alarm set with
   * the old one when cancelling.
   */
  private PendingIntent createBroadcastIntent(String str2) {
    return PendingIntent.getBroadcast(this, 0,
        new Intent(str2).setPackage(getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT);
  }

  private final void scheduleTimeout(long timeoutMillis, String intent) {
    PendingIntent t = createBroadcastIntent(intent);
    // Elapsed realtime keeps the deadline independent of wall-clock changes; e.g. at 5000 ms since
    // boot a 30000 ms timeout fires at 35000, waking the device if asleep.
    long triggerAt = SystemClock.elapsedRealtime() + timeoutMillis;
    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, t);
  }

  public final void cancelTimeouts() {
    // Both alarms are cancelled whether or not they were set, since cancel with no matching alarm
    // has no effect.
    alarmManager.cancel(createBroadcastIntent("com.google.android.clockwork.home.bugreport.ACTION_AUTOMATIC_WIFI_TIMEOUT"));
    alarmManager.cancel(createBroadcastIntent("com.google.android.clockwork.home.bugreport.ACTION_GLOBAL_WIFI_TIMEOUT"));
  }

  public final void postOnMainThread() {
    BugReportUploaderStep runn = new BugReportUploaderStep(this, 0);
    // Queues a BugReportUploaderStep built with code 0 on the main looper, so it runs after the
    // current main-thread work.
    new Handler(getMainLooper()).post(runn);
  }

  public final void showStatus(String str, String displayMessage) {
    showNotification(str, displayMessage, null, new NotificationCompat.Action[0], false);
  }

  public final void showNotification(String title, String text, PendingIntent intent,
      NotificationCompat.Action[] NotificationActions, boolean ongoing) {
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
        getApplicationContext(), "DEFAULT_CHANNEL_ID");
    notificationBuilder.setOngoing(ongoing);
    notificationBuilder.setColor(getColor(2131099833));
    notificationBuilder.setContentTitle(title);
    notificationBuilder.setContentText(text);
    notificationBuilder.setSmallIcon(2131231194);
    if (intent != null) {
      notificationBuilder.setContentIntent(intent);
    }
    for (NotificationCompat.Action NotificationAction : NotificationActions) {
      notificationBuilder.addAction(NotificationAction);
    }
    // A constant tag and id mean each status, failure or result notification replaces the previous
    // one rather than stacking.
    notificationManager.notify("com.google.android.clockwork.home.bugreport.WifiBugReport",
        934615279, notificationBuilder.build());
  }

  public final void finishWithCode(String bugReportCode, boolean z) {
    String join = TimerEvent.wrapString(bugReportCode, "Code: ", ". Shake companion app and enter the bug report code to file a bug. Make sure your phone has a corporate google.com account.");
    // When z is set, the wrapped code message is discarded for a longer text ending with the same
    // code.
    if (z) {
      StringBuilder sb2 = new StringBuilder();
      sb2.append("A buganizer bug will be automatically filed with your watch and "
          + "phone logs as long as you have a corporate google.com account on your "
          + "companion. Code: ");
      sb2.append(bugReportCode);
      join = sb2.toString();
    }
    showStatus(getString(2132017293), join);
    // Ends the run as a success, so no retry notification is posted.
    finishUpload(true);
  }

  public final void finishUpload(boolean success) {
    if (!success) {
      Intent intent = new Intent(this, BugReportUploaderService.class);
      // The file is copied into the retry intent before clearState nulls it; in the other order
      // the retry would carry null and be rejected by onStartCommand.
      synchronized (fileLock) {
        intent.putExtra(BUGREPORT_FILE_EXTRA, bugReportFile);
      }
      PendingIntent service = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

      // Ongoing, so it stays until replaced; its only action restarts this service with the same
      // file.
      showNotification("Bug report upload failed", "Tap to try again", null,
          new NotificationCompat.Action[]{
              new NotificationCompat.Action(
                  2131231453, "Retry upload over WiFi", service)}, true);
    }
    // Runs on both paths, freeing the file slot before stopSelf; onDestroy calls it again, which
    // then only repeats the alarm cancel and the file and flag resets.
    clearState();
    stopSelf();
  }

  private final void clearState() {
    BroadcastReceiver broadcastReceiver = this.wifiTimeoutReceiver;
    if (broadcastReceiver != null) {
      unregisterReceiver(broadcastReceiver);
      this.wifiTimeoutReceiver = null;
    }
    cancelTimeouts();
    if (networkCallback != null) {
      getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
      networkCallback = null;
    }
    synchronized (fileLock) {
      bugReportFile = null;
    }
    synchronized (stateLock) {
      uploadInProgress = false;
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    connectivityManager = getSystemService(ConnectivityManager.class);
    alarmManager = getSystemService(AlarmManager.class);
    notificationManager = getSystemService(NotificationManager.class);
    PeerNodeLookupCallback uiClient = new PeerNodeLookupCallback(this);
    // The connected-node lookup is asynchronous and its result goes to a callback given this
    // service; until something sets connectedNode it stays null.
    WearableHost.setCallback(Wearable.NodeApi.getConnectedNodes(WearableHost.getSharedClient()), uiClient);
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // Builds of type user ignore every request, including results and retries.
    if (Build.TYPE.equals("user")) {
      LogUtil.warn("BugReportUploader", "Ignoring request as it's a user build");
      return Service.START_NOT_STICKY;
    }
    // Nothing is started for a null intent.
    if (intent == null) {
      LogUtil.warn("BugReportUploader", "Started with empty intent");
      return Service.START_NOT_STICKY;
    } else if (ACTION_BUGANIZER_RESPONSE.equals(intent.getAction())) {
      String stringExtra = intent.getStringExtra(BUGANIZER_ID_EXTRA);
      // A missing code defaults to 0, so success then depends only on the id being present.
      int intExtra = intent.getIntExtra(BUGANIZER_RESPONSE_CODE_EXTRA, 0);
      String stringExtra2 = intent.getStringExtra(BUG_REPORT_CODE_EXTRA);
      // Code 1 posts an ongoing prompt whose action opens the remote action confirmation activity
      // with RPC extras aimed at the connected node, passing the bug report code in the bundle.
      if (intExtra == 1) {
        Intent intent2 = new Intent();
        intent2.setComponent(new ComponentName(getApplicationContext().getPackageName(), "com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity"));
        Bundle bundle = new Bundle();
        bundle.putString(BUG_REPORT_CODE_EXTRA, stringExtra2);
        intent2.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data", bundle);
        intent2.putExtra("com.google.android.clockwork.actions.RpcWithCallback.feature_tag", "wifi_bug_report");
        intent2.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_path", "/add_corp_account");
        Node node = connectedNode;
        intent2.putExtra(
            "com.google.android.clockwork.actions.RpcWithCallback.node", node != null ? node.getId() : "othernode");
        NotificationCompat.Action NotificationAction = new NotificationCompat.Action(2131231783, getString(2132017208), PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_CANCEL_CURRENT));
        showNotification(
            getString(2132017297),
            getString(2132017296),
            null, new NotificationCompat.Action[]{NotificationAction},
            true);
      } else {
          // Example: id "123" with code 0 shows "Your bug is at b/123"; a null id, or any code
          // other than 0 and 1, shows the failure texts.
          boolean fileRequestSucceeded = (stringExtra != null && 0 == intExtra);
          String displayMessage;
          if (fileRequestSucceeded) {
              StringBuilder sb = new StringBuilder("Your bug is at b/");
              sb.append(stringExtra);
              displayMessage = sb.toString();
          } else {
              displayMessage = getString(2132017295);
          }
          showStatus(
              fileRequestSucceeded ? getString(2132017298) : getString(2132017297),
              displayMessage);
      }
      return Service.START_NOT_STICKY;
    } else {
      // Any intent without the response action is treated as a report request, whatever its
      // action, as long as it carries the file.
      File t = (File) intent.getSerializableExtra(BUGREPORT_FILE_EXTRA);
      if (t == null) {
        LogUtil.warn("BugReportUploader", "Intent was missing a bug report file");
        return Service.START_NOT_STICKY;
      }
      synchronized (fileLock) {
        // Check and set happen in one synchronized block, so two concurrent starts cannot both
        // claim the slot.
        if (bugReportFile != null) {
          LogUtil.warn("BugReportUploader", "Already processing a bug report. Ignoring this request");
          return Service.START_NOT_STICKY;
        }
        bugReportFile = t;
      }
      Executor bgExecutor = ((ExecutorProvider) ExecutorManager.flags.get(getApplicationContext())).getBackgroundExecutor();
      BugReportUploaderStep runn = new BugReportUploaderStep(this, 1);
      // The step runs on the background executor, concurrently with the receiver, network request
      // and alarms set up below on this thread.
      bgExecutor.execute(new NamedRunnable("BugReportUploader.handleBugReport", runn));
      // The receiver is kept in the field so clearState can unregister it.
      BroadcastReceiver broadcastReceiver = this.wifiTimeoutReceiver = new TimeoutReceiver(this);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.google.android.clockwork.home.bugreport.ACTION_AUTOMATIC_WIFI_TIMEOUT");
      intentFilter.addAction("com.google.android.clockwork.home.bugreport.ACTION_GLOBAL_WIFI_TIMEOUT");
      intentFilter.addAction("com.google.android.clockwork.home.bugreport.ACTION_DISMISS_WIFI_NOTIFICATION");
      registerReceiver(broadcastReceiver, intentFilter);
      networkCallback = new WifiNetworkCallback(this);
      // Requests a network with Wi-Fi transport; results go to WifiNetworkCallback until
      // clearState unregisters it.
      connectivityManager.requestNetwork(new NetworkRequest.Builder()
          .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), networkCallback);
      // Global deadline of 10 * 60 * 1000 = 600000 ms (ten minutes), while the automatic one below
      // is 30 seconds; both fire actions the receiver above listens for.
      scheduleTimeout(10 * 60 * 1000L, "com.google.android.clockwork.home.bugreport.ACTION_GLOBAL_WIFI_TIMEOUT");
      scheduleTimeout(30000L, "com.google.android.clockwork.home.bugreport.ACTION_AUTOMATIC_WIFI_TIMEOUT");
      showStatus(getString(2132017294), "Connecting to Wi-Fi...");
      return Service.START_NOT_STICKY;
    }
  }

  @Override
  public final void onDestroy() {
    // Releases anything still held when the service is destroyed without going through
    // finishUpload.
    clearState();
    super.onDestroy();
  }
}
