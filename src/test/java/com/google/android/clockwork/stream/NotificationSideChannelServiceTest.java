package com.google.android.clockwork.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Side channel: on the launcher's stream, started as the long-lived process starts it, a
 * notification an app hands over through the side channel becomes a side-channelled stream item
 * and a side-channel cancel takes it out; when the app's package is removed, the manifest's
 * package receiver cancels that package's side-channelled items and leaves other packages' items.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.notificationsidechannelservice")
public final class NotificationSideChannelServiceTest {
  @Test
  public void sideChannelNotificationsEnterTheStreamAndLeaveWithTheirPackage() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    StreamManager streamManager =
        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(application))
            .getStreamManager();
    install(application, "com.example.chat");
    install(application, "com.example.mail");

    // The support library's binder stub (handed out on API 19 and lower) calls these methods
    // once it has checked the caller's package.
    NotificationSideChannelService service =
        Robolectric.setupService(NotificationSideChannelService.class);
    service.notify("com.example.chat", 7, "ann", notification(application, "Ann"));
    service.notify("com.example.chat", 8, "bob", notification(application, "Bob"));
    service.notify("com.example.mail", 3, null, notification(application, "Inbox"));
    StreamItem ann = find(streamManager, "com.example.chat", 7);
    assertNotNull(ann);
    assertTrue(ann.data.isForSideChannelNotification());
    assertEquals("Ann", String.valueOf(ann.data.getMainPage().title));
    service.cancel("com.example.chat", 8, "bob");
    assertNull(find(streamManager, "com.example.chat", 8));

    // The package goes away; the platform hands its broadcast to the receiver the manifest
    // declares (Robolectric registers no manifest receivers, so it is handed over here).
    shadowOf(application.getPackageManager()).removePackage("com.example.chat");
    new NotificationSideChannelReceiver().onReceive(application,
        new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chat")));
    // The receiver cancels on the background executor.
    long deadline = System.currentTimeMillis() + 10_000;
    while (find(streamManager, "com.example.chat", 7) != null
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
    }
    assertNull(find(streamManager, "com.example.chat", 7));
    assertNotNull(find(streamManager, "com.example.mail", 3));
  }

  private static void install(Application application, String packageName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    shadowOf(application.getPackageManager()).installPackage(info);
  }

  private static Notification notification(Application application, String title) {
    return new Notification.Builder(application, "messages")
        .setSmallIcon(android.R.drawable.sym_def_app_icon)
        .setContentTitle(title)
        .setContentText("Lunch?")
        .build();
  }

  private static StreamItem find(StreamManager streamManager, String packageName, int id) {
    for (StreamItem item : streamManager.getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0()) {
      if (packageName.equals(item.id.packageName) && item.id.id == id) {
        return item;
      }
    }
    return null;
  }
}
