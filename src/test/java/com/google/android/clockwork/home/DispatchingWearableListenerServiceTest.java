/*
 * Checks how DispatchingWearableListenerService handles calls from the data layer. A message whose
 * path names no known feature starts no service. A settings time message with command 2 starts the
 * settings time service with both times as extras. A changed system logging item sets the
 * launcher's consent policy to consented. The messages and data items are anonymous
 * implementations built here and passed straight to onMessageReceived and onDataChanged. Started
 * services are read back from Robolectric's shadow of the application.
 */
package com.google.android.clockwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.google.android.clockwork.common.logging.policy.ReportingConsent;
import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A phone message is routed by the feature in its path; a settings message with the home
 * time command hands both times to the settings time service, a message of no known feature
 * starts nothing; the phone's usage-consent item sets the launcher's consent policy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class DispatchingWearableListenerServiceTest {
  /**
   * Every message has request id 1 and source node "phone"; only the path and the payload vary
   * between calls.
   */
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
    // A null here means the unknown path queued no service start.
    assertNull(shadowOf(context).getNextStartedService());

    // The payload is a DataMap in bytes, as the phone sends it. The two times differ, so the
    // extras check that each one lands under its own key.
    DataMap command = new DataMap();
    command.putInt("settings.COMMAND", 2);
    command.putLong("settings.HOME_TIME", 1000L);
    command.putLong("settings.COMPANION_TIME", 2500L);
    service.onMessageReceived(message("/settings/time", command.toByteArray()));

    // The unknown message started nothing, so the next started service is the one the time message
    // started.
    Intent started = shadowOf(context).getNextStartedService();
    assertEquals(SettingsIntents.TIME_SERVICE_COMPONENT, started.getComponent());
    assertEquals("com.google.android.clockwork.settings.SET_TIME_SYNCER_HOME_TIME", started.getAction());
    assertEquals(1000L, started.getLongExtra("homeTime", 0));
    assertEquals(2500L, started.getLongExtra("companionTime", 0));
  }

  /**
   * This test runs HomeApplication in its own instrumented package, so the long-lived process
   * starts fresh and its consent policy is not seen by other tests.
   */
  @Test
  @Config(application = HomeApplication.class,
      instrumentedPackages = "com.google.android.clockwork.home.starttest.dispatchingwearablelistenerservice")
  public void systemLoggingItemSetsTheLaunchersConsentPolicy() throws InterruptedException {
    Application context = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(context);
    ReportingConsentLoggingPolicy policy =
        (ReportingConsentLoggingPolicy) ReportingConsentLoggingPolicy.INSTANCE.get(context);
    // With no consent item on the watch the start's read leaves logging declined.
    for (int i = 0; i < 100 && !policy.isReady(); i++) {
      Thread.sleep(50);
    }
    assertEquals(ReportingConsent.DECLINED, policy.consentSupplier.get());

    DataMap consent = new DataMap();
    consent.putBoolean("system_logging_enabled", true);
    // The item's URI names the phone node and the system_logging/settings path. Its data is the
    // DataMap with system_logging_enabled set to true.
    DataItem item = new DataItem() {
      @Override public Uri getUri() { return Uri.parse("wear://phone/system_logging/settings"); }
      @Override public byte[] getData() { return consent.toByteArray(); }
      @Override public Map<String, DataItemAsset> getAssets() { return Collections.emptyMap(); }
      @Override public DataItem freeze() { return this; }
    };
    DataEvent changed = new DataEvent() {
      @Override public int getType() { return DataEvent.TYPE_CHANGED; }
      @Override public DataItem getDataItem() { return item; }
      @Override public Object freeze() { return this; }
    };
    // A fresh service instance delivers the change. The policy object read earlier then reports
    // consent, so the change reaches the process-wide policy rather than a per-service copy.
    Robolectric.setupService(DispatchingWearableListenerService.class).onDataChanged(
        new DataEventBuffer(Status.RESULT_SUCCESS, Collections.singletonList(changed)));

    assertEquals(ReportingConsent.CONSENTED, policy.consentSupplier.get());
  }
}
