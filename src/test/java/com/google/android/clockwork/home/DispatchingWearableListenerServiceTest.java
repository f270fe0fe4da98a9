package com.google.android.clockwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J53: a phone message is routed by the feature in its path; a settings message with the home
 * time command hands both times to the settings time service, a message of no known feature
 * starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class DispatchingWearableListenerServiceTest {
  private static MessageEvent message(String path, byte[] data) {
    return new MessageEvent() {
      @Override
      public int getRequestId() {
        return 1;
      }

      @Override
      public String getPath() {
        return path;
      }

      @Override
      public byte[] getData() {
        return data;
      }

      @Override
      public String getSourceNodeId() {
        return "phone";
      }
    };
  }

  @Test
  public void settingsHomeTimeMessageStartsTimeService() {
    Application context = RuntimeEnvironment.getApplication();
    DispatchingWearableListenerService service =
        Robolectric.setupService(DispatchingWearableListenerService.class);

    service.onMessageReceived(message("/nosuchfeature/x", new byte[0]));
    assertNull(shadowOf(context).getNextStartedService());

    DataMap command = new DataMap();
    command.putInt("settings.COMMAND", 2);
    command.putLong("settings.HOME_TIME", 1000L);
    command.putLong("settings.COMPANION_TIME", 2500L);
    service.onMessageReceived(message("/settings/time", command.toByteArray()));

    Intent started = shadowOf(context).getNextStartedService();
    assertEquals(SettingsIntents.TIME_SERVICE_COMPONENT, started.getComponent());
    assertEquals("com.google.android.clockwork.settings.SET_TIME_SYNCER_HOME_TIME", started.getAction());
    assertEquals(1000L, started.getLongExtra("homeTime", 0));
    assertEquals(2500L, started.getLongExtra("companionTime", 0));
  }
}
