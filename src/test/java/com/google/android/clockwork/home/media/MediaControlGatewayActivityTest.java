package com.google.android.clockwork.home.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.session.MediaSession;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.MediaControlManager;

/**
 * After the launcher's start, with no media session, the media chip's tap intent opens the
 * gateway, which starts the media controls with the tap's extras and closes; the controls screen
 * then shows its instructions. A media session's notification, once the launcher's notification
 * listener sees it, puts the session's item on the open controls, which show its title.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.mediacontrolgatewayactivity")
public final class MediaControlGatewayActivityTest {
  @Test
  public void gatewayOpensControlsWhichShowInstructionsThenTheSessionsTitle() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);

    Intent tap =
        shadowOf(MediaControlManager.getGatewayPendingIntent(application)).getSavedIntent();
    assertEquals(
        MediaControlGatewayActivity.class.getName(), resolve(application, tap).activityInfo.name);
    MediaControlGatewayActivity gateway =
        Robolectric.buildActivity(MediaControlGatewayActivity.class, tap).create().get();

    Intent controls = shadowOf(application).getNextStartedActivity();
    assertTrue(gateway.isFinishing());
    assertEquals("com.google.android.wearable.action.MEDIA_CONTROLS", controls.getAction());
    assertEquals(
        "launched_from_tap_intent", controls.getStringExtra("extra_controls_launched_from"));
    assertEquals(
        MediaControlActivity.class.getName(), resolve(application, controls).activityInfo.name);

    MediaControlActivity activity =
        Robolectric.buildActivity(MediaControlActivity.class, controls).setup().get();
    View instructions = activity.findViewById(R.id.instructions);
    assertEquals(View.VISIBLE, instructions.getVisibility());
    assertTrue(instructions.isShown());

    // A media session's notification reaches the listener the launcher's stream backend listens on.
    MediaSession session =
        LauncherTestSupport.postMediaNotification(application, "Blue in Green", "Miles Davis");
    TextView title = null;
    for (int i = 0; i < 200 && title == null; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
      title = activity.findViewById(R.id.title);
    }
    assertNotNull(title);
    assertEquals("Blue in Green", title.getText().toString());
    assertTrue(title.isShown());
    session.release();
  }

  private static ResolveInfo resolve(Application application, Intent intent) {
    return application.getPackageManager().resolveActivity(intent, 0);
  }
}
