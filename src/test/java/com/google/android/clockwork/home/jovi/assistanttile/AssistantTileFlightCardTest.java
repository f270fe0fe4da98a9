package com.google.android.clockwork.home.jovi.assistanttile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.jovi.assistantstream.ShowAssistantStreamActivity;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.wearable.app.R;
import com.google.protobuf.ProtobufArrayList;
import java.util.Collections;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.AgendaCardProducer;
import unnamed.ConfigMessage;
import unnamed.Flag3;
import unnamed.HomeUpdateNotifController;
import unnamed.InstantUtil;
import unnamed.FlightReservation;
import unnamed.Settings3;

/**
 * Assistant tile: in the started launcher, a flight due within the hour, kept in the card
 * cache, is the tile's card; the host applies the tile with the flight's title in it. The tile's
 * tap opens the assistant stream; on the round screen the flight's title shows within the screen
 * on the tile and on the stream's flight card; the stream's close and gear take a touch.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.assistanttileflightcard")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class AssistantTileFlightCardTest {
  @Test
  public void flightCardIsShownOnTheTile() throws Exception {
    // The stream puts a flight of today at its top, one of tomorrow below tomorrow's header. The
    // run's hour is local midday here, so the flight due within the hour is today at any hour.
    TimeZone zone = TimeZone.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone(
        String.format("GMT%+03d:00", 12 - System.currentTimeMillis() / 3_600_000L % 24)));
    try {
      showFlightCard();
    } finally {
      TimeZone.setDefault(zone);
    }
  }

  private void showFlightCard() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    Intent request = new Intent("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST")
        .setClass(application, AssistantTileProviderService.class);
    AssistantTileProviderService service =
        Robolectric.buildService(AssistantTileProviderService.class, request).create().get();
    FlightReservation flight = new FlightReservation();
    flight.title = "LHR to SFO";
    flight.settings = new Settings3();
    flight.settings.primary = InstantUtil.fromMillis(System.currentTimeMillis() + 3_600_000L);
    flight.settings.secondary = flight.settings.primary;
    ConfigMessage cards = new ConfigMessage();
    cards.layout = new Flag3();
    cards.layout.unknownFields = new ProtobufArrayList(Collections.singletonList(flight));
    new HomeUpdateNotifController(application, service.clock).savePreviousCards(cards);

    RecordingTilesHost host = new RecordingTilesHost();
    ((ITileProvider) service.onBind(request)
        .queryLocalInterface("com.google.android.clockwork.tiles.ITileProvider"))
        .onTileUpdate(7, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();

    View tile = host.sent.get(7).getRemoteViews().apply(service, new FrameLayout(service));
    assertEquals("LHR to SFO",
        ((TextView) tile.findViewById(2131427712)).getText().toString());

    // The tile's tap opens the assistant stream, which shows the flight's card.
    tile.findViewById(R.id.assistant_tile_provider_service_refresh_tile).performClick();
    ShowAssistantStreamActivity stream = Robolectric.buildActivity(ShowAssistantStreamActivity.class,
        shadowOf(application).getNextStartedActivity()).setup().get();
    ViewGroup decor = (ViewGroup) stream.getWindow().getDecorView();
    // Laid out on the round screen, the title has a size and its corners lie within the circle,
    // on the tile and on the stream's card.
    for (ViewGroup root : new ViewGroup[] {(ViewGroup) tile, decor}) {
      LauncherTestSupport.layOutOnScreen(root);
      View title = root == decor
          ? root.findViewById(R.id.flight_card_layout_title_view) : root.findViewById(2131427712);
      Rect box = new Rect(0, 0, title.getWidth(), title.getHeight());
      root.offsetDescendantRectToMyCoords(title, box);
      box.offset(-227, -227);
      assertTrue(!box.isEmpty()
          && Math.max(box.left * box.left, box.right * box.right)
              + Math.max(box.top * box.top, box.bottom * box.bottom) <= 227 * 227);
    }
    // On the stream, a touch on its close opens the agenda settings, one on its gear goes home.
    LauncherTestSupport.tapOnScreen(decor, decor.findViewById(R.id.close_icon));
    assertEquals(AgendaCardProducer.SETTINGS_INTENT.getComponent(),
        shadowOf(application).getNextStartedActivity().getComponent());
    LauncherTestSupport.tapOnScreen(decor, decor.findViewById(R.id.gear_icon));
    assertTrue(shadowOf(application).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
  }
}
