/*
 * Turns the peer-connected and airplane-mode flags into two actions: posting or cancelling a
 * non-dismissable reconnect card in the stream, and enabling or disabling reverse-connection
 * advertising in IosReverseConnectionManager. Callers set peerConnected and inAirplaneMode, then
 * call showOrHideReconnectCard and updateReverseConnection. Either flag being true hides the card
 * and stops advertising. With both false, the card is shown and a capability lookup may start
 * advertising. Card state is guarded by this object's lock, and the disable flag by the manager's
 * lock. ReconnectTimeoutReceiver, registered in the constructor, reposts the card when the timeout
 * broadcast arrives. sendReconnectBroadcast is the path ReverseGattServerCallback uses once the
 * companion reaches the GATT server.
 */
package com.google.android.clockwork.home.module.altconnection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.wearable.app.R;

import com.google.android.gms.wearable.Wearable;

/**
 * Shows a permanent card on the watch while the iOS companion is not connected, and enables
 * or disables reverse connection advertising depending on the connection state.
 *
 */
public final class IosConnectionListener {

  public static final InitializableSupplier INSTANCE = new InitializableSupplier();

  private static final String TAG = "IosConnectionListener";

  /**
   * Guards showingCard and userRequestedReconnect, so a show and a hide racing from different
   * threads cannot both act on a stale showingCard.
   */
  public final Object lock = new Object();

  public final Context context;
  public final AlarmManager alarmManager;
  public final StreamClient streamClient;
  private final IosReverseConnectionManager reverseConnectionManager;

  /**
   * Neither flag is written in this file; both are read by updateReverseConnection and
   * showOrHideReconnectCard.
   */
  public boolean peerConnected;
  public boolean inAirplaneMode;
  /**
   * True from posting the card until cancelling it. The hide path skips the stream cancel when
   * nothing was posted, and the show path skips reposting unless asked to.
   */
  public boolean showingCard = false;
  /**
   * When true at posting time, the card uses the reconnect-failed title and vibrates; it is
   * cleared after any post or hide.
   */
  public boolean userRequestedReconnect = false;
  public long lastReconnectBroadcastTimeMillis;

  private final BroadcastReceiver broadcastReceiver;

  public IosConnectionListener(Context context, StreamClient streamClient,
      IosReverseConnectionManager reverseConnectionManager) {
    // The receiver is built and registered before the other fields are set, so the timeout action
    // is received for the whole life of this object.
    this.broadcastReceiver = new ReconnectTimeoutReceiver(this);
    this.context = context;
    context.registerReceiver(broadcastReceiver,
        new IntentFilter("alt_reconnect_card_timeout"));
    this.alarmManager = (AlarmManager) context.getSystemService(
        Context.ALARM_SERVICE);
    this.streamClient = streamClient;
    this.reverseConnectionManager = reverseConnectionManager;
  }

  /**
   * Restricted to this package. AlarmManager.cancel matches alarms by an equal intent, so this
   * fresh PendingIntent still cancels one set earlier for the same action.
   */
  PendingIntent getReconnectTimeoutIntent() {
    Intent intent =
        new Intent("alt_reconnect_card_timeout").setPackage(
            context.getPackageName());
    return PendingIntent.getBroadcast(context, 0 /* requestCode */, intent,
        PendingIntent.FLAG_CANCEL_CURRENT);
  }

  /**
   * Maps the error code to the card title: 1 gives reconnecting with no retry action, 2 gives
   * reconnect failed, and any other value gives disconnected. showOrHideReconnectCard passes only
   * 0 or 2.
   */
  StreamItemDataImpl$Builder createStreamItemData(int connectionError) {

    int errorTextResId;

    // 1: reconnecting, 2: reconnect failed, otherwise disconnected.
    switch (connectionError) {
      case 1:
        errorTextResId = R.string.alt_reconnecting;
        break;
      case 2:
        errorTextResId = R.string.alt_reconnect_failed;
        break;
      default:
        errorTextResId = R.string.alt_disconnected;
        break;
    }

    String title = context.getResources().getString(errorTextResId);
    String text = context.getResources().getString(R.string.alt_reconnect_card_text_rb);

    StreamItemDataImpl$Builder streamItemData = new StreamItemDataImpl$Builder();
    streamItemData.localPackageName = context.getPackageName();
    // This tag with id 0 is what the hide path in showOrHideReconnectCard uses to cancel the card,
    // so the two must stay equal.
    streamItemData.tag = "relaunchCompanion";
    streamItemData = streamItemData.setPriority(2);
    streamItemData.color = context.getColor(R.color.cw_system_notification);
    // Not dismissable, so the card stays until peerConnected or inAirplaneMode becomes true and
    // the hide path cancels it.
    streamItemData.dismissable = false;
    ImageProviders mainPage =
        streamItemData.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
    mainPage.title = title;
    mainPage.notificationContentText = text;

    // Offer a retry action unless a reconnect is already in progress.
    if (connectionError != 1) {
      // Tapping retry starts ReconnectService. Request code 0 and flags 0 make every post reuse
      // the same PendingIntent.
      PendingIntent retryPendingIntent = PendingIntent.getService(context, 0 /* requestCode */,
          new Intent(context, ReconnectService.class), 0 /* flags */);
      NotificationCompat.Action.Builder reconnectAction = new NotificationCompat.Action.Builder(
          R.drawable.ic_cc_settings_retry,
          context.getResources().getString(R.string.alt_reconnect), retryPendingIntent);
      NotificationCompat.Action.WearableExtender extender =
          new NotificationCompat.Action.WearableExtender();
      extender.setHintDisplayActionInline(true);
      reconnectAction.extend(extender);
      mainPage.addAction(
          reconnectAction.build());
    }

    mainPage.streamItemImageLoader =
        ImageProviders.newResourceBasedProvider(
            context, 0, R.drawable.ic_sys_nt_paired_devices);
    return streamItemData;
  }

  /**
   * With both flags false, disableRequested is cleared before the asynchronous capability lookup,
   * so ReverseCapabilityCallback is allowed to start advertising. Otherwise the flag is set before
   * stopAdvertising, so a lookup that is still pending sees it and does not restart advertising.
   */
  void updateReverseConnection() {
    if (!inAirplaneMode && !peerConnected) {
      CalendarFilter.logDOrNotUser(TAG, "No peer connected, notifying "
          + "ReverseConnectionManager of companion disconnection.");
      synchronized (reverseConnectionManager.lock) {
        reverseConnectionManager.disableRequested = false;
      }
      CalendarFilter.logDOrNotUser("IosReverseConnection", "Detected disconnection, checking reverse "
          + "connection capability.");
      ReverseCapabilityCallback reverseConnectionCapabilityCallback =
          new ReverseCapabilityCallback(reverseConnectionManager);
      // The result arrives later in ReverseCapabilityCallback.onResult, which checks
      // disableRequested again under the same lock.
      WearableHost.setCallback(
          Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), "reverse_connection",
              0 /* all nodes */),
          reverseConnectionCapabilityCallback);
    } else {
      CalendarFilter.logDOrNotUser("IosReverseConnection",
          "Disable requested, will stop advertising if we are.");
      synchronized (reverseConnectionManager.lock) {
        reverseConnectionManager.disableRequested = true;
      }
      reverseConnectionManager.stopAdvertising();
    }
  }

  /**
   * unexpected forces a repost even while the card is already showing. Example: both flags false
   * and showingCard true, with unexpected false, does nothing; the timeout receiver passes true,
   * so the card is posted again.
   */
  void showOrHideReconnectCard(boolean unexpected) {

    if (peerConnected || inAirplaneMode) {
      // Debug messages here are written only on non-user builds.
      if (!Build.TYPE.equals("user")) {
        CalendarFilter.logDOrNotUser(TAG, "hideReconnectCard");
      }
      synchronized (lock) {
        if (showingCard) {
          if (!Build.TYPE.equals("user")) {
            CalendarFilter.logDOrNotUser(TAG, "Actually hiding the card");
          }
          // The pending timeout alarm is cancelled along with the card, so a stale timeout cannot
          // repost it after reconnection.
          alarmManager.cancel(getReconnectTimeoutIntent());
          StreamItemIdAndRevision$Builder streamItemId = StreamItemIdAndRevision.newBuilder()
              .setPackageName(context.getPackageName());
          streamItemId.tag = "relaunchCompanion";
          streamItemId.id = 0;
          streamItemId.notifKey = null;
          streamClient.cancel(streamItemId.build());
          showingCard = false;
          userRequestedReconnect = false;
        }
      }
    } else {
      synchronized (lock) {
        if (unexpected || !showingCard) {
          if (!Build.TYPE.equals("user")) {
            CalendarFilter.logDOrNotUser(TAG, "showReconnectCard");
          }
          if (!Build.TYPE.equals("user")) {
            CalendarFilter.logDOrNotUser(TAG, "Actually posting reconnect card");
          }
          showingCard = true;

          // Example: a user retry that still ends here means the reconnect failed, so code 2 is
          // used; without one it is 0, which shows disconnected.
          int connectionError = userRequestedReconnect ? 2 : 0;
          StreamItemDataImpl$Builder streamItemData = createStreamItemData(connectionError);
          if (userRequestedReconnect) {
            // Only a failed user-requested reconnect alerts the wearer; the plain disconnected
            // card is posted silently.
            streamItemData.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
            streamItemData.interruptive = true;
          }
          streamClient.post(streamItemData.buildWithChangeLog(null), 0, null);
          // Cleared so the next repost shows the plain disconnected text unless the user retries
          // again.
          userRequestedReconnect = false;
        }
      }
    }
  }

  /**
   * Sends the altReconnect broadcast through a PendingIntent with no target package. A
   * CanceledException is caught and logged, so callers such as ReverseGattServerCallback never see
   * it.
   */
  static void sendReconnectBroadcast(Context context) {
    CalendarFilter.logDOrNotUser(TAG, "sendReconnectBroadcast()");

    Intent intent = new Intent("android.gms.wearable.altReconnect");
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0 /* requestCode */, intent,
        PendingIntent.FLAG_CANCEL_CURRENT);
    try {
      pendingIntent.send();
    } catch (PendingIntent.CanceledException cex) {
      CalendarFilter.logE(TAG, "Reconnect broadcast intent failed: %s", cex);
    }
  }

}
