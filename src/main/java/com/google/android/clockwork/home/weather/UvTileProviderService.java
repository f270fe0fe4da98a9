/*
 * Tile service that renders a UV index ring into RemoteViews and sends them as tile data. onCreate
 * builds the clock, the component helper, the ring renderer and a WeatherTileController.
 * onTileFocus and onTileUpdate both call updateTile with the clock's time. For preview tiles,
 * updateTile renders fixed sample data built from the value 3. Otherwise it asks the controller
 * for weather data and, based on the status, builds one of four results: the ring view with a tap
 * that opens WeatherActivity, a retry view whose tap broadcasts an update-all intent back to this
 * service, a location-settings view, or no views at all.
 */
package com.google.android.clockwork.home.weather;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.Locale;

import unnamed.ElapsedTimes;
import com.google.android.clockwork.common.time.DefaultClock;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.HomeHelper;
import unnamed.HomeUpdateNotifController;
import unnamed.LogUtil;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.TileProviderService;
import unnamed.TileWrapper;
import unnamed.UvIndexData;
import unnamed.UvIndexRing;
import unnamed.WatchFaceSupport;
import unnamed.WearUtils2;
import unnamed.WearableHelper;
import unnamed.WeatherConfig;
import unnamed.WeatherTileResult;
import unnamed.WeatherTileController;
import unnamed.WeatherTilePermissionChecker;
import unnamed.WeatherClientImpl;

public final class UvTileProviderService extends TileProviderService {
  private WearableHelper componentHelper;
  private ElapsedTimes timeProvider;
  /**
   * Holds one bitmap that every render redraws in place, so each call to buildTileViews overwrites
   * the image from the previous call.
   */
  private UvIndexRing tileRenderer;
  private WatchFaceSupport tileUpdater;
  private WeatherTileController weatherController;

  /**
   * The first two strings fill two text views. The icon resource i is shown in an image view that
   * gets s2 as its content description and pendingIntent as its click action.
   */
  private final RemoteViews buildErrorViews(String s, String s1,
      String s2, int i, PendingIntent pendingIntent) {
    RemoteViews remoteViews = new RemoteViews(getPackageName(), 2131624035);
    remoteViews.setTextViewText(2131427724, s);
    remoteViews.setTextViewText(2131427723, s1);
    remoteViews.setImageViewResource(2131427722, i);
    remoteViews.setContentDescription(2131427722, s2);
    remoteViews.setOnClickPendingIntent(2131427722, pendingIntent);
    return remoteViews;
  }

  private final RemoteViews buildTileViews(UvIndexData tag) {
    RemoteViews remoteViews = new RemoteViews(getPackageName(), 2131624223);
    UvIndexRing renderer = tileRenderer;
    // Clamps the index to the range 0 to 11, so -2 becomes 0 and 15 becomes 11.
    int level = Math.min(11, Math.max(0, tag.index));
    // Covers the bitmap up to its last pixel, then insets each side by the full stroke width,
    // which keeps the round-capped strokes inside the bitmap.
    renderer.bounds.set(0.0F, 0.0F, renderer.bitmap.getWidth() - 1, renderer.bitmap.getHeight() - 1);
    Canvas canvas = new Canvas(renderer.bitmap);
    renderer.paint.setAntiAlias(true);
    renderer.bounds.left += (float) renderer.strokeWidth;
    renderer.bounds.right -= (float) renderer.strokeWidth;
    renderer.bounds.top += (float) renderer.strokeWidth;
    renderer.bounds.bottom -= (float) renderer.strokeWidth;
    renderer.paint.setStyle(Paint.Style.STROKE);
    renderer.paint.setStrokeWidth(renderer.strokeWidth);
    renderer.paint.setStrokeCap(Paint.Cap.ROUND);
    // Twelve arc segments; segments from the level on are drawn in the empty color unless the level is at its maximum.
    for (int i = 0; i < 12; i++) {
      // For level 3, segments 0 to 2 take their level colors and segments 3 to 11 take the empty
      // color. Level 0 leaves every segment empty. Level 11 colors all 12 segments, so levelColors
      // needs at least 12 entries.
      renderer.paint.setColor(i >= level && level < 11 ? renderer.emptyColor : renderer.levelColors[i]);
      renderer.path.reset();
      // Segment i starts at 139 + 22.5i degrees and spans 14.5, leaving an 8 degree gap. Segment 0
      // starts at 139 and segment 11 ends at 401, so the ring spans the lower-left to the
      // lower-right and stays open at the bottom. Passing true for forceMoveTo keeps each segment
      // a separate stroke.
      renderer.path.arcTo(renderer.bounds, i * 22.5F + 135.0F + 4.0F, 14.5F, true);
      canvas.drawPath(renderer.path, renderer.paint);
    }
    remoteViews.setImageViewBitmap(2131428494, renderer.bitmap);
    remoteViews.setTextViewText(2131428492, (CharSequence) tag.indexText);
    remoteViews.setTextViewText(2131428493, (CharSequence) tag.label);
    return remoteViews;
  }

  private final void updateTile(int i, long j) {
    // Handles both a service running in preview and a tile id that counts as a preview, and skips
    // the weather lookup entirely.
    if (isPreview() || TileProviderService.isPreviewTile(i)) {
      Bundle bundle = new Bundle();
      WeatherTileController controller = weatherController;
      WearUtils2.putRemoteViews(buildTileViews(
              new UvIndexData(HomeUpdateNotifController.capCount(3),
                          HomeUpdateNotifController.formatCappedCount(3),
                          controller.formatter.getBucketLabel(3))), bundle);
      sendTileData(i, WearUtils2.newTileData(bundle));
      return;
    }
    WatchFaceSupport watchFaceSupport;
    PendingIntent broadcast;
    RemoteViews remoteViews;
    Bundle bundle2 = new Bundle();
    // The status chooses the view: 0 means data, 1 means retry, 2 means location error, and
    // anything else leaves no views.
    WeatherTileResult weatherDataResponse = weatherController.getWeatherData(j, 1);
    watchFaceSupport = tileUpdater;
    switch (weatherDataResponse.status) {
      case 0:
        LogUtil.debug("UvTileProvServ", "Receive NO_ERROR");
        remoteViews = buildTileViews((UvIndexData) weatherDataResponse.data);
        // Tapping the ring opens WeatherActivity in a new task; the immutable flag stops the
        // intent from being changed by whoever receives it.
        remoteViews.setOnClickPendingIntent(
            2131428495,
            PendingIntent.getActivity(getApplicationContext(), 0,
                new Intent().setClassName(this, "com.google.android.clockwork.home.weather.WeatherActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        break;
      case 1:
        LogUtil.debug("UvTileProvServ", "Receive REFRESH_TRY_AGAIN");
        watchFaceSupport.recordError(0);
        // The broadcast is aimed explicitly at this service's component, so a tap on the retry
        // icon leads back to updateTile through onTileUpdate.
        broadcast = PendingIntent.getBroadcast(getApplicationContext(), 0,
                componentHelper
                    .buildUpdateAllIntent().setComponent(
                      new ComponentName(this, UvTileProviderService.class)),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews = buildErrorViews(getString(2132017595), getString(2132017599),
                getString(2132017374), 2131231827, broadcast);
        break;
      case 2:
        LogUtil.debug("UvTileProvServ", "Receive LOCATION_ERROR");
        watchFaceSupport.recordError(0);
        PendingIntent locationIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                new Intent("android.settings.LOCATION_SOURCE_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews = buildErrorViews(getString(2132017597),
                getString(2132017600),
                getString(2132017671), 2131231802,
                locationIntent);
        break;
      default:
        LogUtil.debug("UvTileProvServ", "Receive No_DATA");
        // A null view is still put into the bundle and sent along with the outdated time and the
        // loading flag.
        remoteViews = null;
        break;
    }
    WearUtils2.putRemoteViews(remoteViews, bundle2);
    // The time is rounded up to the hour, so the tile is marked outdated at the next hour boundary
    // after j.
    WearUtils2.putOutdatedTime(WeatherTileController.roundUpToHour(j), bundle2);
    // The result's cached flag is passed as the loading flag.
    WearUtils2.putLoading(weatherDataResponse.cached, bundle2);
    sendTileData(i, WearUtils2.newTileData(bundle2));
  }

  @Override
  public final void onTileFocus(int i) {
    LogUtil.debug("UvTileProvServ", "onTileFocus");
    updateTile(i, timeProvider.getCreatedAt());
  }

  @Override
  public final void onTileUpdate(int i) {
    LogUtil.debug("UvTileProvServ", "onTileUpdate");
    updateTile(i, timeProvider.getCreatedAt());
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    ListeningExecutorService backgroundExecutor =
      ((ExecutorProvider) ExecutorManager.flags.get(this))
      .getBackgroundExecutor();
    // Must be assigned here, because onTileFocus and onTileUpdate read it for every update.
    timeProvider = (ElapsedTimes) DefaultClock.INSTANCE.get(this);
    componentHelper = new WearableHelper(this,
        new ComponentName(this, UvTileProviderService.class));
    tileUpdater = new WatchFaceSupport(this, timeProvider);
    tileRenderer = new UvIndexRing(this);
    weatherController = new WeatherTileController(
        new WeatherClientImpl(
          new WeatherConfig(timeProvider, backgroundExecutor), timeProvider,
          this, backgroundExecutor),
        tileUpdater,
        new WeatherTilePermissionChecker(this, 1), new HomeHelper(this),
        new HomeUpdateNotifController(this,
          Locale.getDefault(), tileUpdater, timeProvider),
        new TileWrapper((byte[]) null, (byte[]) null, (byte[]) null),
        timeProvider);
    return;
  }
}
