/*
 * Background task that finds which packages can handle a watch face store search. It collects the
 * package of each activity that resolves the intent from getPlayStoreIntent. Only if none resolve
 * does it try the market search intent. The resulting list goes to the callback in onPostExecute.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.pm.ResolveInfo;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;

import java.util.ArrayList;
import java.util.List;

final class RemoteWatchFaceStore$1 extends CwAsyncTask {
    private final RemoteWatchFaceStore$RemoteStoreAvailableCallback callback;
    private final RemoteWatchFaceStore remoteWatchFaceStore;

    RemoteWatchFaceStore$1(
            RemoteWatchFaceStore remoteWatchFaceStore,
            String taskName,
            RemoteWatchFaceStore$RemoteStoreAvailableCallback callback) {
        super(taskName);
        this.remoteWatchFaceStore = remoteWatchFaceStore;
        this.callback = callback;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List<String> packageNames = (List) obj;
        super.onPostExecute(packageNames);
        // An empty list means neither intent resolved.
        this.callback.onRemoteStoreAvailableReady(packageNames);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        RemoteWatchFaceStore remoteWatchFaceStore = this.remoteWatchFaceStore;
        List<String> availablePackages = new ArrayList();
        // Each resolved activity adds its package, so a package with several matching activities
        // appears more than once.
        for (ResolveInfo ri : remoteWatchFaceStore.packageManager.queryIntentActivities(remoteWatchFaceStore.getPlayStoreIntent(), 1048576)) {
            availablePackages.add(ri.activityInfo.packageName);
        }
        remoteWatchFaceStore.featureFlags.isWfpAppStoreMarketSchemaEnabled();
        // The fallback query runs only when the first one found nothing, so the list never mixes
        // results from both intents.
        if (availablePackages.isEmpty()) {
            for (ResolveInfo ri2 : remoteWatchFaceStore.packageManager.queryIntentActivities(remoteWatchFaceStore.getMarketSearchIntent(), 1048576)) {
                availablePackages.add(ri2.activityInfo.packageName);
            }
        }
        return availablePackages;
    }
}
