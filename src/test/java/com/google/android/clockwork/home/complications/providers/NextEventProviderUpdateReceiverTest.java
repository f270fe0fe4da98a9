package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A calendar provider change, broadcast to the launcher's declared receiver, asks the system to
 * refresh the next-event complication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class NextEventProviderUpdateReceiverTest {
  @Test
  public void calendarChangeRequestsNextEventUpdate() throws Exception {
    Application context = RuntimeEnvironment.getApplication();

    Intent changed =
        new Intent(
            "android.intent.action.PROVIDER_CHANGED",
            Uri.parse("content://com.google.android.wearable.provider.calendar/events"));
    // Delivered as the platform does, to the receiver the launcher's manifest declares for it
    // (Robolectric's own delivery ignores a manifest filter's data).
    List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(changed, 0);
    assertEquals(1, receivers.size());
    ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
            .getDeclaredConstructor().newInstance())
        .onReceive(context, changed);

    List<Intent> sent = shadowOf(context).getBroadcastIntents().stream()
        .filter(i -> "android.support.wearable.complications.ACTION_REQUEST_UPDATE".equals(i.getAction()))
        .collect(Collectors.toList());
    assertEquals(1, sent.size());
    Intent request = sent.get(0);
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
