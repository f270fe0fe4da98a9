package com.google.android.clockwork.common.stream.internal.dismissal;

import com.google.android.gms.wearable.Wearable;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$DismissalConstants;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Uses the Wearable API to persist dismissal data items, one per package name.
 */
public final class DismissalWriter {
    public final GoogleApiClient client;
    public final DataApi dataApi;
    public final NodeApi nodeApi;

    /** Dismissals are removed if they have been around for at least one week. */
    public static final long MAX_DISMISSAL_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);

    public DismissalWriter(GoogleApiClient client, DataApi dataApi, NodeApi nodeApi) {
        this.client = client;
        this.dataApi = dataApi;
        this.nodeApi = nodeApi;
    }

    /**
     * Writes the whole list as the package's single data item, replacing what was stored at that
     * path. FetchDismissalsCallback passes the full merged list, not a delta.
     */
    final void persistDataItem(
            String originalPackageName,
            List<DataMap> dismissalsDataMap) {

            PutDataMapRequest dataMapRequest = PutDataMapRequest.create(
                    getDismissalDataItemPath(originalPackageName));

            // putDataMapArrayList takes an ArrayList, so the list, which may be a subList view, is
            // copied.
            ArrayList<DataMap> dataMapArray = new ArrayList<>(dismissalsDataMap);
            dataMapRequest.getDataMap().putDataMapArrayList(
                    "dismissals", dataMapArray);

            // setUrgent asks for prompt sync instead of batched delivery; the result is only
            // logged.
            WearableHost.setCallback(
                    Wearable.DataApi.putDataItem(client, dataMapRequest.setUrgent().asPutDataRequest()),
                    new PutItemCallback());
    }

    /**
     * Constructs a data map holding a dismissal id and its timestamp.
     */
    static DataMap newDismissalEntry(String dismissalId, long timestamp) {
        DataMap dataMap = new DataMap();
        // updateCache and FetchDismissalsCallback read back these same "id" and "timestamp" keys.
        dataMap.putString("id", dismissalId);
        dataMap.putLong("timestamp", timestamp);
        return dataMap;
    }

    /**
     * Gets the data item path corresponding to the target package name, in the form
     * {@literal <path dismissal prefix>/<package name>}.
     */
    public static String getDismissalDataItemPath(String targetPackageName) {
        String pathDismissalDataItem = NotificationBridgingApi$DismissalConstants.PATH_DISMISSAL_DATA_ITEM;
        // Presized to the exact length. String.valueOf matches how append writes a null name, as
        // "null". Example: a 12-character prefix and "a.b" give 12 + 1 + 3 = 16.
        StringBuilder sb = new StringBuilder(
                String.valueOf(pathDismissalDataItem).length()
                        + 1
                        + String.valueOf(targetPackageName).length());
        sb.append(pathDismissalDataItem);
        sb.append("/");
        sb.append(targetPackageName);
        return sb.toString();
    }
}
