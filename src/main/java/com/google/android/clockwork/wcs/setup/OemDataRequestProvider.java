package com.google.android.clockwork.wcs.setup;

import com.google.android.gms.wearable.PutDataMapRequest;

/** Provides the data request carrying OEM data. */
public interface OemDataRequestProvider {
    /**
     * Returns the request that holds the OEM setup data map.
     */
    PutDataMapRequest getDataRequest();
}
