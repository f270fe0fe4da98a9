/*
 * Recomputes tracked stream state after each model change and writes summary fields onto the
 * event. dispatch snapshots the previously tracked ids, rebuilds the group index from the model,
 * and derives the new tracked set from items whose channel is enabled. It then removes ids that
 * dropped out, updates the remaining ones, and revisits members of groups headed by ids the model
 * reports. For kind-10 events it picks one item to alert. Finally it stores the first-unread flag,
 * unread count, top item list, alerted ids and parcel sizes. Every step reads and rewrites the
 * shared StreamDbState.
 */
package unnamed;

import androidx.collection.ArrayMap;

import android.content.Context;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import com.google.common.collect.ImmutableSet;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;

final class StreamDbSyncTask extends StreamDBQueue {

  final StreamDbState state;

  public StreamDbSyncTask(Context context, ListeningExecutorService executor, StreamDbState state) {
    super(context, executor);
    this.state = state;
  }

  @Override
  protected final void dispatch(final StreamModel model) {
    // This copy is taken before trackedIds is replaced, so later steps can compare old and new
    // membership.
    ImmutableSet oldNotifications = ImmutableSet.copyOf(state.trackedIds);
    // Built from the index before rebuildIndex runs. Later, findGroup on it is checked alongside
    // the rebuilt index.
    StreamGroups streamGroups = new StreamGroups(state.groupIndex);
    StreamDbState.rebuildIndex(state.groupIndex, model);

    StreamGroups pendingIdentifier = state.groupIndex;
    Set<StreamItemIdAndRevision> newPendingNotifications = new HashSet();

    // Ungrouped notifications are added to the pending item list only if their channel is visible.
    for (StreamItem item : (Set<StreamItem>) ImmutableSet.copyOf(pendingIdentifier.unaffiliated.values())) {
      if (CompanionUtil.isChannelEnabled(item.getData())) {
        newPendingNotifications.add(item.getId());
      }
    }
    // Notifications that are part of a group.
    ArrayMap groups = pendingIdentifier.groups;
    int size = groups.size();
    for (int i = 0; i < size; ++i) {
      GroupEntry group = (GroupEntry) groups.valueAt(i);
      ImmutableList items = group.members;
      // A group with no members adds its head only if the head's channel is enabled and its
      // package is absent from the pipe-separated flag list. For example, with flag "a|b" and
      // package "b", the head stays out.
      if (items.isEmpty() && group.head != null && CompanionUtil.isChannelEnabled(group.head.getData())) {
        String packageName = group.head.getData().getOriginalPackageName();
        String[] packageWhitelist = ((String) WearFlags.emptySummaryBlacklist.get()).split("\\|");
        boolean whitelistedPackageName = false;
        for (String str2 : packageWhitelist) {
          if (str2.equals(packageName)) {
            whitelistedPackageName = true;
            break;
          }
        }
        if (!whitelistedPackageName) {
          newPendingNotifications.add(group.head.getId());
        }
      }
      // Add group members whose channel is visible to the pending item list.
      int itemSize = items.size();
      int i3 = 0;
      while (i3 < itemSize) {
        StreamItem item2 = (StreamItem) items.get(i3);
        if (CompanionUtil.isChannelEnabled(item2.getData())) {
          newPendingNotifications.add(item2.getId());
        }
        i3++;
      }
    }

    // From here on, trackedIds holds the new set, while oldNotifications keeps the previous one.
    state.trackedIds = newPendingNotifications;

    Set<StreamItemIdAndRevision> notifsThatHaveBeenDismissed = new HashSet();
    Set<StreamItemIdAndRevision> stillPending = state.trackedIds;
    // Notifications that are no longer pending.
    for (StreamItemIdAndRevision id : (Set<StreamItemIdAndRevision>) oldNotifications) {
      if (!stillPending.contains(id)) {
        notifsThatHaveBeenDismissed.add(id);
      }
    }
    // Removed notifications that were pending before are treated as dismissed too.
    for (StreamItem item3 : (Collection<StreamItem>) model.getVisibleItems(true)) {
      if (oldNotifications.contains(item3.getId())) {
        notifsThatHaveBeenDismissed.add(item3.getId());
      }
    }
    // Both loops add to one set, so an id found twice is removed only once.
    for (StreamItemIdAndRevision id2 : notifsThatHaveBeenDismissed) {
      state.removeItem(id2, model);
    }

    for (StreamItemIdAndRevision id3 : (Set<StreamItemIdAndRevision>) state.trackedIds) {
      StreamItem item4 = state.getItem2(id3);
      boolean isSuppressBeforeMutation = StreamDbState.isSuppressed(id3, oldNotifications, model);
      // This skips only ids that were suppressed before and are absent from getUnseenItems(false).
      // A suppressed id that appears there is updated with false, and an unsuppressed one with
      // true.
      if (!(isSuppressBeforeMutation && !model.getUnseenItems(false).contains(item4))) {
        state.updateItem(state.toTopLevelItem(item4), !isSuppressBeforeMutation, model);
      }
    }

    // Ids are gathered from the high-priority, unseen and visible lists, and the set drops
    // duplicates.
    Set<StreamItemIdAndRevision> ids = new HashSet();
    for (StreamItem item22 : (Collection<StreamItem>) model.getHighPriorityItems(false)) {
      ids.add(item22.getId());
    }
    for (StreamItem item23 : (Collection<StreamItem>) model.getUnseenItems(false)) {
      ids.add(item23.getId());
    }
    for (StreamItem item24 : (Collection<StreamItem>) model.getVisibleItems(true)) {
      ids.add(item24.getId());
    }

    Set<GroupEntry> idSet = new HashSet();
    // A group is revisited when the id is its head in either the rebuilt index or the earlier one,
    // which covers heads that were kept or lost.
    for (StreamItemIdAndRevision id4 : ids) {
      GroupEntry groupForHead = state.groupIndex.findGroup(id4);
      StreamItem head = groupForHead != null ? groupForHead.head : null;
      if (head != null && head.getId().equals(id4)) {
        idSet.add(groupForHead);
      }
      GroupEntry groupForHeadOld = streamGroups.findGroup(id4);
      StreamItem headOld = groupForHeadOld != null ? groupForHeadOld.head : null;
      if (headOld != null && headOld.getId().equals(id4)) {
        idSet.add(groupForHeadOld);
      }
    }
    for (GroupEntry group3 : idSet) {
      for (StreamItem item5 : (List<StreamItem>) group3.members) {
        StreamItemIdAndRevision memberId = item5.getId();
        boolean wasHidden = StreamDbState.isSuppressed(memberId, oldNotifications, model);
        // Tracked members are updated. Untracked members that were suppressed before are removed.
        // Other untracked members are left untouched.
        if (state.trackedIds.contains(memberId)) {
          state.updateItem(state.toTopLevelItem(item5), !wasHidden, model);
        } else if (wasHidden) {
          state.removeItem(memberId, model);
        }
      }
    }

    RevisionEvent event = (RevisionEvent) model;
    // The alert choice happens only for events of kind 10.
    if (event.kind == 10) {
      StreamItem newStreamItem;
      TopLevelStreamItem streamItemToAlert = null;
      // The loop takes the first top-level item that this model created or updated, or whose id
      // and revision equal the pending alert values.
      for (TopLevelStreamItem itemToCheck : (List<TopLevelStreamItem>) state.topLevelItems) {
        if (!model.getAllItems().contains(itemToCheck) && !model.getPendingItems().contains(itemToCheck)) {
          boolean checkSame = AnimatorResources.objectsEqual(itemToCheck.getId(), event.pendingAlertRevision) && AnimatorResources.objectsEqual(Long.valueOf(state.getItem2(itemToCheck.getId()).getId().revision), event.pendingAlertRevisionNumber);

          if (!checkSame) {
            continue;
          }
        }

        streamItemToAlert = itemToCheck;
        break;
      }
      if (streamItemToAlert != null) {
        state.maybeAlert(streamItemToAlert, model);
      } else {
        // The fallback order is the first high-priority item, then the first unseen item, then the
        // first of getAllItems, then the first of getPendingItems. If all are empty, an error is
        // logged and no alert is scheduled.
        LogUtil.warn("WatchStreamDB", "Modified notifications not found among top level items");
        Iterator createdIterator = model.getHighPriorityItems(false).iterator();
        if (createdIterator.hasNext()) {
          newStreamItem = (StreamItem) createdIterator.next();
          LogUtil.debug("WatchStreamDB", "Found created item in the database event: ".concat(String.valueOf(String.valueOf(newStreamItem.getId()))));
        } else {
          Iterator updatedIterator = model.getUnseenItems(false).iterator();
          if (updatedIterator.hasNext()) {
            newStreamItem = (StreamItem) updatedIterator.next();
            LogUtil.debug("WatchStreamDB", "Found updated item in the database event: ".concat(String.valueOf(String.valueOf(newStreamItem.getId()))));
          } else {
            newStreamItem = null;
          }
        }
        // A plain StreamItem is wrapped, with null as its second argument, so that maybeAlert
        // receives a top-level item.
        TopLevelStreamItem topStreamItem = newStreamItem != null ? new TopLevelStreamItem(newStreamItem, null) : null;
        if (topStreamItem == null) {
          Iterator createdTopLevelIterator = model.getAllItems().iterator();
          if (createdTopLevelIterator.hasNext()) {
            topStreamItem = (TopLevelStreamItem) createdTopLevelIterator.next();
          }
        }
        if (topStreamItem == null) {
          Iterator updatedTopLevelIterator = model.getPendingItems().iterator();
          if (updatedTopLevelIterator.hasNext()) {
            topStreamItem = (TopLevelStreamItem) updatedTopLevelIterator.next();
          }
        }
        if (topStreamItem != null) {
          LogUtil.debug("WatchStreamDB", "Processing item extracted from the event for alerting with ID = ".concat(String.valueOf(String.valueOf(topStreamItem.getId()))));
          state.maybeAlert(topStreamItem, model);
        } else {
          LogUtil.error("WatchStreamDB", "No item modified in the set operation, alerting not scheduled.");
        }
      }
    }

    if (!state.topLevelItems.isEmpty()) {
      // True when the first top-level item's id is in deferredItemIds. The flag is left unchanged
      // when there are no top-level items.
      boolean firstUnread = state.deferredItemIds.contains(((TopLevelStreamItem) state.topLevelItems.get(0)).getId());
      // Each write to the event is guarded. A frozen event throws at the first write, and the
      // state changes made above remain.
      if (event.frozen) {
        throw new IllegalStateException("Attempted to mutate a frozen event");
      } else {
        event.firstItemUnread = firstUnread;
      }
    }
    // The unread count is simply the size of deferredItemIds.
    int unreadCount = state.deferredItemIds.size();
    if (event.frozen) {
      throw new IllegalStateException("Attempted to mutate a frozen event");
    }
    event.unreadCount = unreadCount;
    // A snapshot of itemIds, so later changes to the state list do not alter the event.
    ImmutableList topItemList = ImmutableList.copyOf(state.itemIds);
    if (event.frozen) {
      throw new IllegalStateException("Attempted to mutate a frozen event");
    }
    event.topItemList = topItemList;
    Stream map = (model.getVisibleItems(true)).stream().map(MappingFunction.MAP_TOPIC_8);
    HashSet<StreamItemIdAndRevision> hashSet = state.alertedIds;
    Objects.requireNonNull(hashSet);
    // The stream is lazy, so mapping runs only as forEach pulls each visible item, after
    // alertedIds has passed its null check.
    map.forEach(new ActionDispatcher(hashSet, 1));


    List<TopLevelStreamItem> list = state.topLevelItems;
    int topLevelItemListSize = list.size();

    // Only top-level items matched by id in getAllItems or getPendingItems are resized. parcelSize
    // runs once per match, and the value is set on the state item and passed to SizeSwitchConsumer
    // with code 0 for created matches and 2 for pending ones.
    for (int i6 = 0; i6 < topLevelItemListSize; i6++) {
      TopLevelStreamItem eventItem = list.get(i6);
      Optional createdItem = model.getAllItems().stream().filter(item -> ((TopLevelStreamItem) item).getId().equals(eventItem.getId())).findFirst();
      Optional updatedItem = model.getPendingItems().stream().filter(item -> ((TopLevelStreamItem) item).getId().equals(eventItem.getId())).findFirst();
      if (createdItem.isPresent() || updatedItem.isPresent()) {
        int size2 = state.parcelSize(eventItem);
        eventItem.setItemSize(size2);
        createdItem.ifPresent(new SizeSwitchConsumer(size2, 0));
        updatedItem.ifPresent(new SizeSwitchConsumer(size2, 2));
      }
    }

  }
}
