/*
 * Finds services that handle the tile update request action and turns each chosen ServiceInfo into
 * a tile with a TileConfig and the service's icon. getJoviTile returns the first installed service
 * that is flagged by assistant metadata and whose package is in a comma-separated allowlist. The
 * allowlist is chosen by whether the device is a local edition.
 */
package com.google.android.clockwork.home.tiles;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.base.Splitter;

import java.util.List;

/** Contains logic shared by classes that discover tile providers. */
public final class TileServicesHelper {
  private final PackageManager packageManager;
  /**
   * Read once at construction, so later feature-manager changes are not seen.
   */
  private final boolean isLocalEdition;

  public TileServicesHelper(PackageManager packageManager, FeatureManager featureManager) {
    this.packageManager = packageManager;
    isLocalEdition = featureManager.isLocalEditionDevice();
  }

  TilesController$Tile getJoviTile() {
    List<ResolveInfo> services = getProviderList();
    // Splitter keeps each piece exactly as written, so spaces around the commas would stop a
    // package name from matching.
    List<String> packagesWhiteList =
        Splitter.on(',')
            .splitToList(
                isLocalEdition
                    ? (CharSequence)
                        GKeys.TILES_JOVI_LE_PACKAGES_WHITELIST
                            .retrieve()
                    : (CharSequence)
                        GKeys.TILES_JOVI_ROW_PACKAGES_WHITELIST
                            .retrieve());

    for (ResolveInfo resolveInfo : services) {
      if (TileServicesHelper.isJoviTileService(resolveInfo.serviceInfo)
          && packagesWhiteList.contains(resolveInfo.serviceInfo.packageName)) {
        // The first qualifying service wins and is given id -1.
        return createTile(-1, resolveInfo.serviceInfo);
      }
    }
    // Null when no allowlisted assistant service is installed.
    return null;
  }

  List<ResolveInfo> getProviderList() {
    Intent intent = new Intent("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST");
    // Metadata is requested because isJoviTileService reads serviceInfo.metaData.
    return packageManager.queryIntentServices(
        intent, PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA);
  }

  /**
   * The index becomes the TileConfig id, and the component is built from the service's package and
   * class name.
   */
  TilesController$Tile createTile(int index, ServiceInfo serviceInfo) {
    TileConfig config =
        new TileConfig(index, new ComponentName(serviceInfo.packageName, serviceInfo.name));
    Drawable icon = serviceInfo.loadIcon(packageManager);
    return new TilesController$Tile(config, icon);
  }

  static boolean isJoviTileService(ServiceInfo serviceInfo) {
    boolean isJovi = false;
    Bundle metadata = serviceInfo.metaData;
    if (metadata != null) {
      // Either flag qualifies; Bundle.getBoolean returns false for an absent key.
      if (metadata.getBoolean("com.google.android.wearable.assistant")) {
        isJovi = true;
      } else if (metadata.getBoolean("com.google.android.wearable.alternate_assistant")) {
        isJovi = true;
      }
    }
    return isJovi;
  }
}
