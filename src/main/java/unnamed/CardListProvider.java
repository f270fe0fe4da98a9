/*
 * Builds at most one card bid from two LiveData values and a settings object, choosing the card by
 * the integer mode given at construction: 0 builds a status card, 1 a daily brief, and any other
 * value a weather card. The constructors only store their arguments, but they take the two
 * LiveData sources in different orders, so callers must match the argument order to the
 * constructor they use. loadCards reads the current values on each call and returns an empty list
 * whenever a needed value is null or a condition fails.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import com.google.common.base.Optional;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class CardListProvider implements CardSource {
    private final LiveData dataSource;
    private final LiveData dateSource;
    /**
     * Held as Object because loadCards casts it to ModeSource in mode 0 and to FeatureFlags in
     * every other mode, so a settings object of the wrong type throws ClassCastException only when
     * cards are loaded.
     */
    private final Object settings;
    private final int mode;

    public CardListProvider(LiveData dataSource, LiveData dateSource, FeatureFlags settings, int mode) {
        this.mode = mode;
        this.dataSource = dataSource;
        this.dateSource = dateSource;
        this.settings = settings;
    }

    /**
     * Takes the date source first, unlike the constructor above; the byte array is never read.
     */
    public CardListProvider(LiveData dateSource, LiveData dataSource, FeatureFlags settings, int mode, byte[] unused) {
        this.mode = mode;
        this.dateSource = dateSource;
        this.dataSource = dataSource;
        this.settings = settings;
    }

    /**
     * Accepts a ModeSource, the settings type that mode 0 casts to.
     */
    public CardListProvider(LiveData dateSource, LiveData dataSource, ModeSource settings, int mode) {
        this.mode = mode;
        this.dateSource = dateSource;
        this.dataSource = dataSource;
        this.settings = settings;
    }

    @Override
    public final ImmutableList loadCards() {
        switch (mode) {
            case 0:
                // STATUS
                Date now = (Date) dateSource.getValue();
                // Without a date no status card is built; a missing forecast, or a mode state
                // without an account or data connection, only leaves out the forecast entry.
                if (now != null) {
                    ImmutableMap.Builder statusData = ImmutableMap.builder();
                    statusData.put(StatusCardExtensionKeys.flagA, now);
                    ForecastDay statusForecast = (ForecastDay) dataSource.getValue();
                    ModeState state = ((ModeSource) settings).getMode();
                    // the forecast is only attached when the mode allows it
                    if (statusForecast != null && state.accountPresent && state.dataConnected) {
                        statusData.put(StatusCardExtensionKeys.flagB, statusForecast);
                    }
                    return ImmutableList.of(Bid.create(Content.of(
                            CardType.STATUS,
                            CompanionUtil.createDataWrapper(statusData)
                    ), 1, false));
                }
                return ImmutableList.of();
            case 1:
                // DAILY_BRIEF
                Date now1 = (Date) dataSource.getValue();
                DisplayAgendaData data = (DisplayAgendaData) dateSource.getValue();
                // All checks must pass: both values present, not afternoon unless the flag allows
                // it, a non-empty agenda and a current event; short-circuiting means
                // pickCurrentEvent is never called with an empty list.
                if (now1 != null && data != null
                        && (((FeatureFlags) settings).showInAfternoon() || TimeOfDayResolver.resolve(now1) != TimeOfDay.AFTERNOON)
                        && !data.agendaItems.isEmpty()
                        && UpcomingEventFinder.pickCurrentEvent(now1, data.agendaItems) != null) {
                    CardType dailyBrief = CardType.DAILY_BRIEF;
                    ImmutableMap.Builder dailyData = ImmutableMap.builder();
                    dailyData.put(JoviFlags.PRIMARY, now1);
                    dailyData.put(SourceKeys.sourceKey, data.agendaItems);
                    return ImmutableList.of(
                            Bid.createDefault(
                                    Content.of(dailyBrief, CompanionUtil.createDataWrapper(dailyData)),
                                    1
                            )
                    );
                }
                return ImmutableList.of();
            default:
                // WEATHER
                Date now2 = (Date) dateSource.getValue();
                ForecastDay forecast = (ForecastDay) dataSource.getValue();
                if (now2 != null && forecast != null) {
                    TimeOfDay tod = TimeOfDayResolver.resolve(now2);
                    ImmutableList intents = WeatherUtils.WEATHER_INTENTS;
                    TimeOfDay currentTod = TimeOfDayResolver.resolve(now2);
                    TimeOfDay evening = TimeOfDay.EVENING;
                    Date today = CompanionUtil.startOfDay(now2, TimeZone.getDefault());
                    // Falls back to the default instance when the forecast has no start date, so
                    // the conversion below always gets a value.
                    ComplicationSize forecastForSize = forecast.startDate != null ? forecast.startDate : ComplicationSize.DEFAULT_INSTANCE;
                    // in the evening the next day's forecast is shown
                    int dayOffset = currentTod == evening ? 1 : 0;
                    Date forecastDate = CompanionUtil.startOfDay(
                            CompanionUtil.toDateFromCivil(forecastForSize),
                            TimeZone.getDefault()
                    );
                    long daysDiff = today.getTime() - forecastDate.getTime();
                    double msPerDay = (double) TimeUnit.DAYS.toMillis(1);
                    // Rounding the millisecond gap to whole days absorbs days that are not exactly
                    // 24 hours long; for example, a forecast starting yesterday, read in the
                    // evening, gives 1 + 1 = 2 and selects the third entry.
                    int diff = (int) Math.round((double) daysDiff / msPerDay) + dayOffset;
                    Optional location;
                    // Out-of-range offsets (forecast in the future, or too few days) fall back to
                    // Optional.absent() instead of indexing past the list.
                    if (diff >= 0 && diff < forecast.entries.size()) {
                        location = Optional.of((Coordinates) forecast.entries.get(diff));
                    } else {
                        location = Optional.absent();
                    }
                    // The afternoon check here follows the same rule as DAILY_BRIEF. A card is
                    // built only when the chosen day yields a present value.
                    if ((((FeatureFlags) settings).showInAfternoon() || tod != TimeOfDay.AFTERNOON) && location.isPresent()) {
                        CardType weatherCard = CardType.WEATHER;
                        ImmutableMap.Builder weatherData = ImmutableMap.builder();
                        // The time of day resolved above is stored in the card, so the card and
                        // the afternoon check use the same value.
                        weatherData.put(JoviFlags.SECONDARY, tod);
                        weatherData.put(WeatherDimens.ICON_SIZE, forecast.locationName);
                        weatherData.put(WeatherDimens.PADDING, location.get());
                        weatherData.put(WeatherDimens.MARGIN, forecast.celsius);
                        weatherData.put(WeatherDimens.RADIUS, forecast.attribution);
                        return ImmutableList.of(
                                Bid.createDefault(
                                        Content.of(weatherCard, CompanionUtil.createDataWrapper(weatherData)),
                                        1
                                )
                        );
                    }
                }
                // Reached when the date or forecast is missing, when the afternoon rule blocks the
                // card, or when the computed day falls outside the forecast entries.
                return ImmutableList.of();
        }
    }
}
