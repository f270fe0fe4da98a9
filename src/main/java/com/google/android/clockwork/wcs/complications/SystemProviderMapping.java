package com.google.android.clockwork.wcs.complications;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableBiMap;

/**
 * Allows lookup of the id for each system provider.
 */
public interface SystemProviderMapping {

    /**
     * Gives the provider's component for an id, or absent when the id is unknown or unavailable.
     */
    public abstract Optional getSystemProviderComponent(int providerId);

    /**
     * This function returns all the system provider IDs and their corresponding {@link ComponentName}
     */
    public abstract ImmutableBiMap getAllSystemProviderMappings();
}
