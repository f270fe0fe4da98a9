package com.google.android.clockwork.wcs.ios.companion.conn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.clockwork.wcs.application.init.LongLivedProcessInitializer;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Core services: the reconnect card's action starts the reconnect service, which records the
 * user's request, replaces the card by its reconnecting state, sets the card's timeout alarm and
 * asks the data layer to reconnect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class ReconnectServiceTest {
  @Test
  public void reconnectFromCardShowsReconnectingAndSetsTimeout() throws Exception {
    WcsApplication application = (WcsApplication) RuntimeEnvironment.getApplication();
    LongLivedProcessInitializer initializer =
        (LongLivedProcessInitializer)
            ((DaggerWcsApplication_HiltComponents_SingletonC) application.generatedComponent())
                .longLivedProcessInitializerProvider
                .get();
    MigrationStreamManager stream = initializer.streamBackendInitializer.get().getStreamManager();
    // As the start builds it once the watch is known to be paired with a non-Android phone.
    IosConnectionListener listener =
        new IosConnectionListener(
            initializer.context,
            stream,
            initializer.cwEventLogger.get(),
            initializer.clock.get(),
            initializer.wcsLogger.get());
    IosConnectionListener.INSTANCE.init(listener);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);

    // The card's timeout shows the disconnected card with its reconnect action.
    application.sendBroadcast(
        new Intent("alt_reconnect_card_timeout").setPackage(application.getPackageName()));
    StreamItemData card = awaitCard(stream, application.getString(R.string.alt_disconnected));

    // The user taps reconnect.
    while (shadowOf(application).getNextStartedService() != null) {}
    card.getActions().get(0).getActionIntent().send();
    Intent started = shadowOf(application).getNextStartedService();
    ReconnectService service =
        Robolectric.buildService(ReconnectService.class, started).create().get();
    assertEquals(Service.START_NOT_STICKY, service.onStartCommand(started, 0, 1));

    assertTrue(listener.userRequestedReconnect);
    assertEquals(1, listener.reconnectionLogger.numberOfTimesUserRequestedReconnect);
    StreamItemData reconnecting = awaitCard(stream, application.getString(R.string.alt_reconnecting));
    assertTrue(reconnecting.getActions().isEmpty());
    // The start sets alarms of its own; the card's timeout is the one for its broadcast.
    ShadowAlarmManager.ScheduledAlarm timeout = null;
    for (ShadowAlarmManager.ScheduledAlarm alarm :
        shadowOf(application.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
      if (alarm.operation != null
          && "alt_reconnect_card_timeout"
              .equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
        timeout = alarm;
      }
    }
    assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeout.getType());
    assertTrue(
        shadowOf(application).getBroadcastIntents().stream()
            .anyMatch(sent -> "android.gms.wearable.altReconnect".equals(sent.getAction())));
  }

  /** The card once the stream's background post has landed. */
  private static StreamItemData awaitCard(MigrationStreamManager stream, String title)
      throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      ShadowLooper.idleMainLooper();
      for (StreamItem item : stream.getItems()) {
        if (title.equals(String.valueOf(item.getData().getTitle()))) {
          return item.getData();
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no card titled " + title);
  }
}
