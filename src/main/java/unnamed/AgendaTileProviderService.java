/*
 * Publishes the agenda as a tile. onCreate builds the card, creates a serial user executor and
 * makes the card the injected AgendaController's view. Non-preview update and refresh requests
 * record the tile id and call loadEvents, and the controller then drives the card through its view
 * methods. refresh re-sends the card's current RemoteViews to the last requested tile, and
 * sendDataAsync posts each send to the serial executor. Preview tiles get a fixed sample event
 * built here instead. The public fields must be set before onCreate, which dereferences them.
 */
package unnamed;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.tiles.TileData;

import com.google.common.base.Preconditions;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class AgendaTileProviderService extends CalendarInjectableService implements Refreshable {
  /**
   * Each bundle sent is marked outdated 5 minutes (300,000 ms) after clock.getCreatedAt().
   */
  private static final long REFRESH_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5);

  private Executor executor;
  public ElapsedTimes clock;
  public AgendaController agendaController;
  public Provider3 tileRefresher;
  public ExecutorProvider executors;
  /**
   * Integer.MIN_VALUE means no tile has been requested yet, so refresh sends nothing.
   */
  private int lastRequestedTile;
  /**
   * Also the controller's view, so it holds whatever the last bind drew.
   */
  private CalendarNextEventCard tileViews;

  public AgendaTileProviderService() {
    this.lastRequestedTile = Integer.MIN_VALUE;
  }

  private final void sendDataAsync(final int id, final TileData data) {
    LogUtil.debug("AgendaTileProviderService", "sendDataAsync");
    // Null before onCreate, so sends requested then are dropped.
    if (executor != null) {
      // The serial executor keeps sends in the order they were requested.
      executor.execute(new NamedRunnable("AgendaTileProviderService.sendData", new AgendaTilePublishTask(this, id, data)));
    }
  }

  @Override
  public final void onWidgetUpdate(int tileId) {
    if (isPreviewTile(tileId)) {
      // Show a sample event.
      CalendarNextEventCard card = ((CalendarNextEventCardFactory) tileRefresher.get())
          .createCard(this, new RemoteViews(getPackageName(), 2131623976));
      // Today from 10:30 to 11:00; fields 11 and 12 are HOUR_OF_DAY and MINUTE, and seconds keep
      // the current value.
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.set(11, 10);
      calendar.set(12, 30);
      EventInstance instance = new EventInstance();
      instance.title =
          card.context.getResources().getString(2132017565);
      instance.description =
          card.context.getResources().getString(2132017564);

      instance.begin = calendar.getTimeInMillis();
      calendar.set(11, 11);
      calendar.set(12, 0);
      instance.end = calendar.getTimeInMillis();
      card.views.setTextViewText(R.id.event_summary, instance.title);
      card.views.setTextViewText(R.id.next_event_title, instance.description);
      String description = instance.description;
      Preconditions.checkNotNull(description);
      boolean eventTooWide =
              card.isTooWide(description);

      // A description too wide for the card gets two lines and the summary one; otherwise it is
      // the reverse.
      if (eventTooWide) {
        card.views.setInt(R.id.event_summary, "setMaxLines", 1);
        card.views.setInt(R.id.next_event_title, "setMaxLines", 2);
      } else {
        card.views.setInt(R.id.event_summary, "setMaxLines", 2);
        card.views.setInt(R.id.next_event_title, "setMaxLines", 1);
      }
      AgendaFormatter formatter = card.timeFormatter;
      // The same begin-to-end label that formatEventTime gives a plain single-day event.
      card.views.setTextViewText(R.id.event_description,
              TimeString.plain(formatter.resources.getString(2132017221,
                  formatter.dateFormat.format(new Date(instance.begin)),
                  formatter.dateFormat.format(new Date(instance.end)))).text);
      // 8 and 0 are View.GONE and View.VISIBLE.
      card.views.setViewVisibility(R.id.next_event_imageview, 8);
      card.views.setViewVisibility(R.id.event_time, 0);
      calendar.set(11, 10);
      calendar.set(12, 10);

      // The time label shows 10:10 in 24-hour or 12-hour style, following the device setting, with
      // no AM/PM marker.
      String pattern = true == DateFormat.is24HourFormat(card.context)
            ? "H:mm" : "h:mm";

      SimpleDateFormat dateFormat = new SimpleDateFormat();
      dateFormat.applyLocalizedPattern(pattern);
      String eventTime = dateFormat.format(new Date(calendar.getTimeInMillis()));
      card.views.setTextViewText(R.id.event_time, eventTime);
      Bundle options = new Bundle();
      WearUtils2.putRemoteViews(card.views, options);
      WearUtils2.putOutdatedTime(
              this.clock.getCreatedAt() + REFRESH_INTERVAL_MILLIS, options);
      sendDataAsync(tileId, WearUtils2.newTileData(options));
      return;
    }

    // Remembered so that refresh can send to this tile once events are bound.
    this.lastRequestedTile = tileId;
    this.agendaController.loadEvents();
  }

  @Override
  public final void refresh() {
    if (this.lastRequestedTile != Integer.MIN_VALUE) {
      Bundle bundle = new Bundle();
      WearUtils2.putRemoteViews(this.tileViews.views, bundle);
      WearUtils2.putOutdatedTime(this.clock.getCreatedAt() + REFRESH_INTERVAL_MILLIS, bundle);
      TileData tileData = WearUtils2.newTileData(bundle);
      sendDataAsync(this.lastRequestedTile, tileData);
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    this.tileViews = ((CalendarNextEventCardFactory) this.tileRefresher.get())
            .createCard(this, new RemoteViews(getPackageName(), 2131623976));
    this.executor = this.executors.createUserSerialExecutor("AgendaTileProviderService");
    // The controller's view is set only here; before this it draws into its no-op view.
    this.agendaController.setView(this.tileViews);
  }

  @Override
  public final void onWidgetRefresh(int tileId) {
    // Same path as a non-preview update.
    this.lastRequestedTile = tileId;
    this.agendaController.loadEvents();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Cancels any fetch and detaches the card; the controller is not usable afterwards.
    this.agendaController.destroy();
  }
}
