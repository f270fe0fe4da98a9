/*
 * Predicate over discovered tile services that rejects assistant services, the home component
 * itself, and providers without retail-mode support while retail mode is on. When checkSchema is
 * 1, it also requires the provider's declared schema version to lie inside the discoverer's range.
 * It reads each ServiceInfo's meta-data as queried by TileDiscoverer.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import android.os.Bundle;


import java.util.function.Predicate;

public final class TileProviderFilter
		implements Predicate<ServiceInfo> {
	public final TileDiscoverer discoverer;
	public final int checkSchema;

	@Override
	public final boolean test(ServiceInfo info) {
		TileDiscoverer tileDiscoverer;
		int schemaVersion;
		ComponentName homeComponent;
		boolean isRetailModeSupported;
		PrototilesSchemaVersion prototilesSchemaVersion;
		Bundle localBundle1;
		int major;
		int minor;

		tileDiscoverer = discoverer;
		schemaVersion = checkSchema;
		if (WearUtils2.isAssistantService(info)) {
			return false;
		}
		homeComponent = tileDiscoverer.homeComponent;
		// Only an exact package-and-class match with the home component is excluded; other
		// services in the home package pass this check.
		if (homeComponent.getPackageName().equals(info.packageName)) {
			if (homeComponent.getClassName().equals(info.name)) {
				return false;
			}
		}
		isRetailModeSupported = ((info.metaData != null) && (info.metaData.getBoolean("com.google.android.clockwork.tiles.RETAIL_MODE_SUPPORTED")));
		// The supplier is consulted only when retailModeEnabled is set, and a provider passes if
		// its meta-data sets RETAIL_MODE_SUPPORTED to true.
		if ((tileDiscoverer.retailModeEnabled && (((Boolean) (tileDiscoverer.retailModeSupplier).get())).booleanValue() && (!(isRetailModeSupported)))) {
			LogUtil.warn("TileDiscoverer", ("Retail mode is not supported for tile provider " + info.packageName));
			return false;
		}
		// Any checkSchema value other than 1 accepts here without reading the schema keys.
		if ((schemaVersion == 1)) {
			prototilesSchemaVersion = tileDiscoverer.schemaRange;
			localBundle1 = info.metaData;
			// Missing meta-data, or a missing key, counts as version 1.0.
			if (localBundle1 == null) {
				major = 1;
				minor = 0;
			} else {
				major = localBundle1.getInt("tiles_schema_major_version", 1);
				minor = localBundle1.getInt("tiles_schema_minor_version", 0);
			}
			// Accept providers whose schema version lies within the supported range.
			synchronized (prototilesSchemaVersion.lock) {
				// Example with range 1.2 to 3.1: 2.x passes here, 1.5 passes on the min-major rule
				// and 3.0 on the max-major rule, while 1.1 and 3.4 are rejected. With range 1.0 to
				// 1.3, only 1.0 through 1.3 pass.
				if ((major > prototilesSchemaVersion.minMajor) && (major < prototilesSchemaVersion.maxMajor)) {
					return true;
				}
				if ((prototilesSchemaVersion.minMajor == prototilesSchemaVersion.maxMajor)) {
					if ((major == prototilesSchemaVersion.minMajor) && (minor >= prototilesSchemaVersion.minMinor) && (minor <= prototilesSchemaVersion.maxMinor)) {
						return true;
					}
				} else {
					if ((major == prototilesSchemaVersion.minMajor) && (minor >= prototilesSchemaVersion.minMinor)) {
						return true;
					}
					if ((major == prototilesSchemaVersion.maxMajor) && (minor <= prototilesSchemaVersion.maxMinor)) {
						return true;
					}
					
				}
			}
		} else {
			return true;
		}
		// Reached only when the schema check ran and no range rule matched.
		LogUtil.warn("TileDiscoverer", ("Schema version is not supported for tile provider " + info.packageName));
		return false;
	}

	public TileProviderFilter(TileDiscoverer tileDiscoverer, int i) {
		discoverer = tileDiscoverer;
		checkSchema = i;
	}

	/**
	 * These Predicate combinators just delegate to the interface defaults.
	 */
	@Override
	public final Predicate<ServiceInfo> and(Predicate<? super ServiceInfo> other) {
		return Predicate.super.and(other);
	}

	@Override
	public final Predicate<ServiceInfo> negate() {
		return Predicate.super.negate();
	}

	@Override
	public final Predicate<ServiceInfo> or(Predicate<? super ServiceInfo> other) {
		return Predicate.super.or(other);
	}
}
