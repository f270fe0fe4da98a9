/*
 * Sends battery saver toggle broadcasts to the toggle receiver and checks what follows. An
 * unconfirmed toggle, in a started launcher, must start an activity that resolves to the
 * confirmation activity, which, once built from that intent, shows a dialog titled with the
 * battery saver string. A confirmed toggle must instead send an ENABLE_POWER_SAVE_MODE broadcast
 * asking to turn the saver on.
 */
package com.google.android.clockwork.home.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * An unconfirmed battery saver toggle, sent to the launcher's toggle receiver, opens the
 * saver confirmation screen, which asks before switching.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.batterysavertogglereceiver")
public final class BatterySaverToggleReceiverTest {
  @Test
  public void unconfirmedToggleOpensTheConfirmation() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);

    // The "confirmed" extra set to false selects the path that asks first instead of switching.
    application.sendBroadcast(new Intent(application, BatterySaverToggleReceiver.class)
        .putExtra("confirmed", false));
    // Robolectric queues the broadcast on the main looper; idling delivers it to the receiver
    // before the started activity is read.
    shadowOf(Looper.getMainLooper()).idle();

    Intent confirmation = shadowOf(application).getNextStartedActivity();
    // Resolving the started intent checks where it actually lands, whether it names the class or
    // matches a filter.
    assertEquals(BatteryChangeBroadcastReceiver$ToggleBatterySaverConfirmationActivity.class.getName(),
        application.getPackageManager().resolveActivity(confirmation, 0).activityInfo.name);
    Robolectric.buildActivity(
            BatteryChangeBroadcastReceiver$ToggleBatterySaverConfirmationActivity.class, confirmation)
        .setup();
    // Lets anything the activity posted during setup run, so a dialog it shows is visible.
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    assertEquals(application.getString(R.string.battery_saver_string),
        shadowOf(dialog).getTitle().toString());
  }

  @Test
  public void confirmedToggleWhileSaverOffAsksToTurnItOn() {
    Application application = RuntimeEnvironment.getApplication();

    application.sendBroadcast(new Intent(application, BatterySaverToggleReceiver.class)
        .putExtra("confirmed", true));
    shadowOf(Looper.getMainLooper()).idle();

    // Searches every broadcast sent, taking the first with this action; orElseThrow fails the test
    // when none was sent.
    Intent request = shadowOf(application).getBroadcastIntents().stream()
        .filter(i -> "com.google.android.wearable.home.action.ENABLE_POWER_SAVE_MODE"
            .equals(i.getAction()))
        .findFirst().orElseThrow();
    // The default of false means an absent extra also fails the check.
    assertTrue(request.getBooleanExtra("enable", false));
  }
}
