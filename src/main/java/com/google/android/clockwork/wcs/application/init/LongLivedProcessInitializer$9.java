/*
 * Named runnable that fetches the account detection initializer from the initializer's holder and
 * calls its initialize() when the task runs.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.wcs.accounts.griffin.GriffinAccountDetectionInitializer;

final class LongLivedProcessInitializer$9 extends AbstractCwRunnable {
    final LongLivedProcessInitializer initializer;

    public LongLivedProcessInitializer$9(LongLivedProcessInitializer longLivedProcessInitializer) {
        super("GriffinAccountDetectionRunnable");
        this.initializer = longLivedProcessInitializer;
    }

    @Override
    public final void run() {
        ((GriffinAccountDetectionInitializer) this.initializer.griffinAccountDetectionInitializer.get()).initialize();
    }
}
