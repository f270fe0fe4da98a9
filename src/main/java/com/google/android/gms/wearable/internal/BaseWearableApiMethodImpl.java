/*
 * Base for the wearable API calls here: each subclass is tied to Wearable.API and the given
 * client, and any result set on it is narrowed to Result first, so a non-Result object throws
 * ClassCastException.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.Wearable;

abstract class BaseWearableApiMethodImpl extends BaseImplementation.ApiMethodImpl {
    public BaseWearableApiMethodImpl(GoogleApiClient googleApiClient) {
        super(Wearable.API, googleApiClient);
    }

    @Override
    public final void setResult(Object obj) {
        super.setResult((Result) obj);
    }
}
