package com.google.android.clockwork.home.complications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.clockwork.home.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Complication taps: in the started launcher, a tap on a complication whose tap action the
 * watch face controller wrapped for logging reaches TapLoggerBroadcastReceiver, which logs it and
 * runs the provider's own tap action.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.taploggerbroadcastreceiver")
public final class TapLoggerBroadcastReceiverTest {
  @Test
  public void tapRunsProvidersTapAction() throws PendingIntent.CanceledException {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    PendingIntent tapAction = PendingIntent.getActivity(application, 0,
        new Intent("com.example.provider.OPEN").setPackage("com.example.provider"),
        PendingIntent.FLAG_IMMUTABLE);

    // The tap action as the complication data sender (ComplicationManager$ComplicationDataSender)
    // wraps it when complication tap logging is on.
    Intent wrapped = new Intent()
        .setClassName(application, TapLoggerBroadcastReceiver.class.getName())
        .putExtra("tap_action", tapAction)
        .putExtra("watch_face", "com.example.faces/.Analog")
        .putExtra("provider", "com.example.provider/.Battery")
        .putExtra("type", 3);
    PendingIntent.getBroadcast(application, 7, wrapped,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
    ShadowLooper.idleMainLooper();

    assertEquals("com.example.provider.OPEN",
        shadowOf(application).getNextStartedActivity().getAction());
  }
}
