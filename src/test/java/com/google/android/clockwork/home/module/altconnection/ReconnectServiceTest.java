package com.google.android.clockwork.home.module.altconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.QueryOnlyProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * On a watch paired with a non-Android phone, the launcher's start sets up the connection
 * listener the reconnect service reads; a reconnect request with Bluetooth on asks Play services
 * to reconnect, one with Bluetooth off turns Bluetooth on and sends no reconnect yet.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.reconnectservice")
public final class ReconnectServiceTest {
  /** The settings app's provider, as on a watch paired with a non-Android phone (mode 2). */
  public static final class AltModeSettings extends QueryOnlyProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
      cursor.addRow(new Object[] {"bluetooth_mode", 2});
      return cursor;
    }
  }

  @Test
  public void reconnectRequestReachesPlayServicesOrTurnsBluetoothOn() {
    Application application = RuntimeEnvironment.getApplication();
    ProviderInfo settingsApp = new ProviderInfo();
    settingsApp.authority = "com.google.android.wearable.settings";
    Robolectric.buildContentProvider(AltModeSettings.class).create(settingsApp);
    LauncherTestSupport.startLongLivedProcess(application);
    for (int i = 0; i < 100 && !IosConnectionListener.INSTANCE.isInitialized(); i++) {
      ShadowLooper.idleMainLooper();
    }
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    ReconnectService service = Robolectric.setupService(ReconnectService.class);

    shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
    assertEquals(Service.START_NOT_STICKY,
        service.onStartCommand(new Intent(service, ReconnectService.class), 0, 1));
    ShadowLooper.idleMainLooper();
    assertTrue(shadowOf(application).getBroadcastIntents().stream()
        .anyMatch(sent -> "android.gms.wearable.altReconnect".equals(sent.getAction())));

    shadowOf(application).clearBroadcastIntents();
    shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
    assertEquals(Service.START_NOT_STICKY,
        service.onStartCommand(new Intent(service, ReconnectService.class), 0, 2));
    assertEquals(BluetoothAdapter.STATE_ON, adapter.getState());
    assertTrue(shadowOf(application).getBroadcastIntents().isEmpty());
  }
}
