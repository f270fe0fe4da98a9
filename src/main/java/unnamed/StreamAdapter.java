/*
 * Keeps the ordered list of stream card records behind a RecyclerView, with two lookup maps, one
 * keyed by id and revision and one by plain id, and starts reloads of that list.
 * applyStreamUpdates runs only on the main thread outside a layout pass; otherwise it reposts
 * itself through MainHandler. From there it fetches the top-level items on a background executor
 * and hands them, with the alert info, to StreamItemsUpdateTask on the UI executor. That task
 * rebuilds the list and maps and notifies the recycler adapter. The position-based getters read
 * the list directly.
 */
package unnamed;

import androidx.collection.ArraySet;

import androidx.collection.ArrayMap;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class StreamAdapter implements StateDumpable {
    private final ExecutorProvider executorProvider;
    public final RecyclerView.Adapter recyclerAdapter;
    public final StreamAlertListener alertListener;
    /**
     * The record last marked alerting by an update; when another record alerts, this one's flag is
     * cleared and it is replaced.
     */
    public StreamItemRecord alertingRecord;
    public final MultiTargetHolder ambientController;
    public final ElapsedTimes elapsedTimes;
    public final Provider2 facadeProvider;
    /**
     * Together with a non-empty pendingIds, makes the update task keep those cards in their
     * current relative order rather than the fetched order.
     */
    public boolean hasDeferredUpdates;
    /**
     * When set, the update task keeps only home tutorial items.
     */
    public boolean oobeOnly;
    /** Set by the compact adapter when it expands or collapses; a change reloads the items. */
    public boolean expandedFlag;
    public boolean pinned;
    /** Ids of the cards whose views are attached to the window. */
    public final Set attachedIds = new ArraySet();
    public final Set pendingIds = new ArraySet();
    private final MultiTargetHolder recyclerController;
    /**
     * Replaced as a whole on each update. A card whose revision changed misses here and gets a
     * fresh record with reset flags.
     */
    public ArrayMap recordsByRevision = new ArrayMap();
    /**
     * Same records as recordsByRevision but keyed by plain id, for lookups that ignore the
     * revision.
     */
    public ArrayMap recordsById = new ArrayMap();
    public final List streamItemRecords = new ArrayList();
    private final MainHandler mainHandler = new MainHandler(this);

    public StreamAdapter(ElapsedTimes clock, MultiTargetHolder recyclerController, RecyclerView.Adapter adapter, Provider2 facadeProvider, MultiTargetHolder ambient, ExecutorProvider executorProvider2) {
        this.elapsedTimes = clock;
        this.recyclerController = recyclerController;
        this.recyclerAdapter = adapter;
        this.facadeProvider = facadeProvider;
        this.ambientController = ambient;
        this.executorProvider = executorProvider2;
        this.alertListener = new NotificationStreamAdapter(this);
    }

    /**
     * Stops at the first record whose item data is dismissable by Clear All; an empty list gives
     * false.
     */
    public static boolean anyDismissableByClearAll(List records) {
        for (StreamItemRecord record : (List<StreamItemRecord>) records) {
            if (record.item.getData().isDismissableByClearAll()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null only for an empty list; any other out-of-range position throws from List.get.
     */
    public final ChildRow getChildRow(int position) {
        if (this.streamItemRecords.isEmpty()) {
            return null;
        }
        return recordAt(position).metadata;
    }

    /**
     * Only the upper bound is checked; a negative index throws.
     */
    public final StreamItem getStreamItem(int index) {
        if (index >= getCount()) {
            return null;
        }
        return recordAt(index).item;
    }

    public final void applyStreamUpdates(final StreamAlertInfo alertInfo) {
        // Work that touches the recycler must not run off the main thread or during layout. Any
        // such call is turned into a handler message, which arrives on the main looper and passes
        // through this check again.
        if (Looper.myLooper() == Looper.getMainLooper() && !((RecyclerView) this.recyclerController.a).isComputingLayout()) {
            LogUtil.verbose("StreamAdapter", "*********************handleAdaptStreamItems*****************");
            boolean allowDeferring = true;
            LogUtil.verboseFormat("StreamAdapter", "applyPendingStreamUpdates(bool). allowDeferring: %b", Boolean.valueOf(allowDeferring));
            StreamManagerFacade facade = (StreamManagerFacade) this.facadeProvider.get();
            ListeningExecutorService e = facade.clock.getBackgroundExecutor();
            MigrationStreamManager migrationStreamManager = (MigrationStreamManager) facade.exwProvider.get();
            Objects.requireNonNull(migrationStreamManager);
            // The fetch runs off the main thread. Its result is applied by StreamItemsUpdateTask
            // on the UI executor, so the list and maps change only on the main thread.
            ListenableFuture submit = e.submit(new NamedTask("HomeNotificationBackend#getTopLevelItems", new SwitchTaskCallable(migrationStreamManager, 4)));
            submit.addListener(new StreamItemsUpdateTask(this, submit, alertInfo), this.executorProvider.getUiExecutor());
            return;
        }
        // Code 0 is the only message code MainHandler acts on.
        this.mainHandler.obtainMessage(0, alertInfo).sendToTarget();
    }

    /**
     * True when some record can be cleared or the list is empty. The update task compares this
     * before and after a reload to add or remove the row at position count, after the last card.
     */
    public static boolean isClearAllAvailable(List records) {
        return anyDismissableByClearAll(records) || records.isEmpty();
    }

    private StreamItemRecord recordAt(int position) {
        return (StreamItemRecord) this.streamItemRecords.get(position);
    }

    public final int getCount() {
        return this.streamItemRecords.size();
    }

    public final ChildRow findChildRow(StreamItemId streamItemId) {
        StreamItemRecord streamItemRecord = (StreamItemRecord) this.recordsById.get(streamItemId);
        if (streamItemRecord == null) {
            return null;
        }
        return streamItemRecord.metadata;
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean dumpAll) {
        printer.println("StreamAdapter");
        printer.increaseIndent();
        printer.printKeyValue("mStreamItemRecords", this.streamItemRecords);
        printer.newline();
        printer.printKeyValue("recordsByRevision", this.recordsByRevision);
        printer.newline();
        printer.printKeyValue("recordsById", this.recordsById);
        printer.newline();
        printer.printKeyValue("mHasDeferredUpdates", this.hasDeferredUpdates);
        printer.printKeyValue("mOobeOnly", this.oobeOnly);
        printer.decreaseIndent();
        printer.newline();
    }

    /**
     * Null for an unknown id; otherwise a linear indexOf over the list, which gives -1 only if the
     * maps and list disagree.
     */
    public final Integer indexOfRecord(StreamItemId streamItemId) {
        StreamItemRecord streamItemRecord = (StreamItemRecord) this.recordsById.get(streamItemId);
        return streamItemRecord == null ? null : Integer.valueOf(this.streamItemRecords.indexOf(streamItemRecord));
    }
}
