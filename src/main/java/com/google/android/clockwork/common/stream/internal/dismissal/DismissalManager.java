package com.google.android.clockwork.common.stream.internal.dismissal;

import com.google.android.gms.wearable.Wearable;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$DismissalConstants;
import com.google.android.clockwork.common.stream.icons.AlternativeIcons;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.NodeApi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manages retrieving and removing persisted software 'dismissals' from notifications, which are
 * used to filter notifications that have been dismissed on the host.
 */
public final class DismissalManager implements Dumpable {
    /**
     * Also handed to the reset receiver registered in the constructor; this class does not write
     * data items itself.
     */
    public final DismissalWriter dismissalWriter;

    /**
     * Loads every stored dismissal data item once at start-up. On non-user builds it also listens
     * for the reset broadcast.
     */
    public DismissalManager(
            Context context,
            GoogleApiClient apiClient,
            DataApi dataApi,
            NodeApi nodeApi) {

        // The private constructor runs the field initializers, so lock and the record map exist
        // before the body hands this to callbacks. Filter type 1 in the fetch below matches every
        // item whose URI starts with the dismissal prefix, for all packages.
        this(new DismissalWriter(apiClient, dataApi, nodeApi));

        // Prepopulate the record of dismissals.
        WearableHost.setCallback(Wearable.DataApi.getDataItems(
                apiClient, NotificationBridgingApi$DismissalConstants.DISMISSAL_DATA_ITEM_URI_PREFIX,
                1),
                new AlternativeIcons(this));

        // If the current build is not a user build, register a receiver which will delete all
        // data items related to dismissals.
        if (!Build.TYPE.equals("user")) {
            // The receiver gets this manager so that it can clear the in-memory records under the
            // same lock.
            context.registerReceiver(
                new ResetDismissalsBroadcastReceiver(dismissalWriter, this),
                new IntentFilter("com.google.android.clockwork.stream.bridger.action.DELETE_DISMISSAL_DATA_ITEMS"));
        }
    }

    /**
     * At most one non-null listener may be set. Passing null clears it; setting a second non-null
     * listener while one is set throws.
     */
    public void setListener(DismissalManager$DismissalsListener listener) {
        synchronized (this.lock) {
            if (this.listener != null && listener != null) {
                throw new RuntimeException("Dismissals listener already registered");
            }
            this.listener = listener;
        }
    }

    /** Returns true iff there is no matching dismissal. */
    public boolean shouldPostNotification(
            String originalPackageName,
            String notificationDismissalId) {

        // A dismissal recorded by any peer suppresses the notification, so the peer keys are
        // ignored here.
        boolean result = true;

        // Without a dismissal ID the notification is always posted.
        if (notificationDismissalId != null) {
            // The lookup and the walk over the per-peer sets both run under lock, because the
            // reset receiver may clear the map at the same time.
            synchronized (lock) {
                Map<String, Set<String>> dismissalRecord =
                        packageNameToDismissalRecords.get(originalPackageName);

                // No dismissal is recorded for this package.
                if (dismissalRecord != null) {
                    // Check all dismissalIds for a match, and post if and only if there is no match.
                    for (Set<String> dismissalIds : dismissalRecord.values()) {
                        if (dismissalIds.contains(notificationDismissalId)) {
                            result = false;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /*
     * Returns whether a notification was dismissed on some other wear device.
     */
    public boolean isRemoteDismissal(
            String uriAuthority,
            String originalPackageName,
            String notificationDismissalId) {

        // A match counts as remote only when it was recorded by a peer other than uriAuthority.
        boolean isRemoteDismissal = false;

        /*
         * No dismissalId means we don't know who should get the notification, so we will always
         * say this isn't marked as a remote dismissal.
         */
        if (notificationDismissalId != null) {
            Map<String, Set<String>> dismissalRecord;

            synchronized (lock) {
                dismissalRecord = packageNameToDismissalRecords.get(originalPackageName);
            }

            if (dismissalRecord != null) {
                // check all dismissalIds for a match
                for (Map.Entry<String, Set<String>> entry : dismissalRecord.entrySet()) {
                    String peer = entry.getKey();
                    Set<String> dismissalIds = entry.getValue();

                    // Example: if the ID is recorded only under peer A and uriAuthority is A, the
                    // result is false. If the ID is also recorded under peer B, the result is
                    // true.
                    if (dismissalIds.contains(notificationDismissalId) && !peer.equals(uriAuthority)) {
                        isRemoteDismissal = true;
                        break;
                    }
                }
            }
        }
        return isRemoteDismissal;
    }

    /**
     * Guards packageNameToDismissalRecords and listener; the reset receiver locks the same object.
     */
    public final Object lock = new Object();

    /** Records app to peer to set of dismissal ID. */
    public Map<String, Map<String, Set<String>>> packageNameToDismissalRecords = new HashMap<>();

    /**
     * Updates the dismissals cache and returns the set of updated dismissals.
     */
    public Set<String> updateCache(DataItem dataItem) {
        // Cache the updated dismissals.
        List<DataMap> dismissalsDataMap =
                DataMapItem.fromDataItem(dataItem).getDataMap()
                        .getDataMapArrayList("dismissals");
        // Duplicate IDs collapse into one entry, and the timestamps are not kept in the cache.
        Set<String> dismissals = new HashSet<>();
        for (int i = 0, size = dismissalsDataMap.size(); i < size; ++i) {
            DataMap dismissalDataMap = dismissalsDataMap.get(i);
            dismissals.add(dismissalDataMap.getString("id"));
        }

        // The package comes from the URI path and the peer from its authority, so items for one
        // package written by different nodes are kept apart.
        String originalPackageName = getDismissalDataItemPackageName(dataItem.getUri());
        String peer = dataItem.getUri().getAuthority();

        Map<String, Set<String>> dismissalRecord =
                packageNameToDismissalRecords.get(originalPackageName);
        if (dismissalRecord == null) {
            dismissalRecord = new HashMap<>();
            packageNameToDismissalRecords.put(originalPackageName, dismissalRecord);
        }

        // Replace dismissals for this peer.
        dismissalRecord.put(peer, dismissals);
        // The new set replaced the peer's previous set whole, so IDs missing from this item no
        // longer match for that peer.
        return dismissals;
    }

    /**
     * Gets the package name which the dismissals comprising a data item correspond to, which is
     * encoded as such in the path: {@literal /<path dismissal prefix>/<package name>}.
     */
    public static String getDismissalDataItemPackageName(Uri dataItemUri) {
        // Drops the prefix plus one separator character. A path shorter than that throws
        // StringIndexOutOfBoundsException.
        return dataItemUri.getPath().substring(
                NotificationBridgingApi$DismissalConstants.PATH_DISMISSAL_DATA_ITEM.length() + 1);
    }

    private DismissalManager(DismissalWriter dismissalWriter) {
        this.dismissalWriter = dismissalWriter;
    }

    public DismissalManager$DismissalsListener listener;

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        // Holds lock for the whole dump. Verbose output lists each peer's IDs comma-separated on
        // one line.
        ipw.println("Dismissals per package per source:");
        ipw.increaseIndent();
        synchronized (lock) {
            for (Map.Entry<String, Map<String, Set<String>>> dismissalsBySourcePerPackage :
                packageNameToDismissalRecords.entrySet()) {
                ipw.println(dismissalsBySourcePerPackage.getKey() + ":");
                ipw.increaseIndent();
                for (Map.Entry<String, Set<String>> dismissals :
                    dismissalsBySourcePerPackage.getValue().entrySet()) {
                    String source = dismissals.getKey();
                    ipw.println(
                        source
                            + ": "
                            + dismissals.getValue().size()
                            + " dismissals");
                    if (verbose) {
                        ipw.increaseIndent();
                        boolean first = true;
                        for (String str : dismissals.getValue()) {
                            if (!first) {
                                ipw.print(", ");
                            }
                            first = false;
                            ipw.print(str);
                        }
                        ipw.print("\n");
                        ipw.decreaseIndent();
                    }
                }
                ipw.decreaseIndent();
            }
        }
        ipw.decreaseIndent();
    }
}
