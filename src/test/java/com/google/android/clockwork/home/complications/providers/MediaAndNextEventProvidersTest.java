package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.wearable.complications.ComplicationData;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.calendar.AgendaActivity;
import com.google.android.clockwork.home.calendar.EventDetailsActivity;
import com.google.android.clockwork.home.calendar.EventListActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Bound as the system binds a complication provider after the launcher's start, the next
 * event complication answers a long text request with the coming event's title and a tap that
 * opens that event through the agenda; the current media complication, with no media item, sends empty data, and
 * once a media session's notification is seen, sends its item.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.mediaandnexteventproviders")
public final class MediaAndNextEventProvidersTest {
  private final ComplicationRecorder manager = new ComplicationRecorder();

  @Test
  public void nextEventShowsComingEventAndMediaIsEmptyWithoutItemThenTheSessionsItem() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    // The phone synced one event an hour from now; the wearable calendar provider serves it.
    EventListActivityTest.syncComingEvent();

    NextEventProviderService nextEvent = Robolectric.setupService(NextEventProviderService.class);
    ComplicationRecorder.bind(nextEvent)
        .onUpdate(3, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    // The event is read on a background task, which answers on the main thread.
    for (int i = 0; i < 200 && manager.sent == null; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(ComplicationData.TYPE_LONG_TEXT, manager.sent.getType());
    assertTrue(
        manager.sent.getLongText().getText(application, 0L).toString().endsWith(": Team standup"));
    Intent tap = shadowOf(manager.sent.getTapAction()).getSavedIntent();
    assertEquals(Intent.ACTION_VIEW, tap.getAction());
    assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, 7L), tap.getData());
    // The tap resolves to the agenda, which opens the event's details.
    assertEquals(AgendaActivity.class.getName(),
        application.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
    while (shadowOf(application).getNextStartedActivity() != null) {
      // The start's own activities.
    }
    Robolectric.buildActivity(AgendaActivity.class, tap).create();
    assertEquals(EventDetailsActivity.class.getName(),
        shadowOf(application).getNextStartedActivity().getComponent().getClassName());

    manager.sent = null;
    CurrentMediaProviderService media = Robolectric.setupService(CurrentMediaProviderService.class);
    ComplicationRecorder.bind(media)
        .onUpdate(4, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    for (int i = 0; i < 200 && manager.sent == null; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(ComplicationData.TYPE_EMPTY, manager.sent.getType());

    // A media session's notification, seen by the listener the launcher's stream backend listens
    // on, becomes the complication's item.
    MediaSession session =
        LauncherTestSupport.postMediaNotification(application, "Blue in Green", "Miles Davis");
    manager.sent = null;
    for (int i = 0; i < 200 && manager.sent == null; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
      if (i % 20 == 19) {
        ComplicationRecorder.bind(media)
            .onUpdate(5, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
      }
    }
    assertEquals(ComplicationData.TYPE_LONG_TEXT, manager.sent.getType());
    // The item's artist is the long text, its song the long title.
    assertEquals("Miles Davis", manager.sent.getLongText().getText(application, 0L).toString());
    assertEquals("Blue in Green", manager.sent.getLongTitle().getText(application, 0L).toString());
    session.release();
  }
}
