package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;

/** Async task that registers the {@code StreamAuditor} as a dumpable if it is enabled. */
final class StreamAuditorEnabledTask extends CwAsyncTask {
    final CollectorAuditor mCollectorAuditor;

    /**
     * Creates a task with the provided {@code logTag}.
     */
    StreamAuditorEnabledTask(CollectorAuditor collectorAuditor, String logTag) {
        // The tag passed in is forwarded to the base task unchanged.
        super(logTag);
        this.mCollectorAuditor = collectorAuditor;
    }

    @Override
    protected Object doInBackground(Object[] voids) {
        // isEnabled() is checked on the background thread; registration happens afterwards in
        // onPostExecute.
        return mCollectorAuditor.mStreamAuditor.isEnabled();
    }

    @Override
    protected void onPostExecute(Object object) {
        Boolean enabled = (Boolean) object;
        if (enabled) {
            mCollectorAuditor.addDumpable("StreamAuditor", mCollectorAuditor.mStreamAuditor);
        }
    }
}
