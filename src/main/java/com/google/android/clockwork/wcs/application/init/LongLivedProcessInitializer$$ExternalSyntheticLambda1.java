/*
 * Package-change listener that keeps the companion client's complication provider data in step
 * with package installs and removals. A full removal deletes this node's data items under the
 * package's path prefix and attaches a completion listener. A fresh install, a replacement or a
 * component change triggers a refresh for that package. When replacing is true, removed and added
 * events fall through every branch and do nothing, so only the replaced or changed event
 * refreshes.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.android.clockwork.common.wearable.content.OnPackageChangeListener;
import com.google.android.clockwork.wcs.complications.companion.ComplicationProvidersCompanionClient;
import com.google.android.clockwork.wcs.complications.companion.ComplicationProvidersCompanionClient$1;
import com.google.common.util.concurrent.ListenableFuture;

public final class LongLivedProcessInitializer$$ExternalSyntheticLambda1 implements OnPackageChangeListener {
    public final LongLivedProcessInitializer f$0;

    public LongLivedProcessInitializer$$ExternalSyntheticLambda1(LongLivedProcessInitializer longLivedProcessInitializer) {
        this.f$0 = longLivedProcessInitializer;
    }

    @Override
    public final void onPackageChange(String action, String packageName, boolean replacing) {
        LongLivedProcessInitializer longLivedProcessInitializer = this.f$0;
        if ("android.intent.action.PACKAGE_REMOVED".equals(action) && !replacing) {
            // Drop the data items published for the removed package
            ListenableFuture future = ((ComplicationProvidersCompanionClient) longLivedProcessInitializer.complicationProvidersCompanionClient.get()).listenableDataApiWriter
                    .removeDataItems(DataApiWriter$DeleteMatcher.fromLocalNode()
                    .withPrefix(ComplicationProvidersCompanionClient.getPathPrefixForAPackage(packageName)));
            // The direct executor runs the listener on whichever thread completes the future. The
            // listener gets both the future and the package name, so it can inspect the result for
            // that package once deletion finishes.
            future.addListener(new ComplicationProvidersCompanionClient$1(future, packageName), MoreExecutors.directExecutor());
            return;
        }
        if ("android.intent.action.PACKAGE_ADDED".equals(action) && !replacing) {
            ((ComplicationProvidersCompanionClient) longLivedProcessInitializer.complicationProvidersCompanionClient.get()).refreshProviderAppsForAPackage(packageName);
            return;
        }
        // These two actions refresh whatever the replacing flag is. An update is therefore handled
        // once here and not through the removed or added branches.
        if ("android.intent.action.PACKAGE_REPLACED".equals(action) || "android.intent.action.PACKAGE_CHANGED".equals(action)) {
            ((ComplicationProvidersCompanionClient) longLivedProcessInitializer.complicationProvidersCompanionClient.get()).refreshProviderAppsForAPackage(packageName);
        }
    }
}
