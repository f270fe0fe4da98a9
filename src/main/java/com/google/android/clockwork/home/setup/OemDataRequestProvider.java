/*
 * Source of the data-map request that OEM setup writes to the data layer.
 */
package com.google.android.clockwork.home.setup;

import com.google.android.gms.wearable.PutDataMapRequest;

public interface OemDataRequestProvider {
    PutDataMapRequest getDataRequest();
}
