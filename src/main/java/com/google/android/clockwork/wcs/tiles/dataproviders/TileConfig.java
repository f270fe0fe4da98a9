/*
 * Identifies one tile instance by its integer id and provider component, and exposes them through
 * the ProviderConfig contract. equals and hashCode both use id and componentName, so two configs
 * with the same pair act as one key in hashed collections.
 */
package com.google.android.clockwork.wcs.tiles.dataproviders;

import android.content.ComponentName;

import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

import java.util.Objects;

public final class TileConfig implements ProviderConfig {
    public final ComponentName componentName;
    public final int id;

    public final boolean equals(Object other) {
        // Objects.equals lets two configs with null components compare equal when their ids match.
        return this == other || (other instanceof TileConfig && id == ((TileConfig)other).id && Objects.equals(componentName, ((TileConfig)other).componentName));
    }

    public TileConfig(int id, ComponentName componentName) {
        this.id = id;
        this.componentName = componentName;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final ComponentName getProvider() {
        return this.componentName;
    }

    @Override
    public final int getType() {
        // Every tile config reports type 0.
        return 0;
    }

    public final int hashCode() {
        return Objects.hash(new Object[] { Integer.valueOf(this.id), this.componentName });
    }

    public final String toString() {
        int tileId = this.id;
        String provider = String.valueOf(this.componentName);
        return "TileConfig{id=" + tileId + ", provider=" + provider + '}';
    }
}
