/*
 * Applies a freshly fetched list of top-level stream items to StreamAdapter on the main thread and
 * tells the RecyclerView adapter what changed. It first filters the items in tutorial-only mode
 * and keeps deferred cards in their current place. Then it rebuilds the record list and both maps,
 * reusing each record whose id and revision is known so its preview flags survive. Next it diffs
 * the previous records against the new ones and feeds the result to a batching callback, with
 * updates to the clear-all row before and after. Last it refreshes changed positions and may
 * preview the alerting card.
 */
package unnamed;

import androidx.collection.ArraySet;

import androidx.collection.ArrayMap;

import com.google.android.clockwork.common.time.DefaultClock;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemDiffer;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;
import android.support.v7.util.AdapterListUpdateCallback;
import android.support.v7.widget.RecyclerView;

final class StreamItemsUpdateTask extends NamedFutureCallback {
    final StreamAdapter adapter;
    final StreamAlertInfo alertInfo;

    @Override
    public final void onSuccess(Object obj) {
        // The future yields an ImmutableList; both branches below swap it for a mutable copy
        // before anything is removed.
        List streamItems = (ImmutableList) obj;
        StreamAdapter streamAdapter = this.adapter;
        StreamAlertInfo streamAlertInfo = this.alertInfo;
        // Adapter state is changed below without any lock, so this must run on the main thread, as
        // the UI-executor listener arranges.
        ThreadUtils.checkOnMainThread();
        // Tutorial-only mode drops every non-tutorial item and keeps the fetched order.
        if (streamAdapter.oobeOnly) {
            List tutorialItems = new ArrayList();
            Iterator it = streamItems.iterator();
            while (it.hasNext()) {
                TopLevelStreamItem streamItem = (TopLevelStreamItem) it.next();
                if (StreamItemUtil.isHomeTutorial(streamItem.getItem())) {
                    tutorialItems.add(streamItem);
                }
            }
            streamItems = tutorialItems;
        }
        // Deferred mode: cards in pendingIds leave the fetched ranking and are kept as one block
        // in their on-screen order, near where they already are.
        if (streamAdapter.hasDeferredUpdates && !streamAdapter.pendingIds.isEmpty()) {
            List list = streamAdapter.streamItemRecords;
            Set set = streamAdapter.pendingIds;
            streamItems = new ArrayList(streamItems);
            // Walks the current list from the end to find the last pending card. j becomes the
            // original post time of the card just after it, or stays 0 when that card is last or
            // no card is pending.
            int size = list.size() - 1;
            long j = 0;
            while (true) {
                if (size < 0) {
                    break;
                } else if (!set.contains(((StreamItemRecord) list.get(size)).getId().toStreamItemId())) {
                    size--;
                } else {
                    if (size < list.size() - 1) {
                        j = ((StreamItemRecord) list.get(size + 1)).item.getData().getOriginalPostTime();
                    }
                    break;
                }
            }
            // Ids of the pending cards in their current list order, from which the comparator
            // below is built.
            ArrayList arrayList2 = new ArrayList();
            for (int i2 = 0; i2 < list.size(); i2++) {
                StreamItemId streamItemId = ((StreamItemRecord) list.get(i2)).getId().toStreamItemId();
                if (set.contains(streamItemId)) {
                    arrayList2.add(streamItemId);
                }
            }
            // Pulls the pending items out of the fetched list so they can be sorted and put back
            // as one block.
            List newArrayList = new ArrayList();
            Iterator it2 = streamItems.iterator();
            while (it2.hasNext()) {
                TopLevelStreamItem streamItem2 = (TopLevelStreamItem) it2.next();
                if (set.contains(streamItem2.getId().toStreamItemId())) {
                    it2.remove();
                    newArrayList.add(streamItem2);
                }
            }
            Collections.sort(newArrayList, new SortingComparator(arrayList2, 3));
            // The block goes before the first remaining item posted at or before j, or at the end
            // if none is. Example: j = 100 and remaining post times 300, 200, 100, 50 put it at
            // index 2. j = 0 matches only post times of 0 or less.
            int i = streamItems.size();
            for (int i3 = 0; i3 < streamItems.size(); i3++) {
                if (((TopLevelStreamItem) streamItems.get(i3)).getItem().getData().getOriginalPostTime() <= j) {
                    i = i3;
                    break;
                }
            }
            streamItems.addAll(i, newArrayList);
        }
        // Snapshot before the rebuild: the clear-all flags, the old count (the clear-all row's
        // position) and the old top card's id. Each is compared with its new value afterwards.
        boolean isClearAllAvailable = StreamAdapter.isClearAllAvailable(streamAdapter.streamItemRecords);
        boolean anyDismissableByClearAll = StreamAdapter.anyDismissableByClearAll(streamAdapter.streamItemRecords);
        int size2 = streamAdapter.streamItemRecords.size();
        StreamItemIdAndRevision id = size2 > 0 ? ((StreamItemRecord) streamAdapter.streamItemRecords.get(0)).getId() : null;
        LogUtil.debugLoggableFormat("StreamAdapter", "setStreamItems, size %d", Integer.valueOf(streamItems.size()));
        // Old side of the diff; it must be copied before the list is cleared below.
        List newArrayListFrom = Lists.newArrayList(streamAdapter.streamItemRecords);
        ArrayMap arrayMap = new ArrayMap();
        ArrayMap arrayMap2 = new ArrayMap();
        Set set2 = new ArraySet();
        // The list and both new maps are filled only from the fetched items, so cards no longer
        // fetched drop out.
        streamAdapter.streamItemRecords.clear();
        Iterator it3 = streamItems.iterator();
        while (it3.hasNext()) {
            TopLevelStreamItem topLevelStreamItem = (TopLevelStreamItem) it3.next();
            // Lookup by id and revision, so a new revision of a card creates a new record with a
            // fresh ChildRow.
            StreamItemRecord streamItemRecord = (StreamItemRecord) streamAdapter.recordsByRevision.get(topLevelStreamItem.getId());
            if (streamItemRecord == null) {
                LogUtil.verbose("StreamAdapter", " -> NEW");
                streamItemRecord = new StreamItemRecord(topLevelStreamItem.getItem(), streamAdapter.elapsedTimes);
            } else {
                // isUpdated is taken before update() is given the new item, comparing the stored
                // data with the fetched data.
                boolean isUpdated = StreamItemDiffer.isUpdated(streamItemRecord.item.getData(), topLevelStreamItem.getItem().getData());
                streamItemRecord.update(topLevelStreamItem.getItem());
                if (isUpdated) {
                    LogUtil.verbose("StreamAdapter", " -> MODIFIED");
                    ChildRow metadata = streamItemRecord.metadata;
                    // A modified card may peek again. The flag is set directly, so its event is
                    // recorded by hand.
                    metadata.mayPeek = true;
                    metadata.timingRecorder.recordTiming(PreviewEvent.SET_MAY_PEEK);
                    // Only items for which hasImportantItemOrParent holds are taken back out of
                    // the pushed-down state.
                    if (WearUtils.hasImportantItemOrParent(topLevelStreamItem)) {
                        streamItemRecord.metadata.setPushedDown(false);
                    }
                    // The record is appended just below, so the current size is its new position;
                    // these positions get notifyItemChanged after the diff.
                    set2.add(Integer.valueOf(streamAdapter.streamItemRecords.size()));
                } else {
                    LogUtil.verbose("StreamAdapter", " -> NO ACTION");
                }
            }
            // When the alert names this card it becomes the only alerting record: the previous one
            // is cleared, and this one is reset to alerting, not previewed and not pushed down. An
            // alert naming no fetched card changes no flags.
            if (streamAlertInfo != null) {
                StreamItem streamItem3 = streamAlertInfo.item;
                if (streamItem3 == null) {
                    LogUtil.verbose("StreamAdapter", "No alerting item in non-null StreamAlertData");
                } else if (streamItemRecord.getId().equals(streamItem3.getId())) {
                    if (streamAdapter.alertingRecord != null && streamAdapter.alertingRecord != streamItemRecord) {
                        streamAdapter.alertingRecord.metadata.setAlerting(false);
                    }
                    streamAdapter.alertingRecord = streamItemRecord;
                    streamItemRecord.metadata.setAlerting(true);
                    streamItemRecord.metadata.setPreviewed(false);
                    streamItemRecord.metadata.setPushedDown(false);
                }
            }
            streamAdapter.streamItemRecords.add(streamItemRecord);
            arrayMap.put(topLevelStreamItem.getId(), streamItemRecord);
            arrayMap2.put(topLevelStreamItem.getId().toStreamItemId(), streamItemRecord);
        }
        // Swapped whole, so lookups never see a mix of old and new entries.
        streamAdapter.recordsByRevision = arrayMap;
        streamAdapter.recordsById = arrayMap2;
        LogUtil.verbose("StreamAdapter", "applyPendingChange complete");
        // The new top card's id is compared with the old one. A displaced top card gets
        // RANKED_FROM_TOP if it is still present, and a new top card gets RANKED_TO_TOP. The new
        // top is always in the new maps, so the second lookup needs no null check.
        StreamItemIdAndRevision streamItemIdAndRevision = streamAdapter.streamItemRecords.isEmpty() ? null : ((StreamItemRecord) streamAdapter.streamItemRecords.get(0)).getId();
        if (!(id == null || id.equals(streamItemIdAndRevision))) {
            StreamItemRecord streamItemRecord2 = (StreamItemRecord) streamAdapter.recordsByRevision.get(id);
            if (streamItemRecord2 != null) {
                streamItemRecord2.metadata.timingRecorder.recordTiming(PreviewEvent.RANKED_FROM_TOP);
            }
        }
        if (!(streamItemIdAndRevision == null || streamItemIdAndRevision.equals(id))) {
            ((StreamItemRecord) streamAdapter.recordsByRevision.get(streamItemIdAndRevision)).metadata.timingRecorder.recordTiming(PreviewEvent.RANKED_TO_TOP);
        }
        boolean isClearAllAvailable2 = StreamAdapter.isClearAllAvailable(streamAdapter.streamItemRecords);
        // The clear-all row sits at the old count; once it is no longer available it is removed
        // before the card changes are dispatched.
        if (isClearAllAvailable && !isClearAllAvailable2) {
            streamAdapter.recyclerAdapter.notifyItemRemoved(size2);
        }
        boolean anyDismissableByClearAll2 = StreamAdapter.anyDismissableByClearAll(streamAdapter.streamItemRecords);
        // z: availability is unchanged but whether any card is dismissable flipped. Example: one
        // dismissable card before and an empty list after gives true and true, then true and
        // false. The row is removed here and inserted again after the diff.
        boolean z = isClearAllAvailable == isClearAllAvailable2 && anyDismissableByClearAll != anyDismissableByClearAll2;
        if (z) {
            streamAdapter.recyclerAdapter.notifyItemRemoved(size2);
        }
        // Myers diff between the previous and the new records: each range is split at its middle snake
        WatchFaceDiffCallback diffCallback = new WatchFaceDiffCallback(streamAdapter, newArrayListFrom);
        int oldSize = diffCallback.getOldListSize();
        int newSize = diffCallback.getNewListSize();
        List diagonals = new ArrayList();
        List ranges = new ArrayList();
        ranges.add(new DiffRange(oldSize, newSize));
        // forward and backward hold the furthest x reached on each diagonal k, stored at k +
        // offset, so k runs from -half to half. Example: sizes 3 and 4 give half 4, length 9,
        // offset 4.
        int half = (oldSize + newSize + 1) / 2;
        int length = half + half + 1;
        int[] forward = new int[length];
        int[] backward = new int[length];
        // Retired ranges are kept for reuse as left halves instead of allocating new ones.
        List rangePool = new ArrayList();
        // Ranges are taken last-in first-out. A range with a snake is split into the part before
        // it and the part after it, and both parts are pushed back.
        while (!ranges.isEmpty()) {
            DiffRange range = (DiffRange) ranges.remove(ranges.size() - 1);
            DiffSnake snake;
            findSnake: {
                // A range with an empty old or new side has no snake and is retired to the pool.
                if (range.oldSize() > 0) {
                    if (range.newSize() <= 0) {
                        snake = null;
                    } else {
                        int offset = length >> 1;
                        int total = range.oldSize() + range.newSize();
                        int oldStart = range.oldStart;
                        // Seeds diagonal 1 so that step 0 starts from oldStart going forward and
                        // from oldEnd going backward.
                        int start = offset + 1;
                        forward[start] = oldStart;
                        backward[start] = range.oldEnd;
                        int maxSteps = total + 1;
                        // The forward and backward searches meet in the middle, so (N + M + 1) / 2
                        // steps bound the search.
                        for (int step = 0; step < maxSteps / 2; step++) {
                            // With an odd size difference the two paths can overlap only in the
                            // forward pass; with an even one, only in the backward pass.
                            int parity = Math.abs(range.oldSize() - range.newSize()) % 2;
                            int delta = range.oldSize() - range.newSize();
                            int minK = -step;
                            int k = minK;
                            // forward pass
                            while (true) {
                                if (k > step) {
                                    snake = null;
                                    break;
                                }
                                int startX;
                                int x;
                                // Continues from the neighbour diagonal that reached further.
                                // Coming from k + 1 is a step down, an insertion that keeps x;
                                // coming from k - 1 is a step right, a removal that adds 1 to x.
                                if (k != minK && (k == step || forward[k + 1 + offset] <= forward[k - 1 + offset])) {
                                    startX = forward[k - 1 + offset];
                                    x = startX + 1;
                                } else {
                                    startX = forward[k + 1 + offset];
                                    x = startX;
                                }
                                int y = range.newStart + (x - range.oldStart) - k;
                                // startY is the point before that single edit, so the snake
                                // includes it; on step 0 there is no edit.
                                int startY = step != 0 && x == startX ? y - 1 : y;
                                // Follows equal items along the diagonal.
                                for (; x < range.oldEnd && y < range.newEnd && diffCallback.areItemsTheSame(x, y); x++, y++) {}
                                forward[k + offset] = x;
                                if (parity == 1) {
                                    int backwardK = delta - k;
                                    // Overlap test on the matching backward diagonal delta - k,
                                    // only among the diagonals the backward pass filled in the
                                    // previous step.
                                    if (backwardK >= minK + 1 && backwardK <= step - 1 && backward[backwardK + offset] <= x) {
                                        snake = new DiffSnake();
                                        snake.startX = startX;
                                        snake.startY = startY;
                                        snake.endX = x;
                                        snake.endY = y;
                                        snake.reverse = false;
                                        break;
                                    }
                                }
                                k += 2;
                            }
                            if (snake != null) {
                                break findSnake;
                            }
                            int sizeDelta = range.oldSize() - range.newSize();
                            int kDelta = range.oldSize() - range.newSize();
                            int backK = minK;
                            // backward pass
                            while (true) {
                                if (backK > step) {
                                    snake = null;
                                    break;
                                }
                                int endX;
                                int x;
                                // Mirror of the forward choice: from k - 1 x drops by one, from k
                                // + 1 it stays.
                                if (backK != minK && (backK == step || backward[backK + 1 + offset] >= backward[backK - 1 + offset])) {
                                    endX = backward[backK - 1 + offset];
                                    x = endX - 1;
                                } else {
                                    endX = backward[backK + 1 + offset];
                                    x = endX;
                                }
                                int y = range.newEnd - (range.oldEnd - x - backK);
                                int endY = step != 0 && x == endX ? y + 1 : y;
                                int prevX;
                                int prevY;
                                // Follows equal items backwards, stopping at the range start.
                                for (; x > range.oldStart && y > range.newStart; x = prevX, y = prevY) {
                                    prevX = x - 1;
                                    prevY = y - 1;
                                    if (!diffCallback.areItemsTheSame(prevX, prevY)) {
                                        break;
                                    }
                                }
                                int backwardParity = sizeDelta % 2;
                                backward[backK + offset] = x;
                                int forwardK;
                                // Even size difference: tests overlap with forward diagonal delta
                                // - backK, among those filled in this step.
                                if (backwardParity != 0 || (forwardK = kDelta - backK) < minK || forwardK > step || forward[forwardK + offset] < x) {
                                    backK += 2;
                                    continue;
                                }
                                snake = new DiffSnake();
                                snake.startX = x;
                                snake.startY = y;
                                snake.endX = endX;
                                snake.endY = endY;
                                snake.reverse = true;
                                break;
                            }
                            if (snake != null) {
                                break findSnake;
                            }
                        }
                        // No overlap within the step bound: the range gets no snake and is
                        // retired.
                        snake = null;
                    }
                } else {
                    snake = null;
                }
            }
            if (snake != null) {
                // Only the run of equal items becomes a diagonal. A forward snake begins with its
                // edit, so when its x and y distances differ its start moves past that edit. A
                // reverse snake ends with its edit, so its start already begins the run. Example:
                // a forward snake from (2,3) to (5,7) starts with an insertion, so its diagonal
                // starts at (2,4).
                if (snake.diagonalSize() > 0) {
                    int endY = snake.endY;
                    int startY = snake.startY;
                    int yDistance = endY - startY;
                    int endX = snake.endX;
                    int startX = snake.startX;
                    int xDistance = endX - startX;
                    DiffDiagonal diagonal;
                    if (yDistance != xDistance) {
                        if (snake.reverse) {
                            diagonal = new DiffDiagonal(startX, startY, snake.diagonalSize(), null);
                        } else if (yDistance > xDistance) {
                            startY++;
                            diagonal = new DiffDiagonal(startX, startY, snake.diagonalSize(), null);
                        } else {
                            startX++;
                            diagonal = new DiffDiagonal(startX, startY, snake.diagonalSize(), null);
                        }
                    } else {
                        diagonal = new DiffDiagonal(startX, startY, xDistance, null);
                    }
                    diagonals.add(diagonal);
                }
                // The left half comes from the pool, and the current range object is reused as the
                // right half, so it is not pooled here.
                DiffRange left;
                if (rangePool.isEmpty()) {
                    left = new DiffRange();
                } else {
                    left = (DiffRange) rangePool.remove(rangePool.size() - 1);
                }
                left.oldStart = range.oldStart;
                left.newStart = range.newStart;
                left.oldEnd = snake.startX;
                left.newEnd = snake.startY;
                ranges.add(left);
                range.oldStart = snake.endX;
                range.newStart = snake.endY;
                ranges.add(range);
                continue;
            }
            rangePool.add(range);
        }
        // Ranges come off a stack, so diagonals are collected out of order and must be sorted
        // before dispatch.
        Collections.sort(diagonals, DiagonalComparator.INSTANCE);
        StreamDiff diff = new StreamDiff(diffCallback, diagonals, forward, backward);
        RecyclerView.Adapter recyclerAdapter = streamAdapter.recyclerAdapter;
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(recyclerAdapter);
        // Batching merges runs of removals (type 2) and insertions (type 1) into single adapter
        // calls; flush is called before any batch of another kind starts.
        BatchingUpdateCallback batching = new BatchingUpdateCallback(updateCallback);
        // dispatch removals, insertions, moves and changes from the last diagonal to the first
        int currentSize = diff.oldListSize;
        Collection pendingMoves = new ArrayDeque();
        int posX = diff.oldListSize;
        int posY = diff.newListSize;
        for (int index = diff.diagonals.size() - 1; index >= 0; index--) {
            DiffDiagonal diagonal = (DiffDiagonal) diff.diagonals.get(index);
            int endX = diagonal.endX();
            int endY = diagonal.endY();
            while (posX > endX) {
                posX--;
                int status = diff.oldItemStatuses[posX];
                // Status bits 4 and 8 send the item down the move path, and bit 4 also asks for a
                // change. The bits from 4 up give the position of its partner.
                if ((status & 0xc) != 0) {
                    // A partner already queued completes the move now; otherwise a pending entry
                    // is queued for the partner to complete.
                    PendingMove pendingMove = StreamDiff.takePendingMove(pendingMoves, status >> 4, false);
                    if (pendingMove != null) {
                        // Pending positions are stored counted from the end of the list. Example:
                        // currentSize 10 and stored 3 give position 6.
                        int newPosition = currentSize - pendingMove.currentPosition - 1;
                        batching.moveItem(posX, newPosition);
                        if ((status & 4) != 0) {
                            batching.changeItem(newPosition);
                        }
                        continue;
                    }
                    pendingMoves.add(new PendingMove(posX, currentSize - posX - 1, true));
                    continue;
                }
                int lastPosition;
                // Items are visited backwards, so a removal at or just before the batch start
                // extends the batch, which then starts at posX.
                if (batching.lastEventType == 2 && (lastPosition = batching.lastEventPosition) >= posX && lastPosition <= posX + 1) {
                    batching.lastEventCount++;
                    batching.lastEventPosition = posX;
                } else {
                    batching.flush();
                    batching.lastEventPosition = posX;
                    batching.lastEventCount = 1;
                    batching.lastEventType = 2;
                }
                currentSize--;
            }
            while (posY > endY) {
                posY--;
                int status = diff.newItemStatuses[posY];
                if ((status & 0xc) != 0) {
                    PendingMove pendingMove = StreamDiff.takePendingMove(pendingMoves, status >> 4, true);
                    if (pendingMove == null) {
                        // Queued as currentSize - posX, its distance from the end, for the
                        // matching removal to turn back into a position.
                        pendingMoves.add(new PendingMove(posY, currentSize - posX, false));
                        continue;
                    }
                    batching.moveItem(currentSize - pendingMove.currentPosition - 1, posX);
                    if ((status & 4) != 0) {
                        batching.changeItem(posX);
                    }
                    continue;
                }
                insertion: {
                    // An insertion at posX joins the batch when it falls inside it or right after
                    // it.
                    if (batching.lastEventType == 1) {
                        int lastPosition = batching.lastEventPosition;
                        if (posX >= lastPosition) {
                            int lastCount = batching.lastEventCount;
                            if (posX <= lastPosition + lastCount) {
                                lastCount++;
                                batching.lastEventCount = lastCount;
                                batching.lastEventPosition = Math.min(posX, lastPosition);
                                break insertion;
                            }
                        }
                    }
                    batching.flush();
                    batching.lastEventPosition = posX;
                    batching.lastEventCount = 1;
                    batching.lastEventType = 1;
                }
                currentSize++;
            }
            int oldPosition = diagonal.x;
            // Items on the diagonal keep their place; those whose low status bits equal 2 get a
            // change event at their old position.
            for (int offset = 0; offset < diagonal.size; offset++) {
                if ((diff.oldItemStatuses[oldPosition] & 0xf) == 2) {
                    batching.changeItem(oldPosition);
                }
                oldPosition++;
            }
            // Moves the cursor to the diagonal's start, where the next, earlier diagonal's gaps
            // end.
            posX = diagonal.x;
            posY = diagonal.y;
        }
        batching.flush();
        // Adds the clear-all row back at the new end when it became available, and again after the
        // removal made for z.
        if (!isClearAllAvailable && isClearAllAvailable2) {
            streamAdapter.recyclerAdapter.notifyItemInserted(streamAdapter.streamItemRecords.size());
        }
        if (z) {
            streamAdapter.recyclerAdapter.notifyItemInserted(streamAdapter.streamItemRecords.size());
        }
        // An alerting card that was the top card before and still is gets position 0 added to the
        // change set.
        if (!(streamAlertInfo == null || streamAlertInfo.item == null || streamItemIdAndRevision == null)) {
            if (streamItemIdAndRevision.equals(id) && streamItemIdAndRevision.equals(streamAlertInfo.item.getId())) {
                set2.add(0);
            }
        }
        // Positions are in the new list and are notified with payload "update" after all
        // structural events.
        Iterator it4 = set2.iterator();
        while (it4.hasNext()) {
            Integer num = (Integer) it4.next();
            LogUtil.debugLoggableFormat("StreamAdapter", "notifyItemChanged %d", num);
            streamAdapter.recyclerAdapter.notifyItemChanged(num, "update");
        }
        // Previews the alerting card only when an ambient controller exists, the previewer isn't
        // muted, the keyguard is unlocked and the card passes the filter's matchesSilent check.
        if (!(streamAdapter.ambientController == null || streamAlertInfo == null || streamAlertInfo.item == null)) {
            CompactStreamController compactStreamController = (CompactStreamController) streamAdapter.ambientController.a;
            StreamPreviewer streamPreviewer = compactStreamController.previewer;
            ElapsedTimes elapsedTimes = (ElapsedTimes) DefaultClock.INSTANCE.get(compactStreamController.context);
            if (!streamPreviewer.muted && !streamPreviewer.keyguardManager.isKeyguardLocked()) {
                StreamItemIdAndRevision id4 = streamAlertInfo.item.getId();
                ChildRow metadata = streamPreviewer.streamManager.getCardByRevision(id4);
                if (metadata != null && streamPreviewer.streamFilter.matchesSilent(metadata)) {
                    streamPreviewer.preview(id4.toStreamItemId(), elapsedTimes);
                }
            }
        }
    }

    public StreamItemsUpdateTask(StreamAdapter streamAdapter, Future future, StreamAlertInfo streamAlertInfo) {
        super("StreamAdapter#setTopLevelItems", future);
        this.adapter = streamAdapter;
        this.alertInfo = streamAlertInfo;
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.errorWithThrowable("StreamAdapter", th, "Failed to get top level stream items.");
    }
}
