/*
 * A named background task that builds a LicensePublisher from the initializer's context and calls
 * unpublishIfModified on it; the initializer is kept only so the task can reach that context.
 */
package com.google.android.clockwork.home;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.home.license.LicensePublisher;

final class LongLivedProcessInitializer$1 extends AbstractCwRunnable {
    public final LongLivedProcessInitializer initializer;
    LongLivedProcessInitializer$1(LongLivedProcessInitializer initializer, String name) {
        super(name);
        this.initializer = initializer;
    }

    @Override
    public final void run() {
        LicensePublisher.createLicensePublisher(this.initializer.mContext).unpublishIfModified();
    }
}
