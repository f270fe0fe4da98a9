package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.activity.HomeActivity;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J26: on the launcher's stream, the top notification complication shows its no-notifications
 * text; once an interruptive item is posted, the unread notifications complication counts it and
 * the top notification complication shows its title and text, opening the item on tap.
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

    // A new message that alerts, as the notification collector posts one.
    StreamItemDataImpl$Builder item = new StreamItemDataImpl$Builder();
    item.localPackageName = "com.example.chat";
    item.appName = "Chat";
    item.interruptive = true;
    item.postTime = System.currentTimeMillis();
    ImageProviders page =
        item.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
    page.title = "Ann";
    page.notificationContentText = "Lunch at noon?";
    streamManager.post(item.buildWithChangeLog(null), 1, "0|com.example.chat|1|null|10001");
    // The query waits on the stream's command queue, behind the post and its database event.
    assertEquals(1, streamManager.getTopLevelItems().size());

    IComplicationProvider unread = ComplicationRecorder.bind(
        Robolectric.setupService(UnreadNotificationsProviderService.class));
    unread.onUpdate(9, ComplicationData.TYPE_SHORT_TEXT, manager.asBinder());
    ShadowLooper.idleMainLooper();
    assertEquals(ComplicationData.TYPE_SHORT_TEXT, manager.sent.getType());
    assertEquals("1", manager.sent.getShortText().getText(application, 0L).toString());

    // The item has no icons: the data is sent once the image server finds none (off the main
    // thread).
    manager.sent = null;
    top.onUpdate(8, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    for (int i = 0; i < 200 && manager.sent == null; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(ComplicationData.TYPE_LONG_TEXT, manager.sent.getType());
    assertEquals("Ann", manager.sent.getLongTitle().getText(application, 0L).toString());
    assertEquals("Lunch at noon?", manager.sent.getLongText().getText(application, 0L).toString());
    // The tap opens the home screen, which expands the item.
    Intent tap = Shadows.shadowOf(manager.sent.getTapAction()).getSavedIntent();
    assertEquals(HomeActivity.class.getName(), application.getPackageManager()
        .resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
  }
}
