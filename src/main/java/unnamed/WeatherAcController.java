/*
 * Drives the weather screen. It takes the newest stored weather and builds a WeatherData from it:
 * current conditions, up to four daily and eight hourly entries, provider labels and an optional
 * alert. It then writes that model straight into the WeatherActivity views reached through
 * presenter.a. refresh loads from preferences and calls displayWeather, which sets isShown and
 * isStale. showError and showNoWeatherState then use isShown to choose between changing the drawn
 * screen and handing a message to the presenter. requestWeather starts a fetch whose result goes
 * to WeatherFetchCallback. presenter must be assigned before any drawing method runs, because the
 * constructor leaves it null.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.clockwork.home.weather.WeatherActivity;

import java.util.TimeZone;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

public final class WeatherAcController {
    private final WeatherClientImpl fetcher;
    public final WatchFaceSupport preferences;
    private final WeatherRefreshContract formatter;
    public final HomeHelper dataLoader;
    public final WeatherScreen permissionHelper;
    /**
     * Newest ClockworkWeather accepted by refresh. showError reads its timestamp, so it must be
     * non-null whenever isShown is true on that path.
     */
    public ClockworkWeather lastWeather;
    /**
     * Set to true when displayWeather draws a forecast and to false when it finds no hour to show.
     * showError and showNoWeatherState branch on it.
     */
    public boolean isShown;
    private final ElapsedTimes clock;
    /**
     * When true, hourly labels use the locale's best pattern for the "Hm" skeleton. Otherwise they
     * use "h a".
     */
    private final boolean isCustomDateFormat;
    public WeatherScreen presenter;
    /**
     * Recomputed by every displayWeather call from the age of the data, then passed on to
     * presenter.H both there and in showError.
     */
    private boolean isStale;
    private boolean weatherFresh;
    /**
     * 15 minutes is 900,000 ms. hasFreshWeather uses this value; displayWeather uses
     * WeatherComplicationUpdater.CURRENT_WEATHER_MAX_AGE_MS instead.
     */
    private static final long currentWeatherThresholdMs = TimeUnit.MINUTES.toMillis(15);

    /**
     * Handles a failed load in one of two ways. A screen that is already drawn keeps its data and
     * gains a message area. With nothing drawn, the presenter gets a message string picked by the
     * exception type.
     */
    public final void showError(Throwable throwable) {
        if (this.isShown) {
            // Reuses the last drawn weather's timestamp together with the stale flag left by the
            // most recent displayWeather.
            this.presenter.H(this.clock.getCreatedAt(), this.lastWeather.timestamp, this.isStale);
            WeatherScreen ambientController = this.presenter;
            ((WeatherActivity) ambientController.a).messageContainer.setVisibility(View.VISIBLE);
            View view = ((WeatherActivity) ambientController.a).contentView;
            View view2 = ((WeatherActivity) ambientController.a).contentView;
            // Keeps the left, top and right padding and zeroes the bottom padding. displayWeather
            // later restores the bottom padding from a dimension resource.
            view.setPadding(view2.getPaddingLeft(), ((WeatherActivity) ambientController.a).contentView.getPaddingTop(), ((WeatherActivity) ambientController.a).contentView.getPaddingRight(), 0);
            // Only a WeatherStoreException changes the message to the no-location title, hides the
            // current footer and shows the action button. Other errors show the container without
            // a header.
            if (throwable instanceof WeatherStoreException) {
                WeatherScreen ambientController2 = this.presenter;
                ((WeatherActivity) ambientController2.a).messageHeader.setVisibility(View.VISIBLE);
                ((WeatherActivity) ambientController2.a).messageTitle.setText(R.string.weather_screen_no_location);
                ((WeatherActivity) ambientController2.a).currentFooter.setVisibility(View.GONE);
                ((WeatherActivity) ambientController2.a).actionButton.setVisibility(View.VISIBLE);
            }
            // The providers are stopped only on the branch where a screen was already drawn.
            this.dataLoader.stopProviders();
            return;
        }
        LogUtil.debugFormat("WeatherAcController", "Weather is not shown error is  %s", throwable);
        // The checks run in order: request failure, then store failure, then anything else, which
        // gets the unknown-error text. A subclass of either exception type gets its parent's
        // message.
        if (throwable instanceof WeatherRequestException) {
            WeatherScreen ambientController3 = this.presenter;
            String string = ((WeatherActivity) ambientController3.a).getString(R.string.clockwork_weather_card_error_weather_service_request_failed);
            ambientController3.F(string);
            return;
        }
        if (throwable instanceof WeatherStoreException) {
            WeatherScreen ambientController4 = this.presenter;
            String string2 = ((WeatherActivity) ambientController4.a).getString(R.string.clockwork_weather_card_precondition_error);
            ambientController4.F(string2);
            return;
        }
        WeatherScreen ambientController5 = this.presenter;
        String string3 = ((WeatherActivity) ambientController5.a).getString(R.string.clockwork_weather_card_error_unknown_error);
        ambientController5.F(string3);
    }

    /**
     * Stored weather replaces lastWeather only if its timestamp is strictly newer. For example,
     * with a held timestamp of 1000, stored data at 1000 is ignored and stored data at 1001 is
     * taken. If neither exists, nothing is drawn and isShown stays as it was.
     */
    public final void refresh() {
        WatchFaceSupport weatherPrefs = this.preferences;
        ClockworkWeather clockworkWeather = weatherPrefs.loadLatestWeather();
        if (clockworkWeather != null) {
            ClockworkWeather clockworkWeather2 = this.lastWeather;
            if (clockworkWeather2 == null || clockworkWeather2.timestamp < clockworkWeather.timestamp) {
                this.lastWeather = clockworkWeather;
            }
        }
        ClockworkWeather clockworkWeather3 = this.lastWeather;
        if (clockworkWeather3 != null) {
            this.displayWeather(clockworkWeather3);
        }
    }

    /**
     * On a drawn screen, shows the message area with the phone-disconnected text in its own colour
     * and hides the message header.
     */
    public final void showNoWeatherState() {
        if (this.isShown) {
            WeatherScreen ambientController = this.presenter;
            ((WeatherActivity) ambientController.a).messageContainer.setVisibility(View.VISIBLE);
            ((WeatherActivity) ambientController.a).emptyView.setVisibility(View.VISIBLE);
            ((WeatherActivity) ambientController.a).messageText.setVisibility(View.VISIBLE);
            ((WeatherActivity) ambientController.a).messageHeader.setVisibility(View.GONE);
            ((WeatherActivity) ambientController.a).messageText.setText(R.string.weather_happened_while_phone_disconnected);
            WeatherActivity weatherActivity = (WeatherActivity) ambientController.a;
            weatherActivity.messageText.setTextColor(weatherActivity.getColor(R.color.clockwork_weather_card_no_weather_text_color));
            return;
        }
        this.presenter.G();
    }

    /**
     * Builds a WeatherData from one ClockworkWeather, writes it into the activity's views, and
     * then saves or clears the alert in SharedPreferences. Everything depends on finding a
     * ForecastHour for now. Fresh data uses the current hour; stale data looks up the hourly
     * series at the clock time. If neither gives an hour, isShown becomes false and no view or
     * preference is touched.
     */
    public final void displayWeather(ClockworkWeather clockworkWeather) {
        ForecastHour hourlyForecast;
        long currentTimeMs = this.clock.getCreatedAt();
        // Data counts as stale only when its age strictly exceeds CURRENT_WEATHER_MAX_AGE_MS. An
        // age exactly equal to the limit is still fresh.
        boolean z = currentTimeMs - clockworkWeather.timestamp > WeatherComplicationUpdater.CURRENT_WEATHER_MAX_AGE_MS;
        this.isStale = z;
        currentHourBuilt:
        {
            if (z) {
                // Stale data: use the forecast hour matching the current time
                WeatherInfo roomWeatherKey = clockworkWeather.weather;
                // Bit 2 of presentFlags guards the forecast bundle. A missing bundle or series
                // falls back to its default instance, so the lookup never runs against null.
                if ((roomWeatherKey.presentFlags & 2) != 0) {
                    ForecastBundle forecastBundle2 = roomWeatherKey.forecastBundle;
                    if (forecastBundle2 == null) {
                        forecastBundle2 = ForecastBundle.DEFAULT_INSTANCE;
                    }
                    ForecastSeries hourlySeries = forecastBundle2.hourlySeries;
                    if (hourlySeries == null) {
                        hourlySeries = ForecastSeries.DEFAULT_INSTANCE;
                    }
                    hourlyForecast = CompanionUtil.getHourlyForecast(hourlySeries, currentTimeMs);
                } else {
                    hourlyForecast = null;
                }
            } else {
                WeatherInfo roomWeatherKey2 = clockworkWeather.weather;
                // Bit 1 guards currentHour. Without it, fresh data gives no hour and the screen is
                // not drawn.
                if ((roomWeatherKey2.presentFlags & 1) != 0) {
                    ForecastHour forecastHour2 = roomWeatherKey2.currentHour;
                    if (forecastHour2 == null) {
                        forecastHour2 = ForecastHour.DEFAULT_INSTANCE;
                    }
                    WeatherInfo roomWeatherKey3 = clockworkWeather.weather;
                    ForecastBundle forecastBundle3 = roomWeatherKey3.forecastBundle;
                    if (forecastBundle3 == null) {
                        forecastBundle3 = ForecastBundle.DEFAULT_INSTANCE;
                    }
                    // The current conditions take the precipitation chance of the first forecast hour, or -1 without one
                    if (forecastBundle3 != null) {
                        ForecastSeries forecastSeriesWithPrecip = forecastBundle3.hourlySeries;
                        if (forecastSeriesWithPrecip == null) {
                            forecastSeriesWithPrecip = ForecastSeries.DEFAULT_INSTANCE;
                        }
                        if (forecastSeriesWithPrecip.hours.size() > 0) {
                            // mergeFrom copies currentHour into a builder, so the stored object
                            // keeps its own precipitationChance while the copy gets the new one.
                            ForecastHourBuilder foreHourBuilder = new ForecastHourBuilder();
                            foreHourBuilder.mergeFrom(forecastHour2);
                            ForecastSeries forecastSeries = forecastBundle3.hourlySeries;
                            if (forecastSeries == null) {
                                forecastSeries = ForecastSeries.DEFAULT_INSTANCE;
                            }
                            // For example, if the first hourly entry has a chance of 40, the
                            // current conditions show 40 whatever currentHour held.
                            int nextRain = ((ForecastHour) forecastSeries.hours.get(0)).precipitationChance;
                            if ((foreHourBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                                foreHourBuilder.copyOnWrite();
                            }
                            ForecastHour fh = (ForecastHour) foreHourBuilder.instance;
                            fh.bitField0 |= 32;
                            fh.precipitationChance = nextRain;
                            hourlyForecast = (ForecastHour) foreHourBuilder.build();
                            break currentHourBuilt;
                        }
                    }
                    ForecastHourBuilder foreHourBuilder2 = new ForecastHourBuilder();
                    foreHourBuilder2.mergeFrom(forecastHour2);
                    if ((foreHourBuilder2.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        foreHourBuilder2.copyOnWrite();
                    }
                    ForecastHour fh2 = (ForecastHour) foreHourBuilder2.instance;
                    fh2.bitField0 |= 32;
                    // A chance of -1 later makes both the percentage text and the plain count fall
                    // back to the default label.
                    fh2.precipitationChance = -1;
                    hourlyForecast = (ForecastHour) foreHourBuilder2.build();
                } else {
                    hourlyForecast = null;
                }
            }
        }

        if (hourlyForecast != null) {
            this.isShown = true;
            WeatherRefreshContract weatherFormatter = this.formatter;
            boolean z2 = this.isCustomDateFormat;
            WeatherInfo roomWeatherKey4 = clockworkWeather.weather;
            ComplicationStyle complicationStyle2 = clockworkWeather.location;
            String styleDescription;
            boolean isStyleActive;
            // Without a location, the city name is null and isStyleActive is false. isStyleActive
            // selects the icon and colour variant for the current conditions.
            if (complicationStyle2 != null) {
                WeatherRefreshConfig weatherConfig = (WeatherRefreshConfig) weatherFormatter;
                styleDescription = weatherConfig.settings.lookupLocationName(complicationStyle2);
                isStyleActive = weatherConfig.scheduler.isEventActiveAt(clockworkWeather.location, currentTimeMs);
            } else {
                isStyleActive = false;
                styleDescription = null;
            }
            int precipitationChance = hourlyForecast.precipitationChance;
            String percentage;
            // For example, a chance of 40 becomes 0.4, which the percent format shows as "40%" in
            // an English locale. Any negative chance shows the default label.
            if (precipitationChance < 0) {
                percentage = ((WeatherRefreshConfig) weatherFormatter).weatherSource.getDefaultLabel();
            } else {
                double d = (double) precipitationChance;
                NumberFormat percentInstance = NumberFormat.getPercentInstance();
                Double.isNaN(d);
                percentage = percentInstance.format(d / 100.0);
            }
            int precipitationChance2 = hourlyForecast.precipitationChance;
            String countString;
            if (precipitationChance2 < 0) {
                countString = ((WeatherRefreshConfig) weatherFormatter).weatherSource.getDefaultLabel();
            } else {
                // Same rule as the percentage, but in plain number form, for example "40".
                countString = Integer.toString(precipitationChance2);
            }
            ForecastBundle forecastBundle4 = roomWeatherKey4.forecastBundle;
            String description4;
            // The description comes from the first daily entry only. With no daily entries it is
            // the empty string.
            if ((forecastBundle4 == null ? ForecastBundle.DEFAULT_INSTANCE : forecastBundle4).dailyEntries.size() > 0) {
                HomeUpdateNotifController helper101 = ((WeatherRefreshConfig) weatherFormatter).weatherSource;
                ForecastBundle forecastBundle5 = roomWeatherKey4.forecastBundle;
                if (forecastBundle5 == null) {
                    forecastBundle5 = ForecastBundle.DEFAULT_INSTANCE;
                }
                DailyEntry dailyEntry2 = (DailyEntry) forecastBundle5.dailyEntries.get(0);
                int uvIndex = dailyEntry2.uvIndex;
                // A uvIndex of 30 or more always gives the first string with the index. Below 30,
                // condition buckets 5 to 8 and 10 to 13 give that same string. Any other bucket
                // gives the second string with the index when uvIndex is 5 or more, and the third
                // string without it otherwise. For example, bucket 9 with uvIndex 3 gives the
                // third string.
                if (uvIndex < 30) {
                    // mapConditionCode returning 0 is treated as bucket 1 here and at every other
                    // call in this method.
                    int helper32 = WeatherConditionBuckets.mapConditionCode(dailyEntry2.conditionCode);
                    if (helper32 == 0) {
                        helper32 = 1;
                    }
                    switch (helper32) {
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            description4 = ((Context) helper101.context).getString(2132018073, new Object[] {uvIndex});
                            break;
                        case 9:
                        case 14:
                        default:
                            if (uvIndex >= 5) {
                                description4 = ((Context) helper101.context).getString(2132018074, new Object[] {uvIndex});
                            } else {
                                description4 = ((Context) helper101.context).getString(2132018075);
                            }
                            break;
                    }
                } else {
                    description4 = ((Context) helper101.context).getString(2132018073, new Object[] {uvIndex});
                }
            } else {
                description4 = "";
            }
            WeatherRefreshConfig weatherConfig2 = (WeatherRefreshConfig) weatherFormatter;
            // The current card uses the formatted temperature, an icon and colour from the
            // condition bucket plus isStyleActive, formatCount text for the chance, and the
            // bucket's card title.
            String str3 = weatherConfig2.weatherSource.formatTemperature(hourlyForecast.temperature, true);
            int conditionCode2 = hourlyForecast.conditionCode;
            int helper42 = WeatherConditionBuckets.mapConditionCode(conditionCode2);
            int b = HomeUpdateNotifController.getIconResId(helper42 == 0 ? 1 : helper42, isStyleActive);
            HomeUpdateNotifController helper52 = weatherConfig2.weatherSource;
            int helper62 = WeatherConditionBuckets.mapConditionCode(conditionCode2);
            int colorResOrColor = helper52.getCardColor(helper62 == 0 ? 1 : helper62, isStyleActive);
            String fe = weatherConfig2.weatherSource.formatCount(hourlyForecast.precipitationChance);
            HomeUpdateNotifController helper82 = weatherConfig2.weatherSource;
            int helper92 = WeatherConditionBuckets.mapConditionCode(hourlyForecast.conditionCode);
            String cardTitle = helper82.getCardTitle(helper92 == 0 ? 1 : helper92);
            CurrentWeather currentWeather = new CurrentWeather(str3, b, colorResOrColor, percentage, countString, fe, description4, cardTitle);
            ArrayList dailyForecasts = new ArrayList<>();
            ForecastBundle forecastBundle9 = roomWeatherKey4.forecastBundle;
            if ((forecastBundle9 == null ? ForecastBundle.DEFAULT_INSTANCE : forecastBundle9).dailyEntries.size() != 0) {
                TimeUnit unit = TimeUnit.SECONDS;
                ForecastBundle forecastBundle10 = roomWeatherKey4.forecastBundle;
                // Day labels start at the bundle's startTimeSeconds and advance one day per entry.
                // They are formatted as "EEE" in UTC, so the label follows the UTC day of that
                // instant, not the device time zone.
                long millis = unit.toMillis((forecastBundle10 == null ? ForecastBundle.DEFAULT_INSTANCE : forecastBundle10).startTimeSeconds);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                int j = 0;
                while (true) {
                    ForecastBundle forecastBundle11 = roomWeatherKey4.forecastBundle;
                    if (forecastBundle11 == null) {
                        forecastBundle11 = ForecastBundle.DEFAULT_INSTANCE;
                    }
                    // At most four days are shown
                    if (j >= forecastBundle11.dailyEntries.size() || j >= 4) {
                        break;
                    }
                    DailyEntry dailyEntry5 = (DailyEntry) forecastBundle11.dailyEntries.get(j);
                    String format = simpleDateFormat.format(Long.valueOf(millis));
                    // The rounded chance feeds both formatCappedCount and getBucketLabel, so both
                    // show the same value.
                    int round = Math.round(dailyEntry5.precipitationChance);
                    String str4 = weatherConfig2.weatherSource.formatTemperature(dailyEntry5.highTemp, true);
                    String str5 = weatherConfig2.weatherSource.formatTemperature(dailyEntry5.lowTemp, true);
                    HomeUpdateNotifController helper53 = weatherConfig2.weatherSource;
                    int helper63 = WeatherConditionBuckets.mapConditionCode(dailyEntry5.conditionCode);
                    if (helper63 == 0) {
                        helper63 = 1;
                    }
                    String cardTitle2 = helper53.getCardTitle(helper63);
                    String countString2 = HomeUpdateNotifController.formatCappedCount(round);
                    String bucketLabel = weatherConfig2.weatherSource.getBucketLabel(round);
                    dailyForecasts.add(new DailyForecast(str4, str5, format, cardTitle2, countString2, bucketLabel));
                    millis += TimeUnit.DAYS.toMillis(1L);
                    j++;
                }
            }
            ArrayList hourForecasts = new ArrayList<>();
            WeatherInfo roomWeatherKey5 = clockworkWeather.weather;
            if ((roomWeatherKey5.presentFlags & 2) != 0) {
                ForecastBundle forecastBundle12 = roomWeatherKey5.forecastBundle;
                if (forecastBundle12 == null) {
                    forecastBundle12 = ForecastBundle.DEFAULT_INSTANCE;
                }
                ForecastSeries hourlySeries2 = forecastBundle12.hourlySeries;
                if (hourlySeries2 == null) {
                    hourlySeries2 = ForecastSeries.DEFAULT_INSTANCE;
                }
                // Start at the current full hour
                long hours = TimeUnit.HOURS.toMillis(1L) * (currentTimeMs / TimeUnit.HOURS.toMillis(1L));
                // Each pass adds REFRESH_INTERVAL_MILLIS before the lookup, so the first row lies
                // one interval after the current full hour. For example, a clock time of 10:37
                // floors to 10:00 and the first lookup is 10:00 plus one interval. The loop makes
                // at most 8 rows and stops at the first time with no forecast, so entries after a
                // gap are never shown.
                for (int k = 0; k < 8; k++) {
                    hours += WeatherRefreshConfig.REFRESH_INTERVAL_MILLIS;
                    ForecastHour hourlyForecast2 = CompanionUtil.getHourlyForecast(hourlySeries2, hours);
                    if (hourlyForecast2 == null) {
                        break;
                    }

                    int resource = hourlyForecast2.precipitationChance;
                    String precipitationChanceString;
                    if (resource < 0) {
                        precipitationChanceString = weatherConfig2.weatherSource.getDefaultLabel();
                    }
                    else {
                        precipitationChanceString = Integer.toString(resource);
                    }
                    // isStyleActive is checked again at each row's own time, so the icon and
                    // colour variant can change from row to row.
                    boolean active = weatherConfig2.scheduler.isEventActiveAt(clockworkWeather.location, hours);
                    HomeUpdateNotifController helper121 = weatherConfig2.weatherSource;
                    String formattedTemp = helper121.formatTemperature(hourlyForecast2.temperature, true);
                    Locale timeLoc = Locale.getDefault();
                    String hourLabel3;
                    if (z2) {
                        String bestFormat = DateFormat.getBestDateTimePattern(timeLoc, "Hm");
                        hourLabel3 = new SimpleDateFormat(bestFormat, timeLoc).format(new Date(hours));
                    } else {
                        // Fall back to English when the localized "h a" label is too long
                        Date dateTest = new Date(118, 0, 1, 23, 0, 0);
                        // The locale's "h a" rendering of one fixed sample time is measured. If it
                        // is longer than 7 characters, every label uses English "h a" instead,
                        // giving labels such as "3 PM".
                        if ((new SimpleDateFormat("h a", timeLoc).format(dateTest)).length() <= 7) {
                            SimpleDateFormat shortFormat = new SimpleDateFormat("h a", timeLoc);
                            hourLabel3 = shortFormat.format(new Date(hours));
                        } else {
                            SimpleDateFormat engFormat = new SimpleDateFormat("h a", Locale.ENGLISH);
                            hourLabel3 = engFormat.format(new Date(hours));
                        }
                    }
                    int conditionCode5 = hourlyForecast2.conditionCode;
                    int helper72_1 = WeatherConditionBuckets.mapConditionCode(conditionCode5);
                    if (helper72_1 == 0) {
                        helper72_1 = 1;
                    }
                    int iconId3 = HomeUpdateNotifController.getIconResId(helper72_1, active);
                    HomeUpdateNotifController helper134 = weatherConfig2.weatherSource;
                    int helper108 = WeatherConditionBuckets.mapConditionCode(conditionCode5);
                    if (helper108 == 0) {
                        helper108 = 1;
                    }
                    int colorResolved = helper134.getCardColor(helper108, active);
                    HomeUpdateNotifController helper109 = weatherConfig2.weatherSource;
                    int helper110 = WeatherConditionBuckets.mapConditionCode(hourlyForecast2.conditionCode);
                    if (helper110 == 0) {
                        helper110 = 1;
                    }
                    String desc2 = helper109.getCardTitle(helper110);
                    String precDesc = weatherConfig2.weatherSource.formatCount(hourlyForecast2.precipitationChance);
                    HourlyForecast hourlyForecast3 = new HourlyForecast(formattedTemp, hourLabel3, iconId3, colorResolved, desc2, precipitationChanceString, precDesc);
                    hourForecasts.add(hourlyForecast3);
                }
            }
            ArrayList providerDomains = new ArrayList<>();
            // Every label text is kept here, empty ones included. The drawing loop below skips the
            // empty ones.
            for (int j = 0; j < roomWeatherKey4.labels.size(); j++) {
                LabelText objAt = (LabelText) roomWeatherKey4.labels.get(j);
                providerDomains.add(objAt.text);
            }
            WeatherAlert alert;
            // Bit 4 guards the alert. A missing detail or source falls back to its default
            // instance, so title, summary, publisher, time and url are always read from an object.
            if ((roomWeatherKey4.presentFlags & 4) != 0) {
                AlertRecord alertRecord = roomWeatherKey4.alertRecord;
                if (alertRecord == null) {
                    alertRecord = AlertRecord.DEFAULT_INSTANCE;
                }
                String title = alertRecord.title;
                String summary = alertRecord.summary;
                AlertDetail alertDetail = alertRecord.alertDetail;
                AlertSource alertSource = (alertDetail == null ? AlertDetail.DEFAULT_INSTANCE : alertDetail).source;
                String publisherString = (alertSource == null ? AlertSource.DEFAULT_INSTANCE : alertSource).publisher;
                AlertDetail alertDetail2 = alertRecord.alertDetail;
                long timeSec = (alertDetail2 == null ? AlertDetail.DEFAULT_INSTANCE : alertDetail2).timeSeconds;
                String url = (alertDetail2 == null ? AlertDetail.DEFAULT_INSTANCE : alertDetail2).url;
                alert = new WeatherAlert(title, summary, publisherString, timeSec, url);
            } else {
                alert = null;
            }

            // ImmutableList.copyOf throws a NullPointerException if any element is null, including
            // a null label text.
            ImmutableList dailyImmutable = ImmutableList.copyOf(dailyForecasts);
            ImmutableList hourlyImmutable = ImmutableList.copyOf(hourForecasts);
            ImmutableList providerImmutable = ImmutableList.copyOf(providerDomains);
            long lastUpdateTs = clockworkWeather.timestamp;
            WeatherData weatherData2 = new WeatherData(styleDescription, currentWeather, alert, dailyImmutable, hourlyImmutable, providerImmutable, lastUpdateTs);
            Locale dateLoc = Locale.getDefault();
            WeatherScreen ambientController = this.presenter;
            String dateBestPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EdMMM");
            // The subtitle is the clock time formatted with the locale's best pattern for the
            // "EdMMM" skeleton.
            String dateFormat = new SimpleDateFormat(dateBestPattern, dateLoc).format(new Date(currentTimeMs));
            boolean isS = this.isStale;
            WeatherActivity backgroundActivity = (WeatherActivity) ambientController.a;
            // Resets the screen from any message or empty state: the content is shown, the empty
            // and message views are hidden, and the bottom padding that showError zeroed is put
            // back.
            backgroundActivity.scrollContainer.setBackgroundColor(backgroundActivity.getColor(2131099836));
            ((WeatherActivity) ambientController.a).contentView.setVisibility(View.VISIBLE);
            ((WeatherActivity) ambientController.a).emptyView.setVisibility(View.GONE);
            ((WeatherActivity) ambientController.a).currentHeader.setVisibility(View.GONE);
            ((WeatherActivity) ambientController.a).forecastTitle.setVisibility(View.GONE);
            ((WeatherActivity) ambientController.a).messageFooter.setVisibility(View.GONE);
            ((WeatherActivity) ambientController.a).messageHeader.setVisibility(View.GONE);
            ((WeatherActivity) ambientController.a).messageContainer.setVisibility(View.GONE);
            ((WeatherActivity) ambientController.a).currentFooter.setVisibility(View.GONE);
            View viewWrapper = ((WeatherActivity) ambientController.a).contentView;
            viewWrapper.setPadding(viewWrapper.getPaddingLeft(), ((WeatherActivity) ambientController.a).contentView.getPaddingTop(),
                    ((WeatherActivity) ambientController.a).contentView.getPaddingRight(),
                    ((WeatherActivity) ambientController.a).getResources().getDimensionPixelSize(2131165368));
            WeatherActivity r10 = (WeatherActivity) ambientController.a;
            r10.currentTitle.setText(weatherData2.cityName);
            r10.currentSubtitle.setText(dateFormat);

            String spellCacheSession = weatherData2.currentWeather.nextPeriodPrecipitation;
            String spellCacheExtra;
            // The first daily forecast fills the UV row, and its uvDescription can join the
            // summary. With no daily forecasts the card row is hidden and only the precipitation
            // text can form the summary.
            if (!weatherData2.dailyForecasts.isEmpty()) {
                DailyForecast extraCount = (DailyForecast) weatherData2.dailyForecasts.get(0);
                r10.uvTitle.setText(extraCount.highTemp);
                r10.uvLabel.setText(extraCount.lowTemp);
                spellCacheExtra = extraCount.uvDescription;
                r10.uvView.setVisibility(View.VISIBLE);
                r10.uvIndexText.setVisibility(View.VISIBLE);
                r10.uvIndexText.setText(extraCount.uvIndex);
                r10.cardRow.setVisibility(View.VISIBLE);
            } else {
                r10.cardRow.setVisibility(View.GONE);
                spellCacheExtra = null;
            }
            // If both texts are empty, the summary is hidden. If one is empty, the other is shown
            // alone. If both are present, they are joined through a format string that takes both
            // as arguments.
            boolean isEmpty3 = TextUtils.isEmpty(spellCacheSession);
            boolean isEmpty4 = TextUtils.isEmpty(spellCacheExtra);
            if (isEmpty3 && isEmpty4) {
                r10.summaryText.setVisibility(View.GONE);
            } else {
                r10.summaryText.setVisibility(View.VISIBLE);
                if (isEmpty3) {
                    r10.summaryText.setText(spellCacheExtra);
                } else if (isEmpty4) {
                    r10.summaryText.setText(spellCacheSession);
                } else {
                    r10.summaryText.setText(r10.getResources().getString(2132018071, spellCacheSession, spellCacheExtra));
                }
            }
            r10.cardTitle.setText(weatherData2.currentWeather.temperature);
            r10.cardTitle.setTextColor(weatherData2.currentWeather.conditionColor);
            r10.cardSubtitle.setText(2132017497);
            r10.cardSubtitle.setTextColor(r10.getColor(2131099809));
            r10.cardIcon.setImageResource(weatherData2.currentWeather.newConditionIcon);
            r10.cardIcon.setContentDescription(weatherData2.currentWeather.description);
            r10.cardPrimaryText.setText(weatherData2.currentWeather.precipitationNumberString);
            r10.cardPrimaryText.setTextColor(r10.getColor(2131099809));
            r10.cardDetails.setContentDescription(weatherData2.currentWeather.precipitationDescription);
            r10.cardSecondaryText.setTextColor(r10.getColor(2131099809));
            WeatherActivity hourActivity = (WeatherActivity) ambientController.a;
            // Rows are rebuilt from scratch on every call, so earlier rows never linger. The list
            // is hidden when no hourly forecast exists.
            hourActivity.forecastList.removeAllViews();
            List hourlyList = weatherData2.hourlyForecasts;
            int hourlyCount = hourlyList.size();
            for (int m = 0; m < hourlyCount; m++) {
                HourlyForecast forecastEntry = (HourlyForecast) hourlyList.get(m);
                View childView2 = hourActivity.inflater.inflate(2131624283, hourActivity.forecastList, false);
                ((TextView) childView2.findViewById(2131427911)).setText(forecastEntry.hourLabel);
                ((TextView) childView2.findViewById(2131427917)).setText(forecastEntry.temp);
                ((TextView) childView2.findViewById(2131427917)).setTextColor(forecastEntry.conditionColor);
                ImageView iconView = (ImageView) childView2.findViewById(2131427912);
                iconView.setImageResource(forecastEntry.conditionIcon);
                iconView.setContentDescription(forecastEntry.description);
                ((TextView) childView2.findViewById(2131427914)).setText(forecastEntry.precipitation);
                childView2.findViewById(2131427916).setContentDescription(forecastEntry.precipitationDescription);
                hourActivity.forecastList.addView(childView2);
            }
            LinearLayout hourColumn = hourActivity.forecastList;
            hourColumn.setVisibility(hourColumn.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            WeatherActivity providerActivity = (WeatherActivity) ambientController.a;
            LinearLayout hourGroupLayout = providerActivity.currentList;
            // Provider labels are rebuilt the same way. Empty strings get no view, and the list is
            // hidden when none remain.
            hourGroupLayout.removeAllViews();
            List providerList = weatherData2.providerDomains;
            int providerCount = providerList.size();
            for (int g = 0; g < providerCount; g++) {
                String hour = (String) providerList.get(g);
                if (!TextUtils.isEmpty(hour)) {
                    TextView providerText = (TextView) providerActivity.inflater.inflate(2131624280, null);
                    providerText.setText(hour);
                    hourGroupLayout.addView(providerText);
                }
            }
            hourGroupLayout.setVisibility(hourGroupLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            Object alertActivityObject = ambientController.a;
            WeatherAlert alert2 = weatherData2.alert;
            // An alert is drawn only when it exists and has a non-empty title. Otherwise the alert
            // container is hidden.
            if (alert2 != null && !TextUtils.isEmpty(alert2.title)) {
                WeatherActivity alertActivity = (WeatherActivity) alertActivityObject;
                alertActivity.alertTitle.setText(alert2.title);
                if (TextUtils.isEmpty(alert2.summary)) {
                    alertActivity.alertDescription.setVisibility(View.GONE);
                } else {
                    alertActivity.alertDescription.setText(alert2.summary);
                    alertActivity.alertDescription.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(alert2.publisher)) {
                    alertActivity.alertSource.setVisibility(View.GONE);
                } else {
                    alertActivity.alertSource.setText(alert2.publisher);
                    alertActivity.alertSource.setVisibility(View.VISIBLE);
                }
                // Minutes since the alert are the current seconds minus alert.timeSeconds,
                // truncated to whole minutes. A result of zero or less, for an alert under a
                // minute old or in the future, becomes 1.
                int groupedCount = (int) TimeUnit.SECONDS.toMinutes(TimeUnit.MILLISECONDS.toSeconds(currentTimeMs)
                        - alert2.timeSeconds);
                if (groupedCount <= 0) {
                    groupedCount = 1;
                }
                long totalGroupMinutes = TimeUnit.HOURS.toMinutes(1L);
                long totalMinutes = groupedCount;
                // Under 60 minutes the text counts minutes; from 60 on it counts whole hours,
                // rounded down. For example, 59 shows 59 minutes and 150 shows 2 hours.
                if (totalMinutes < totalGroupMinutes) {
                    alertActivity.alertTime.setText(alertActivity.getResources().getQuantityString(2131886105, groupedCount, Integer.valueOf(groupedCount)));
                } else {
                    int hoursTotal = (int) TimeUnit.MINUTES.toHours(totalMinutes);
                    alertActivity.alertTime.setText(alertActivity.getResources().getQuantityString(2131886104, hoursTotal, Integer.valueOf(hoursTotal)));
                }
                // An empty url hides the divider. Otherwise the divider gets a
                // WeatherAlertLinkListener built from this alert.
                if (TextUtils.isEmpty(alert2.url)) {
                    alertActivity.alertDivider.setVisibility(View.GONE);
                } else {
                    alertActivity.alertDivider.setOnClickListener(new WeatherAlertLinkListener(alertActivity, alert2));
                }
                alertActivity.alertContainer.setVisibility(View.VISIBLE);
            } else {
                ((WeatherActivity) alertActivityObject).alertContainer.setVisibility(View.GONE);
            }
            ambientController.H(currentTimeMs, weatherData2.updateTimeMs, isS);

            WeatherAlert savedAlert = weatherData2.alert;
            // A shown alert is saved under alert_title, alert_summary and alert_time, with the
            // time taken from the preferences' own clock. With no alert the three keys are
            // removed, so an earlier alert is not kept. apply writes asynchronously.
            if (savedAlert != null && !TextUtils.isEmpty(savedAlert.title)) {
                WatchFaceSupport preferences = this.preferences;
                String desc = savedAlert.title;
                String cloudType = savedAlert.summary;
                ((SharedPreferences) preferences.secondaryDependency).edit().putString("alert_title", desc).putString("alert_summary", cloudType)
                        .putLong("alert_time", ((ElapsedTimes) preferences.tertiaryDependency).getCreatedAt()).apply();
                return;
            }
            ((SharedPreferences) this.preferences.secondaryDependency).edit().remove("alert_time").remove("alert_title").remove("alert_summary")
                    .apply();
            return;
        }
        // isStale was already updated above even though nothing is drawn on this path.
        this.isShown = false;
    }

    /**
     * Records whether the latest fetch brought weather; a failed fetch clears it.
     */
    public final void setWeatherFresh(boolean fresh) {
        this.weatherFresh = fresh;
    }

    /**
     * The action button opens the watch's location settings, where location can be turned on.
     */
    public final void openConfiguration() {
        ((WeatherActivity) this.presenter.a).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    /**
     * With the direct executor, the callback runs on the thread that completes the future, or at
     * once if the future is already done.
     */
    public final void requestWeather() {
        WeatherClientImpl hourlyFetcher = this.fetcher;
        ListenableFuture listenableFuture = hourlyFetcher.requestWeather();
        listenableFuture.addListener(new WeatherFetchCallback(this, listenableFuture), MoreExecutors.directExecutor());
    }

    public final boolean hasFreshWeather() {
        ClockworkWeather cache = this.preferences.loadLatestWeather();
        // Needs stored weather with a current hour (bit 1) whose age is at most 15 minutes. For
        // example, an age of 900,000 ms passes and 900,001 ms fails.
        if (cache != null && (cache.weather.presentFlags & 1) != 0 && this.clock.getCreatedAt() - cache.timestamp <= currentWeatherThresholdMs) {
            LogUtil.debug("WeatherAcController", "Last weather is within 'current weather' threshold");
            return true;
        }
        return false;
    }

    /**
     * ambientController is stored as permissionHelper. presenter stays null until it is assigned
     * from outside.
     */
    public WeatherAcController(WeatherClientImpl cardsRpc, WatchFaceSupport watchFaceSupport, WeatherRefreshContract weatherFormatter, HomeHelper homeHelper, WeatherScreen ambientController, ElapsedTimes elapsedRealtime, boolean isCustomDateFormat) {
        fetcher = cardsRpc;
        preferences = watchFaceSupport;
        formatter = weatherFormatter;
        dataLoader = homeHelper;
        permissionHelper = ambientController;
        clock = elapsedRealtime;
        this.isCustomDateFormat = isCustomDateFormat;
    }
}
