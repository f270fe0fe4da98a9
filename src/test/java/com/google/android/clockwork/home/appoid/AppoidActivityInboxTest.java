package com.google.android.clockwork.home.appoid;

import android.app.Application;
import android.app.Notification;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Open a card: an inbox notification opened from the stream as in {@link
 * AppoidActivityTest} shows each of its lines on the round screen.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.appoidactivityinbox")
public final class AppoidActivityInboxTest {
  @Test
  public void openedInboxNotificationShowsEachLine() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    View screen = AppoidActivityTest.openFromStream(app,
        new Notification.Builder(app, "c")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("3 new emails")
            .setStyle(new Notification.InboxStyle()
                .addLine("Ann: Lunch?").addLine("Bob: Report ready").addLine("Cy: Call me"))
            .build(),
        "3 new emails");

    AppoidActivityTest.assertOnScreen(screen, "Ann: Lunch?");
    AppoidActivityTest.assertOnScreen(screen, "Bob: Report ready");
    AppoidActivityTest.assertOnScreen(screen, "Cy: Call me");
  }
}
