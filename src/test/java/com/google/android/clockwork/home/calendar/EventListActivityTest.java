package com.google.android.clockwork.home.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * In the started launcher, the agenda lists a coming event that the phone synced as a data
 * item, read through the wearable calendar provider, by title; the agenda tile shows it, and a touch
 * on the tile opens it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.eventlistactivity")
public final class EventListActivityTest {

  @Test
  public void startShowsTheSyncedComingEventByTitle() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    syncComingEvent();

    EventListActivity activity =
        Robolectric.buildActivity(EventListActivity.class).create().start().resume().get();

    AgendaUi ui = (AgendaUi) activity.controller.ui;
    for (int i = 0; i < 200 && ui.spinnerView.getVisibility() == View.VISIBLE; i++) {
      Thread.sleep(25);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(View.GONE, ui.noEventView.getVisibility());
    assertEquals(View.VISIBLE, ui.mainView.getVisibility());
    assertTrue(LauncherTestSupport.showsText(ui.daysContainer, "Team standup"));
  }

  @Test
  // The tile laid out on the round watch as the tile host shows it; a sandbox of its own, under a
  // name the class's package does not prefix.
  @Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi",
      instrumentedPackages = "com.google.android.clockwork.home.starttest.tile.eventlistactivity")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void agendaTileShowsTheSyncedEventAndATouchOpensIt() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    syncComingEvent();
    AgendaTileProviderService service = Robolectric.setupService(AgendaTileProviderService.class);
    RecordingTilesHost host = new RecordingTilesHost();
    RecordingTilesHost.bind(service).onTileUpdate(5, host.asBinder());
    for (int i = 0; i < 200 && !host.sent.containsKey(5); i++) {
      Thread.sleep(25);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    View tile = LauncherTestSupport.showTile(application, host.sent.get(5).getRemoteViews());
    assertTrue(LauncherTestSupport.showsText(tile, "Team standup"));
    LauncherTestSupport.tapOnScreen(tile, tile.findViewById(R.id.card_container));
    Intent opened = Shadows.shadowOf(application).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, 7), opened.getData());
  }

  /**
   * Writes what the phone's calendar sync writes: one event instance (event 7, "Team standup") an
   * hour from now, as a data item under the synced instances' path.
   */
  public static void syncComingEvent() {
    syncEvent(11, 7, "Team standup", 60 * 60 * 1000L);
  }

  /** Syncs one event instance, half an hour long, beginning the given time from now. */
  public static void syncEvent(long id, long eventId, String title, long fromNowMillis) {
    EventInstance instance = new EventInstance();
    instance.id = id;
    instance.eventId = eventId;
    instance.title = title;
    instance.begin = System.currentTimeMillis() + fromNowMillis;
    instance.end = instance.begin + 30 * 60 * 1000L;
    PutDataRequest request = PutDataRequest.create("/calendar_sync/instances/" + id);
    request.setData(instance.writeToDataMap(new DataMap()).toByteArray());
    Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), request).await();
  }
}
