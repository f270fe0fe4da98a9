/*
 * Named runnable that gets the LicensePublisher factory for the captured context, creates a
 * publisher with the initializer's DefaultWcsLogger, and calls unpublishIfModified on it.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.wcs.license.LicensePublisher;
import com.google.android.clockwork.wcs.license.LicensePublisher$Factory;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;

final class LongLivedProcessInitializer$11 extends AbstractCwRunnable {
    /**
     * Context captured at construction. Each run looks up the factory instance for it.
     */
    final Context val$context;
    final LongLivedProcessInitializer this$0;

    public LongLivedProcessInitializer$11(LongLivedProcessInitializer longLivedProcessInitializer, Context context) {
        super("UpdateLicenseInfo");
        this.this$0 = longLivedProcessInitializer;
        this.val$context = context;
    }

    @Override
    public final void run() {
        ((LicensePublisher$Factory) LicensePublisher.FACTORY.get(this.val$context)).create((DefaultWcsLogger) this.this$0.wcsLogger.get()).unpublishIfModified();
    }
}
