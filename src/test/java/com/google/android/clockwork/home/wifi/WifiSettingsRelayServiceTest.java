package com.google.android.clockwork.home.wifi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.android.clockwork.home.LauncherTestSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Wi-Fi password relay: bound by component as the settings app binds it, the relay answers a
 * Wi-Fi password request (10) with "not sent" (12) when no phone offers manual entry.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.wifisettingsrelayservice")
public final class WifiSettingsRelayServiceTest {

  @Test
  public void passwordRequestWithoutPhoneIsAnsweredNotSent() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    Intent bind =
        new Intent()
            .setComponent(
                new ComponentName(
                    "com.google.android.wearable.app", WifiSettingsRelayService.class.getName()));
    WifiSettingsRelayService service =
        Robolectric.buildService(WifiSettingsRelayService.class, bind).create().get();
    Messenger relay = new Messenger(service.onBind(bind));

    List<Integer> replies = new ArrayList<>();
    Message request = Message.obtain(null, 10);
    request.replyTo =
        new Messenger(
            new Handler(
                Looper.getMainLooper(),
                reply -> {
                  replies.add(reply.what);
                  return true;
                }));
    Bundle data = new Bundle();
    data.putString("ssid", "HomeNet");
    request.setData(data);
    relay.send(request);
    // The relay answers from its own handler thread.
    for (int i = 0; i < 100 && replies.isEmpty(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(Collections.singletonList(12), replies);
  }
}
