/*
 * Builds a placeholder tile for tile ids 0 and -1. For id 0 the package comes from the default
 * tile, and for -1 it is the configured wear app package. A few known packages map to fixed
 * titles, subtitles and icons, and any other package gets a generic item; the item then fills a
 * RemoteViews layout, and tapping the tile opens a store intent for that package. Any other tile
 * id, or a missing package, still sends the layout, just without item content.
 */
package com.google.android.clockwork.home.tiles.providers;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.wearable.app.R;
import com.google.android.clockwork.tiles.TileData$Builder;
import com.google.android.clockwork.wcs.tiles.dataproviders.WcsTileConfigProvider;
import unnamed.CompanionUtil;
import unnamed.FeatureManager;
import unnamed.ManageableTileInfo;
import unnamed.TileProviderService;

/** Service that displays placeholder tiles and handles their user interactions. */
public class PlaceholderTileProviderService extends TileProviderService {

  @Override
  protected final void onTileUpdate(int tileId) {
    // The default tiles and the device's features, read as the wcs placeholder provider reads them.
    WcsTileConfigProvider placeholderSource = new WcsTileConfigProvider(this);
    FeatureManager config = (FeatureManager) FeatureManager.LOG.getInstance(this);
    ManageableTileInfo placeholderItem = null;
    String packageName = null;
    // Only ids 0 and -1 look up a package; every other id leaves packageName null, so no
    // placeholder item is built.
    if (tileId == 0) {
      ComponentName suggestedComponentName = placeholderSource.getDefaultTileComponentName(0);
      if (suggestedComponentName != null) {
        packageName = suggestedComponentName.getPackageName();
      }
    } else if (tileId == -1) {
      packageName = config.getWearAppPackage();
    }
    // Must stay before the switch, because switching on a null String throws NullPointerException.
    if (packageName != null) {
      switch (packageName) {
        case "com.google.android.apps.fitness":
          placeholderItem =
              CompanionUtil.createActionModel(
                  R.string.placeholder_tile_provider_service_on_tile_update,
                  R.string.placeholder_tile_provider_service_on_tile_update_2,
                  "com.google.android.apps.fitness",
                  2131231041, placeholderSource.context);
          break;
        case "com.mobvoi.wear.health.aw":
          placeholderItem =
              CompanionUtil.createActionModel(
                  R.string.placeholder_tile_provider_service_on_tile_update_3,
                  R.string.placeholder_tile_provider_service_on_tile_update_2,
                  "com.mobvoi.wear.health.aw",
                  2131231412, placeholderSource.context);
          break;
        case "com.mobvoi.ticwear.sidewearvoicesearch":
          placeholderItem =
              CompanionUtil.createActionModel(
                  R.string.placeholder_tile_provider_service_on_tile_update_4,
                  R.string.placeholder_tile_provider_service_on_tile_update_5,
                  "com.mobvoi.ticwear.sidewearvoicesearch",
                  2131231411, placeholderSource.context);
          break;
        case "com.sfeir.lvmh.watchface":
          placeholderItem =
              CompanionUtil.createActionModel(
                  R.string.placeholder_tile_provider_service_on_tile_update_6,
                  R.string.placeholder_tile_provider_service_on_tile_update_2,
                  "com.sfeir.lvmh.watchface",
                  2131231406, placeholderSource.context);
          break;
        // Unknown packages pass 0 where the known packages pass title and icon resources, but they
        // still carry the package name, so the store link works for them too.
        default:
          placeholderItem = CompanionUtil.createActionModel(0, R.string.placeholder_item, packageName, 0, placeholderSource.context);
          break;
      }
    }
    RemoteViews remoteViews =
        new RemoteViews(this.getPackageName(), 2131624164);
    DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
    // Positive only when the screen is wider than tall. For example, 320 × 290 px gives 30 px of
    // bottom padding, while screens with equal sides get none.
    int squareShapeVerticalPadding = displayMetrics.widthPixels - displayMetrics.heightPixels;
    if (squareShapeVerticalPadding > 0) {
      remoteViews.setViewPadding(2131428261, 0, 0, 0, squareShapeVerticalPadding);
    }
    if (placeholderItem != null) {
      // An empty title hides its view instead of leaving a blank line; an empty subtitle or a null
      // icon just keeps the layout's own content.
      if (!TextUtils.isEmpty(placeholderItem.title)) {
        remoteViews.setTextViewText(2131428251, placeholderItem.title);
      } else {
        remoteViews.setViewVisibility(2131428251, View.GONE);
      }
      if (!TextUtils.isEmpty(placeholderItem.subtitle)) {
        remoteViews.setTextViewText(2131428250, placeholderItem.subtitle);
      }
      Icon icon = placeholderItem.icon;
      if (icon != null) {
        remoteViews.setImageViewIcon(2131428249, icon);
      }
      Intent intent =
          CompanionUtil.buildMarketIntent(
              placeholderItem.packageName,
              ((FeatureManager) FeatureManager.LOG.getInstance(getApplicationContext())).isChinaDevice());
      PendingIntent pendingIntent =
          PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      remoteViews.setImageViewResource(2131428248, 2131231529);
      // The same PendingIntent goes on two views, so tapping either one opens the store intent.
      remoteViews.setOnClickPendingIntent(2131428248, pendingIntent);
      remoteViews.setOnClickPendingIntent(2131428261, pendingIntent);
    }
    TileData$Builder updateBuilder = new TileData$Builder();
    updateBuilder.setRemoteViews(remoteViews);
    // Sent for every tile id, even when no item was found.
    sendTileUpdate(tileId, updateBuilder.build());
  }
}
