/*
 * Handles a change to one package in the tile store in two stages. It first decides whether
 * available tiles must be reloaded and visible tiles recomputed: any non-assistant tile service,
 * any service for the tile-provider bind action, or any available or visible tile from the package
 * triggers this. It then runs determineJoviTile when the package owns the default tile or offers
 * an assistant tile service.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PackageChangeTask
        extends NamedRunnable
{

    final DatabaseTileConfigStore store;
    final String packageName;

    @Override
    public final void run()
    {
        // Once a check sets this, the checks after it are skipped.
        boolean refresh = false;
        List tileServices = store.packageHelper.queryTileServices(packageName);

        if (tileServices != null) {
            Iterator iterator = tileServices.iterator();

            while (iterator.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) iterator.next();

                // Assistant services alone do not trigger a refresh here; they matter only for the
                // final determineJoviTile decision.
                if (!WearUtils2.isAssistantService(resolveInfo.serviceInfo)) {
                    refresh = true;
                    break;
                }
            }
        }

        if (!refresh) {
            PackageHelper componentCache = this.store.packageHelper;
            String s = this.packageName;
            Intent intent = (new Intent("androidx.wear.tiles.action.BIND_TILE_PROVIDER")).setPackage(s);

            // 128 = PackageManager.GET_META_DATA
            if (!componentCache.packageManager.queryIntentServices(intent, 128).isEmpty()) {
                refresh = true;
            } else {
                // Checking the cached available tiles means a package that no longer answers
                // either query, but still has entries, also triggers a reload.
                Iterator providers = this.store.getAvailableTiles().iterator();

                while (providers.hasNext()) {
                    TileProvider provider = (TileProvider) providers.next();

                    if (provider.getComponentName().getPackageName().equals(packageName)) {
                        refresh = true;
                        break;
                    }
                }

                if (!refresh) {
                    // The same holds for visible tiles, e.g. a tile still shown after its package
                    // dropped its provider.
                    Iterator tiles = this.store.visibleTiles.iterator();

                    while (tiles.hasNext()) {
                        TileInstance tile = (TileInstance) tiles.next();

                        if (tile.getTileProvider().getComponentName().getPackageName().equals(packageName)) {
                            refresh = true;
                            break;
                        }
                    }
                }
            }
        }

        if (refresh) {
            // The freshly loaded map feeds the visible-tile recomputation directly.
            Map tileMap = this.store.loadAvailableTiles();
            this.store.determineVisibleTiles(tileMap);
        }

        TileInstanceConfig defaultTile = store.defaultTile;

        // If the default tile belongs to this package, the assistant-service check is skipped and
        // determineJoviTile always runs.
        if (defaultTile == null || !defaultTile.getComponentName().getPackageName().equals(packageName)) {
            List tileServices2 = store.packageHelper.queryTileServices(packageName);
            if (tileServices2 == null) {
                // A null query result ends the task without touching the assistant tile.
                return;
            }

            boolean assistantService = false;
            Iterator iterator = tileServices2.iterator();

            while (iterator.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
                if (WearUtils2.isAssistantService(resolveInfo.serviceInfo)) {
                    assistantService = true;
                    break;
                }
            }

            if (!assistantService)
                return;
        }

        this.store.determineJoviTile();
    }

    public PackageChangeTask(DatabaseTileConfigStore dbWrapper, String packageName)
    {
        super("TileConfigurationStore#handlePackageChange");
        store = dbWrapper;
        this.packageName = packageName;
    }

}
