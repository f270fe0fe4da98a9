package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J25: a calendar provider change asks the system to refresh the next-event complication. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class NextEventProviderUpdateReceiverTest {
  @Test
  public void calendarChangeRequestsNextEventUpdate() {
    Application context = RuntimeEnvironment.getApplication();

    new NextEventProviderUpdateReceiver()
        .onReceive(
            context,
            new Intent(
                "android.intent.action.PROVIDER_CHANGED",
                Uri.parse("content://com.google.android.wearable.provider.calendar/events")));

    List<Intent> sent = shadowOf(context).getBroadcastIntents();
    assertEquals(1, sent.size());
    Intent request = sent.get(0);
    assertEquals("android.support.wearable.complications.ACTION_REQUEST_UPDATE", request.getAction());
    assertEquals(
        new ComponentName(
            context, "com.google.android.clockwork.home.complications.providers.NextEventProviderService"),
        request.getParcelableExtra(
            "android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT"));
    // No ids: every complication the next-event provider fills is refreshed.
    assertEquals(
        0,
        request.getIntArrayExtra("android.support.wearable.complications.EXTRA_COMPLICATION_IDS")
            .length);
  }
}
