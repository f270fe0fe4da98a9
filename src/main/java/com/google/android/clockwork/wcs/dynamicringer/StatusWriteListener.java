/*
 * Logs the outcome of the asynchronous put of the dynamic ringer status data item. A failure is
 * logged as an error with its throwable, and a success as a debug message; nothing is retried.
 */
package com.google.android.clockwork.wcs.dynamicringer;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.concurrent.Future;

final class StatusWriteListener extends AbstractCwFutureListener {
    public StatusWriteListener(Future<?> future) {
        super("DynamicRingerWriter#writeDynamicRingerStatus", future);
    }

    @Override
    public final void onFailure(Throwable t) {
        LogUtil.logE("DynamicRingerWriter", t, "Failed to update /dynamic_ringer/status dataItem");
    }

    @Override
    public final void onSuccess(Object obj) {
        LogUtil.logDOrNotUser("DynamicRingerWriter", "Dynamic ringer data item updated");
    }
}
