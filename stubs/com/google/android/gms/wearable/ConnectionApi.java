// Stand-in for the Play services wearable data layer's ConnectionApi: the connection
// configurations of the watch, kept on the watch side (internal.WatchDataLayer, which the wearable
// service's binder answers from too).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CompletedPendingResult;
import com.google.android.gms.wearable.internal.WatchDataLayer;

public interface ConnectionApi {
    PendingResult<Status> putConfig(GoogleApiClient client, ConnectionConfiguration config);

    /** The watch-side form: configurations are stored by name, replacing one of the same name. */
    final class Local implements ConnectionApi {
        @Override
        public PendingResult<Status> putConfig(GoogleApiClient client, ConnectionConfiguration config) {
            return CompletedPendingResult.of(WatchDataLayer.get().putConfig(config));
        }
    }
}
