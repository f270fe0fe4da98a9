/*
 * Receives the package names that can handle the store search; the list may be empty.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import java.util.List;

public interface RemoteWatchFaceStore$RemoteStoreAvailableCallback {
    void onRemoteStoreAvailableReady(List<String> availablePackages);
}
