/*
 * Turns the stream provider's top-level items into an ordered list of StreamItemRecords that backs
 * a RecyclerView adapter, and tells the adapter what moved or changed. Stream change events reach
 * adaptStreamItems, which moves to the main thread through AdapterListener$Handler, may hand the
 * work to a DeferredUpdateManager, and then runs applyPendingStreamUpdates. That method filters
 * and reorders the items and reuses records by id and revision so per-item metadata survives. It
 * rebuilds both lookup maps and notifies the adapter through an end-row adjustment, a DiffUtil
 * pass and per-row change calls. getMetadata, getPosition and the other lookups read the state
 * left by the last update.
 */
package com.google.android.clockwork.home.stream;

import android.os.Looper;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.ArraySet;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.common.stream.RankerUtils;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemDiffer;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamListener;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.compactstream.CompactStream;
import com.google.android.clockwork.home.compactstream.CompactStreamPreviewer;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.google.common.collect.Lists;

public final class AdapterListener implements Dumpable {

  private final RecyclerView.Adapter adapter;
  private final StreamProvider streamProvider;
  /**
   * Chooses how a change in the end row's clear-all state is reported: a single notifyItemChanged
   * when true, or a removal followed by an insertion when false.
   */
  private final boolean sharedEndElement;
  private final CommonFeatureFlags commonFeatureFlags;
  /**
   * Current rows in display order, rebuilt on each update; the adapter shows one extra trailing
   * row whenever isLastElementVisible holds for this list.
   */
  public final List streamItemRecords = new ArrayList();
  private final AdapterListener$AlertingCallback alertingCallback;
  /**
   * Record last flagged as alerting, kept so its flag can be cleared when a different record
   * starts alerting.
   */
  private StreamItemRecord lastAlertingItemRecord;
  private final AdapterListener$Handler handler = new AdapterListener$Handler(new WeakReference(this));
  /**
   * Set when an update was deferred; the deferred callback applies an update only while this is
   * set and then clears it.
   */
  public boolean hasDeferredUpdates = false;
  /**
   * Keyed by StreamItemIdAndRevision, so a record and its metadata are reused only while both id
   * and revision match.
   */
  private ArrayMap recordsByRevision = new ArrayMap();
  private ArrayMap recordsById = new ArrayMap();
  private boolean oobeOnly;
  /**
   * May be called on any thread; adaptStreamItems moves the work to the main thread.
   */
  public final StreamListener streamListener = (event) -> {
      Log.d("StreamAdapter", "onStreamChange ".concat(String.valueOf(event.toString(true))));
      adaptStreamItems(event.alertingData);
    };
  /**
   * Ids of rows currently on screen; while the ordering is frozen these keep their relative order
   * across updates.
   */
  public final Set visibleItems = new ArraySet();
  public boolean visibleItemsOrderingFrozen;
  public DeferredUpdateManager deferredUpdateManager;

  public AdapterListener(RecyclerView.Adapter adapter, StreamProvider streamProvider, boolean flag,
      CommonFeatureFlags commonFeatureFlags, AdapterListener$AlertingCallback alertingCallback) {
    this.adapter = adapter;
    this.streamProvider = streamProvider;
    sharedEndElement = flag;
    this.commonFeatureFlags = commonFeatureFlags;
    this.alertingCallback = alertingCallback;
  }

  /**
   * Off the main looper, the update is posted to the handler as message 0 with the alert data, and
   * the handler applies it later on the main thread.
   */
  public final void adaptStreamItems(StreamAlertData alertData) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      handler.obtainMessage(0, alertData).sendToTarget();
      return;
    }
    applyPendingStreamUpdates(true, alertData);
  }

 
  /**
   * The callback given to shouldDeferUpdate replays with shouldDefer false, so a replay is never
   * deferred again, and because it checks and clears hasDeferredUpdates, callbacks run after it do
   * nothing until another update is deferred.
   */
  final void applyPendingStreamUpdates(boolean shouldDefer, StreamAlertData alertData) {
    if (shouldDefer &&
        deferredUpdateManager != null &&
        deferredUpdateManager.shouldDeferUpdate(() -> {
          if (hasDeferredUpdates) {
            applyPendingStreamUpdates(false, alertData);
            hasDeferredUpdates = false;
          }
        })) {
      hasDeferredUpdates = true;
      return;
    }

    // The provider hands the top-level StreamItems; the records below work on TopLevelStreamItems.
    List items = new ArrayList();
    for (StreamItem streamItem : streamProvider.getTopLevelItems()) {
      items.add(new TopLevelStreamItem(streamItem, null));
    }
    // Everything below reads and writes adapter state, so it must run on the main thread.
    ThreadUtils.checkOnMainThread();
    if (!this.oobeOnly) {
      // Stable split: tutorial items move ahead of all others, and each group keeps the provider's
      // order.
      if (commonFeatureFlags.isRankChronologicallyEnabled()) {
        List tutorial = new ArrayList(items.size());
        List regular = new ArrayList();
        for (TopLevelStreamItem item : (List<TopLevelStreamItem>) items) {
          if (RankerUtils.isTutorialNotification(item.item)) {
            tutorial.add(item);
          } else {
            regular.add(item);
          }
        }
        tutorial.addAll(regular);
        items = tutorial;
      }
    } else {
      // In OOBE-only mode only tutorial items are kept, whatever the ranking flag says.
      List tutorialOnly = new ArrayList();
      for (TopLevelStreamItem item : (List<TopLevelStreamItem>) items) {
        if (RankerUtils.isTutorialNotification(item.item)) {
          tutorialOnly.add(item);
        }
      }
      items = tutorialOnly;
    }
    
    // Keep the currently visible items in their present order and reinsert them by post time.
    if (visibleItemsOrderingFrozen && !visibleItems.isEmpty()) {
      List currentRecords = this.streamItemRecords;
      Set visible = this.visibleItems;
      items = new ArrayList(items);

      long visibleTopTimestamp = 0;
      // Scanning from the end finds the lowest visible row; the threshold is the post time of the
      // row just below it, or 0 when that row is last. Example: rows A, B, C, D with B and C
      // visible and D posted at 100 give a threshold of 100.
      for (int index = currentRecords.size() - 1; index >= 0; index--) {
        StreamItemId id = ((StreamItemRecord) currentRecords.get(index)).streamItem.id.toStreamItemId();
        if (visible.contains(id)) {
          visibleTopTimestamp =
              index < currentRecords.size() - 1
                  ? ((StreamItemRecord) currentRecords.get(index + 1)).streamItem.data.getOriginalPostTime()
                  : 0;
          break;
        }
      }

      List visibleOrder = new ArrayList();
      for (int index = 0; index < currentRecords.size(); index++) {
        StreamItemId id = ((StreamItemRecord) currentRecords.get(index)).streamItem.id.toStreamItemId();
        if (visible.contains(id)) {
          visibleOrder.add(id);
        }
      }

      // Visible items are taken out of the list and then sorted by their current on-screen order.
      List pinned = new ArrayList();
      Iterator iterator = items.iterator();
      while (iterator.hasNext()) {
        TopLevelStreamItem item = (TopLevelStreamItem) iterator.next();
        if (visible.contains(item.item.id.toStreamItemId())) {
          iterator.remove();
          pinned.add(item);
        }
      }

      Collections.sort(
          pinned,
          (a, b) ->
              visibleOrder.indexOf(((TopLevelStreamItem) a).item.id.toStreamItemId())
                  - visibleOrder.indexOf(((TopLevelStreamItem) b).item.id.toStreamItemId()));

      // Pinned items go before the first remaining item posted at or before the threshold, or at
      // the end if there is none. In the example, new items X(300), B, C, D(100), E(50) leave X,
      // D, E; D is the first at or below 100, giving X, B, C, D, E.
      int insertIndex = items.size();
      int i = 0;
      while (true) {
        if (i >= items.size()) {
          break;
        }
        if (((TopLevelStreamItem) items.get(i)).item.data.getOriginalPostTime()
            <= visibleTopTimestamp) {
          insertIndex = i;
          break;
        }
        i++;
      }
      items.addAll(insertIndex, pinned);
    }

    // Captured before the rebuild because the end-row and top-item notifications compare the old
    // state with the new one.
    boolean wasClosureShown = isLastElementVisible(this.streamItemRecords);
    boolean wasClearAllShown = isClearAllVisible(this.streamItemRecords);
    int oldItemCount = this.streamItemRecords.size();
    StreamItemIdAndRevision oldTopId =
        oldItemCount > 0 ? ((StreamItemRecord) this.streamItemRecords.get(0)).streamItem.id : null;

    if (Log.isLoggable("StreamAdapter", Log.DEBUG)) {
      Log.d("StreamAdapter", String.format("setStreamItems, size %d", items.size()));
    }

    // DiffUtil needs the old list, and streamItemRecords is cleared and refilled in place.
    ArrayList oldRecords = Lists.newArrayList(this.streamItemRecords);

    ArrayMap newRevisionMap = new ArrayMap();
    ArrayMap newIdMap = new ArrayMap();
    Set changedIndices = new ArraySet();
    this.streamItemRecords.clear();

    for (TopLevelStreamItem item : (List<TopLevelStreamItem>) items) {
      // A record is reused only for the same id and revision, which keeps its metadata.
      StreamItemRecord record = (StreamItemRecord) recordsByRevision.get(item.item.id);
      if (record != null) {
        StreamItem previous = record.streamItem;
        boolean changed =
            StreamItemDiffer.isUpdated(
                previous != null ? previous.data : null,
                item.item != null ? item.item.data : null);
        record.updateStreamItem(item.item, commonFeatureFlags);
        // On a content change the row may peek again, and an interruptive item is no longer
        // treated as pushed down.
        if (changed) {
          record.metadata.setMayHideyPeek(true);
          if (PreferenceStore$SharedPreferencesStoreFactory.isInterruptive(item)) {
            record.metadata.setWasPushedDown(false);
          }
          // The current size is the position this record is about to take in the new list.
          changedIndices.add(this.streamItemRecords.size());
        }
      } else {
        record = new StreamItemRecord(item.item, commonFeatureFlags);
      }

      // The matching record becomes the tracked alerting record, and is reset to not previewed and
      // not pushed down; the previously tracked record loses its alerting flag.
      if (alertData != null
          && alertData.alertingItem != null
          && record.streamItem.id.equals(alertData.alertingItem.item.id)) {
        if (lastAlertingItemRecord != null && lastAlertingItemRecord != record) {
          lastAlertingItemRecord.metadata.setAlerting(false);
        }
        lastAlertingItemRecord = record;
        record.metadata.setAlerting(true);
        record.metadata.setPreviewed(false);
        record.metadata.setWasPushedDown(false);
      }

      streamItemRecords.add(record);
      newRevisionMap.put(item.item.id, record);
      newIdMap.put(item.item.id.toStreamItemId(), record);
    }

    // Replacing the maps drops the records of items that are no longer in the stream.
    recordsByRevision = newRevisionMap;
    recordsById = newIdMap;

    StreamItemIdAndRevision newTopId =
        this.streamItemRecords.size() > 0
            ? ((StreamItemRecord) this.streamItemRecords.get(0)).streamItem.id
            : null;

    // The old top is logged only if it is still present, while the new top is always in the new
    // map because it was just added.
    if (oldTopId != null && !oldTopId.equals(newTopId)) {
      StreamItemRecord previousTop = (StreamItemRecord) recordsByRevision.get(oldTopId);
      if (previousTop != null) {
        previousTop.metadata.dumper.log(StreamItemMetadata$LogEvents.RANKED_FROM_TOP);
      }
    }

    if (newTopId != null && !newTopId.equals(oldTopId)) {
      ((StreamItemRecord) recordsByRevision.get(newTopId))
          .metadata.dumper.log(StreamItemMetadata$LogEvents.RANKED_TO_TOP);
    }

    // The end row sits at the raw count. Its removal is therefore sent at the old count before the
    // diff shifts positions, and its insertion is sent at the new count after the diff.
    boolean isClosureShown = isLastElementVisible(this.streamItemRecords);
    if (wasClosureShown && !isClosureShown) {
      adapter.notifyItemRemoved(oldItemCount);
    }

    boolean needsClearAllUpdate = false;
    // The end row shows exactly when any record is clear-all dismissible or the list is empty, so
    // this case only arises when the row stays shown while the list moves between empty and
    // holding such a record.
    if (wasClosureShown == isClosureShown && wasClearAllShown != isClearAllVisible(this.streamItemRecords)) {
      needsClearAllUpdate = true;
    }

    if (needsClearAllUpdate) {
      if (sharedEndElement) {
        adapter.notifyItemChanged(oldItemCount);
      } else {
        adapter.notifyItemRemoved(oldItemCount);
      }
    }

    // Rows match by id only; changed content is notified through changedIndices after the diff.
    final List oldRecordsSnapshot = oldRecords;
    DiffUtil.DiffResult result =
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
          @Override
          public int getOldListSize() {
            return oldRecordsSnapshot.size();
          }

          @Override
          public int getNewListSize() {
            return streamItemRecords.size();
          }

          @Override
          public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return ((StreamItemRecord) oldRecordsSnapshot.get(oldItemPosition)).streamItem.id
                .equals(((StreamItemRecord) streamItemRecords.get(newItemPosition)).streamItem.id);
          }

          @Override
          public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return true;
          }
        });

    // Removals, insertions and moves go to the adapter, merged into batches.
    result.dispatchUpdatesTo(this.adapter);

    if (!wasClosureShown && isClosureShown) {
      adapter.notifyItemInserted(this.streamItemRecords.size());
    }

    // Second half of the remove-then-insert used when the end element isn't shared.
    if (needsClearAllUpdate && !sharedEndElement) {
      adapter.notifyItemInserted(this.streamItemRecords.size());
    }

    // An alerting item that stays at the top gets no move from the diff, so position 0 is rebound
    // explicitly.
    if (alertData != null
        && newTopId != null
        && newTopId.equals(oldTopId)
        && alertData.alertingItem != null
        && newTopId.equals(alertData.alertingItem.item.id)) {
      changedIndices.add(0);
    }

    // These are positions in the new list, valid only after the diff has been dispatched.
    for (Integer index : (Set<Integer>) changedIndices) {
      if (Log.isLoggable("StreamAdapter", Log.DEBUG)) {
        String indexString = String.valueOf(index);
        Log.d("StreamAdapter", indexString.length() != 0 ? "notifyItemChanged ".concat(indexString) : new String("notifyItemChanged "));
      }
      adapter.notifyItemChanged(index);
    }

    AdapterListener$AlertingCallback callback = this.alertingCallback;
    // A preview of the alerting item starts only if the previewer isn't paused and the keyguard
    // isn't locked. Its metadata must also exist and the preview logic must accept it.
    if (callback != null && alertData != null && alertData.alertingItem != null) {
      CompactStream compactStream = callback.stream;
      CompactStreamPreviewer previewer = compactStream.streamPreviewer;
      MonotoneClock clock = (MonotoneClock) DefaultClock.INSTANCE.get(compactStream.context);
      if (!previewer.paused && !previewer.keyguardManager.isKeyguardLocked()) {
        StreamItemIdAndRevision alertId = alertData.alertingItem.item.id;
        StreamItemMetadata meta = previewer.streamAdapter.adapterListener.getMetadata(alertId);
        if (meta != null && previewer.previewModeLogic.shouldPreview(meta)) {
          previewer.preview(
              alertId.toStreamItemId(),
              clock);
        }
      }
    }
  }

  
  /**
   * True when the trailing end row is shown, meaning any record is clear-all dismissible or there
   * are no records.
   */
  private static boolean isLastElementVisible(List list) {
    return isClearAllVisible(list) || list.isEmpty();
  }

  
  private static boolean isClearAllVisible(List list) {
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      StreamItemRecord record = (StreamItemRecord) iterator.next();
      if (record.streamItem.data.isDismissedByClearAll()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Positions at or past the raw count, such as the end row, return null.
   */
  public final StreamItem getStreamItem(int index) {
    if (index < getRawItemCount()) {
      return getStreamItemRecord(index).streamItem;
    }
    return null;
  }

  /**
   * Returns null only for an empty list; otherwise index must be below getRawItemCount().
   */
  public final StreamItemMetadata getMetadata(int index) {
    if (!streamItemRecords.isEmpty()) {
      return getStreamItemRecord(index).metadata;
    }
    return null;
  }

 
  public final StreamItemMetadata getMetadata(StreamItemIdAndRevision revisionId) {
    StreamItemRecord record = (StreamItemRecord) recordsByRevision.get(revisionId);
    return record != null ? record.metadata : null;
  }

  public final StreamItemMetadata getMetadata(StreamItemId id) {
    StreamItemRecord record = (StreamItemRecord) recordsById.get(id);
    return record != null ? record.metadata : null;
  }

  /**
   * Linear search through the rows; returns null when the id isn't in the current map.
   */
  public final Integer getPosition(StreamItemId id) {
    StreamItemRecord record = (StreamItemRecord) recordsById.get(id);
    return record != null ? Integer.valueOf(streamItemRecords.indexOf(record)) : null;
  }

  public final int getRawItemCount() {
    return streamItemRecords.size();
  }

  /**
   * Adds one for the trailing end row, so an empty stream still reports one row.
   */
  public final int getItemCount() {
    int OneIf = isLastElementVisible(streamItemRecords) ? 1 : 0;
    return getRawItemCount() + OneIf;
  }

  /**
   * Loads the current items right away instead of waiting for the first change event.
   */
  public final void attachTo(StreamClient streamClient) {
    streamClient.addListener(streamListener);
    adaptStreamItems(null);
  }

  /**
   * Re-adapts only when the mode actually changes.
   */
  public final void setOobeOnly(boolean oobeOnly) {
    if (oobeOnly != this.oobeOnly) {
      this.oobeOnly = oobeOnly;
      adaptStreamItems(null);
    }
  }

  /**
   * Only stops events; the records keep their last state.
   */
  public final void detachFrom(StreamClient streamClient) {
    streamClient.removeListener(streamListener);
  }

  private final StreamItemRecord getStreamItemRecord(int index) {
    return (StreamItemRecord) streamItemRecords.get(index);
  }

  
  @Override
  public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean flag) {
    indentingPrintWriter.printPair("mStreamItemRecords", streamItemRecords);
    indentingPrintWriter.print("\n");
    indentingPrintWriter.printPair("recordsByRevision", recordsByRevision);
    indentingPrintWriter.printPair("recordsById", recordsById);
    indentingPrintWriter.print("\n");
    indentingPrintWriter.printPair("mHasDeferredUpdates", hasDeferredUpdates);
    indentingPrintWriter.printPair("mOobeOnly", oobeOnly);
    indentingPrintWriter.print("\n");
  }
}
