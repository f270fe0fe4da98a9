package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.wearable.complications.ComplicationData;
import android.view.View;
import android.view.ViewGroup;
import android.support.wearable.complications.IComplicationProvider;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.activity.HomeActivity;
import com.google.android.clockwork.home.compactstream.CompactStreamAdapter;
import com.google.android.clockwork.home.compactstream.CompactStreamLayout;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.wearable.app.R;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * On the launcher's stream, the top notification complication shows its no-notifications
 * text; once an interruptive item is posted, the unread notifications complication counts it and
 * the top notification complication shows its title and text; its tap opens the home screen, whose
 * compact stream expands the item.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.notificationproviders")
public final class NotificationProvidersTest {
  private final ComplicationRecorder manager = new ComplicationRecorder();

  @Test
  public void unreadCountAndTopNotificationFollowTheStream() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // The home screen with the compact stream, whose cards expand (the release flags keep it off).
    FeatureFlags release = FeatureFlags.INSTANCE.get(application);
    Field flags = FeatureFlags.INSTANCE.getClass().getDeclaredField("mInstance");
    flags.setAccessible(true);
    flags.set(FeatureFlags.INSTANCE, Proxy.newProxyInstance(FeatureFlags.class.getClassLoader(),
        new Class<?>[] {FeatureFlags.class}, (proxy, method, args) ->
            method.getName().equals("isCompactStreamEnabled") ? true : method.invoke(release, args)));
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
    ActivityController<HomeActivity> home = LauncherTestSupport.startHomeActivity(application);
    CompactStreamAdapter cards = (CompactStreamAdapter)
        streamLayout(home.get().getWindow().getDecorView()).getAdapter();
    assertNull(cards.expandedItemId);
    home.newIntent(tap);
    assertEquals(((StreamItem) streamManager.getTopLevelItems().get(0)).getId().toStreamItemId(),
        cards.expandedItemId);
  }

  /** The compact stream's list in the home screen's view tree. */
  private static CompactStreamLayout streamLayout(View view) {
    if (view instanceof CompactStreamLayout) {
      return (CompactStreamLayout) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      CompactStreamLayout found = streamLayout(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
