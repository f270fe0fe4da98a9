package com.google.android.clockwork.home.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J38: a remote action that cannot be sent opens the error confirmation, unless the caller asked
 * for errors to be suppressed.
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
    assertEquals(
        "com.google.android.clockwork.home.REMOTE_ACTION_ERROR",
        shadowOf(service).getNextStartedActivity().getAction());

    service.onHandleIntent(
        new Intent(service, RemoteActionService.class)
            .putExtra(RemoteActionRpc.EXTRA_FEATURE, "update_android_wear")
            .putExtra("suppress_error_message", true));
    assertNull(shadowOf(service).getNextStartedActivity());
  }
}
