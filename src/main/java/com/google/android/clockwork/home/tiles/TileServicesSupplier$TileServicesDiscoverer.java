package com.google.android.clockwork.home.tiles;

import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.google.android.clockwork.home.tiles.providers.TicFitnessUpdateTileProviderService;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link TileServicesSupplier} that uses the Android package manager to find
 * tile services.
 */
public final class TileServicesSupplier$TileServicesDiscoverer implements TileServicesSupplier {

  private final TileServicesHelper helper;

  public TileServicesSupplier$TileServicesDiscoverer(TileServicesHelper helper) {
    this.helper = helper;
  }

  @Override
  public List<TilesController$Tile> getProviderServices() {
    List<TilesController$Tile> tileServices = new ArrayList<>();
    int index = 0;
    List<ResolveInfo> services = helper.getProviderList();
    for (ResolveInfo resolveInfo : services) {
      ServiceInfo serviceInfo = resolveInfo.serviceInfo;
      // Each service keeps its position in the full provider list as its index.
      int serviceIndex = index++;
      // Skipped services have already used up an index, so indices can have gaps. For example, if
      // the second of three services is skipped, the tiles get 0 and 2.
      if (TileServicesHelper.isJoviTileService(serviceInfo)) {
        continue;
      }
      // The bundled placeholder and fitness tiles are left out of the discovered list. The
      // single-tile supplier uses them as fallbacks.
      if (("com.google.android.wearable.app".equals(serviceInfo.packageName))
          // The placeholder is named as a string: its class here is a later generation.
          && ("com.google.android.clockwork.home.tiles.providers.PlaceholderTileProviderService".equals(serviceInfo.name)
              || TicFitnessUpdateTileProviderService.class.getName().equals(serviceInfo.name))) {
        continue;
      }
      tileServices.add(helper.createTile(serviceIndex, serviceInfo));
    }
    // An empty result is logged but still returned.
    if (tileServices.isEmpty()) {
      Log.e(TAG, "Couldn't find any provider services");
    }
    return tileServices;
  }

  @Override
  public TilesController$Tile getJoviTile() {
    return helper.getJoviTile();
  }

  private static final String TAG = "TileDiscoverer";
}
