/*
 * Named runnable that calls initialize on the GriffinAccountDetectionInitializer from the outer
 * initializer's provider. It reaches that provider through the enclosing flag listener's this$0
 * reference.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.wcs.accounts.griffin.GriffinAccountDetectionInitializer;

final class LongLivedProcessInitializer$10$1 extends AbstractCwRunnable {
    final LongLivedProcessInitializer$10 this$1;

    public LongLivedProcessInitializer$10$1(LongLivedProcessInitializer$10 longLivedProcessInitializer$10) {
        super("GriffinAccountDetectionRunnable");
        this.this$1 = longLivedProcessInitializer$10;
    }

    @Override
    public final void run() {
        ((GriffinAccountDetectionInitializer) this.this$1.this$0.griffinAccountDetectionInitializer.get()).initialize();
    }
}
