/*
 * Posts a card to the stream saying the iOS connection is lost, each time a reconnect-card timeout
 * broadcast reaches this app. The constructor registers a receiver for that action, and
 * getReconnectTimeoutIntent builds the broadcast that carries it. On each delivery,
 * showReconnectCard holds lock while it starts timing the disconnection on the first card and
 * picks DISCONNECTED or RECONNECTION_FAILED from userRequestedReconnect. It then counts that case,
 * builds the card with createStreamItemData, posts it and clears the request flag. showingCard,
 * userRequestedReconnect and the logger's disconnectedStartTime are shared state read and written
 * under lock.
 */
package com.google.android.clockwork.wcs.ios.companion.conn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.IntDef;
import androidx.core.app.NotificationCompat.Action;
import androidx.core.app.NotificationCompat.Action.WearableExtender;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.tmp.common.stream.client.StreamClient;
import com.google.android.clockwork.home.tmp.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeIosConnectivityCounter;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Shows the reconnect card when the reconnect card timeout broadcast arrives. */
public final class IosConnectionListener {
  public static final InitializableSupplier INSTANCE = new InitializableSupplier();

  public final Context context;
  public final StreamClient streamClient;
  public final ReconnectionCounterLogger reconnectionLogger;
  public final AlarmManager alarmManager;
  /**
   * Monitor held by showReconnectCard around every read and write of showingCard,
   * userRequestedReconnect and the logger's disconnectedStartTime.
   */
  public final Object lock = new Object();
  /**
   * Set to true once a card has been posted; while true, later timeouts leave
   * disconnectedStartTime as it is.
   */
  public boolean showingCard = false;
  /**
   * When true at the next timeout, the card shows RECONNECTION_FAILED and vibrates and interrupts;
   * showReconnectCard sets it back to false after posting.
   */
  public boolean userRequestedReconnect = false;

  public IosConnectionListener(
      Context context,
      StreamClient streamClient,
      CwEventLogger cwEventLogger,
      MonotoneClock clock,
      DefaultWcsLogger wcsLogger) {
    this.context = context;
    // broadcastReceiver is a field initializer, so it already exists when the constructor body
    // runs and can be registered before the other fields are assigned.
    context.registerReceiver(broadcastReceiver, new IntentFilter(ACTION_RECONNECT_CARD_TIMEOUT));
    this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    this.streamClient = streamClient;
    // The new logger starts with disconnectedStartTime 0, which showReconnectCard reads as "no
    // disconnection being timed yet".
    this.reconnectionLogger = new ReconnectionCounterLogger(cwEventLogger, wcsLogger, clock);
  }


  /**
   * Chooses the title from the state and adds the reconnect action unless a reconnection is in
   * progress. It returns the builder unbuilt so the caller can still add vibration. Every card
   * gets the same tag.
   */
  public StreamItemData.Builder createStreamItemData(int reconnectionState) {
    StreamItemData.Builder builder = StreamItemData.newBuilder();
    String title;
    switch (reconnectionState) {
      case ReconnectionState.RECONNECTION_FAILED:
        title = context.getResources().getString(R.string.alt_reconnect_failed);
        break;
      case ReconnectionState.RECONNECTING:
        title = context.getResources().getString(R.string.alt_reconnecting);
        break;
      case ReconnectionState.DISCONNECTED:
      // Any int outside the three states falls through to the disconnected title.
      default:
        title = context.getResources().getString(R.string.alt_disconnected);
        break;
    }
    String text = context.getResources().getString(R.string.alt_reconnect_card_text_rb);
    builder.setLocalPackageName(context.getPackageName());
    builder.setTag(INTENT_SHOW_RECONNECT);
    builder.setColor(context.getColor(R.color.cw_system_notification));
    builder.setDismissable(false); // even unable to swipe
    builder.setTitle(title);
    builder.setContentText(text);
    builder.setPriority(2);
    // States 0 and 2 get the reconnect button; state 1 gets a card with text only.
    if (reconnectionState != ReconnectionState.RECONNECTING) {
      // The service is addressed by a class-name string, so renaming that class means changing
      // this string too.
      Intent reconnectRequestIntent = new Intent().setClassName(context, "com.google.android.clockwork.wcs.ios.companion.conn.ReconnectService");
      PendingIntent reconnectPendingIntent =
          PendingIntent.getService(context, 0 /* requestCode */, reconnectRequestIntent, 0);
      Action.Builder action =
          new Action.Builder(
              R.drawable.quantum_ic_refresh_vd_theme_24,
              context.getResources().getString(R.string.alt_reconnect),
              reconnectPendingIntent);
      WearableExtender wearableExtender = new Action.WearableExtender();
      // Asks the wearable UI to show the reconnect button inline on the card rather than only in
      // the action list.
      wearableExtender.setHintDisplayActionInline(true);
      action.extend(wearableExtender);
      builder.addAction(action.build());
    }
    int largeIconRes = R.drawable.ic_sys_nt_paired_devices;
    builder.setImageProvider(ImageProviders.newResourceBasedProvider(context, largeIconRes));
    return builder;
  }

  /**
   * The alarm that fires the reconnect card timeout, built the same way on every call so that a
   * later alarm replaces an earlier one.
   */
  public PendingIntent getReconnectTimeoutIntent() {
    // The action must match the IntentFilter registered in the constructor. setPackage limits
    // delivery to this app's own receivers.
    Intent intent = new Intent(ACTION_RECONNECT_CARD_TIMEOUT).setPackage(context.getPackageName());
    return PendingIntent.getBroadcast(context, 0 /* requestCode */, intent,
        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  private static final String INTENT_SHOW_RECONNECT = "relaunchCompanion";

  private static final String ACTION_RECONNECT_CARD_TIMEOUT = "alt_reconnect_card_timeout";

  /** States shown by the reconnect card. */
  @IntDef({
    ReconnectionState.DISCONNECTED,
    ReconnectionState.RECONNECTING,
    ReconnectionState.RECONNECTION_FAILED,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface ReconnectionState {
    int DISCONNECTED = 0;
    /** The reconnection is in progress; the card has no reconnect action. */
    int RECONNECTING = 1;
    int RECONNECTION_FAILED = 2;
  }

  private final BroadcastReceiver broadcastReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
          // Throws IllegalArgumentException for any other action, although the registered filter
          // admits only this one.
          Preconditions.checkArgument(intent.getAction().equals(ACTION_RECONNECT_CARD_TIMEOUT));
          showReconnectCard();
        }
      };

  /**
   * Runs on each timeout broadcast, and all of its work is done while lock is held.
   */
  private void showReconnectCard() {
    StreamItemData itemData;
    synchronized (lock) {
      if (!Build.TYPE.equals("user")) {
        LogUtil.logDOrNotUser("IosConnectionListener", "showReconnectCard");
      }

      // Java monitors are reentrant, so these nested blocks on the same lock never block the
      // thread that already holds it.
      synchronized (lock) {
        if (!Build.TYPE.equals("user")) {
          LogUtil.logDOrNotUser("IosConnectionListener", "Actually posting reconnect card");
        }
        // Start tracking the disconnection when the card is first shown.
        if (!showingCard) {
          // A nonzero start time means a disconnection is already being timed, so the earlier
          // start is kept rather than replaced.
          if (reconnectionLogger.disconnectedStartTime > 0L) {
            LogUtil.logDOrNotUser("IosReconnectionLogger",
                "The watch is already disconnected. Don't need to track the disconnection");
          } else {
            if (reconnectionLogger.connectedStartTime <= 0L) {
              LogUtil.logE("IosReconnectionLogger", "connectedStartTime can't be <= 0.");
            }
            // For example, a first card at clock time 5000 stores 5000, and a later card leaves
            // that value in place.
            reconnectionLogger.disconnectedStartTime = reconnectionLogger.clock.getCurrentTimeMs();
          }
        }
        showingCard = true;

        @ReconnectionState int state;

        synchronized (lock) {
          // true gives RECONNECTION_FAILED and the "after user request" counter; false gives
          // DISCONNECTED and the "after disconnection" counter.
          if (userRequestedReconnect) {
            // The reconnection the user requested didn't succeed in time.
            state = ReconnectionState.RECONNECTION_FAILED;
            LogUtil.logDOrNotUser("IosReconnectionLogger",
                "Reconnect card was presented after user requested to reconnect");
            reconnectionLogger.wcsLogger.incrementCounter(
                HomeIosConnectivityCounter.WEAR_HOME_IOS_RECONNECTION_CARD_PRESENTED_AFTER_USER_REQUEST_RECONNECT);
          } else {
            state = ReconnectionState.DISCONNECTED;
            LogUtil.logDOrNotUser("IosReconnectionLogger",
                "Reconnect card was presented after the disconnection");
            reconnectionLogger.wcsLogger.incrementCounter(
                HomeIosConnectivityCounter.WEAR_HOME_IOS_RECONNECTION_CARD_PRESENTED_AFTER_DISCONNECTION);
          }
        }
        StreamItemData.Builder itemDataBuilder = createStreamItemData(state);
        // Only a card that follows a user's request vibrates and interrupts; a plain disconnection
        // card updates quietly.
        if (userRequestedReconnect) {
          itemDataBuilder.setVibrationPattern(CwChannels.DEFAULT_VIBRATION_PATTERN);
          itemDataBuilder.setInterruptive(true);
        }
        itemData = itemDataBuilder.build();
        // Post/update the notification
        streamClient.post(itemData, 0, null);
        // Cleared after posting, so the next timeout with no new request shows DISCONNECTED again.
        userRequestedReconnect = false;
      }
    }
  }
}
