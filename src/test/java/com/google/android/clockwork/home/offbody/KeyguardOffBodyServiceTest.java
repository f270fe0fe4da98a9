package com.google.android.clockwork.home.offbody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.updates.HomeUpdateNotifServiceTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

/**
 * Off-body lock: with a secure lock set and the watch unlocked, taking the watch off the
 * wrist asks the system UI to show the keyguard; putting it back on does not.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.keyguardoffbodyservice")
public final class KeyguardOffBodyServiceTest {
  private static int keyguardRequests(Application application) {
    int count = 0;
    for (Intent sent : shadowOf(application).getBroadcastIntents()) {
      count += "com.google.android.clockwork.action.SHOW_KEYGUARD".equals(sent.getAction()) ? 1 : 0;
    }
    return count;
  }

  private static void onBodyRecognition(Application application, boolean onBody) {
    application.sendBroadcast(
        new Intent("com.google.android.wearable.action.DEVICE_ON_BODY_RECOGNITION")
            .putExtra("is_don", onBody));
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void offTheWristShowsTheKeyguard() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    // The recognition's raw readings, without the false-positive hold-off.
    HomeUpdateNotifServiceTest.GservicesSettings gservices =
        new HomeUpdateNotifServiceTest.GservicesSettings();
    gservices.values.put("cw:AR_OFF_BODY_FALSE_POSITIVE_DETECTION_ENABLED", "false");
    ShadowContentResolver.registerProviderInternal("com.google.android.gsf.gservices", gservices);
    shadowOf(application.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    shadowOf(application).grantPermissions(
        "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION");
    Intent bind = new Intent(application, KeyguardOffBodyService.class);
    Robolectric.buildService(KeyguardOffBodyService.class, bind).create().get().onBind(bind);

    onBodyRecognition(application, true);
    assertEquals(0, keyguardRequests(application));
    onBodyRecognition(application, false);
    assertEquals(1, keyguardRequests(application));
  }
}
