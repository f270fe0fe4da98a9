/*
 * Builds the RemoteViews for a placeholder tile that suggests a companion app and sends them as
 * the tile's data. The tile id decides where the package name comes from: the default tile
 * component for id 0, the wear app package from FeatureManager for id -1, and nowhere for any
 * other id. A known package gets its own title, button text and icon, while any other package gets
 * a generic model. The model then fills the layout, and a market intent for the package is
 * attached to both the install button and the whole tile.
 */
package com.google.android.clockwork.wcs.tiles.dataproviders;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import javax.inject.Provider;
import unnamed.CompanionUtil;
import unnamed.FeatureManager;
import unnamed.ManageableTileInfo;
import unnamed.WearUtils2;

public class PlaceholderTileProviderService extends Hilt_PlaceholderTileProviderService {
  /**
   * Supplies the WcsTileConfigProvider, which gives the default tile component and the context
   * used for lookups; it is read at the start of every update, so it must be set first.
   */
  public Provider tileConfigProvider;

  @Override
  public final void onTileUpdate(int tileId) {
    ManageableTileInfo manageableTileInfo;
    WcsTileConfigProvider tileConfig = (WcsTileConfigProvider) tileConfigProvider.get();
    int resolvePlaceholderTileId = tileId;
    int resolveImageRes = 0;
    String packageName = null;
    int bundleIdHigh = 0;
    // Only ids 0 and -1 yield a package; for any other id packageName stays null. bundleIdHigh
    // ends equal to tileId in both branches (for id 0 it simply stays 0), so sendData always
    // receives tileId.
    if (resolvePlaceholderTileId == 0) {
      ComponentName componentName = tileConfig.getDefaultTileComponentName(0);
      packageName = componentName == null ? null : componentName.getPackageName();
    } else {
      bundleIdHigh = tileId;
    }
    // For -1 the branch above left packageName null, so the wear app package from FeatureManager
    // is the only source.
    if (resolvePlaceholderTileId == -1) {
      packageName = ((FeatureManager) FeatureManager.LOG.getInstance(tileConfig.context)).getWearAppPackage();
    }
    if (packageName != null) {
      Context context = tileConfig.context;
      switch (packageName) {
        case "com.google.android.apps.fitness":
          manageableTileInfo =
              CompanionUtil.createActionModel(R.string.tile_fit_title,
                  R.string.tile_open_app_button, packageName, R.drawable.quantum_ic_fitness_center_white_24,
                  context);
          break;
        case "com.mobvoi.wear.health.aw":
          manageableTileInfo =
              CompanionUtil.createActionModel(R.string.tile_mvh_title,
                  R.string.tile_open_app_button, packageName, R.drawable.quantum_ic_rotate_90_degrees_ccw_white_24,
                  context);
          break;
        case "com.mobvoi.ticwear.sidewearvoicesearch":
          manageableTileInfo =
              CompanionUtil.createActionModel(R.string.tile_mvv_title,
                  R.string.tile_mvv_button, packageName, R.drawable.quantum_ic_speaker_phone_white_24,
                  context);
          break;
        case "com.sfeir.lvmh.watchface":
          manageableTileInfo =
              CompanionUtil.createActionModel(R.string.tile_sfeir_title,
                  R.string.tile_open_app_button, packageName, R.drawable.quantum_ic_emoji_objects_white_24,
                  context);
          break;
        // Any other package gets a model with 0 as its first resource, the generic none string and
        // 0 as its image, since resolveImageRes is never reassigned.
        default:
          manageableTileInfo = CompanionUtil.createActionModel(0, R.string.tile_none_title, packageName,
                      resolveImageRes, context);
          break;
      }
    } else {
      // With no package there is no model; the layout is still built and sent below, only without
      // text, icon or click intent.
      manageableTileInfo = null;
    }
    RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.companion_tile);
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    // Wide screens get bottom padding of width minus height: a 400 by 360 screen gets 40, while
    // square or tall screens give zero or less and stay unpadded.
    int bottomPadding = displayMetrics.widthPixels - displayMetrics.heightPixels;
    if (bottomPadding > 0) {
      remoteViews.setViewPadding(R.id.main_layout, 0, 0, 0, bottomPadding);
    }
    if (manageableTileInfo != null) {
      CharSequence title = (CharSequence) manageableTileInfo.title;
      if (!TextUtils.isEmpty(title)) {
        remoteViews.setTextViewText(R.id.title, title);
      } else {
        // 8 is View.GONE, so an empty title takes no space in the layout.
        remoteViews.setViewVisibility(R.id.title, 8);
      }
      CharSequence subtitle = (CharSequence) manageableTileInfo.subtitle;
      // An empty subtitle, like a null icon below, leaves that view as the layout defines it.
      if (!TextUtils.isEmpty(subtitle)) {
        remoteViews.setTextViewText(R.id.subtitle, subtitle);
      }
      Icon icon = (Icon) manageableTileInfo.icon;
      if (icon != null) {
        remoteViews.setImageViewIcon(R.id.icon, icon);
      }
      // An existing intent with request code 0 is updated
      // with the new extras.
      PendingIntent activity =
          PendingIntent.getActivity(this, 0, CompanionUtil
                  .buildMarketIntent((String) manageableTileInfo.packageName, ((FeatureManager) FeatureManager.LOG.getInstance(getApplicationContext()))
                      .isChinaDevice()),
              PendingIntent.FLAG_UPDATE_CURRENT);
      // The same intent goes on the install button and the whole tile, so a tap anywhere fires it.
      // The market intent is built with whether FeatureManager reports a China device.
      remoteViews.setImageViewResource(R.id.install_button, R.drawable.quantum_ic_get_app_white_24);
      remoteViews.setOnClickPendingIntent(R.id.install_button, activity);
      remoteViews.setOnClickPendingIntent(R.id.main_layout, activity);
    }
    // The views are packed into a bundle, wrapped as tile data and sent for tileId; this runs even
    // when no model was found.
    Bundle bundle = new Bundle();
    WearUtils2.putRemoteViews(remoteViews, bundle);
    sendData(bundleIdHigh, WearUtils2.newTileData(bundle));
  }
}
