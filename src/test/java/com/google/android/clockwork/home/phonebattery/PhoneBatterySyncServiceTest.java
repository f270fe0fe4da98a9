/*
 * Starts the phone battery sync service under a plain Application, after the wearable host is set
 * up, and drives it through explicit start intents. The service keeps a count of active
 * complications across onStartCommand calls, which run with rising start ids 1 to 4.
 */
package com.google.android.clockwork.home.phonebattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.SharedPreferences;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.host.WearableHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The phone battery sync shows "unknown" (-2) until a reading arrives, counts the active
 * phone battery complications and stops itself when the last one goes away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class PhoneBatterySyncServiceTest {
  /**
   * Builds an explicit start intent for the service carrying one action, the same way each test
   * step sends it.
   */
  private static Intent action(Application context, String action) {
    return new Intent(context, PhoneBatterySyncService.class).setAction(action);
  }

  @Test
  public void stopsWhenLastComplicationIsDeactivated() {
    Application context = RuntimeEnvironment.getApplication();
    WearableHost.initialize(context);
    PhoneBatterySyncService service = Robolectric.setupService(PhoneBatterySyncService.class);
    SharedPreferences prefs = (SharedPreferences) HomePrefs.INSTANCE.get(context);
    // The default of 0 would show the key was never written; -2 shows setup already stored the
    // unknown marker.
    assertEquals(-2, prefs.getInt("phone_battery", 0));

    assertEquals(
        Service.START_STICKY, service.onStartCommand(action(context, "complication_activated"), 0, 1));
    // Two activations followed by one deactivation leave the count at one, so the service keeps
    // running.
    service.onStartCommand(action(context, "complication_activated"), 0, 2);
    service.onStartCommand(action(context, "complication_deactivated"), 0, 3);
    assertFalse(shadowOf(service).isStoppedBySelf());

    // The second deactivation brings the count to zero, and the service stops itself.
    service.onStartCommand(action(context, "complication_deactivated"), 0, 4);
    assertTrue(shadowOf(service).isStoppedBySelf());
  }

  @Test
  public void connectWithNoBondedPhoneLeavesARetryOpen() {
    WearableHost.initialize(RuntimeEnvironment.getApplication());
    PhoneBatterySyncService service = Robolectric.setupService(PhoneBatterySyncService.class);

    // No phone is bonded yet: the attempt ends, and a later one (once bonded) may run.
    service.connectToCompanion();
    // The connectionState field is read directly; DISCONNECTED means this attempt has ended, so a
    // later one can start.
    assertEquals(BluetoothProfile.STATE_DISCONNECTED, service.connectionState);
  }
}
