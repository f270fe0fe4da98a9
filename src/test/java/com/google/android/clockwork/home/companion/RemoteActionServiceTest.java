package com.google.android.clockwork.home.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.google.android.wearable.app.R;
import com.google.android.clockwork.home.LauncherTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A remote action that cannot be sent opens the error confirmation, which shows its error
 * mark, unless the caller asked for errors to be suppressed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class RemoteActionServiceTest {
  @Test
  public void actionWithoutPayloadShowsErrorUnlessSuppressed() {
    RemoteActionService service = Robolectric.setupService(RemoteActionService.class);

    service.onHandleIntent(
        new Intent(service, RemoteActionService.class)
            .putExtra(RemoteActionRpc.EXTRA_FEATURE, "update_android_wear"));
    Intent error = shadowOf(service).getNextStartedActivity();
    assertEquals("com.google.android.clockwork.home.REMOTE_ACTION_ERROR", error.getAction());
    // The screen it opens shows the error mark; a success shows the success image instead.
    assertTrue(showsResult(error, R.id.action_error));
    assertTrue(showsResult(
        new Intent("com.google.android.clockwork.home.REMOTE_ACTION_SUCCESS"),
        R.id.action_success_image));

    service.onHandleIntent(
        new Intent(service, RemoteActionService.class)
            .putExtra(RemoteActionRpc.EXTRA_FEATURE, "update_android_wear")
            .putExtra("suppress_error_message", true));
    assertNull(shadowOf(service).getNextStartedActivity());
  }

  /** Whether the result screen opened by the intent shows the view on the watch's screen. */
  private static boolean showsResult(Intent intent, int viewId) {
    Activity screen =
        Robolectric.buildActivity(RemoteActionConfirmationActivity.class, intent).setup().get();
    View decor = screen.getWindow().getDecorView();
    LauncherTestSupport.layOutOnScreen(decor);
    View result = screen.findViewById(viewId);
    return result.isShown() && result.getHeight() > 0;
  }
}
