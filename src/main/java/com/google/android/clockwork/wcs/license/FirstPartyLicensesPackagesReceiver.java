/*
 * Listens for package installs, replacements and removals. When the changed package is in the
 * first-party license list taken from the GKeys flag, it queues a background task that gets the
 * LicensePublisher factory for the context, creates a publisher with the logger and calls
 * unpublishIfModified. The flag is read and parsed again on each broadcast, so a new list applies
 * from the next package event.
 */
package com.google.android.clockwork.wcs.license;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;

import java.util.Arrays;

/**
 * Updates the published licenses when one of the first-party packages whose licenses are
 * published is installed, updated or removed. The update runs on the background executor.
 */
public final class FirstPartyLicensesPackagesReceiver extends BroadcastReceiver
        implements LongLivedBroadcastReceiver {
    private final DefaultWcsLogger wcsLogger;
    private final IExecutors executors;

    public FirstPartyLicensesPackagesReceiver(DefaultWcsLogger wcsLogger, IExecutors executors) {
        this.wcsLogger = wcsLogger;
        this.executors = executors;
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        Uri data = intent.getData();
        // Package broadcasts carry a package: URI whose scheme-specific part is the bare package
        // name; for example package:a.b gives a.b.
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        String[] packages = FirstPartyAppLicenseDataProvider.parseFirstPartyLicensesPackages(
                (String) GKeys.FIRST_PARTY_LICENSES_PACKAGES.retrieve());
        // A broadcast without data, or for a package outside the list, returns before any work is
        // queued.
        if (packageName == null || !Arrays.asList(packages).contains(packageName)) {
            return;
        }
        // The publisher work runs on the background executor, not in onReceive; the final context
        // is captured for when the task runs.
        executors.getBackgroundExecutor().submit(new AbstractCwRunnable("UpdateLicensesOnPackageChanged") {
            @Override
            public final void run() {
                ((LicensePublisher$Factory) LicensePublisher.FACTORY.get(context))
                        .create(wcsLogger)
                        .unpublishIfModified();
            }
        });
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts always carry data, and a filter without a data scheme does not match
        // intents that have data, so the filter would never fire without this scheme.
        filter.addDataScheme("package");
        return filter;
    }

    @Override
    public final boolean requireMainThread() {
        return false;
    }
}
