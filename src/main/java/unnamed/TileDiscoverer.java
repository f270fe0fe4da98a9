/*
 * Holds what tile discovery needs: the package manager for querying tile services, the home
 * component and retail-mode settings that TileProviderFilter checks, and a schema version range
 * loaded from the preferences named database_tile_config_store.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

public final class TileDiscoverer {
    private final PackageManager packageManager;

    public final String homeVersion;
    public final ComponentName homeComponent;
    public final Provider3 retailModeSupplier;
    public final boolean retailModeEnabled;
    public final PrototilesSchemaVersion schemaRange;

	/**
	 * Returns the services that resolve the given action. Asking for meta-data is what lets
	 * TileProviderFilter read the retail-mode and schema keys from each ServiceInfo.
	 */
	public final List queryTileServices(String action) {
		// 192 = GET_META_DATA | GET_RESOLVED_FILTER
		return packageManager.queryIntentServices(new Intent(action), 192);
	}

	public TileDiscoverer(Context applicationContext, DefaultTilesConfig apiKey, PackageManager packageManager, FeatureManager manager, boolean retailModeEnabled, Provider3 retailModeSupplier) {
		String wearAppPackage;

		PrototilesSchemaVersion schemaVersionRange = new PrototilesSchemaVersion(HomePrefsMigrations.openMigratingPreferences(applicationContext, "database_tile_config_store"));
		this.packageManager = packageManager;
		wearAppPackage = manager.getWearAppPackage();
		homeVersion = wearAppPackage;
		homeComponent = apiKey.getHomeComponent();
		this.retailModeSupplier = retailModeSupplier;
		this.retailModeEnabled = retailModeEnabled;
		schemaRange = schemaVersionRange;
	}


}
