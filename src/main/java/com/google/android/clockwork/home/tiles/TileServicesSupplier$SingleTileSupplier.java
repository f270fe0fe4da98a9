package com.google.android.clockwork.home.tiles;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.google.android.clockwork.home.tiles.providers.TicFitnessUpdateTileProviderService;
import com.google.android.clockwork.host.GKeys;

import java.util.Collections;
import java.util.List;

/**
 * Supplies only the default tile, falling back to a bundled tile when the default is not
 * installed.
 */
public final class TileServicesSupplier$SingleTileSupplier implements TileServicesSupplier {

  private final TileServicesHelper helper;

  public TileServicesSupplier$SingleTileSupplier(TileServicesHelper helper) {
    this.helper = helper;
  }

  @Override
  public List<TilesController$Tile> getProviderServices() {
    List<ResolveInfo> services = helper.getProviderList();
    // The default component is given as <package>/<class>.
    ComponentName defaultComponent =
        ComponentName.unflattenFromString(
            (String)
                GKeys.TILES_SINGLE_DEFAULT_COMPONENT
                    .retrieve());

    ComponentName fallbackComponent;
    // Fall back to the bundled fitness tile for the fitness default, otherwise to the placeholder.
    if (defaultComponent != null
        && defaultComponent.getClassName().equals("com.mobvoi.wear.fitness.aw")) {
      fallbackComponent =
        new ComponentName(
            "com.google.android.wearable.app", TicFitnessUpdateTileProviderService.class.getName());
    } else {
      fallbackComponent =
        new ComponentName(
            // Named as a string: the placeholder provider's class here is a later generation.
            "com.google.android.wearable.app", "com.google.android.clockwork.home.tiles.providers.PlaceholderTileProviderService");
    }

    TilesController$Tile defaultTile = null;

    // The loop does not stop early. A default-component match replaces any fallback found before
    // it, and a later fallback never replaces a tile already set.
    for (ResolveInfo resolveInfo : services) {
      ServiceInfo serviceInfo = resolveInfo.serviceInfo;
      // When defaultComponent is null it never matches, so only the fallback can supply the tile.
      if (isTileServiceForComponent(serviceInfo, defaultComponent)) {
        // The single tile always gets index 0, whichever component supplied it.
        defaultTile = helper.createTile(0, serviceInfo);
      } else if (defaultTile == null && isTileServiceForComponent(serviceInfo, fallbackComponent)) {
        defaultTile = helper.createTile(0, serviceInfo);
      }
    }

    // With neither the default nor the fallback installed, an empty list is returned, never null.
    if (defaultTile == null) {
      Log.e("SingleTileSupplier", "Couldn't find any provider services");
      return Collections.emptyList();
    }

    return Collections.singletonList(defaultTile);
  }

  @Override
  public TilesController$Tile getJoviTile() {
    return helper.getJoviTile();
  }

  private static boolean isTileServiceForComponent(ServiceInfo serviceInfo, ComponentName component) {
    return component != null
        && component.getPackageName().equals(serviceInfo.packageName)
        && component.getClassName().equals(serviceInfo.name);
  }
}
