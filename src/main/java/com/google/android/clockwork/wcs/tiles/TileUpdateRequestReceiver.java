/*
 * Receives broadcast update requests from tile providers and forwards them to the tiles backend
 * controller. Each broadcast must carry a PendingIntent and the provider's ComponentName. The
 * request is acted on only when the PendingIntent's creator UID belongs to that component's
 * package. An update-all action asks the controller to refresh every tile of the provider, while a
 * per-tile action sends one request for each id in the extra array.
 */
package com.google.android.clockwork.wcs.tiles;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.tiles.dataproviders.TilesPackageChecker;

import dagger.Lazy;

/**
 * Handles messages (broadcast {@link PendingIntent}s) from tile providers, indicating the tiles
 * for which updates should be provided.
 */
public final class TileUpdateRequestReceiver extends BroadcastReceiver
    implements LongLivedBroadcastReceiver {

  private final TilesPackageChecker packageChecker;
  /**
   * Lazy, so the controller is obtained only when a verified broadcast arrives; dagger's Lazy
   * returns the same instance on each get().
   */
  private final Lazy<TilesBackendDataController> tilesDataControllerSupplier;

  public TileUpdateRequestReceiver(
      TilesPackageChecker packageChecker,
      Lazy<TilesBackendDataController> tilesDataControllerSupplier) {
    this.packageChecker = packageChecker;
    this.tilesDataControllerSupplier = tilesDataControllerSupplier;
  }

  @Override
  public BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public IntentFilter getIntentFilter() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.support.wearable.tiles.ACTION_REQUEST_UPDATE");
    filter.addAction("android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL");
    return filter;
  }

  @Override
  public String getPermission() {
    // No sender permission is required, so the UID check in onReceive is what links a request to
    // the provider it names.
    return null;
  }

  @Override
  public boolean requireMainThread() {
    return false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    PendingIntent pendingIntent =
        intent.getParcelableExtra("android.support.wearable.tiles.EXTRA_PENDING_INTENT");
    ComponentName providerComponent =
        intent.getParcelableExtra("android.support.wearable.tiles.EXTRA_PROVIDER_COMPONENT");
    // A missing extra, or a PendingIntent created under a UID outside the named package, drops the
    // broadcast with only a warning.
    if (pendingIntent == null
        || providerComponent == null
        || !packageChecker.packageHasUid(providerComponent.getPackageName(),
            pendingIntent.getCreatorUid())) {
      LogUtil.logW("TileUpdateReqReceiver", "Could not verify UID of sender.");
      return;
    }

    switch (intent.getAction()) {
      case "android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL":
        tilesDataControllerSupplier.get()
            .requestUpdateForProvider(providerComponent);
        break;
      case "android.support.wearable.tiles.ACTION_REQUEST_UPDATE":
        int[] tileIds = intent.getIntArrayExtra("android.support.wearable.tiles.EXTRA_TILE_IDS");
        // An absent id array ends the request with nothing sent; an empty array also sends
        // nothing.
        if (tileIds == null) {
          break;
        }
        // Duplicate ids are not collapsed, so each occurrence produces its own update request.
        for (int tileId : tileIds) {
          tilesDataControllerSupplier.get().requestUpdateForTile(tileId, providerComponent);
        }
        break;
      default:
        // ignore
    }
  }
}
