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
 * J41 (core services): the reconnect card's action starts the reconnect service, which records the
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
    ShadowLooper.idleMainLooper();
    StreamItemData card = stream.getTopLevelItems().get(0).getData();
    assertEquals(application.getString(R.string.alt_disconnected), card.getTitle().toString());

    // The user taps reconnect.
    card.getActions().get(0).getActionIntent().send();
    Intent started = shadowOf(application).getNextStartedService();
    ReconnectService service =
        Robolectric.buildService(ReconnectService.class, started).create().get();
    assertEquals(Service.START_NOT_STICKY, service.onStartCommand(started, 0, 1));

    assertTrue(listener.userRequestedReconnect);
    assertEquals(1, listener.reconnectionLogger.numberOfTimesUserRequestedReconnect);
    StreamItemData reconnecting = stream.getTopLevelItems().get(0).getData();
    assertEquals(application.getString(R.string.alt_reconnecting), reconnecting.getTitle().toString());
    assertTrue(reconnecting.getActions().isEmpty());
    ShadowAlarmManager.ScheduledAlarm alarm =
        shadowOf(application.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
    assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
    assertEquals(
        "alt_reconnect_card_timeout",
        shadowOf(alarm.operation).getSavedIntent().getAction());
    assertEquals(
        "android.gms.wearable.altReconnect",
        shadowOf(application).getBroadcastIntents().get(1).getAction());
  }
}
