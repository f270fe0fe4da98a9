/*
 * Named runnable that, when run, builds a LicensePublisher from the context held by the factory
 * fetched for the given context and calls unpublishIfModified on it; the name goes to the
 * AbstractCwRunnable base.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.home.license.LicensePublisher;
import com.google.android.clockwork.home.license.LicensePublisher$Factory;

final class LongLivedProcessInitializer$1 extends AbstractCwRunnable {
  private final Context context;

  LongLivedProcessInitializer$1(String name, Context context) {
    super(name);
    this.context = context;
  }

  @Override
  public final void run() {
    LicensePublisher.createLicensePublisher(
            ((LicensePublisher$Factory) LicensePublisher.FACTORY.get(this.context)).context)
        .unpublishIfModified();
  }
}
