/*
 * Sends the tile service's supported schema range to the configuration store once. It registers
 * itself as a tile listener, then reads the min and max schema versions from the tile wrapper. It
 * copies them, under the store's lock, into in-memory fields and then into shared preferences, and
 * queues a store task. An UnsupportedOperationException skips the rest of the step, but the sent
 * flag is still set.
 */
package unnamed;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion$VersionInfo;
import com.google.android.clockwork.wcs.tiles.config.TileConfigurationStore;
import com.google.android.libraries.wear.wcs.contract.tiles.ProtoTilesSchemaVersion;

/**
 * Members of CommonTilesDataController that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class CommonTilesDataControllerOrphans {

    public final void configureSchemaVersions() {
        this.host.addTileListener(this);
        if (!this.schemaVersionsSent) {
            try {
                ProtoTilesVersion$VersionInfo minVersion = ((TileWrapper) this.serviceProvider.get()).getTileVersion().getMinSupportedSchemaVersion();
                ProtoTilesVersion$VersionInfo maxVersion = ((TileWrapper) this.serviceProvider.get()).getTileVersion().getMaxSupportedSchemaVersion();
                // The range is made of major/minor pairs, for example min 1.0 and max 1.2. Below,
                // they are converted again into the contract's ProtoTilesSchemaVersion objects.
                SchemaVersionRange range = new SchemaVersionRange(new SchemaVersion(minVersion.getMajor(), minVersion.getMinor()), new SchemaVersion(maxVersion.getMajor(), maxVersion.getMinor()));
                Object store = ((TilesDependencies) this.host.wrapped).configurationStore;
                ProtoTilesSchemaVersion min = new ProtoTilesSchemaVersion(range.min.major, range.min.minor);
                ProtoTilesSchemaVersion max = new ProtoTilesSchemaVersion(range.max.major, range.max.minor);
                SchemaVersionPrefs versions = ((TileConfigurationStore) store).settings.schemaVersions;
                // All four fields are written under one lock, so readers that take the same lock
                // never see a mix of old and new bounds.
                synchronized (versions.lock) {
                    versions.minMajor = min.getMajor();
                    versions.minMinor = min.getMinor();
                    versions.maxMajor = max.getMajor();
                    versions.maxMinor = max.getMinor();
                }
                // apply writes the preferences asynchronously, while the in-memory fields above
                // already hold the new values.
                versions.preferences.edit().putInt("prototiles_schema_min_major", min.getMajor())
                        .putInt("prototiles_schema_min_minor", min.getMinor())
                        .putInt("prototiles_schema_max_major", max.getMajor())
                        .putInt("prototiles_schema_max_minor", max.getMinor()).apply();
                ((TileConfigurationStore) store).executor
                        .execute(new NamedRunnable("TileConfigurationStore#setSupportedProtoTilesSchemaVersions",
                        new StoreTask((TileConfigurationStore) store, 11)));
            } catch (UnsupportedOperationException e) {
            }

            this.schemaVersionsSent = true;
        }

        LogUtil.debug(LOG_TAG, "Agenda Tile Deprecated config is: false");
    }

}
