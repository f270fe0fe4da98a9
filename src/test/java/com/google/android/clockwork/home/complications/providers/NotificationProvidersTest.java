package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.module.retaildata.StreamDataGenerator;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.wearable.app.R;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J26: on the launcher's stream, once a chat item is posted, the unread notifications
 * complication counts it and the top notification complication summarizes it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j26")
public final class NotificationProvidersTest {
  private final ComplicationRecorder manager = new ComplicationRecorder();

  @Test
  public void unreadCountAndTopNotificationFollowTheStream() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    StreamManager streamManager =
        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(application))
            .getStreamManager();

    IComplicationProvider top = ComplicationRecorder.bind(
        Robolectric.setupService(TopNotificationProviderService.class));
    top.onUpdate(8, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    ShadowLooper.idleMainLooper();
    assertEquals(
        application.getString(R.string.complications_top_notification_no_notifications),
        manager.sent.getLongText().getText(application, 0L).toString());

    StreamDataGenerator.postHangoutsItem(streamManager, application, Collections.emptyList());
    ShadowLooper.idleMainLooper();

    IComplicationProvider unread = ComplicationRecorder.bind(
        Robolectric.setupService(UnreadNotificationsProviderService.class));
    unread.onUpdate(9, ComplicationData.TYPE_SHORT_TEXT, manager.asBinder());
    ShadowLooper.idleMainLooper();
    assertEquals(ComplicationData.TYPE_SHORT_TEXT, manager.sent.getType());
    assertEquals("1", manager.sent.getShortText().getText(application, 0L).toString());

    manager.sent = null;
    top.onUpdate(8, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    for (int i = 0; i < 200 && manager.sent == null; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
    }
    System.out.println("TOPSENT " + manager.sent);
    assertEquals(ComplicationData.TYPE_LONG_TEXT, manager.sent.getType());
    assertEquals(
        application.getString(R.string.w2_retail_hangout_name),
        manager.sent.getLongTitle().getText(application, 0L).toString());
    assertEquals(
        application.getString(R.string.w2_retail_hangout_text),
        manager.sent.getLongText().getText(application, 0L).toString());
    assertNotNull(manager.sent.getTapAction());
  }
}
