/*
 * Named runnable whose run calls get on the initializer's streamBackendInitializer. Obtaining that
 * object therefore happens on whichever thread executes this task, not on the thread that
 * schedules it.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

final class LongLivedProcessInitializer$1 extends AbstractCwRunnable {
    final LongLivedProcessInitializer this$0;

    public LongLivedProcessInitializer$1(LongLivedProcessInitializer longLivedProcessInitializer) {
        super("streamBackendInitializer.get");
        this.this$0 = longLivedProcessInitializer;
    }

    @Override
    public final void run() {
        this.this$0.streamBackendInitializer.get();
    }
}
