/*
 * Delivers a put-data response as a data item result, then cancels the given tasks when the
 * response reports failure.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

import java.util.List;
import java.util.concurrent.FutureTask;

final class WearableClientCallbacks$PutDataItemCallback extends WearableClientCallbacks$ClearingCallback {
    /**
     * Tasks to cancel on failure; each element is treated as a FutureTask.
     */
    private final List tasks;

    public WearableClientCallbacks$PutDataItemCallback(BaseImplementation.ResultHolder holder, List tasks) {
        super(holder);
        this.tasks = tasks;
    }

    public void onPutData(PutDataResponse response) {
        maybeSetAndClear(new DataApiImpl.DataItemResultImpl(StatusCodesUtil.create(response.statusCode), response.dataItem));
        // Only a nonzero code cancels. Every task in the list is cancelled, with true, so running
        // ones are interrupted. On code 0 the tasks are left untouched.
        if (response.statusCode != 0) {
            for (FutureTask task : (List<FutureTask>) this.tasks) {
                task.cancel(true);
            }
        }
    }
}
