/*
 * Supplies the weather tile's content as RemoteViews packed into a Bundle and sent through
 * sendTileData. onTileFocus and onTileUpdate both call pushTileUpdate, which picks one of three
 * sources: fixed sample values in preview mode, another fixed set for demo tiles, or a
 * WeatherTileResult fetched from the controller built in onCreate. Data results go through
 * buildTileViews, which chooses between the alert layout and buildLayout. Both of those use
 * bindTileText for the shared icon, temperature and text bindings. Error results use
 * buildErrorViews instead, and each error view carries a tap action.
 */
package com.google.android.clockwork.home.weather;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.Locale;

import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.LogUtil;
import unnamed.ElapsedTimes;
import com.google.android.clockwork.common.time.DefaultClock;
import unnamed.HomeUpdateNotifController;
import unnamed.WeatherConfig;
import unnamed.WeatherTileData;
import unnamed.WeatherTileController;
import unnamed.WeatherTilePermissionChecker;
import unnamed.HomeHelper;
import unnamed.WearUtils2;
import unnamed.BaseTileProviderService;
import unnamed.WatchFaceSupport;
import unnamed.TileWrapper;
import unnamed.WeatherTileResult;
import unnamed.WearableHelper;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.WeatherClientImpl;

public final class WeatherTileProviderService extends BaseTileProviderService {
    private WeatherTileController dataController;
    /**
     * One instance is handed to the refresher, config, client and notification controller in
     * onCreate. Its getCreatedAt value is the reference time passed by both tile callbacks.
     */
    private ElapsedTimes preferences;
    private WatchFaceSupport tileRefresher;

    /**
     * Builds the standard layout. bindTileText fills the shared views first, then the high/low
     * pair is hidden or filled, and the details view is shown or removed. High/low uses INVISIBLE
     * (4), so the hidden group keeps its space, while the details view switches between VISIBLE
     * (0) and GONE (8).
     */
    private final RemoteViews buildLayout(WeatherTileData weatherData, boolean showDetails) {
        RemoteViews views = new RemoteViews(getPackageName(), 2131624290);
        bindTileText(views, weatherData);
        // If either side is empty the whole high/low group is hidden, so a lone high or low is
        // never shown.
        if (weatherData.highTemperature.isEmpty() || weatherData.lowTemperature.isEmpty()) {
            views.setViewVisibility(2131427696, 4);
        } else {
            views.setTextViewText(2131427896, weatherData.highTemperature);
            views.setTextViewText(2131427997, weatherData.lowTemperature);
            views.setContentDescription(2131427896, weatherData.highTemperatureDescription);
            views.setContentDescription(2131427997, weatherData.lowTemperatureDescription);
            // Screens under 180dp tall get 16sp high/low text (unit 2 is SP), alongside the
            // small-screen sizes set in bindTileText.
            if (getResources().getConfiguration().screenHeightDp < 180) {
                views.setTextViewTextSize(2131427896, 2, 16.0f);
                views.setTextViewTextSize(2131427997, 2, 16.0f);
            }
        }
        if (showDetails) {
            views.setViewVisibility(2131427444, 0);
            Configuration configuration = getResources().getConfiguration();
            // Bottom padding of 20 pixels is added only on round screens wider than they are tall;
            // other shapes keep the layout's own padding.
            if (configuration.isScreenRound() && configuration.screenHeightDp < configuration.screenWidthDp) {
                views.setViewPadding(2131427511, 0, 0, 0, 20);
            }
        } else {
            views.setViewVisibility(2131427444, 8);
        }
        return views;
    }

    /**
     * Chooses the layout from the alert fields. Empty alertText gives buildLayout without details,
     * and a set showAlertBadge gives buildLayout with details. Otherwise the alert layout shows
     * alertText on top of the common bindings.
     */
    private final RemoteViews buildTileViews(WeatherTileData weatherData) {
        RemoteViews views;
        if (weatherData.alertText.isEmpty()) {
            return buildLayout(weatherData, false);
        }
        if (weatherData.showAlertBadge) {
            return buildLayout(weatherData, true);
        }
        views = new RemoteViews(getPackageName(), 2131624288);
        bindTileText(views, weatherData);
        views.setTextViewText(2131427448, weatherData.alertText);
        return views;
    }

    /**
     * Binds the views shared by both data layouts, and textColor goes to both temperature views.
     * Sizes are applied in order, so later rules win: long condition text first, then Korean, then
     * small screens. For example, an 8-character condition gets 14sp on a 200dp screen, and the
     * same text ends at 10sp on a 170dp screen.
     */
    private final void bindTileText(RemoteViews views, WeatherTileData weatherData) {
        views.setImageViewResource(2131427939, weatherData.iconResId);
        views.setContentDescription(2131427939, weatherData.conditionText);
        views.setTextViewText(2131428373, weatherData.temperature);
        views.setTextColor(2131428373, weatherData.textColor);
        views.setTextColor(2131428374, weatherData.textColor);
        views.setTextViewText(2131427642, weatherData.conditionText);
        views.setTextViewText(2131427609, weatherData.footerText);
        int screenHeightDp = getResources().getConfiguration().screenHeightDp;
        // More than 6 characters shrinks the condition text to 16sp on screens at least 213dp
        // tall, or 14sp below that.
        if (weatherData.conditionText.length() > 6) {
            if (screenHeightDp >= 213) {
                views.setTextViewTextSize(2131427642, 2, 16.0f);
            } else {
                views.setTextViewTextSize(2131427642, 2, 14.0f);
            }
        }
        // Korean text over 2 characters is set to 14sp whatever the first rule chose.
        if (Locale.getDefault().getLanguage().equals("ko") && weatherData.conditionText.length() > 2) {
            views.setTextViewTextSize(2131427642, 2, 14.0f);
        }
        // Below 180dp all four text views get fixed smaller sizes, overriding both earlier rules.
        if (screenHeightDp < 180) {
            views.setTextViewTextSize(2131428373, 2, 30.0f);
            views.setTextViewTextSize(2131428374, 2, 20.0f);
            views.setTextViewTextSize(2131427642, 2, 10.0f);
            views.setTextViewTextSize(2131427609, 2, 10.0f);
        }
    }

    /**
     * Builds and sends one tile's content. i is the tile id handed to sendTileData, and l is the
     * reference time used for the data request and the outdated time. The preview and demo
     * branches put only views in the bundle, while the live branch also sets the outdated time and
     * the loading flag.
     */
    private final void pushTileUpdate(int i, long l) {
        Bundle bundle;
        WeatherTileController controller;
        String temperature;
        String highTemperature;
        int lowTemperature;
        HomeUpdateNotifController notifController;
        int iconResId;
        String sunriseTime;
        String sunsetTime;
        String location;
        String alertTitle;
        // Preview mode sends a fixed sample built from the formatter with hard-coded inputs and
        // never calls getWeatherData.
        if (isPreviewMode()) {
            bundle = new Bundle();
            controller = this.dataController;
            temperature = controller.formatter.formatTemperature(64, false);
            highTemperature = controller.formatter.getCardTitle(9);
            lowTemperature = HomeUpdateNotifController.getOutlineIconResId(9, false);
            notifController = controller.formatter;
            iconResId = controller.formatter.getCardColor(9, false);
            sunriseTime = controller.formatter.formatTemperature(70, true);
            sunsetTime = controller.formatter.formatTemperature(60, true);
            location = controller.formatter.describeHighTemperature(70);
            alertTitle = controller.formatter.describeLowTemperature(60);
            WearUtils2.putRemoteViews(buildTileViews(new WeatherTileData(temperature, highTemperature, lowTemperature, iconResId, sunriseTime, sunsetTime, location, alertTitle)), bundle);
            sendTileData(i, WearUtils2.newTileData(bundle));
        } else if (BaseTileProviderService.isDemoTile(i)) {
            bundle = new Bundle();
            controller = this.dataController;
            temperature = controller.formatter.formatTemperature(80, false);
            highTemperature = controller.formatter.getCardTitle(WeatherTileController.DUMMY_CONDITION_CODE);
            lowTemperature = HomeUpdateNotifController.getOutlineIconResId(WeatherTileController.DUMMY_CONDITION_CODE, false);
            notifController = controller.formatter;
            iconResId = controller.formatter.getCardColor(WeatherTileController.DUMMY_CONDITION_CODE, false);
            sunriseTime = controller.formatter.formatTemperature(86, true);
            sunsetTime = controller.formatter.formatTemperature(75, true);
            location = controller.formatter.describeHighTemperature(86);
            alertTitle = controller.formatter.describeLowTemperature(75);
            WearUtils2.putRemoteViews(buildTileViews(new WeatherTileData(temperature, highTemperature, lowTemperature, iconResId, sunriseTime, sunsetTime, location, alertTitle)), bundle);
            sendTileData(i, WearUtils2.newTileData(bundle));
        } else {
            // result.status picks the content below, and result.cached becomes the loading flag.
            WeatherTileResult result = this.dataController.getWeatherData(l, 0);
            RemoteViews buildErrorViews;
            switch (result.status) {
                case 1:
                    LogUtil.verbose("WeatherTileProvServ", "Receive REFRESH_TRY_AGAIN");
                    // Both error statuses record an error with tileRefresher before their views
                    // are built.
                    tileRefresher.recordError(0);
                    Context applicationContext = getApplicationContext();
                    // The retry tap broadcasts the update-all intent that WearableHelper builds
                    // for this service's component.
                    Intent createTileUpdateIntent = new WearableHelper(this, new ComponentName(this, WeatherTileProviderService.class)).buildUpdateAllIntent();
                    buildErrorViews = buildErrorViews(getString(2132017595), getString(2132017599), getString(2132017374), 2131231827, PendingIntent.getBroadcast(applicationContext, 0, createTileUpdateIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    break;
                case 2:
                    LogUtil.verbose("WeatherTileProvServ", "Receive LOCATION_ERROR");
                    tileRefresher.recordError(0);
                    // The settings screen is launched from a service context, so NEW_TASK is set.
                    Intent addFlags = new Intent("android.settings.LOCATION_SOURCE_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 0, addFlags, PendingIntent.FLAG_UPDATE_CURRENT);
                    buildErrorViews = buildErrorViews(getString(2132017597), getString(2132017600), getString(2132017671), 2131231802, activity);
                    break;
                case 0:
                    LogUtil.verbose("WeatherTileProvServ", "Receive NO_ERROR");
                    buildErrorViews = buildTileViews((WeatherTileData) result.data);
                    // Tapping the data tile opens WeatherActivity by class name within this
                    // package.
                    Intent addFlags2 = new Intent().setClassName(this, "com.google.android.clockwork.home.weather.WeatherActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    buildErrorViews.setOnClickPendingIntent(2131428406, PendingIntent.getActivity(getApplicationContext(), 0, addFlags2, PendingIntent.FLAG_UPDATE_CURRENT));
                    break;
                default:
                    LogUtil.verbose("WeatherTileProvServ", "Receive No_DATA");
                    // Any other status puts a null view into the bundle, but the outdated time and
                    // loading flag are still set.
                    buildErrorViews = null;
                    break;
            }
            bundle = new Bundle();
            WearUtils2.putRemoteViews(buildErrorViews, bundle);
            // l passed through WeatherTileController.roundUpToHour becomes the outdated time.
            WearUtils2.putOutdatedTime(WeatherTileController.roundUpToHour(l), bundle);
            WearUtils2.putLoading(result.cached, bundle);
            sendTileData(i, WearUtils2.newTileData(bundle));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // This background executor is shared by WeatherConfig and WeatherClientImpl.
        ListeningExecutorService taskExecutor = ((ExecutorProvider) ExecutorManager.flags.get(this)).getBackgroundExecutor();
        this.preferences = (ElapsedTimes) DefaultClock.INSTANCE.get(this);
        // The same preferences instance backs the refresher, config, client, notification
        // controller and controller, and the same tileRefresher goes to both controllers. The tile
        // callbacks read dataController and preferences, so they depend on this having run.
        this.tileRefresher = new WatchFaceSupport(this, this.preferences);
        this.dataController = new WeatherTileController(new WeatherClientImpl(new WeatherConfig(this.preferences, taskExecutor), this.preferences, this, taskExecutor), this.tileRefresher, new WeatherTilePermissionChecker(this, 0), new HomeHelper(this), new HomeUpdateNotifController(this, Locale.getDefault(), this.tileRefresher, this.preferences), new TileWrapper((byte[]) null, (byte[]) null, (byte[]) null), this.preferences);
    }

    /**
     * Builds the error layout from a title, a subtitle and an icon whose content description and
     * tap action are both set here.
     */
    private final RemoteViews buildErrorViews(String title, String subtitle, String description, int iconResId, PendingIntent intent) {
        RemoteViews views = new RemoteViews(getPackageName(), 2131624035);
        views.setTextViewText(2131427724, title);
        views.setTextViewText(2131427723, subtitle);
        views.setImageViewResource(2131427722, iconResId);
        views.setContentDescription(2131427722, description);
        views.setOnClickPendingIntent(2131427722, intent);
        return views;
    }

    @Override
    public final void onTileFocus(int i) {
        LogUtil.verbose("WeatherTileProvServ", "onTileFocus");
        // Focus and update follow one path, and both pass preferences.getCreatedAt() as the
        // reference time.
        pushTileUpdate(i, this.preferences.getCreatedAt());
    }

    @Override
    public final void onTileUpdate(int i) {
        LogUtil.verbose("WeatherTileProvServ", "onTileUpdate");
        pushTileUpdate(i, this.preferences.getCreatedAt());
    }
}
