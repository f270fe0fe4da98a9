/*
 * Reacts to a change in one package on whatever executor runs it. It reloads available tiles and
 * recomputes visible ones in three cases: the package offers a non-Jovi tile service, it offers a
 * proto tile service while proto tiles are enabled, or it owns a tile already in the available or
 * visible list. It then refreshes the Jovi tile when the current one comes from this package or
 * the package offers a Jovi service.
 */
package com.google.android.clockwork.wcs.tiles.config;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.dataproviders.BasePackageChecker;
import com.google.android.clockwork.wcs.tiles.dataproviders.TileServicesSupplier$_CC;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

import java.util.List;

public final class DatabaseTileConfigurationStore$1 extends AbstractCwRunnable {
    final DatabaseTileConfigurationStore this$0;
    final String val$packageName;

    public DatabaseTileConfigurationStore$1(DatabaseTileConfigurationStore databaseTileConfigurationStore, String str) {
        super("TileConfigurationStore#handlePackageChange");
        this.this$0 = databaseTileConfigurationStore;
        this.val$packageName = str;
    }

    @Override // com.google.android.clockwork.common.concurrent.CwRunnable
    public final void run() {
        DatabaseTileConfigurationStore store = this.this$0;
        String packageName = this.val$packageName;
        boolean shouldReload = false;

        // A non-assistant tile service in the package changes the available tiles.
        List tileProvidersByPackage = store.tilesPackageChecker.getTileProvidersByPackage(packageName);
        if (tileProvidersByPackage != null) {
            for (Object provider : tileProvidersByPackage) {
                if (!TileServicesSupplier$_CC.isJoviTileService(((ResolveInfo) provider).serviceInfo)) {
                    shouldReload = true;
                    break;
                }
            }
        }

        // The package manager is only asked when no reload has been decided yet.
        if (!shouldReload && DatabaseTileConfigurationStore.isProtoTilesEnabled()) {
            BasePackageChecker tilesPackageChecker = store.tilesPackageChecker;
            Intent intent = new Intent("androidx.wear.tiles.action.BIND_TILE_PROVIDER").setPackage(packageName);
            shouldReload = !tilesPackageChecker.packageManager.queryIntentServices(intent, 128).isEmpty();
        }

        // Tiles of a removed package still have to be dropped.
        if (!shouldReload) {
            for (TileProvider tile : store.getAvailableTiles()) {
                if (tile.getComponentName().getPackageName().equals(packageName)) {
                    shouldReload = true;
                    break;
                }
            }
        }
        if (!shouldReload) {
            // visibleTiles is swapped as a whole immutable list, so this loop reads one complete
            // list even without the store lock.
            for (TileInstance tile : store.visibleTiles) {
                if (tile.getTileProvider().getComponentName().getPackageName().equals(packageName)) {
                    shouldReload = true;
                    break;
                }
            }
        }

        // determineVisibleTiles must follow loadAvailableTiles, since it reads the provider list
        // just stored.
        if (shouldReload) {
            store.loadAvailableTiles();
            store.determineVisibleTiles();
        }

        TileInstanceConfig joviTile = store.joviTile;
        // With no current Jovi tile, or one from another package, the refresh needs a Jovi service
        // in this package; a null or Jovi-free provider list ends the task here.
        if (joviTile == null || !joviTile.getComponentName().getPackageName().equals(packageName)) {
            List joviProviders = store.tilesPackageChecker.getTileProvidersByPackage(packageName);
            if (joviProviders == null) {
                return;
            }
            boolean hasJoviTile = false;
            for (Object provider : joviProviders) {
                if (TileServicesSupplier$_CC.isJoviTileService(((ResolveInfo) provider).serviceInfo)) {
                    hasJoviTile = true;
                    break;
                }
            }
            if (!hasJoviTile) {
                return;
            }
        }
        // On API 30 and above this call returns at once and does nothing.
        store.determineJoviTileAndNotifyListeners();
    }
}
