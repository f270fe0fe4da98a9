// Stand-in for the Play services wearable data layer's ConnectionApi: the connection
// configurations of the watch. They are kept on the watch side; nothing connects.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CompletedPendingResult;

import java.util.LinkedHashMap;
import java.util.Map;

public interface ConnectionApi {
    PendingResult<Status> putConfig(GoogleApiClient client, ConnectionConfiguration config);

    /** The watch-side form: configurations are stored by name, replacing one of the same name. */
    final class Local implements ConnectionApi {
        private final Map<String, ConnectionConfiguration> configs = new LinkedHashMap<>();

        @Override
        public PendingResult<Status> putConfig(GoogleApiClient client, ConnectionConfiguration config) {
            synchronized (configs) {
                configs.put(String.valueOf(config.getName()), config);
            }
            return CompletedPendingResult.of(Status.RESULT_SUCCESS);
        }
    }
}
