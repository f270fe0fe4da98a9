/*
 * Publishes one Wear tile that sums up the assistant agenda, and sends taps on it back into this
 * service. refreshTile creates the RemoteViews, chip controller and CardRenderer on first use,
 * then refreshes the agenda producer. It picks the first card due within a day and redraws the
 * card slot only when that card changed. When there is no such card it shows a date-and-weather
 * view instead. onStartCommand handles the actions of the PendingIntents wired in refreshTile and
 * acts on currentCard, so it depends on an earlier refresh. Widget callbacks record the id that
 * publishTile uses before each refresh.
 */
package com.google.android.clockwork.home.jovi.assistanttile;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.android.clockwork.home.jovi.assistantstream.ShowAssistantStreamActivity;
import com.google.android.clockwork.tiles.TileData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Optional;
import unnamed.AgendaCardProducer;
import unnamed.BaseTileService;
import unnamed.Card;
import unnamed.CardRenderer;
import unnamed.CompanionUtil;
import unnamed.ConditionType;
import unnamed.ConfigMessage;
import unnamed.ElapsedTimes;
import unnamed.ForecastDay;
import unnamed.HomeHelper;
import unnamed.HomeUpdateNotifController;
import unnamed.JoviIntentLauncher;
import unnamed.AgendaProducerHolder;
import unnamed.SettingsWidget;
import unnamed.Shim;
import unnamed.Suggestion;
import unnamed.SuggestionsCache;
import unnamed.TimeOfDayResolver;
import unnamed.WatchFaceSupport;
import unnamed.WearUtils2;
import unnamed.WeatherUtils;

public final class AssistantTileProviderService extends BaseTileService {
  /**
   * Started through agendaLauncher when EmptyCardAgendaAction arrives.
   */
  private static final Intent agendaIntent = new Intent("android.intent.action.MAIN")
          .addCategory("android.intent.category.APP_CALENDAR");

  public JoviIntentLauncher agendaLauncher;
  public ElapsedTimes clock;
  public WatchFaceSupport tileBuilder;
  public Shim chipHandler;
  public Shim detailHandler;
  public AgendaProducerHolder streamHolder;
  /**
   * Created once in refreshTile and kept, with remoteViews and chipBinder, for the life of the
   * service. Its currentCard is what later refreshes compare against.
   */
  private CardRenderer cardRenderer;

  private HomeUpdateNotifController chipBinder;
  private RemoteViews remoteViews;
  private int widgetId;
  /**
   * The card last chosen by refreshTile, or null when no card falls within a day. onStartCommand
   * reads it to answer chip and detail taps.
   */
  private Card currentCard;

  private void refreshTile() {
    // Setup runs only once. Later calls reuse the same RemoteViews, so the click PendingIntents
    // set here stay on the tile across refreshes.
    if (cardRenderer == null) {

      // Initialize chip views
      Intent suggestionsIntent = new Intent(this, AssistantTileProviderService.class);
      suggestionsIntent.setAction("SuggestionChipAction");
      Resources resources = getResources();
      PackageManager packageManager = getPackageManager();
      SuggestionsCache chipData = new SuggestionsCache(resources, packageManager);
      chipBinder = new HomeUpdateNotifController(this, suggestionsIntent, chipData);

      // Initialize card views
      remoteViews = new RemoteViews(getPackageName(), 2131623979);
      RemoteViews views = remoteViews;
      HomeUpdateNotifController chips = chipBinder;
      WatchFaceSupport builder = tileBuilder;

      cardRenderer = new CardRenderer(views, this, chips, builder);

      // Click targets of the tile's buttons
      Intent settingsIntent = new Intent(SettingsWidget.ASSISTANT_SETTINGS_INTENT)
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // FLAG_UPDATE_CURRENT with a fixed request code updates a matching existing PendingIntent
      // instead of creating another one.
      PendingIntent settingsPendingIntent = PendingIntent
              .getActivity((Context) cardRenderer.context, 2131427480, settingsIntent,
                      PendingIntent.FLAG_UPDATE_CURRENT);
      ((RemoteViews) cardRenderer.views).setOnClickPendingIntent(2131427480, settingsPendingIntent);
      Intent streamIntent = new Intent((Context) cardRenderer.context, ShowAssistantStreamActivity.class);
      PendingIntent streamPendingIntent = PendingIntent
              .getActivity((Context) cardRenderer.context, 2131428329, streamIntent,
                      PendingIntent.FLAG_UPDATE_CURRENT);
      ((RemoteViews) cardRenderer.views).setOnClickPendingIntent(2131428329, streamPendingIntent);
      // Taps on the card slot send DetailViewAction back to this service. onStartCommand turns
      // that into detailHandler.openDetail for the current card.
      Intent detailIntent = new Intent(this, AssistantTileProviderService.class);
      detailIntent.setAction("DetailViewAction");
      remoteViews.setOnClickPendingIntent(2131427569, PendingIntent
              .getService(this, 2131427569, detailIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    AgendaCardProducer streamHolder = (AgendaCardProducer) this.streamHolder.delegate;
    streamHolder.refresh();
    List<Card> futureCards = (List<Card>) streamHolder.cards;
    List<Card> weekCards = new ArrayList<Card>();

    AgendaCardProducer agendaCardProducer = streamHolder;
    // Takes cards in list order until the first one that is at least a day past the producer's
    // clock time. Because of the break, any entry after that is skipped even if it is sooner. For
    // example, with createdAt T, cards at T+2h and T+23h are kept, and a card at T+25h stops the
    // loop.
    for (Card card : futureCards) {
      if (card.getTimestamp() - agendaCardProducer.clock.getCreatedAt()
              >= TimeUnit.DAYS.toMillis(1)) {
        break;
      }
      weekCards.add(card);
    }
    // Only the first kept card is used. An empty list gives null, which selects the empty-state
    // view below.
    currentCard = !weekCards.isEmpty() ? weekCards.get(0) : null;

    CardRenderer renderer = cardRenderer;
    Card card = currentCard;
    // A null card always rebuilds, so the empty-state view is redone on every refresh. A card that
    // equals the renderer's current one leaves the slot untouched.
    if (card == null || !card.equals(renderer.currentCard)) {
      renderer.currentCard = card;
      ((RemoteViews) renderer.views).removeAllViews(2131427569);
      card = (Card) renderer.currentCard;
      if (card != null) {
        RemoteViews cardViews = ((Card) card)
                .createRemoteViews(((Context) renderer.context).getPackageName());
        ((RemoteViews) renderer.views).addView(2131427569, cardViews);
        HomeUpdateNotifController chipBinder = (HomeUpdateNotifController) renderer.chipBinder;
        Suggestion chipSuggestion = ((Card) renderer.currentCard).getPrimaryItem();
        RemoteViews chipViews = null;
        // With no primary item, no chip is added, and the slot holds only the card's views.
        if (chipSuggestion != null) {

          ((RemoteViews) chipBinder.config).setViewVisibility(2131428342, 0);
          ((RemoteViews) chipBinder.config).setTextViewText(2131428344, chipSuggestion.label);
          Drawable icon = ((SuggestionsCache) chipBinder.source).loadIcon(chipSuggestion);
          Bitmap iconBitmap = null;
          if (icon != null) {
            // A BitmapDrawable that has a bitmap is used directly. Any other drawable is drawn
            // onto a new ARGB_8888 bitmap sized to its intrinsic width and height, because
            // setImageViewBitmap needs a Bitmap.
            if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
              iconBitmap = ((BitmapDrawable) icon).getBitmap();
            } else {
              iconBitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(),
                      Bitmap.Config.ARGB_8888);
              Canvas canvas = new Canvas(iconBitmap);
              icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
              icon.draw(canvas);
            }
          }

          // A missing icon leaves the bitmap null, and the icon view then gets visibility 8
          // instead of an image.
          if (iconBitmap == null) {
            ((RemoteViews) chipBinder.config).setViewVisibility(2131428343, 8);
          } else {
            ((RemoteViews) chipBinder.config).setViewVisibility(2131428343, 0);
            ((RemoteViews) chipBinder.config).setImageViewBitmap(2131428343, iconBitmap);
          }
          // The chip click wraps the Intent in chipBinder.helper as a service PendingIntent. The
          // chip's config views are then appended after the card in the same slot.
          Intent intent = (Intent) chipBinder.helper;
          PendingIntent pendingIntent = PendingIntent
                  .getService((Context) chipBinder.context, 2131428342, intent,
                          PendingIntent.FLAG_UPDATE_CURRENT);
          ((RemoteViews) chipBinder.config).setOnClickPendingIntent(2131428342, pendingIntent);
          chipViews = (RemoteViews) chipBinder.config;
        }
        if (chipViews != null) {
          ((RemoteViews) renderer.views).addView(2131427569, chipViews);
        }
      } else {
        // Empty state: builds a new view on each pass, with a time-of-day label and the formatted
        // date, both taken from the tile builder's clock time.
        WatchFaceSupport tileBuilder = (WatchFaceSupport) renderer.tileBuilder;
        Context context = (Context) renderer.context;
        String appPackage = context.getPackageName();
        RemoteViews views = new RemoteViews(appPackage, 2131624042);
        Date date = new Date(((ElapsedTimes) tileBuilder.secondaryDependency).getCreatedAt());
        int conditionIconRes = 0;
        String forecastTemp = "";

        ConfigMessage agendaData = ((AgendaCardProducer) tileBuilder.tertiaryDependency).agendaData;
        views.setTextViewText(2131427572, CompanionUtil.getTimeOfDayLabel(context, date));
        long dateValue = date.getTime();
        String timeZoneId = TimeZone.getDefault().getID();
        views.setTextViewText(2131427570,
                ((HomeHelper) tileBuilder.primaryDependency).formatDateRange(dateValue, dateValue, timeZoneId, 524306));

        // Uses the EmptyCardAgendaAction string, which onStartCommand answers by starting
        // agendaIntent.
        PendingIntent intent = WatchFaceSupport.createAssistantTileIntent(2131427570, "EmptyCardAgendaAction", context);
        views.setOnClickPendingIntent(2131427570, intent);

        // Weather is looked up only when the agenda data and its settings exist. A temperature is
        // looked up only when a condition was found. Any miss leaves conditionIconRes at 0 and
        // forecastTemp empty.
        if (agendaData != null && agendaData.settings != null) {
          ForecastDay settings = agendaData.settings;
          Optional optCondition = CompanionUtil.getConditionAt(settings, date.getTime());
          if (optCondition.isPresent()) {
            ConditionType condition = (ConditionType) optCondition.get();
            Resources resources = context.getResources();
            // Night is worked out from the same clock time, so the condition icon matches the day
            // or night state at that moment.
            boolean isNight = TimeOfDayResolver
                    .isNight(TimeOfDayResolver.resolve(date));
            conditionIconRes = WeatherUtils.iconDataFor(resources, condition, isNight).iconResId;

            Optional optTemperature = CompanionUtil.getTemperatureAt(settings, date.getTime());
            if (optTemperature.isPresent()) {
              Double temperature = (Double) optTemperature.get();
              forecastTemp = WeatherUtils.formatTemperature(
                      context.getResources(), temperature, settings.celsius);
            }
          }
        }

        // Either value alone is enough to show the weather views. For example, a condition with no
        // temperature sets the icon next to an empty detail text.
        if (conditionIconRes != 0 || !"".equals(forecastTemp)) {
          views.setImageViewResource(2131427574, conditionIconRes);
          views.setTextViewText(2131427573, forecastTemp);

          intent = WatchFaceSupport
                  .createAssistantTileIntent(2131427574, "EmptyCardWeatherAction", context);
          views.setOnClickPendingIntent(2131427574, intent);
          intent = WatchFaceSupport
                  .createAssistantTileIntent(2131427573, "EmptyCardWeatherAction", context);
          views.setOnClickPendingIntent(2131427573, intent);
        } else {
          // When neither value was found, the extras container and both weather views get
          // visibility 8 instead of empty content.
          views.setViewVisibility(2131427700, 8);
          views.setViewVisibility(2131427574, 8);
          views.setViewVisibility(2131427573, 8);
        }
        ((RemoteViews) renderer.views).addView(2131427569, views);
      }
    }
    // Publishes on every refresh, even when the card slot was not rebuilt. The outdated time is 30
    // minutes after the clock time, that is createdAt + 1,800,000 ms.
    if (remoteViews != null) {
      Bundle args = new Bundle();
      WearUtils2.putRemoteViews(remoteViews, args);
      WearUtils2
              .putOutdatedTime(clock.getCreatedAt() + TimeUnit.MINUTES.toMillis(30), args);
      TileData tileData = WearUtils2.newTileData(args);
      publishTile(widgetId, tileData);
    }
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // A sticky restart delivers a null intent
    String action = intent != null ? intent.getAction() : null;
    // These action strings match the ones set on the PendingIntents in refreshTile. A null or
    // unknown action falls through to the return.
    if ("SuggestionChipAction".equals(action)) {
      // currentCard is null before the first refresh, or when no card is due within a day; the tap
      // is then ignored.
      if (currentCard != null) {
        chipHandler.handleAction(currentCard.getPrimaryItem());
      }
    } else if ("DetailViewAction".equals(action)) {
      if (currentCard != null) {
        Bundle args = currentCard.toBundle();
        detailHandler.openDetail(args);
      }
    } else if ("EmptyCardAgendaAction".equals(action)) {
      agendaLauncher.startService(agendaIntent);
    } else if ("EmptyCardWeatherAction".equals(action)) {
      WeatherUtils.launchWeather(agendaLauncher);
    }
    return START_STICKY;
  }

  @Override
  public final void setWidgetId(int id) {
    this.widgetId = id;
  }

  @Override
  public final void onWidgetUpdate(int id) {
    // Each widget callback stores the id first, because refreshTile publishes to widgetId.
    this.widgetId = id;
    refreshTile();
  }

  @Override
  public final void onWidgetRefresh(int id) {
    this.widgetId = id;
    refreshTile();
  }

  @Override
  public final void onCreate() {
    // Injection runs ahead of super.onCreate. refreshTile later reads the injected clock,
    // tileBuilder and streamHolder fields.
    CompanionUtil.injectService(this);
    super.onCreate();
  }
}
