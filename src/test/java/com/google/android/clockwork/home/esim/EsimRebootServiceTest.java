/*
 * One service instance gets three onStartCommand calls with start ids 1 to 3. An unrelated action
 * and a null intent must not reboot; the reboot action must reboot once and return START_STICKY.
 */
package com.google.android.clockwork.home.esim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The eSIM service reboots the watch for ACTION_REBOOT only, with the reason "Esim". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class EsimRebootServiceTest {
  @Test
  public void rebootsOnlyForRebootAction() {
    EsimRebootService service = Robolectric.buildService(EsimRebootService.class).create().get();
    PowerManager powerManager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);

    service.onStartCommand(new Intent("com.google.android.clockwork.home.esim.OTHER"), 0, 1);
    // A null intent is what the system delivers when it restarts a sticky service.
    service.onStartCommand(null, 0, 2);
    assertEquals(0, shadowOf(powerManager).getTimesRebooted());

    int mode =
        service.onStartCommand(new Intent("com.google.android.clockwork.home.esim.ACTION_REBOOT"), 0, 3);
    // A one-element list also proves neither earlier call added a reboot.
    assertEquals(Collections.singletonList("Esim"), shadowOf(powerManager).getRebootReasons());
    assertEquals(android.app.Service.START_STICKY, mode);
  }
}
