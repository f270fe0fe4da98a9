package com.google.android.clockwork.stream;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.service.notification.StatusBarNotification;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.FilteringData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat;
import com.google.android.clockwork.stream.bridger.Bridger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Integration between collector code and the core {@link StreamAuditor}.
 *
 * <p>Audits are scheduled on the collector handler at the {@link StreamAuditor}'s interval
 * and compare the stream contents with the active notifications, reporting any anomalies.
 */
public final class CollectorAuditor {
    public final Context mContext;
    public final NotificationCollector mCollector;
    public final Handler mCollectorHandler;
    public final StreamAuditor mStreamAuditor;
    public final Bridger mBridger;
    /**
     * Weak references do not keep dumpables alive; the TreeMap keeps names sorted and a repeated
     * name replaces the earlier entry.
     */
    public final Map<String, WeakReference<Dumpable>> mDumpables =
            new TreeMap<>();

    public StreamManager mStreamManager;

    public boolean mInitialFetchCompleted;

    public CollectorAuditor(Context context,
            NotificationCollector collector,
            Handler collectorHandler,
            Bridger bridger,
            StreamAuditor streamAuditor) {
        mContext = context;
        mCollector = collector;
        mBridger = bridger;
        mCollectorHandler = collectorHandler;
        mStreamAuditor = streamAuditor;
    }

    /**
     * Called when the collector's initial fetch starts; logs the event to the auditor.
     */
    public void onInitialFetchStarted() {
        mStreamAuditor.maybeLogEvent("COLLECTOR_FETCH_INITIAL_START");
    }

    /**
     * Removing first leaves at most one audit pending. With onlyIfEnabled false, an audit is
     * scheduled even when the auditor is disabled.
     */
    void scheduleAudit(boolean onlyIfEnabled) {
        // Message 5 triggers an audit pass on the collector handler.
        mCollectorHandler.removeMessages(5);
        if (!onlyIfEnabled || mStreamAuditor.isEnabled()) {
            mCollectorHandler.sendEmptyMessageDelayed(
                    5, mStreamAuditor.getIntervalMs());
        }
    }

    void addDumpable(String name, Dumpable dumpable) {
        mDumpables.put(name, new WeakReference<>(dumpable));
    }

    /**
     * Performs an audit on the stream: compares the local items of the {@link StreamManager}
     * with the active notifications that pass its filterer, and reports any discrepancies.
     *
     * @param writer to report audit results
     * @return true if no discrepancies were found
     */
    static boolean dumpStreamAudit(IndentingPrintWriter writer,
            StreamManager streamManager,
            NotificationCollector collector) {
        if (streamManager == null) {
            writer.println("StreamManager is null");
            return false;
        }

        final StatusBarNotification[] activeNotifications;
        try {
            // Any failure here, including a SecurityException, makes the audit report failure
            // rather than a clean result.
            activeNotifications = collector.mService.getActiveNotifications();
        } catch (SecurityException e) {
            writer.println("*** SecurityException accessing notifications");
            return false;
        }

        // A null array is taken as a failed IPC, not as an empty notification list.
        if (activeNotifications == null) {
            writer.println("*** Ipc failed acccessing notifications");
            return false;
        }

        final Set<StreamItemId> streamItemIdSet = new HashSet<>();
        for (StatusBarNotification sbn : activeNotifications) {
            String packageName = sbn.getPackageName();
            Notification notification = sbn.getNotification();
            String tag = sbn.getTag();
            FilteringData data = NotificationToStreamItemAdapter.extractFilteringDataFromNotification(
                    packageName, notification, tag);
            // Only notifications with filtered status 0 are expected to appear in the stream.
            if (streamManager.getFilterer().getFilteredStatus(data) == 0) {
                streamItemIdSet.add(new StreamItemId(packageName, tag, sbn.getId(),
                        AndroidNotificationApiCompat.IMPL.getNotificationKey(sbn)));
            }
        }

        final List<StreamItem> items = streamManager.getItems();
        // Only local items must have a matching active notification, so non-local items are
        // excluded here.
        final Collection<StreamItemId> inStreamButNotMgr =
                difference(idsForItems(items, true /* localOnly */), streamItemIdSet);
        // Any stream item, local or not, accounts for an active notification.
        final Collection<StreamItemId> inMgrButNotStream =
                difference(streamItemIdSet, idsForItems(items,
                        false /* don't filter out local items */));
        if (!dumpAuditFailures(writer, inStreamButNotMgr, inMgrButNotStream)) {
            return false;
        } else {
            return true;
        }
    }

    private static Set<StreamItemId> difference(Set<StreamItemId> set,
            Collection<StreamItemId> toRemove) {
        // Works on a copy, so neither input set is modified.
        final Set<StreamItemId> result = new HashSet<>(set);
        result.removeAll(toRemove);
        return result;
    }

    /**
     * Returns the ids of the given {@code items}, optionally only those of local items.
     * Before API 20, group children that are not summaries are skipped.
     *
     * @return the ids for the given items
     */
    private static Set<StreamItemId> idsForItems(Iterable<StreamItem> items,
            boolean localOnly) {
        final Set<StreamItemId> ids = new HashSet<>();
        for (StreamItem item : items) {
            // Before API 20, group children that are not summaries are left out of both audit
            // comparisons; from API 20 every item counts.
            if ((item.getGroupId() == null || item.isGroupSummary() || Build.VERSION.SDK_INT >= 20)
                    && (!localOnly || item.isLocal())) {
                ids.add(item.mId);
            }
        }
        return ids;
    }

    /**
     * Prints the discrepancies found by an audit.
     *
     * @return true if there were no discrepancies
     */
    private static boolean dumpAuditFailures(
            IndentingPrintWriter writer,
            Collection<StreamItemId> inStreamButNotMgr,
            Collection<StreamItemId> inMgrButNotStream) {
        if (inStreamButNotMgr.isEmpty() && inMgrButNotStream.isEmpty()) {
            return true;
        }

        final List<String> discrepancies = new ArrayList<>();
        for (StreamItemId id : inStreamButNotMgr) {
            String key = String.valueOf(id);
            // Capacity is the prefix length plus the id text; "only_in_stream: " is 16 characters.
            discrepancies.add(new StringBuilder(16 + String.valueOf(key).length()).append("only_in_stream: ").append(key).toString());
        }
        for (StreamItemId id : inMgrButNotStream) {
            String key = String.valueOf(id);
            discrepancies.add(new StringBuilder(19 + String.valueOf(key).length()).append("only_in_notif_man: ").append(key).toString());
        }
        // Sorting puts every "only_in_notif_man" line before the "only_in_stream" lines, each
        // group ordered by id text.
        Collections.sort(discrepancies);
        writer.println(new StringBuilder(31).append("*** ").append(discrepancies.size()).append(" audit failures:").toString());
        writer.increaseIndent();
        for (String discrepancy : discrepancies) {
            writer.println(discrepancy);
        }
        writer.decreaseIndent();
        return false;
    }
}
