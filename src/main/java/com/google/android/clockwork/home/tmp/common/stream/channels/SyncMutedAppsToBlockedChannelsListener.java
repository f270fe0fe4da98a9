/*
 * Rebuilds channel blocking state from the muted apps list whenever that list is invalidated. The
 * listener call only schedules work on the shared background executor. That task gathers every
 * installed package name, adds in the muted package names, and sends one bulk update to
 * ChannelsConfig that marks each package blocked exactly when it is muted. Installed packages that
 * are not muted are therefore written as unblocked, and muted packages that are not installed are
 * still written as blocked.
 */
package com.google.android.clockwork.home.tmp.common.stream.channels;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Trace;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList;
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList$Listener;
import com.google.android.clockwork.settings.ChannelsConfig;
import com.google.android.clockwork.settings.utils.ChannelCursorQueryUtil;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Listens for changes to the muted apps list to apply to ChannelsConfig. */
public final class SyncMutedAppsToBlockedChannelsListener implements MutedAppsList$Listener {
    public final Context context;
    /**
     * Both dependencies are Lazy and are only resolved inside the background task, not when the
     * listener is built.
     */
    public final Lazy<ChannelsConfig> channelsConfig;
    public final Lazy<MutedAppsList> mutedAppsList;

    public SyncMutedAppsToBlockedChannelsListener(
            Context context, Lazy<ChannelsConfig> channelsConfig, Lazy<MutedAppsList> mutedAppsList) {
        this.context = context;
        this.channelsConfig = channelsConfig;
        this.mutedAppsList = mutedAppsList;
    }

    /**
     * Returns immediately. The package scan and bulk update run later on the background executor,
     * inside a named WrappedCwRunnable.
     */
    @Override
    public final void onMutedAppsListInvalidated() {
        ((IExecutors) Executors.INSTANCE.get(this.context))
                .getBackgroundExecutor()
                .execute(
                        new WrappedCwRunnable(
                                "SyncMutedAppsListener#onMutedAppsListInvalidated",
                                new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Opened here and closed in the finally block so the trace
                                        // section ends even if the package query or the update
                                        // throws.
                                        Trace.beginSection("updateMutedAppsList");
                                        try {
                                        // A set, so a package that is both installed and muted
                                        // yields one update, not two.
                                        Set<String> packageNamesToSync = new HashSet<>();
                                        Iterator<PackageInfo> iterator = SyncMutedAppsToBlockedChannelsListener.this
                                                .context.getPackageManager().getInstalledPackages(0).iterator();
                                        while (iterator.hasNext()) {
                                            packageNamesToSync.add(
                                                    iterator.next()
                                                            .packageName);
                                        }
                                        MutedAppsList mutedAppsList =
                                                SyncMutedAppsToBlockedChannelsListener.this.mutedAppsList.get();
                                        // With no MutedAppsList, nothing is written at all, not
                                        // even unblocking for installed packages.
                                        if (mutedAppsList != null) {
                                            final Set<String> mutedApps = mutedAppsList.getMutedApps();
                                            packageNamesToSync.addAll(mutedApps);
                                            // Lists.transform gives a lazy view: each
                                            // ContentValues is built when the list is read during
                                            // the bulk update, using the mutedApps set captured
                                            // above. Example: installed {a, b} and muted {b, c}
                                            // give updates for a (not blocked) and for b and c
                                            // (blocked), in HashSet order.
                                            List<ContentValues> blockingUpdates =
                                                    Lists.transform(
                                                            new ArrayList<>(packageNamesToSync),
                                                            new Function<String, ContentValues>() {
                                                                @Override
                                                                public final ContentValues apply(String packageName) {
                                                                    return ChannelCursorQueryUtil.getContentValuesForBlockingApp(
                                                                            packageName, mutedApps.contains(packageName));
                                                                }
                                                            });
                                            SyncMutedAppsToBlockedChannelsListener.this.channelsConfig
                                                    .get()
                                                    .bulkUpdateBlockingStatus(
                                                            SyncMutedAppsToBlockedChannelsListener.this.context, blockingUpdates);
                                        }
                                        } finally {
                                            Trace.endSection();
                                        }
                                    }
                                }));
    }
}
