package com.google.android.clockwork.home.jovi.assistanttile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.calendar.EventListActivityTest;
import com.google.android.clockwork.home.jovi.assistantstream.ShowAssistantStreamActivity;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ConfigMessage;
import unnamed.HomeUpdateNotifController;
import unnamed.SettingsWidget;

/**
 * Assistant tile: in the started launcher, the assistant tile bound by its update action
 * builds its injected agenda and answers the host's tile request with the no-card view: the date
 * as title and, without a forecast, the weather hidden. On the round screen, touches on the tile
 * open the assistant stream and the assistant settings. With three events synced from the phone,
 * the next update shows the first as an agenda card, whose touch opens the event, and the
 * stream lists it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.assistanttileproviderservice")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class AssistantTileProviderServiceTest {
  @Test
  public void tileRequestIsAnsweredWithTheNoCardViewThenTheSyncedAgenda() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    Intent request = new Intent("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST")
        .setClass(application, AssistantTileProviderService.class);
    AssistantTileProviderService service =
        Robolectric.buildService(AssistantTileProviderService.class, request).create().get();
    ITileProvider provider =
        (ITileProvider)
            service.onBind(request)
                .queryLocalInterface("com.google.android.clockwork.tiles.ITileProvider");

    RecordingTilesHost host = new RecordingTilesHost();
    provider.onTileUpdate(7, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();

    View tile = LauncherTestSupport.showTile(service, host.sent.get(7).getRemoteViews());
    assertFalse(((TextView) tile.findViewById(R.id.title)).getText().toString().isEmpty());
    assertEquals(View.GONE, tile.findViewById(R.id.icon).getVisibility());
    LauncherTestSupport.tapOnScreen(tile, tile.findViewById(R.id.gear_icon));
    assertEquals(SettingsWidget.ASSISTANT_SETTINGS_INTENT.getComponent(),
        shadowOf(application).getNextStartedActivity().getComponent());
    LauncherTestSupport.tapOnScreen(
        tile, tile.findViewById(R.id.assistant_tile_provider_service_refresh_tile));
    Intent stream = shadowOf(application).getNextStartedActivity();
    assertEquals(ShowAssistantStreamActivity.class.getName(), stream.getComponent().getClassName());

    // The phone syncs three events; with the cards response cached, the agenda is read on the
    // background executor, so the tile is updated until its card shows.
    for (int i = 1; i <= 3; i++) {
      EventListActivityTest.syncEvent(10 + i, i, "Event " + i, i * 60 * 60 * 1000L);
    }
    new HomeUpdateNotifController(application, service.clock).savePreviousCards(new ConfigMessage());
    View card = null;
    for (int i = 0; i < 200 && card == null; i++) {
      Thread.sleep(25);
      provider.onTileUpdate(7, host.asBinder());
      shadowOf(Looper.getMainLooper()).idle();
      card = host.sent.get(7).getRemoteViews().apply(service, new FrameLayout(service))
          .findViewById(R.id.pending);
    }
    assertNotNull(card);
    tile = LauncherTestSupport.showTile(service, host.sent.get(7).getRemoteViews());
    card = tile.findViewById(R.id.pending);
    assertTrue(LauncherTestSupport.showsText(card, "Event 1"));
    LauncherTestSupport.tapOnScreen(tile, card);
    assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, 1L),
        shadowOf(application).getNextStartedActivity().getData());

    View streamScreen = Robolectric.buildActivity(ShowAssistantStreamActivity.class, stream)
        .setup().get().getWindow().getDecorView();
    assertTrue(LauncherTestSupport.showsText(streamScreen, "Event 1"));
  }
}
