/*
 * Turns stream requests into ops on a shared command queue and hands back the revision number that
 * queue returns, logging each one as a promise before the op has run. Reads are posted as queries
 * that run on the database executor's thread, either directly as a QueryOp or wrapped so that the
 * database runs a StreamDatabaseQueryOp. dumpState writes a diagnostic report: start time, first
 * revision, an audit of stored items against top-level items, a detailed listing of each top-level
 * item, the alerting filter's state, recent removals and, if asked, a StreamFilterer. The
 * three-argument constructor sets up the queue, the database, the clock and the event-log
 * listener. The four-argument constructor also fills database_2, filter and executor, which
 * dumpState needs.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager;

import com.google.android.clockwork.common.stream.StreamItemChangeLog$LogEntry;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemChangeLog;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;
import com.google.android.clockwork.common.stream.streammanager.ItemsCallback;
import com.google.android.clockwork.common.stream.streammanager.NewStreamManager;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.common.stream.streammanager.TopLevelItemsCallback;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.common.stream.streammanager.internal.QueryOp;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabase;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabaseCommandQueue;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.common.collect.ImmutableList;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabaseQueryOp;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamItemRemovalLog;
import com.google.android.clockwork.common.stream.streammanager.internal.listeners.DatabaseEventLogListener;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase$DeferredOpQueuer;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl$$Lambda$0;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl$$Lambda$1;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl$$Lambda$11;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl$$Lambda$2;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl$$Lambda$3;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl$$Lambda$4;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl$$Lambda$5;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl$$Lambda$6;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl$$Lambda$9;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.stream.DumpContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements the watch functionality for the NewStreamManager interface.
 */
public class WatchStreamManager implements NewStreamManager {
    /**
     * Every op, listener and query goes through this queue; postQuery also uses its dbExecutor
     * directly.
     */
    public final StreamDatabaseCommandQueue commandQueue;
    /**
     * Ops change this store and StreamDatabaseQueryOp queries read it; under the four-argument
     * constructor it is the same object as database_2.
     */
    public final StreamDatabase database;
    public final MonotoneClock clock;
    /**
     * Set to a one-thread scheduled pool only by the four-argument constructor; null otherwise.
     */
    public ScheduledExecutorService executor;

    /**
     * The same object as database, typed as WatchStreamDatabase so dumpState can reach topItemIds,
     * removalLog and the two-argument query; null after the three-argument constructor.
     */
    public WatchStreamDatabase database_2;

    /**
     * Dumped by dumpState; null after the three-argument constructor.
     */
    public ExtrinsicAlertingFilter filter;

    /**
     * Wall-clock time at construction, shown in the dump's "Started" line as a raw number and as a
     * formatted date.
     */
    public final long initializationDisplayTime;
    /**
     * Time since boot at construction; the dump subtracts it from the current time since boot, so
     * elapsed time comes from the monotone reading and not from wall-clock time.
     */
    public final long initializationDeltaTime;

    /**
     * Created and registered in the three-argument constructor, so every instance has it on the
     * queue.
     */
    public final DatabaseEventLogListener databaseEventLogListener;

    /**
     * Does the same as addListener: appends to the queue's listener set.
     */
    public void addWatchStreamListener(StreamDatabaseListener listener) {
        commandQueue.addListener(listener);
    }

    /**
     * There is a single final-listener slot, so a second call replaces the first listener instead
     * of adding another.
     */
    public void setFinalWatchStreamListener(StreamDatabaseListener finalListener) {
        commandQueue.finalListener = finalListener;
    }

    public void removeWatchStreamListener(StreamDatabaseListener listener) {
        // Goes straight to the queue's listeners collection, so only listeners added through
        // addListener or addWatchStreamListener can be taken off here.
        commandQueue.listeners.remove(listener);
    }

    /**
     * Each mutator below follows one pattern: it wraps the work in an op, posts it, and returns at
     * once with the revision from the queue, before the op runs on the database thread.
     */
    public long setRerankingBlocked(boolean blocked) {
        long ret = postOp(new WatchStreamManagerImpl$$Lambda$0(this, blocked));
        Log.d("WatchStreamManager", "Promised rank-blocked=" + blocked + " @ r#" + ret);
        return ret;
    }

    public long updateRanking() {
        long ret = postOp(new WatchStreamManagerImpl$$Lambda$1(this));
        Log.d("WatchStreamManager", "Promised rerank @ r#" + ret);
        return ret;
    }

    public long dismissAll(long requestedRevision, String removalReason) {
        // requestedRevision is the caller's view of the stream and goes into the op, while ret is
        // the revision the queue assigns; the log line shows both.
        long ret = postOp(new WatchStreamManagerImpl$$Lambda$2(this, requestedRevision, removalReason));
        Log.d("WatchStreamManager", "Promised dismiss-all @ r#" + ret
                        + " (@" + requestedRevision + "): " + removalReason);
        return ret;
    }

    public long dismissItemFromUi(
            StreamItemIdAndRevision id,
            long requestedRevision,
            String removalReason) {
        // The id, the caller's revision and the reason are captured by the op and used only when
        // it runs later.
        long ret = postOp(new WatchStreamManagerImpl$$Lambda$3(this, id, requestedRevision, removalReason));
        Log.d("WatchStreamManager", "Promised dismiss-from-UI @ r#" + ret + " for " + id
                        + " (@" + requestedRevision + "): " + removalReason);
        return ret;
    }

    public long markAllItemsRead(long requestedRevision) {
        long ret = postOp(new WatchStreamManagerImpl$$Lambda$4(this, requestedRevision));
        Log.d("WatchStreamManager", "Promised mark-all-read @ r#" + ret);
        return ret;
    }

    public long markItemRead(StreamItemIdAndRevision id, long requestedRevision) {
        long ret = postOp(new WatchStreamManagerImpl$$Lambda$5(this, id, requestedRevision));
        Log.d("WatchStreamManager", "Promised mark-read @ r#" + ret + " for " + id);
        return ret;
    }

    public long unpinItems(long requestedRevision) {
        long ret = postOp(new WatchStreamManagerImpl$$Lambda$6(this, requestedRevision));
        Log.d("WatchStreamManager", "Promised unpin-items @ r#" + ret);
        return ret;
    }

    public void getTopLevelItems(TopLevelItemsCallback callback) {
        // Lambda$9 wraps the caller's callback and Lambda$11 binds it to this manager; as a query
        // it takes no revision of its own.
        postQuery(new WatchStreamManagerImpl$$Lambda$11(this, new WatchStreamManagerImpl$$Lambda$9(callback)));
    }

    /**
     * Valid only on a manager built with the four-argument constructor, because database_2 and
     * filter are dereferenced. Posted as a query, so the dump runs on the database executor's
     * thread along with the ops.
     */
    public void dumpState(WatchStreamDumper watchDumper, WatchStreamManager$FinishDumpingCallback callback,
            IndentingPrintWriter primaryWriter, boolean verbose) {
        // The revision argument of the query is not used in the dump.
        postQuery((QueryOp) revision -> {
            // Elapsed time is time since boot now minus initializationDeltaTime; for example
            // 125000 ms now and 5000 ms at construction give 120000 ms to the formatter.
            primaryWriter.println(String.format(
                    "Started: %ss ago (%d / %s)",
                    AndroidNotificationApi.formatIntervalForDebugging(
                            clock.getTimeSinceBootMs() - initializationDeltaTime,
                            TimeUnit.MILLISECONDS),
                    initializationDisplayTime,
                    new SimpleDateFormat("MM-dd HH:mm:ss.SSSSSS")
                        .format(new Date(initializationDisplayTime))));

            long firstRevision = commandQueue.firstRevisionOfSession;
            primaryWriter.println("First revision: " + firstRevision);

            // Results are carried out of the query callbacks through these cells and read right
            // after the calls. An items cell still empty at that point would cause a
            // NullPointerException at itemsMap.size().
            AtomicReference<SimpleArrayMap<StreamItemIdAndRevision, StreamItem>> itemsCell =
                    new AtomicReference<>();
            database_2.executeQuery(itemsCell::set);

            AtomicReference<Object> topLevelItemSetCell = new AtomicReference<>();
            AtomicReference<List<TopLevelStreamItem>> topLevelListCell = new AtomicReference<>();

            // The callback gets the top-level list and groups; groups is ignored and the id set is
            // taken from database_2.topItemIds.
            database_2.executeQuery$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FETGN8OR85TRM2T33D1PN8SJ5C5MMQOBEC5JMASHFD5N78PBIDPGMOBQNC5Q66Q2JEHP6AOBD8HGN8OB2C5PMAKBLCLP7IJRG7D52ILG_0((topLevelList, groups) -> {
                topLevelItemSetCell.set(database_2.topItemIds);
                topLevelListCell.set(topLevelList);
            });
            topLevelItemSetCell.get();
            SimpleArrayMap<StreamItemIdAndRevision, StreamItem> itemsMap = itemsCell.get();
            List<TopLevelStreamItem> topLevelItems = topLevelListCell.get();

            // context.verbose decides how much subpage detail is shown, while the method's own
            // verbose flag goes only to filter.dumpState.
            DumpContext context =
                    new DumpContext(watchDumper.context, watchDumper.verbose);

            // Entries are keyed by each item's own id rather than by the map key. If two values
            // share an id, the later index overwrites the earlier one.
            Map<StreamItemIdAndRevision, StreamItem> streamItemsById = new HashMap<>();
            for (int i = 0; i < itemsMap.size(); ++i) {
                streamItemsById.put(
                        itemsMap.valueAt(i).id, itemsMap.valueAt(i));
            }

            Map<StreamItemIdAndRevision, StreamItem> topLevelStreamItemsById = new HashMap<>();
            List<String> auditFailures = new ArrayList<>();

            // The top-level items are indexed by id the same way, so both sides of the audit can
            // be looked up by id.
            for (TopLevelStreamItem tlsi : topLevelItems) {
                StreamItem si = tlsi.item;
                topLevelStreamItemsById.put(si.id, si);
            }

            // The audit checks object identity, not equality. An id present in both maps but held
            // as two distinct StreamItem objects reports
            // item_object_differs_from_top_level_reachable.
            for (StreamItem lhs : streamItemsById.values()) {
                StreamItem rhs = topLevelStreamItemsById.get(lhs.id);
                if (rhs == null) {
                    auditFailures.add("only_in_items: " + lhs.id);
                } else if (lhs != rhs) {
                    auditFailures.add("item_object_differs_from_top_level_reachable: " + lhs.id);
                }
            }

            // The reverse pass finds ids that are reachable from the top level but absent from the
            // item map.
            for (StreamItem rhs : topLevelStreamItemsById.values()) {
                if (!streamItemsById.containsKey(rhs.id)) {
                    auditFailures.add("only_in_top_level_reachable_items: " + rhs.id);
                }
            }

            // Sorting makes the failure list independent of HashMap iteration order, so two dumps
            // of the same state print the same lines.
            Collections.sort(auditFailures);

            if (!auditFailures.isEmpty()) {
                primaryWriter.println(
                        "*** " + auditFailures.size() + " audit failures:");
                primaryWriter.increaseIndent();
                for (int i = 0, count = auditFailures.size(); i < count; ++i) {
                    primaryWriter.println(auditFailures.get(i));
                }
                primaryWriter.decreaseIndent();
            }

            // With assertions enabled, any audit failure throws here after the failures are
            // printed, so nothing after this point runs, including the latch countdown.
            assert(auditFailures.isEmpty());

            // The total count comes from the item map and the top-level count from the list; only
            // top-level items are listed in detail below.
            primaryWriter.println(
                    "" + itemsMap.size() + " stream items ("
                        + topLevelItems.size() + " top level):");
            primaryWriter.increaseIndent();
            for (TopLevelStreamItem tlsi : topLevelItems) {
                StreamItem item = tlsi.item;
                primaryWriter.print(item.id);
                // The package name is resolved to an app name through the dump context.
                primaryWriter.println(
                        " (" + context.getAppNameForPackage(item.id.packageName) + ")");
                primaryWriter.increaseIndent();
                primaryWriter.println(
                        "creator node: " + item.data.getRemoteNodeId());
                // The original package is printed only when it differs from the id's package name.
                if (!item.id.packageName.equals(item.data.getOriginalPackageName())) {
                    primaryWriter.println(
                            "original package: " + item.data.getOriginalPackageName());
                }
                primaryWriter.println(
                        "post time: " + new Date(item.data.getPostTime()));

                // A null change log prints a placeholder line instead of a history.
                if (item.data.getChangeLog() == null) {
                    primaryWriter.println("history: (new item or history disabled)");
                } else {
                    primaryWriter.println("history:");
                    primaryWriter.increaseIndent();
                    StreamItemChangeLog changeLog = item.data.getChangeLog();
                    // Entry ages use the change log's own clock, so each entry is measured against
                    // the same base as the one it was stamped with.
                    long now = changeLog.clock.getTimeSinceBootMs();
                    for (Object entry : changeLog.log) {
                        ((StreamItemChangeLog$LogEntry) entry).dump(primaryWriter, now);
                    }
                    primaryWriter.decreaseIndent();
                }

                if (!item.data.getMatchesInterruptionFilter()) {
                    primaryWriter.println("does not match interruption filter");
                }

                // The color is printed as unsigned hex; for example -65536 prints as ffff0000.
                primaryWriter.println(
                        "color: " + Integer.toHexString(item.data.getColor()));
                primaryWriter.println("dismissal id: " + item.data.getDismissalId());
                primaryWriter.println("bridge tag: " + item.data.getBridgeTag());

                primaryWriter.println("onlyAlertOnce: " + item.data.onlyAlertOnce());
                primaryWriter.println("interruptive: " + item.data.isInterruptive());
                primaryWriter.println("channel:" + item.data.getChannel());
                primaryWriter.println(
                        "interruptionTime: " + item.data.getLastPostedAsInterruptiveTime());
                primaryWriter.println("diffedTime: " + item.data.getLastDiffedTime());
                primaryWriter.println("ongoing: " + item.data.isOngoing());
                primaryWriter.println("sortKey: " + item.data.getSortKey());
                primaryWriter.println("groupKey:" + item.data.getGroupId());
                primaryWriter.println("summary: " + item.data.isGroupSummary());
                primaryWriter.println("originalPost: " + item.data.getOriginalPostTime());
                primaryWriter.println(
                        "vibrate: " + Arrays.toString(item.data.getVibrationPattern()));

                primaryWriter.println("main page:");
                primaryWriter.increaseIndent();
                WatchStreamDumper.dumpStreamItemPage(
                        primaryWriter,
                        item.data.getMainPage(),
                        context);
                primaryWriter.decreaseIndent();

                // Zero subpages print nothing. In verbose mode each subpage is dumped with its
                // index; otherwise only the count is printed.
                StreamletLogFactory[] subpages = item.data.getSubPages();
                final int count = subpages.length;
                if (count > 0) {
                    if (context.verbose) {
                        primaryWriter.println(count + " subpages:");
                        primaryWriter.increaseIndent();
                        for (int i = 0; i < subpages.length; ++i) {
                            StreamletLogFactory subpage = subpages[i];
                            primaryWriter.println("subpage " + i);
                            primaryWriter.increaseIndent();
                            WatchStreamDumper.dumpStreamItemPage(
                                    primaryWriter,
                                    subpage,
                                    context);
                            primaryWriter.decreaseIndent();
                        }
                        primaryWriter.decreaseIndent();
                    } else {
                        primaryWriter.println(count + " subpages");
                    }
                }

                // Closes the per-item indent opened after the item id line.
                primaryWriter.decreaseIndent();
            }
            primaryWriter.decreaseIndent();

            // The alerting filter's state follows the item listing and is written to the same
            // writer.
            filter.dumpState(primaryWriter, verbose);

            primaryWriter.println("Recent removals:");
            primaryWriter.increaseIndent();
            StreamItemRemovalLog removalLog = database_2.removalLog;
            // Each removal's age is now minus the entry's deltaTime, both read from the removal
            // log's clock.
            long now = removalLog.clock.getTimeSinceBootMs();
            for (Object logEntry : removalLog.log) {
                StreamItemRemovalLog.LogEntry entry = (StreamItemRemovalLog.LogEntry) logEntry;
                primaryWriter.println(String.format(
                        "%s, r#%d:\tremoved item [%s] due to request at r#%d: %s (%s ago)",
                        new SimpleDateFormat("MM-dd HH:mm:ss.SSSSSS")
                            .format(new Date(entry.displayTime)),
                        entry.processedRevision,
                        entry.id,
                        entry.requestedRevision,
                        entry.removalReason,
                        AndroidNotificationApi.formatIntervalForDebugging(
                                now - entry.deltaTime,
                                TimeUnit.MILLISECONDS)));
            }
            primaryWriter.decreaseIndent();

            // The callback is optional. The latch is counted down only after the StreamFilterer
            // has been dumped, so a thread waiting on it sees complete output.
            if (callback != null) {
                final StreamFilterer filterer = callback.filterer;
                primaryWriter.println("StreamFilterer:");
                primaryWriter.increaseIndent();
                filterer.dumpState(primaryWriter, callback.verbose);
                primaryWriter.decreaseIndent();
                callback.latch.countDown();
            }
        });
    }

    /**
     * This constructor leaves executor, database_2 and filter null, so dumpState cannot be used
     * on an instance built this way.
     */
    public WatchStreamManager(
            StreamDatabaseCommandQueue commandQueue,
            StreamDatabase database,
            MonotoneClock clock) {
        // The three-argument constructor leaves executor, database_2 and filter null.
        this.commandQueue = commandQueue;
        this.database = database;
        this.clock = clock;

        // Both start readings are taken in the constructor, so the dump's elapsed time runs from
        // construction.
        initializationDisplayTime = clock.getCurrentTimeMs();
        initializationDeltaTime = clock.getTimeSinceBootMs();

        databaseEventLogListener = new DatabaseEventLogListener();
        // Registered through the overridable addListener, so a subclass's addListener would be the
        // one called here.
        addListener(databaseEventLogListener);
    }

    public WatchStreamManager(
            StreamDatabaseCommandQueue commandQueue,
            WatchStreamDatabase database,
            ExtrinsicAlertingFilter filter,
            MonotoneClock clock) {
        // Delegating first sets database, clock and the start times; database_2 below refers to
        // the same database object.
        this(commandQueue, database, clock);

        this.executor = Executors.newScheduledThreadPool(1);
        this.database_2 = database;
        // The database gets a DeferredOpQueuer bound to this manager, which links the database
        // back to this instance.
        database_2.opQueuer = new WatchStreamDatabase$DeferredOpQueuer(this);
        this.filter = filter;
    }

    @Override
    public void addListener(StreamDatabaseListener listener) {
        commandQueue.addListener(listener);
    }

    @Override
    public void findItem(StreamItemIdAndRevision id, ItemsCallback callback) {
        // A missing id gives an empty list rather than null.
        postQuery((StreamDatabaseQueryOp) items -> {
            // The lookup is by the exact id and revision passed in.
            StreamItem item = (StreamItem) items.get(id);
            callback.onItems(item == null ? ImmutableList.of() : ImmutableList.of(item));
        });
    }

    @Override
    public void getItems(ItemsCallback callback) {
        postQuery((StreamDatabaseQueryOp) items -> {
            // The list follows the map's index order and is immutable, so callbacks cannot change
            // it.
            ImmutableList.Builder<StreamItem> builder = ImmutableList.builder();
            for (int i = 0; i < items.size(); i++) {
                builder.add((StreamItem) items.valueAt(i));
            }
            callback.onItems(builder.build());
        });
    }

    @Override
    public long setCollectedItems(
            StreamItemData[] streamItemsData, int[] notificationIds, String[] notificationKeys) {

        // The whole replacement runs as a single op, so all its removals and additions happen at
        // one promised revision.
        long promisedRevision = postOp(
                event -> {
                    // The collected set is replaced: collected items missing from the new set go,
                    // then every new one is added or updated.
                    StreamDatabaseEventImpl databaseEvent = (StreamDatabaseEventImpl) event;
                    // keys is a fixed-size view of the caller's array, and contains() scans it
                    // linearly for each collected item.
                    List<String> keys = Arrays.asList(notificationKeys);
                    // Items to drop are gathered first and removed afterwards, so the map being
                    // indexed does not shrink during the scan.
                    List<StreamItem> gone = new ArrayList<>();
                    for (int i = 0; i < database.items.size(); i++) {
                        StreamItem item = (StreamItem) database.items.valueAt(i);
                        if (item.data.isForCollectedNotification()
                                && !keys.contains(item.id.notifKey)) {
                            gone.add(item);
                        }
                    }
                    for (StreamItem item : gone) {
                        // Removal uses the event's own revision, unlike removeItem, which passes
                        // the caller's revision.
                        database.remove(item.id, databaseEvent.revision, databaseEvent,
                                "no longer collected");
                    }
                    // The three arrays are paired by index. notificationIds and notificationKeys
                    // must be at least as long as streamItemsData, or the op throws
                    // ArrayIndexOutOfBoundsException when it runs.
                    for (int i = 0; i < streamItemsData.length; i++) {
                        database.addOrUpdate(streamItemsData[i], notificationIds[i],
                                notificationKeys[i], databaseEvent);
                    }
                });
        Log.d("BaseStreamManager", "Promised to reset to " + streamItemsData.length +
                " collected items @ r#" + promisedRevision);
        return promisedRevision;
    }

    @Override
    public long setItem(
            StreamItemData itemData, int notificationId, String notificationKey) {

        // Adding or updating is left to the database; this method only builds the op and logs the
        // promise.
        long promisedRevision = postOp(
                event -> database.addOrUpdate(
                        itemData, notificationId, notificationKey, (StreamDatabaseEventImpl) event));
        // The log shows the item's local package, tag, id and key so the promise can be matched
        // with later events.
        StringBuilder builder = new StringBuilder("Promised set @ r#");
        builder.append(promisedRevision);
        builder.append(" for ");
        builder.append("(");
        builder.append(itemData.getLocalPackageName());
        builder.append(",");
        builder.append("tag=");
        builder.append(itemData.getTag());
        builder.append(",");
        builder.append("id=");
        builder.append(notificationId);
        builder.append(",");
        builder.append("notifKey=");
        builder.append(notificationKey);
        builder.append(")");
        Log.d("BaseStreamManager", builder.toString());
        return promisedRevision;
    }

    @Override
    public long removeItem(StreamItemIdAndRevision id, long currentRevision, String reason) {
        // The caller's currentRevision goes into the removal, not the revision this op is promised
        // at.
        long ret = postOp(event ->
                database.remove(id, currentRevision, (StreamDatabaseEventImpl) event, reason));
        Log.d("BaseStreamManager", "Promised remove @ r#" + ret + " for " + id
                        + " (@" + currentRevision + "): " + reason);
        return ret;
    }

    @Override
    public long dismissItem(StreamItemIdAndRevision id, long currentRevision, String reason) {
        long ret = postOp(event ->
                {
                    // The item is looked up when the op runs, not when it is posted. If it is gone
                    // by then, nothing is dismissed but the revision is still returned.
                    StreamItem item = database.findItem(id);
                    if (item != null) {
                        database.dismiss(item, currentRevision, (StreamDatabaseEventImpl) event, reason);
                    }
                });
        Log.d("BaseStreamManager", "Promised dismiss @ r#" + ret + " for " + id
                + " (@" + currentRevision + "): " + reason);
        return ret;
    }

    /**
     * Removes the package's items as of currentRevision: only those that came in through the
     * notification side channel when onlySideChannelled is set, else all of them.
     */
    public long removeItemsForPackage(String packageName, boolean onlySideChannelled,
            long currentRevision, String reason) {
        // The package test and the side-channel test are applied when the op runs, against the
        // items stored at that time.
        long ret = postOp(event -> {
            // The ids are gathered first, so removal does not run over the map being walked.
            List<StreamItemIdAndRevision> ids = new ArrayList<>();
            for (int i = 0; i < database.items.size(); i++) {
                StreamItem item = (StreamItem) database.items.valueAt(i);
                // When onlySideChannelled is false, the second condition is always true, so every
                // item of the package matches.
                if (packageName.equals(item.id.packageName)
                        && (!onlySideChannelled || item.data.isForSideChannelNotification())) {
                    ids.add(item.id);
                }
            }
            for (StreamItemIdAndRevision id : ids) {
                database.remove(id, currentRevision, (StreamDatabaseEventImpl) event, reason);
            }
        });
        Log.d("BaseStreamManager", "Promised package removal @ r#" + ret + " for " + packageName
                + " (@" + currentRevision + "): " + reason);
        return ret;
    }

    public long cancelSideChanneledItems(String packageName, long currentRevision) {
        // Side-channel cancels remove only side-channelled items and always give the fixed reason
        // "side channel cancel".
        return removeItemsForPackage(packageName, true, currentRevision, "side channel cancel");
    }

    @Override
    public long setStreamFilterer(StreamFilterer filterer) {
        // The filterer is set inside an op, so it takes effect in revision order with other ops.
        long ret = postOp(event -> database.setFilter(filterer, (StreamDatabaseEventImpl) event));
        Log.d("BaseStreamManager", "Promised filter-set @ r#" + ret);
        return ret;
    }

    /**
     * Returns whatever revision the command queue assigns; every mutator above returns this value
     * unchanged.
     */
    public long postOp(Op op) {
        return commandQueue.postOp(op);
    }

    /**
     * The runnable gets the executor and a fixed label along with the query.
     */
    public void postQuery(QueryOp query) {
        // Runs the query on the database executor's thread.
        commandQueue.dbExecutor.threadExecutor.execute(
                new StreamDatabaseCommandQueue.DatabaseExecutor.QueryRunnable(
                        commandQueue.dbExecutor, "StreamDBQueue.DatabaseExecutor#executeQuery", query));
    }

    public void postQuery(StreamDatabaseQueryOp query) {
        // The StreamDatabaseQueryOp is wrapped in a QueryOp that ignores its revision and has
        // database run the query on the database thread.
        postQuery((QueryOp) revision -> database.executeQuery(query));
    }
}
