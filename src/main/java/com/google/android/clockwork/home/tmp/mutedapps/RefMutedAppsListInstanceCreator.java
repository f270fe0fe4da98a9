/*
 * Singleton factory used by the lazy context supplier to build the muted-apps list for a Context.
 * It pairs the new list with a shared legacy Wearable client.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.WearableHost;

public final class RefMutedAppsListInstanceCreator implements LazyContextSupplier$InstanceCreator {
    public static final RefMutedAppsListInstanceCreator INSTANCE = new RefMutedAppsListInstanceCreator();

    private RefMutedAppsListInstanceCreator() {
    }

    public final Object createNewInstance(Context context) {
        return new RefMutedAppsListImpl(context, WearableHost.getLegacySharedClient("27199150"));
    }
}
