/*
 * Shared, stateless callback for data item puts that only logs whether the put succeeded; the
 * private constructor leaves INSTANCE as the one instance.
 */
package com.google.android.clockwork.home.storage;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.internal.DataApiImpl;

final class DataItemResultCallback implements ResultCallback {
    static final DataItemResultCallback INSTANCE = new DataItemResultCallback();

    private DataItemResultCallback() {
    }

    @Override
    public void onResult(Result result) {
        // The cast assumes a DataItemResultImpl; any other Result type would throw
        // ClassCastException.
        DataApiImpl.DataItemResultImpl dataItemResult = (DataApiImpl.DataItemResultImpl) result;
        LogUtil.logDOrNotUser("StorageDataUpdater", "success: %s", dataItemResult.status.isSuccess());
    }
}
