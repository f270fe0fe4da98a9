/*
 * Named runnable that builds the friendly app name map's synchronous store and starts loading it.
 * A SynchronousDataItemStringMap pairs namespaced shared preferences under friendly_app_names with
 * an AsyncDataItemStringMap over a legacy shared wearable client. It is stored in syncMap before
 * any data arrives. The data item query's result goes to a callback wrapping
 * SynchronousDataItemStringMapInitCallback. The map then registers itself with the muted apps list
 * and the notification time tracker.
 */
package com.google.android.clockwork.wcs.application.init;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.home.tmp.mutedapps.AsyncDataItemStringMap;
import com.google.android.clockwork.home.tmp.mutedapps.AsyncDataItemStringMap$$ExternalSyntheticLambda0;
import com.google.android.clockwork.home.tmp.mutedapps.FriendlyAppNameMap;
import com.google.android.clockwork.home.tmp.mutedapps.SharedPreferencesStringMap;
import com.google.android.clockwork.home.tmp.mutedapps.SynchronousDataItemStringMap;
import com.google.android.clockwork.home.tmp.mutedapps.SynchronousDataItemStringMapInitCallback;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;

final class LongLivedProcessInitializer$4 extends AbstractCwRunnable {
    final LongLivedProcessInitializer this$0;

    public LongLivedProcessInitializer$4(LongLivedProcessInitializer longLivedProcessInitializer) {
        super("InitialiserFriendlyAppName#init");
        this.this$0 = longLivedProcessInitializer;
    }

    @Override
    public final void run() {
        FriendlyAppNameMap friendlyAppNameMap = (FriendlyAppNameMap) this.this$0.friendlyAppNameMap.get();
        SynchronousDataItemStringMap synchronousDataItemStringMap = new SynchronousDataItemStringMap(new SharedPreferencesStringMap(HomePrefs.getNamespacedPrefs(friendlyAppNameMap.context, "friendly_app_names")), new AsyncDataItemStringMap(WearableHost.getLegacySharedClient("27199212")));
        // syncMap is assigned before the asynchronous load starts, so code using the map can reach
        // it while data items are still loading.
        friendlyAppNameMap.syncMap = synchronousDataItemStringMap;
        AsyncDataItemStringMap dataItemMap = synchronousDataItemStringMap.dataItemMap;
        SynchronousDataItemStringMapInitCallback onLoaded = new SynchronousDataItemStringMapInitCallback(synchronousDataItemStringMap);
        if (Log.isLoggable(dataItemMap.logTag, Log.DEBUG)) {
            Log.d(dataItemMap.logTag, "getAll");
        }
        // getDataItems is given the query prefix and a third argument of 1, and it returns a
        // pending result. setCallback lets run return without waiting, and the init callback
        // receives the loaded items later.
        WearableHost.setCallback(Wearable.DataApi.getDataItems(dataItemMap.client, dataItemMap.queryPrefixUri, 1), new AsyncDataItemStringMap$$ExternalSyntheticLambda0(onLoaded));
        // These two registrations run right after the query is issued, not after it completes.
        friendlyAppNameMap.mutedAppsList.setFriendlyAppNameMap(friendlyAppNameMap);
        friendlyAppNameMap.notificationTimeTracker.friendlyAppNameMap = friendlyAppNameMap;
    }
}
