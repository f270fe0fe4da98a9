/*
 * Drives a weather screen by fetching weather through a client future, converting it into display
 * values and writing those values into the activity's views. A successful fetch replaces the
 * in-memory response, redraws the screen, persists the response and asks complication providers to
 * update. A failed fetch shows a full error message only when nothing is on screen yet. Otherwise
 * it keeps the old data and adds an "updated N minutes ago" or "updated at" line. The
 * weatherIsShown, lastWeatherResponse and currentWeatherUsesForecast fields link these paths. Each
 * path reads the UI through weatherUi, which the constructor does not set.
 */
package com.google.android.clockwork.home.weather;

import static com.google.common.base.Preconditions.checkNotNull;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.wearable.complications.ProviderUpdateRequester;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.libraries.clock.Clock;
import com.google.android.wearable.app.R;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.UncheckedExecutionException;
import com.google.wireless.android.clockwork.nano.WeatherProtos$WeatherState;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.google.wireless.android.clockwork.nano.WeatherProtos$DailyForecast;

/**
 * Controller for {@link WeatherActivity}.
 */
public final class WeatherActivityController {

  /**
   * Checks permissions for {@link WeatherActivity}.
   */
  static final class PermissionChecker {
    private final WeatherActivity weatherActivity;

    /**
     * The checker keeps the activity only so it can run the activity's own self-permission check.
     */
    PermissionChecker(WeatherActivity weatherActivity) {
      this.weatherActivity = weatherActivity;
    }

    /**
     * Only coarse location is checked, the same permission that requestLocationPermission asks
     * for.
     */
    public boolean isLocationPermissionGranted() {
      return weatherActivity
          .checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
          == PackageManager.PERMISSION_GRANTED;
    }
  }

  /**
   * Displays weather information in a specific view layout.
   */
  @VisibleForTesting
  static final class Ui {
    /**
     * Passed with the permission request, so the activity's permission-result callback receives
     * this value and can tell which request it answers.
     */
    private static final int REQUEST_LOCATION_PERMISSION_RESPONSE_CODE = 1;

    public final WeatherActivity weatherActivity;

    Ui(WeatherActivity weatherActivity) {
      this.weatherActivity = weatherActivity;
    }

    /**
     * Replaces all weather content with a single message on an error background, hiding the
     * waiting indicator, header, footers and message container.
     */
    final void showError(String errorMessage) {
      // Animate changes in weatherView's size.
      TransitionManager.beginDelayedTransition(weatherActivity.scrollContainer,
          weatherActivity.transition);

      weatherActivity.scrollContainer.setBackgroundColor(
          weatherActivity.getColor(R.color.weather_app_error_bg));
      weatherActivity.uvView.setVisibility(View.GONE);
      weatherActivity.contentView.setVisibility(View.GONE);
      weatherActivity.currentHeader.setVisibility(View.GONE);
      weatherActivity.messageContainer.setVisibility(View.GONE);
      weatherActivity.currentFooter.setVisibility(View.GONE);
      weatherActivity.messageText.setVisibility(View.VISIBLE);
      weatherActivity.messageFooter.setVisibility(View.VISIBLE);
      // The footer background is cleared and the action text turned white so they read against the
      // error background.
      weatherActivity.messageFooter.setBackground(/* background= */ null);
      weatherActivity.actionButtonText.setTextColor(Color.WHITE);
      weatherActivity.messageText.setText(errorMessage);

      // The bottom padding is set to zero here, while showWeather restores it to the app's padding
      // dimension, so each screen state sets its own padding.
      weatherActivity.contentView.setPadding(
          weatherActivity.contentView.getPaddingLeft(),
          weatherActivity.contentView.getPaddingTop(),
          weatherActivity.contentView.getPaddingRight(),
          /* bottom= */ 0);
    }

    /**
     * Called on both success and failure of a fetch, so the indicator that showWaitingStatus turns
     * on is always turned off when a fetch ends.
     */
    public final void hideNetworkDataRequestIndicator() {
      weatherActivity.uvView.setVisibility(View.GONE);
    }

    /**
     * The result comes back asynchronously through the activity, not through this call.
     */
    public final void requestLocationPermission() {
      weatherActivity.requestPermissions(
          new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
          REQUEST_LOCATION_PERMISSION_RESPONSE_CODE);
    }

    /**
     * Shows only the current header and footer on the normal background. showWaitingStatus uses it
     * when no weather has been drawn yet.
     */
    public final void showLoading() {
      weatherActivity.scrollContainer.setBackgroundColor(
          weatherActivity.getColor(R.color.cw_weather_background));
      weatherActivity.contentView.setVisibility(View.GONE);
      weatherActivity.messageText.setVisibility(View.GONE);
      weatherActivity.messageContainer.setVisibility(View.GONE);
      weatherActivity.messageFooter.setVisibility(View.GONE);
      weatherActivity.currentHeader.setVisibility(View.VISIBLE);
      weatherActivity.currentFooter.setVisibility(View.VISIBLE);
    }
  }

  /** Data needed to display a weather card. */
  @VisibleForTesting
  @com.google.auto.value.AutoValue
  public abstract static class WeatherData {
    /** The city where the user is currently located. */
    @Nullable
    abstract String cityName();

    /** Current weather conditions. */
    abstract CurrentWeather currentWeather();

    /** List of daily forecasts. */
    abstract List<DailyForecast> dailyForecasts();

    /** List of forecast providers. */
    abstract List<String> providerDomains();

    /** Timestamp of when the weather was fetched, in milliseconds since the epoch. */
    abstract long updateTimeMs();

    /** @see {@link WeatherData}. */
    @com.google.auto.value.AutoValue
    public abstract static class CurrentWeather {
      /** Temperature: ex. "42°" */
      abstract String temperature();

      /** @see {@link DrawableRes}. */
      @DrawableRes
      abstract int conditionIcon();

      /** Formatted wind speed. */
      abstract String windSpeed();

      /** Chance of precipitation, as a percent: ex. "40%" */
      abstract String precipitation();
    }

    /** @see {@link WeatherData}. */
    @com.google.auto.value.AutoValue
    public abstract static class DailyForecast {
      /** Highest daily temperature: ex. "50°" */
      abstract String highTemp();

      /** Lowest daily temperature: ex. "50°" */
      abstract String lowTemp();

      /** @see {@link DrawableRes}. */
      @DrawableRes
      abstract int conditionIcon();

      /** Corresponding day: ex. "Mon" */
      abstract String dayLabel();
    }
  }

  /**
   * Used as the log tag and as the name passed to the future listener.
   */
  private static final String CLASS = "WeatherController";

  /**
   * Not set by the constructor, so it must be assigned before any show method or fetch callback
   * runs, or those calls throw a NullPointerException.
   */
  public Ui weatherUi;

  private final WeatherClient weatherClient;
  /**
   * Holds the newest response seen, whether fetched or loaded from the store. showStoredWeather
   * only replaces it with a strictly newer stored response.
   */
  @VisibleForTesting public ClockworkWeather lastWeatherResponse;
  /**
   * True only while the last showWeather call drew content. A failed fetch reads it to choose
   * between the full error screen and the staleness line.
   */
  @VisibleForTesting public boolean weatherIsShown;
  private final WeatherDataConverter weatherDataConverter;
  public final WeatherStore weatherStore;
  public final ProviderUpdateRequester providerUpdateRequester;

  public final PermissionChecker permissionChecker;
  private final Clock clock;

  public WeatherActivityController(WeatherClient weatherClient,
      WeatherStore weatherStore,
      WeatherDataConverter weatherDataConverter,
      ProviderUpdateRequester providerUpdateRequester,
      PermissionChecker permissionChecker,
      Clock clock) {
    // All six collaborators are required, so a null argument fails here rather than later inside a
    // callback.
    this.weatherClient = checkNotNull(weatherClient);
    this.weatherStore = checkNotNull(weatherStore);
    this.weatherDataConverter = checkNotNull(weatherDataConverter);
    this.providerUpdateRequester = checkNotNull(providerUpdateRequester);
    this.permissionChecker = checkNotNull(permissionChecker);
    this.clock = checkNotNull(clock);
  }

  /**
   * Set by each showWeather call. The failure path reads it to pick the "forecast updated" wording
   * instead of the "updated" wording.
   */
  @VisibleForTesting public boolean currentWeatherUsesForecast = false;

  /** Displays the weather response data. */
  final void showWeather(ClockworkWeather clockworkWeather) {

    // The age check uses the system wall clock, not the injected clock field.
    long nowMillis = System.currentTimeMillis();

    // Use the forecast when the current weather is older than the threshold.
    currentWeatherUsesForecast = nowMillis - clockworkWeather.timestamp()
        > WeatherProviderController.CURRENT_WEATHER_THRESHOLD_MS;

    // If the response is within the threshold, its currentWeatherState is used. If it is older and
    // has a forecast, the hourly entry for now is used. If it is older and has no forecast, the
    // result is null and nothing is drawn. The hourly list is read from lastWeatherResponse, so
    // that field must be set before this call.
    WeatherProtos$WeatherState currentWeather =
        currentWeatherUsesForecast
            ? clockworkWeather.weather().forecast != null
            ? WeatherUtil.getCurrentForecast(
                lastWeatherResponse.weather().forecast.hourlyForecast, nowMillis)
            : null
            : clockworkWeather.weather().currentWeatherState;

    // A null state leaves the views as they are and only clears weatherIsShown.
    if (currentWeather != null) {
      weatherIsShown = true;
      WeatherData weatherData = weatherDataConverter
          .toWeatherData(clockworkWeather, currentWeather, nowMillis);

      // Switches the screen to content mode by hiding the header, footers and messages. The detail
      // text is made invisible but keeps its space until a failed refresh fills it.
      WeatherActivity activity = weatherUi.weatherActivity;
      activity.scrollContainer.setBackgroundColor(activity.getColor(R.color.cw_weather_background));
      activity.contentView.setVisibility(View.VISIBLE);
      activity.currentHeader.setVisibility(View.GONE);
      activity.currentFooter.setVisibility(View.GONE);
      activity.messageText.setVisibility(View.GONE);
      activity.messageContainer.setVisibility(View.GONE);
      activity.messageFooter.setVisibility(View.GONE);
      activity.currentFooter.setVisibility(View.GONE);
      activity.detailText.setVisibility(View.INVISIBLE);
      // Restores the bottom padding that showError and the failure path set to zero.
      activity.contentView.setPadding(
          activity.contentView.getPaddingLeft(),
          activity.contentView.getPaddingTop(),
          activity.contentView.getPaddingRight(),
          activity.getResources().getDimensionPixelSize(R.dimen.cw_weather_app_padding_bottom));

      activity.currentTitle.setText(weatherData.cityName());
      activity.cardTitle.setText(weatherData.currentWeather().temperature());
      activity.cardIcon.setImageResource(weatherData.currentWeather().conditionIcon());
      activity.cardSecondaryText.setText(weatherData.currentWeather().windSpeed());
      activity.cardPrimaryText.setText(weatherData.currentWeather().precipitation());

      // Rows are cleared first so that repeated calls, such as a stored display followed by a
      // network result, do not add duplicate days.
      activity.forecastList.removeAllViews();
      for (WeatherData.DailyForecast dailyForecast : weatherData.dailyForecasts()) {
        // Inflating with the parent but without attaching gives the row the list's layout
        // parameters. It is added explicitly after its fields are filled.
        View view = activity.inflater.inflate(
            R.layout.weather_app_forecast_day, activity.forecastList, false);
        ((TextView) view.findViewById(R.id.weather_forecast_day))
            .setText(dailyForecast.dayLabel());
        ((ImageView) view.findViewById(R.id.weather_forecast_icon))
            .setImageResource(dailyForecast.conditionIcon());
        ((TextView) view.findViewById(R.id.weather_forecast_high))
            .setText(dailyForecast.highTemp());
        ((TextView) view.findViewById(R.id.weather_forecast_low))
            .setText(dailyForecast.lowTemp());
        activity.forecastList.addView(view);
      }
      LinearLayout forecastLayout = activity.forecastList;
      // An empty forecast list, for example a response without a forecast, hides the whole row
      // area.
      forecastLayout.setVisibility(forecastLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);

      activity.currentList.removeAllViews();
      for (String providerDomain : weatherData.providerDomains()) {
        // Null and empty domains are skipped here, because the converter copies every attribution
        // as it is.
        if (!TextUtils.isEmpty(providerDomain)) {
          TextView view =
              (TextView) activity.inflater.inflate(R.layout.weather_app_attribution, null);
          view.setText(providerDomain);
          activity.currentList.addView(view);
        }
      }
      LinearLayout attributionsLayout = activity.currentList;
      attributionsLayout.setVisibility(
          attributionsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    } else {
      weatherIsShown = false;
    }
  }

  /**
   * Falls back to persisted data, used only if it is newer than what is already in memory. With
   * equal timestamps the in-memory response is kept. If neither exists, nothing is drawn and
   * weatherIsShown is unchanged.
   */
  final void showStoredWeather() {
    ClockworkWeather storedWeather = weatherStore.getLatestWeather();
    if (storedWeather != null && (lastWeatherResponse == null || lastWeatherResponse.timestamp()
        < storedWeather.timestamp())) {
      lastWeatherResponse = storedWeather;
    }

    if (lastWeatherResponse != null) {
      showWeather(lastWeatherResponse);
    }

  }

  /**
   * If content is already drawn, only the small request indicator appears over it. Otherwise the
   * whole screen switches to the loading layout.
   */
  final void showWaitingStatus() {
      if (weatherIsShown) {
        weatherUi.weatherActivity.uvView.setVisibility(View.VISIBLE);
      } else {
        weatherUi.showLoading();
      }
  }

  /**
   * One fetch per call, and the callbacks update shared controller fields. With directExecutor the
   * callbacks run on the thread that completes the future, or inline during addListener if it has
   * already completed.
   */
  final void startRetrieveWeather() {
    ListenableFuture<ClockworkWeather> weatherFuture = weatherClient.getWeatherFuture();
    weatherFuture.addListener(new AbstractCwFutureListener<ClockworkWeather>(CLASS, weatherFuture){
      @Override
      public void onSuccess(ClockworkWeather result) {
        CalendarFilter.logDOrNotUser(CLASS, "Weather from network = %s", result);

        // The field is assigned before showWeather because the forecast branch there reads hourly
        // data from lastWeatherResponse rather than from its argument.
        lastWeatherResponse = result;
        weatherUi.hideNetworkDataRequestIndicator();
        showWeather(lastWeatherResponse);
        // The response is persisted after it is drawn, so a later showStoredWeather can reuse it.
        weatherStore.setLatestWeather(lastWeatherResponse);

        // Complication providers are asked to refresh after every successful fetch, and again
        // after a failure when old data stays on screen.
        providerUpdateRequester.requestUpdateAll();
      }

      @Override
      public void onFailure(Throwable throwable) {
        weatherUi.hideNetworkDataRequestIndicator();

        // Only one level of wrapping is removed, so the exception-type checks below see the
        // underlying cause.
        if (throwable instanceof UncheckedExecutionException) {
          throwable = throwable.getCause();
        }

        // With nothing drawn, the message is chosen by exception type: location unavailable, then
        // network unavailable, then a generic message for anything else.
        if (!weatherIsShown) {
          CalendarFilter.logDOrNotUser(CLASS, "Weather is not shown error is  %s", throwable);
          Log.d(CLASS, "test error", throwable);
          if (throwable instanceof LocationNotAvailableException) {
            weatherUi.showError(
                weatherUi.weatherActivity.getString(R.string.weather_location_error));
          } else if (throwable instanceof NetworkNotAvailableException) {
            weatherUi.showError(weatherUi.weatherActivity.getString(R.string.weather_no_internet));
          } else {
            weatherUi.showError(
                weatherUi.weatherActivity.getString(R.string.weather_unknown_error));
          }

        } else {
          // This branch depends on lastWeatherResponse being non-null, which holds when
          // weatherIsShown was set by drawing it.
          long updateTimeMs = lastWeatherResponse.timestamp();
          long nowMillis = System.currentTimeMillis();
          int minutesAgo =
              (int) TimeUnit.MILLISECONDS.toMinutes(nowMillis - updateTimeMs);
          // Ages under one minute are rounded up, so for example 30 seconds shows "1 minute ago"
          // rather than 0.
          if (minutesAgo == 0) {
            minutesAgo = 1;
          }
          WeatherActivity activity = weatherUi.weatherActivity;
          activity.detailText.setVisibility(View.VISIBLE);
          // Ages from 1 to 59 minutes use a plural "ago" string. At 60 minutes or more the update
          // time is formatted as a clock time instead, for example 90 minutes ago shows "updated
          // at" plus the time.
          if (minutesAgo < TimeUnit.HOURS.toMinutes(1)) {
            int pluralsId = currentWeatherUsesForecast
                ? R.plurals.weather_forecast_updated_ago
                : R.plurals.weather_updated_ago;
            activity.detailText.setText(activity.getResources()
                .getQuantityString(pluralsId, minutesAgo, minutesAgo));
          } else {
            int stringId = currentWeatherUsesForecast
                ? R.string.weather_forecast_updated_at
                : R.string.weather_updated_at;
            activity.detailText.setText(activity.getString(stringId,
                DateUtils.formatDateTime(activity, updateTimeMs, DateUtils.FORMAT_SHOW_TIME)));
          }
          // The footer is shown and the bottom padding is zeroed to make room for the staleness
          // line.
          activity.messageFooter.setVisibility(View.VISIBLE);
          activity.contentView.setPadding(
              activity.contentView.getPaddingLeft(),
              activity.contentView.getPaddingTop(),
              activity.contentView.getPaddingRight(),
              /* bottom= */ 0);
          // Only a network failure adds the disconnected title. Other failures leave only the
          // staleness line.
          if (throwable instanceof NetworkNotAvailableException) {
            activity.messageContainer.setVisibility(View.VISIBLE);
            activity.messageTitle.setText(R.string.disconnected);
            activity.currentFooter.setVisibility(View.GONE);
            activity.messageHeader.setVisibility(View.VISIBLE);
          }
          providerUpdateRequester.requestUpdateAll();
        }

      }
    }, MoreExecutors.directExecutor());
  }


  /** Converts weather responses into {@link WeatherData}. */
  public static final class WeatherDataConverter {
    /**
     * Caps the daily rows, so a response with six days shows the first four.
     */
    private static final int MAX_DAILY_FORECAST_COUNT = 4;

    public final DayNightChecker dayNightChecker;
    public final LocationNameProvider locationNameProvider;
    public final WeatherActivityResourceSupplier resourceSupplier;

    public WeatherDataConverter(
        WeatherActivityResourceSupplier resourceSupplier,
        LocationNameProvider locationNameProvider,
        DayNightChecker dayNightChecker) {
      this.resourceSupplier = resourceSupplier;
      this.locationNameProvider = locationNameProvider;
      this.dayNightChecker = dayNightChecker;
    }

    /**
     * Builds all display strings from one response plus the chosen current state. nowMillis only
     * affects the day or night icon choice.
     */
    WeatherData toWeatherData(
        ClockworkWeather response, WeatherProtos$WeatherState current, long nowMillis) {

      String city;
      boolean isDaytime;
      // With no location the city is null and daytime icons are used.
      if (response.location() != null) {
        city = locationNameProvider.getCityName(response.location());
        isDaytime = !dayNightChecker.isNight(response.location(), nowMillis);
      } else {
        city = null;
        isDaytime = true;
      }

      // Uses the first hourly entry's chance, read as a whole percent: 40 becomes 0.4, formatted
      // as "40%" in the default locale. It falls back to a fixed string when the forecast or
      // hourly data is absent.
      String precipitation =
          response.weather().forecast != null
              && response.weather().forecast.hourlyForecast != null
              ? NumberFormat.getPercentInstance()
              .format(
                  response.weather().forecast.hourlyForecast.forecast[0].chanceOfPrecipitation
                      / 100.0)
              : resourceSupplier.context.getString(R.string.no_precipitation_data);

      // Wind speed is in m/s for Japan, otherwise km/h or mph depending on the locale.
      int speedMph = current.wind.speedMph;
      String windSpeed;
      // Converts mph to km/h, divides by 3.6 for m/s, and rounds by adding 0.5 before truncating:
      // 10 mph gives 16.09 km/h, 4.47 m/s, shown as 4.
      if (Locale.JAPAN.equals(resourceSupplier.locale)) {
        windSpeed = resourceSupplier.context.getString(R.string.search_wind_in_mps,
            Integer.valueOf((int) (speedMph * 1.60934 / 3.6 + 0.5)));
      } else {
        boolean useMetricUnits = WeatherUtil.guessShouldUseMetricUnits(resourceSupplier.locale);
        // With metric units, 10 mph becomes (int) 16.59, so 16 km/h. Otherwise the mph value is
        // shown unchanged.
        int speed = useMetricUnits ? (int) (speedMph * 1.60934 + 0.5) : speedMph;
        int windStringId =
            useMetricUnits ? R.string.search_wind_in_kph : R.string.search_wind_in_mph;
        windSpeed = resourceSupplier.context.getString(windStringId, Integer.toString(speed));
      }

      WeatherData.CurrentWeather currentWeather =
          new AutoValue_WeatherActivityController_WeatherData_CurrentWeather(
              resourceSupplier.getTemperatureWithoutUnitSymbol(current.tempF),
              getWeatherIconResId(current.conditionType, isDaytime),
              windSpeed,
              precipitation);

      List<WeatherData.DailyForecast> dailyForecastList = new ArrayList<>();
      if (response.weather().forecast != null && response.weather().forecast.forecast != null) {
        // The start date arrives in seconds and is converted to milliseconds for the date
        // formatter.
        long startDate = TimeUnit.SECONDS.toMillis(response.weather().forecast.startDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE"); // Abbreviated day of week.
        // Formatting in UTC keeps the day label tied to the forecast's date value and independent
        // of the device time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Labels assume one entry per consecutive day from the start date, advanced by one day per
        // row.
        for (int i = 0;
            i < response.weather().forecast.forecast.length && i < MAX_DAILY_FORECAST_COUNT;
            i++) {
          WeatherProtos$DailyForecast forecast = response.weather().forecast.forecast[i];
          String dayLabel = dateFormat.format(startDate);
          String highTemperature =
              resourceSupplier.getTemperatureWithoutUnitSymbol(forecast.highTempF);
          String lowTemperature =
              resourceSupplier.getTemperatureWithoutUnitSymbol(forecast.lowTempF);

          WeatherData.DailyForecast dailyForecast =
              new AutoValue_WeatherActivityController_WeatherData_DailyForecast(
                  highTemperature,
                  lowTemperature,
                  getForecastIconResId(forecast.conditionType),
                  dayLabel);
          dailyForecastList.add(dailyForecast);
          startDate += TimeUnit.DAYS.toMillis(1);
        }
      }

      // Every attribution domain is copied, including empty ones, which showWeather then filters
      // out.
      List<String> providerDomains = new ArrayList<>();
      for (int i = 0; i < response.weather().attributions.length; i++) {
        providerDomains.add(response.weather().attributions[i].domain);
      }

      // The timestamp is the response's own timestamp, not nowMillis.
      return new AutoValue_WeatherActivityController_WeatherData(
          city,
          currentWeather,
          dailyForecastList,
          providerDomains,
          response.timestamp());
    }

    /** Maps the response's condition type to a large icon. */
    @DrawableRes
    private int getWeatherIconResId(int conditionType, boolean isDaytime) {
      @DrawableRes int resId;

      // Condition types 1 and 14 are the only ones whose large icon changes between day and night.
      // Any unlisted value gets the not-available icon.
      switch (conditionType) {
        case 1:
          resId =
              isDaytime
                  ? R.drawable.apps_weather_ic_sunny_dark_color_48
                  : R.drawable.apps_weather_ic_clear_night_dark_color_48;
          break;
        case 2:
          resId = R.drawable.apps_weather_ic_cloudy_dark_color_48;
          break;
        case 3:
        case 13:
          resId = R.drawable.apps_weather_ic_haze_fog_dust_smoke_dark_color_48;
          break;
        case 4:
          resId = R.drawable.apps_weather_ic_heavy_rain_dark_color_48;
          break;
        case 5:
          resId = R.drawable.apps_weather_ic_heavy_snow_dark_color_48;
          break;
        case 6:
        case 12:
          resId = R.drawable.apps_weather_ic_showers_rain_dark_color_48;
          break;
        case 7:
        case 11:
          resId = R.drawable.apps_weather_ic_snow_showers_snow_dark_color_48;
          break;
        case 8:
          resId = R.drawable.apps_weather_ic_sunny_dark_color_48;
          break;
        case 9:
          resId = R.drawable.apps_weather_ic_strong_tstorms_dark_color_48;
          break;
        case 10:
          resId = R.drawable.apps_weather_ic_sleet_hail_dark_color_48;
          break;
        case 14:
          resId =
              isDaytime
                  ? R.drawable.apps_weather_ic_partly_cloudy_dark_color_48
                  : R.drawable.apps_weather_ic_partly_cloudy_night_dark_color_48;
          break;
        case 15:
          resId = R.drawable.apps_weather_ic_windy_breezy_dark_color_48;
          break;
        default:
          resId = R.drawable.apps_weather_ic_not_available_dark_color_48;
          break;
      }

      return resId;
    }

    /** Maps the response's condition type to a small forecast icon. */
    @DrawableRes
    private int getForecastIconResId(int conditionType) {
      @DrawableRes int resId;

      // The small icons follow the same grouping as the large ones but ignore day and night, so
      // type 1 and type 14 each map to a single icon.
      switch (conditionType) {
        case 1:
          resId = R.drawable.apps_weather_ic_sunny_dark_color_32;
          break;
        case 2:
          resId = R.drawable.apps_weather_ic_cloudy_dark_color_32;
          break;
        case 3:
        case 13:
          resId = R.drawable.apps_weather_ic_haze_fog_dust_smoke_dark_color_32;
          break;
        case 4:
          resId = R.drawable.apps_weather_ic_heavy_rain_dark_color_32;
          break;
        case 5:
          resId = R.drawable.apps_weather_ic_heavy_snow_dark_color_32;
          break;
        case 6:
        case 12:
          resId = R.drawable.apps_weather_ic_showers_rain_dark_color_32;
          break;
        case 7:
        case 11:
          resId = R.drawable.apps_weather_ic_snow_showers_snow_dark_color_32;
          break;
        case 8:
          resId = R.drawable.apps_weather_ic_sunny_dark_color_32;
          break;
        case 9:
          resId = R.drawable.apps_weather_ic_strong_tstorms_dark_color_32;
          break;
        case 10:
          resId = R.drawable.apps_weather_ic_sleet_hail_dark_color_32;
          break;
        case 14:
          resId = R.drawable.apps_weather_ic_partly_cloudy_dark_color_32;
          break;
        case 15:
          resId = R.drawable.apps_weather_ic_windy_breezy_dark_color_32;
          break;
        default:
          resId = R.drawable.apps_weather_ic_not_available_dark_color_32;
          break;
      }

      return resId;
    }
  }
}
