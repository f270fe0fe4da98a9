package com.google.android.clockwork.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.ClearcutCwEventLogger;
import com.google.android.clockwork.common.logging.ClearcutCwEventLogger$Builder;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.DummyLoggingEndpoint;
import com.google.android.clockwork.common.logging.policy.LoggingPolicies$AlwaysDenyLoggingPolicy;
import com.google.android.clockwork.common.stream.FilterReason;
import com.google.android.clockwork.common.stream.FilteringData;
import com.google.android.clockwork.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer$ChangedListener;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.clockwork.stream.watch.OffBodyAlertingFilter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J10: the collector monitor revives the notification collector when it is not running. */
@RunWith(RobolectricTestRunner.class)
// The manifest names the launcher's Application, which this test does not need.
@Config(application = android.app.Application.class)
public class NotificationCollectorMonitorControllerTest {

  @Test
  public void revivesTheCollectorWhenItIsNotRunning() {
    Context context = RuntimeEnvironment.getApplication();
    // The collector is an authorized listener, but no collector service runs on the host.
    Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
        new ComponentName(context, NotificationCollectorService.class).flattenToString());
    // The launcher process sets up the executors and the event logger at start; here it logs
    // nowhere.
    Executors.initializeWatchExecutors();
    ClearcutCwEventLogger$Builder logger = new ClearcutCwEventLogger$Builder(context);
    logger.endpoint = new DummyLoggingEndpoint();
    logger.policy = new LoggingPolicies$AlwaysDenyLoggingPolicy();
    CwEventLogger.instance = new ClearcutCwEventLogger(logger);
    StreamBackendInitializer.INSTANCE.init(new Backend(context));

    NotificationCollectorMonitorController controller =
        (NotificationCollectorMonitorController)
            NotificationCollectorMonitorController.INSTANCE.get(context);
    // What the monitor service does when it starts.
    controller.scheduleRewake_(NotificationCollectorMonitorController$ReasonForAwaken.START_, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, controller.stateModel.numRevivesAttempted);

    // The initial check comes after the initial delay (30 s by default) and finds no collector.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    assertEquals(1, controller.stateModel.numRevivesAttempted);
    assertTrue(controller.eventLog.stream()
        .anyMatch(event -> event.second.equals("Attempting revive using component change")));
    // The monitor component was turned off and on again.
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        context.getPackageManager().getComponentEnabledSetting(
            new ComponentName(context, NotificationCollectorMonitorService.class)));
  }

  /** The stream backend with a stream manager that filters nothing. */
  private static final class Backend implements StreamBackendInitializer {
    private final StreamTimeline timeline;
    private final StreamManager streamManager;

    Backend(Context context) {
      timeline = (StreamTimeline) StreamTimeline.INSTANCE.get(context);
      streamManager = new StreamManager(context,
          new StreamFilterer() {
            @Override
            public FilterReason getFilteredStatus(FilteringData filteringData) {
              return FilterReason.NOT_FILTERED;
            }

            @Override
            public void setChangedListener(StreamFilterer$ChangedListener listener) {}

            @Override
            public void dumpState(IndentingPrintWriter writer, boolean verbose) {}
          },
          (ExtrinsicAlertingFilter) OffBodyAlertingFilter.INSTANCE.get(context),
          new NotificationToStreamItemAdapter(context),
          timeline);
    }

    @Override public void trimMemory() {}
    @Override public StreamTimeline getStreamTimeline() { return timeline; }
    @Override public StreamManager getStreamManager() { return streamManager; }
    @Override public void addListener(
        NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener) {}
    @Override public void removeListener(
        NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener) {}
    @Override public boolean isNotificationListenerConnected() { return false; }
  }
}
