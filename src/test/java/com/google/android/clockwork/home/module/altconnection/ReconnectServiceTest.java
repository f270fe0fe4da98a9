package com.google.android.clockwork.home.module.altconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J41: a reconnect request while Bluetooth is off turns Bluetooth on and sends no reconnect yet. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class ReconnectServiceTest {
  @Test
  public void bluetoothOffIsTurnedOnWithoutReconnectBroadcast() {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
    ReconnectService service = Robolectric.setupService(ReconnectService.class);

    int result = service.onStartCommand(new Intent(service, ReconnectService.class), 0, 1);

    assertEquals(Service.START_NOT_STICKY, result);
    assertEquals(BluetoothAdapter.STATE_ON, adapter.getState());
    assertTrue(
        shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
  }
}
