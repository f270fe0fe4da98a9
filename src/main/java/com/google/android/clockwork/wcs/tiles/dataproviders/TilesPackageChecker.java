/*
 * Package checker for tiles: it finds a package's services that answer the tile update request
 * action.
 */
package com.google.android.clockwork.wcs.tiles.dataproviders;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.clockwork.common.dataproviders.BasePackageChecker;

import java.util.List;

public final class TilesPackageChecker extends BasePackageChecker {

  public TilesPackageChecker(PackageManager packageManager) {
    super(packageManager);
  }

  /**
   * Limits the query to one package and asks for meta-data. The result is the PackageManager list
   * of matches, which may be empty.
   */
  public final List getTileProvidersByPackage(String packageName) {
    Intent intent =
        new Intent("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST")
            .setPackage(packageName);

    return packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA);
  }
}
