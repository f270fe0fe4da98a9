/*
 * Keeps the watch stream's in-memory view: the ordered top-level items with a parallel list of
 * their ids, a group index, ranking buckets, the ids marked by updateItem (deferredItemIds) and
 * the ids already alerted. updateItem and removeItem change these structures and write each change
 * into the RevisionEvent passed in. Every write first checks that the event is not frozen and
 * throws IllegalStateException if it is. updateItem and updateRanking rebuild the display order
 * from the ranking buckets only when the buckets report a change. maybeAlert decides whether an
 * item alerts: on Android R and later it uses the mute checker and a token-bucket throttle, on
 * older releases a chain of filters. It may also post a delayed alert through the scheduler. The
 * dump helpers print parcel sizes and text lengths of item data.
 */
package unnamed;


import android.app.PendingIntent;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;

import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertDecision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertDecision$Builder;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.WcsNotificationItemImageLoader;


import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Holds the top-level items of the stream, their group index and the alerting state.
 */
public final class StreamDbState extends StreamDatabase {
  /**
   * Throttle window of 2000 ms, passed to the throttler config as its min value in the
   * constructor.
   */
  private static final long THROTTLE_WINDOW_MS = TimeUnit.SECONDS.toMillis(2L);
  /**
   * Delay of 1000 ms before a deferred alert for a childless group summary is posted.
   */
  static final long ALERT_DELAY_MS = TimeUnit.SECONDS.toMillis(1L);
  public static final int DEFAULT_FLAGS = 0;

  /**
   * When null, maybeAlert skips the deferral check and records any alert at once.
   */
  public WatchStreamManager scheduler;

  /**
   * Holds the ranking buckets whose combined order becomes topLevelItems, plus the itemsByRevision
   * map from id to the latest wrapped item.
   */
  private final StreamBucketManager rankingStore;

  /**
   * Its target supplies the filters and the clock for the pre-R alert path in maybeAlert.
   */
  public final FlagsDumper regulator;
  /**
   * Clock used by updateItem for the 30 second recency check.
   */
  private final ElapsedTimes settings;
  /**
   * Token buckets that limit how often alerts are recorded on R and later, keyed by LOCK.
   */
  private final TokenBucketConfig throttler;
  /**
   * Its wrapped TileWrapper decides whether an item is muted on the R and later alert path.
   */
  private final TileWrapper mutedChecker;

  /** Alerting ids of the items that have been alerted. */
  public final HashSet alertedIds = new HashSet<>();

  /**
   * When true, updateRanking returns after logging and leaves the order unchanged.
   */
  public boolean updateRankingIgnored;

  /** Set by SetEnabledOp when the stream manager's queue runs it. */
  public boolean enabled;

  /**
   * In the shown code this object is used only as the throttler's bucket key, not for
   * synchronization.
   */
  private static final Object LOCK = new Object();

  public final StreamGroups groupIndex = new StreamGroups();

  /**
   * List of top level items. This list corresponds to the item IDs to determine the order for
   * display.
   */
  public ArrayList topLevelItems = new ArrayList<>();

  /**
   * Parallel to topLevelItems: index i holds the id of item i. updateItem, removeItem and
   * replaceOrder change both lists together so the indexes stay aligned.
   */
  public List itemIds = new ArrayList<>();

  public Set trackedIds = new HashSet<>();

  /**
   * Ids that updateItem has marked and reported in the event's newlyMarked set. The pre-R alert
   * path requires membership (reason 5), and removeItem drops an id when the stored item is not
   * newer than the event.
   */
  public final Set deferredItemIds = new HashSet<>();

  /** Items whose revision is not above this value do not alert. */
  public long lastAlertedRevision = -1L;

  public StreamDbState(StreamBucketManager rankingStore, Provider2 itemStore, FlagsDumper regulator,
      TileWrapper mutedChecker, ElapsedTimes settings) {
    super(itemStore, settings);
    // The throttle settings are set on this config before TokenBucketConfig is built from it:
    // count 5, max 2 and min THROTTLE_WINDOW_MS (2000 ms).
    LogBucketHistogram throttlerConfig = new LogBucketHistogram(settings);
    throttlerConfig.count = 5;
    throttlerConfig.max = 2L;
    throttlerConfig.min = THROTTLE_WINDOW_MS;
    this.regulator = regulator;
    this.mutedChecker = mutedChecker;
    this.rankingStore = rankingStore;
    this.settings = settings;
    this.throttler = new TokenBucketConfig(throttlerConfig);
  }

  /** Logs debug info for the given {@link StreamItem}. */
  public final void dumpItem(IndentingPrinter printer, StreamItem item) {
    // Paired with decreaseIndent below so that later output keeps its original indentation.
    printer.increaseIndent();
    printer.println("Item ID = " + String.valueOf(item.getId()));
    StreamItemData data = item.getData();
    // Dumps images of each StreamItem.
    data.getImageProvider().dump(printer);
    data.getMessageImageProvider().dump(printer);
    printer.decreaseIndent();
  }

  /**
   * True only when id is in set and no item from getVisibleItems(false) has an equal id. For
   * example, an id that is in the set and also shown in the visible list gives false.
   */
  public static boolean isSuppressed(StreamItemIdAndRevision id, Set set, StreamModel event) {
      return set.contains(id) && (event.getVisibleItems(false)).stream().noneMatch(item -> ((StreamItem) item).getId().equals(id));
  }

  /**
   * A non-hidden item goes into its group's entry, or into unaffiliated when it has no group id. A
   * hidden item is only removed. The item is removed first, so re-indexing it never leaves a stale
   * entry elsewhere.
   */
  private static void indexItem(StreamGroups index, StreamItem streamItem) {
      if (streamItem.getData().getHiddenStatus() == HiddenReason.NOT_HIDDEN) {
          index.removeItem(streamItem.getId());
          StreamItemGroupId groupId = streamItem.getData().getGroupId();
          GroupEditor editor;
          if (groupId == null) {
              editor = null;
          } else {
              // An existing entry is turned back into an editor so the new item is added to its
              // members. Otherwise a fresh editor starts an empty group.
              GroupEntry existing = (GroupEntry) index.groups.get(groupId);
              if (existing == null) {
                  editor = new GroupEditor(groupId);
              } else {
                  editor = existing.toEditor();
              }
          }
          if (editor == null) {
              index.unaffiliated.put(streamItem.getId(), streamItem);
          } else {
              index.unaffiliated.remove(streamItem.getId());
              if (!editor.groupId.equals(streamItem.getData().getGroupId())) {
                  throw new IllegalArgumentException("All group members must have the group id of the group");
              }
              // Only the first summary seen fills the summary slot. A second summary item in the
              // same group is stored as a child.
              if (editor.summary == null && streamItem.getData().isGroupSummary()) {
                  editor.summary = streamItem;
              } else {
                  editor.children.add(streamItem);
              }
              // The rebuilt entry replaces the old one under the same group id, and the item's id
              // is mapped to that group.
              GroupEntry entry = editor.build();
              index.itemToGroup.put(streamItem.getId(), entry.groupId);
              index.groups.put(entry.groupId, entry);
          }
      } else {
          index.removeItem(streamItem.getId());
      }
  }

  /**
   * First every item from getVisibleItems(true) is removed from the index. Then the high-priority
   * items and the unseen items are indexed, in that order. An item in both lists is removed and
   * re-added by indexItem, so it appears once.
   */
  public static void rebuildIndex(StreamGroups index, StreamModel event) {
      Iterator visible = event.getVisibleItems(true).iterator();
      while (visible.hasNext()) {
          index.removeItem(((StreamItem) visible.next()).getId());
      }
      Iterator it = event.getHighPriorityItems(false).iterator();
      while (it.hasNext()) {
          indexItem(index, (StreamItem) it.next());
      }
      Iterator it2 = event.getUnseenItems(false).iterator();
      while (it2.hasNext()) {
          indexItem(index, (StreamItem) it2.next());
      }
  }

  /** Wraps the item together with the summary of its group, if any. */
  public final TopLevelStreamItem toTopLevelItem(StreamItem item) {
      // When the index has no entry for the item's group id, the wrapped item gets a null summary.
      GroupEntry group = groupIndex.getGroupById(item.getData().getGroupId());
      return new TopLevelStreamItem(item, group != null ? group.summary : null);
  }

  /**
   * Adds or updates a top-level item and updates the display order.
   */
  public final void updateItem(TopLevelStreamItem wrappedItem, boolean isNew, StreamModel event) {
      // isNew decides whether the event records an added or an updated top-level item.
      if (isNew) {
          event.addTopLevelItem(wrappedItem);
      } else {
          event.updateTopLevelItem(wrappedItem);
      }

      // An unmarked item is marked when it has data, when it is the home tutorial, or when its
      // last interruptive time is within 30 seconds and its parent at child post time has data.
      // Once marked, it is not checked again.
      if (!deferredItemIds.contains(wrappedItem.getId())) {
          ElapsedTimes clock = settings;
          long recentWindow = StreamItemUtil.THIRTY_SECONDS_MILLIS;
          if (StreamItemUtil.hasData(wrappedItem.getItem()) || StreamItemUtil.isHomeTutorial(wrappedItem.getItem())
                  || (StreamItemUtil.isRecent(StreamItemUtil.THIRTY_SECONDS_MILLIS, StreamItemUtil.getLastInterruptiveTime(wrappedItem), clock)
                  && StreamItemUtil.hasData(wrappedItem.getParentAtChildPostTime()))) {
              deferredItemIds.add(wrappedItem.getId());

              StreamItemIdAndRevision id = wrappedItem.getId();
              RevisionEvent dbEvent = (RevisionEvent) event;
              if (dbEvent.frozen) {
                  throw new IllegalStateException("Attempted to mutate a frozen event");
              } else {
                  // The id is reported as newly marked and taken out of newlyUnmarked, so one
                  // event never lists it in both sets.
                  dbEvent.newlyMarked.add(id);
                  dbEvent.newlyUnmarked.remove(id);
              }
          }
      }

      StreamBucketManager rankingStore = this.rankingStore;
      boolean changed;
      // A top bucket index of -1 means there is no active bucket. The item is then only stored in
      // itemsByRevision and the order counts as unchanged.
      if (rankingStore.buckets.getTopBucketIndex() != -1) {
          // Counts as changed when the item is not in the active bucket or differs from the stored
          // copy, so the bucket only re-sorts when it has to.
          boolean itemChanged = rankingStore.buckets.getIndexOf(wrappedItem.getId()) != rankingStore.buckets.getTopBucketIndex() ? true :
                  !rankingStore.getItem(wrappedItem.getId()).equals(wrappedItem);
          // The item is always inserted into the top bucket, even when it was already there.
          // itemChanged only tells the bucket whether a re-sort may be needed.
          rankingStore.insertItem(wrappedItem, rankingStore.buckets.getTopBucketIndex());
          changed = rankingStore.buckets.getBucket(rankingStore.buckets.getTopBucketIndex()).resortIfChanged(itemChanged);
      } else {
          changed = false;
      }
      // itemsByRevision gets the newest wrapped item whether or not the order changed.
      rankingStore.itemsByRevision.put(wrappedItem.getId(), wrappedItem);
      // A full new order is built from every bucket only when the top bucket's re-sort reports a
      // change.
      ArrayList located = changed ? rankingStore.updateItems(rankingStore.buckets.getAllItems()) : null;
      // With an unchanged order, the item is swapped in at its current index in both parallel
      // lists. If no entry has its id, both lists stay as they are.
      if (located == null) {
          // The revision order was not changed. Simply replace the item in place
          int size = topLevelItems.size();
          for (int i = 0; i < size; i++) {
              if (((TopLevelStreamItem) topLevelItems.get(i)).getId().equals(wrappedItem.getId())) {
                  LogUtil.debugFormat("WatchStreamDB", "Order of items not changed, replacing existing item at index %d", i);
                  topLevelItems.set(i, wrappedItem);
                  itemIds.set(i, wrappedItem.getId());
                  return;
              }
          }
          return;
      }
      LogUtil.debug("WatchStreamDB", "Order of items changed, replacing existing item");
      replaceOrder(located, event);
  }

  /** Re-ranks all items and replaces the display order if it changed. */
  public final void updateRanking(StreamModel event) {
      if (updateRankingIgnored) {
          LogUtil.debug("WatchStreamDB", "updateRanking ignored");
          return;
      }
      LogUtil.debug("WatchStreamDB", "updateRanking()");
      StreamBucketManager rankingStore = this.rankingStore;
      Set touchedBuckets = new HashSet<>();
      boolean changed = false;
      for (Integer bucketIndex : (List<Integer>) rankingStore.buckets.bucketOrder) {
          StreamBucket bucket = rankingStore.buckets.getBucket(bucketIndex);
          touchedBuckets.add(bucket);
          // The loop walks copyItems() rather than the bucket itself, while insertItem moves items
          // between buckets.
          for (TopLevelStreamItem item : (List<TopLevelStreamItem>) bucket.copyItems()) {
              int target = rankingStore.buckets.getTopBucketIndex();
              rankingStore.insertItem(item, target);
              touchedBuckets.add(rankingStore.buckets.getBucket(target));
              changed |= target != bucketIndex.intValue();
          }
      }
      for (StreamBucket bucket : (Set<StreamBucket>) touchedBuckets) {
          // Each touched bucket is asked to re-sort, and any bucket that reports a change also
          // forces a new order.
          changed |= bucket.resortIfChanged(false);
      }
      ArrayList located;
      if (changed) {
          located = rankingStore.updateItems(rankingStore.buckets.getAllItems());
      } else {
          located = null;
      }
      if (located != null) {
          replaceOrder(located, event);
      }
  }

  public final void accept(ItemVisitor visitor) {
      Collections.unmodifiableSet(trackedIds);
      // The visitor gets a read-only view of the item list but the live group index.
      visitor.visit(Collections.unmodifiableList(topLevelItems), groupIndex);
  }

  // Replaces the top-level item list and the matching list of item ids.
  private final void replaceOrder(ArrayList topLevelItems, StreamModel event) {
    // The given list itself becomes the new order, and itemIds is rebuilt from it in the same
    // sequence, so the parallel-index rule holds again.
    this.topLevelItems = topLevelItems;
    this.itemIds = new ArrayList<>();
      List list = this.topLevelItems;
      int size = list.size();
      int size2 = 0;
      while (size2 < size) {
          StreamItemIdAndRevision id = ((TopLevelStreamItem) list.get(size2)).getItem().getId();
          this.itemIds.add(id);
          size2++;
      }

    // Marks the event as reordered so that its consumers know the whole order was replaced.
    RevisionEvent dbEvent = (RevisionEvent) event;
    if (dbEvent.frozen) {
      throw new IllegalStateException("Attempted to mutate a frozen event");
    } else {
      dbEvent.reordered = true;
    }
  }

  public final void maybeAlert(TopLevelStreamItem wrappedItem, StreamModel rev) {
    // On R and later this branch always returns. It builds alert data unless the item is muted,
    // passes that data through the throttle, and stores the alert decision in the event in every
    // case.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      StreamItem item = FlagsDumper.findMatchingItem(wrappedItem, rev);
      // An item that cannot be matched in the event records neither an alert nor a decision.
      if (item == null) {
        LogUtil.error("WatchStreamDB",
            "Modified item is not in the processed top level item.");
        return;
      }
      TileWrapper mutedChecker = this.mutedChecker;
      Set alertedIds = this.alertedIds;
      Object delegate = mutedChecker.wrapped;
      // Whether this id has already alerted is passed to the mute check that guards the alert
      // data.
      boolean alertedBefore = alertedIds.contains(item.getId());
      StreamAlertData result = ((TileWrapper) delegate).isMuted(item, alertedBefore) ? null
              : new StreamAlertData(wrappedItem, AnimatorResources.resolveVibrationPattern(item.getData()),
              item.getData().getOnlyAlertOnce(), item.getId());
      TileWrapper decisionChecker = this.mutedChecker;
      // The stored decision's muted flag uses whether the item is unseen, not whether it alerted
      // before, so it can differ from the check above.
      boolean isUnseen = rev.getUnseenItems(false).contains(item);
      StreamItemData streamItemData = item.getData();
      CwChannel channel = streamItemData.getChannel();
      StreamAlertDecision$Builder streamAlertDecisionBuilder = StreamAlertDecision.newBuilder();
      streamAlertDecisionBuilder.setStreamItemId(item.getId());
      streamAlertDecisionBuilder.setMuted(((TileWrapper) decisionChecker.wrapped).isMuted(item, isUnseen));
      // Sound and vibration come from the item data when the channel is null or the default
      // channel, and from the channel otherwise.
      streamAlertDecisionBuilder.setHasSound((channel == null || channel.isDefaultChannel()) ? streamItemData.getHasSound() : channel.getHasSound());
      streamAlertDecisionBuilder.setShouldVibrate((channel == null || channel.isDefaultChannel()) ? streamItemData.getShouldVibrate() : channel.getShouldVibrate());
      streamAlertDecisionBuilder.setVibrationPattern(AnimatorResources.resolveVibrationPattern(streamItemData));
      StreamAlertDecision streamAlertDecision = streamAlertDecisionBuilder.build();
      if (result != null) {
        // Takes a token from the throttle entry, then records the alert unless the entry is exhausted.
        TokenBucketConfig throttler = this.throttler;
        Object key = LOCK;
        throttler.refill(key);
        TokenBucket entry = (TokenBucket) throttler.buckets.get(key);
        // The throttle entry is created on first use, with its refill time taken from the
        // throttler's clock.
        if (entry == null) {
          entry = new TokenBucket(throttler);
          entry.lastRefillTime = throttler.clock.getUpdatedAt();
          throttler.buckets.put(key, entry);
        }
        int tokens = entry.tokens;
        // A token is taken only when one is left, so the count never goes below zero.
        if (tokens > 0) {
          tokens--;
          entry.tokens = tokens;
        }
        TokenBucketConfig checkThrottler = this.throttler;
        checkThrottler.refill(key);
        TokenBucket current = (TokenBucket) checkThrottler.buckets.get(key);
        // The alert is recorded when there is no entry, or when the entry still holds at least
        // maxValue tokens after the second refill. Otherwise it is only logged as throttled.
        if (current == null || current.tokens >= checkThrottler.maxValue) {
          LogUtil.debugFormat("WatchStreamDB", "Record alert: %s", result.toString());
          recordAlert(result, rev);
        } else {
          LogUtil.debugFormat("WatchStreamDB", "Throttle alert: %s", result.toString());
        }
      }
      LogUtil.debugFormat("WatchStreamDB", "Record decision: %s", streamAlertDecision.toString());
      // The decision is stored even when the alert was muted or throttled.
      RevisionEvent dbEvent = (RevisionEvent) rev;
      if (dbEvent.frozen) {
        throw new IllegalStateException("Attempted to mutate a frozen event");
      } else {
        dbEvent.alertDecision = streamAlertDecision;
        return;
      }
    }

    // Verify if there needs to be an alert triggered for this item.
    FlagsDumper regulator = this.regulator;
    Set alertedIds = this.alertedIds;
    long lastAlertedRevision = this.lastAlertedRevision;
    Set deferredItemIds = this.deferredItemIds;
    StreamItem modifiedItem = FlagsDumper.findMatchingItem(wrappedItem, rev);
    HomeHelper dependencies = (HomeHelper) regulator.target;
    // Throws NullPointerException when the helper has no primary filter set.
    Preconditions.checkNotNull(dependencies.primary);
    Object filters = dependencies.primary;
    StreamItem topItem = wrappedItem.getItem();
    AlertingRegulator alertFilters = (AlertingRegulator) filters;
    // Each filter judges the top item. Any one of them asking to suppress gives reason 1.
    boolean mutedByTheaterMode = ((TheaterModeFilter) alertFilters.muter).convert(topItem).shouldSuppress;
    boolean mutedByOffBody = ((OffBodyFilter) alertFilters.filter).convert(topItem).shouldSuppress;
    boolean mutedByInterruptionFilter = ((InterruptionFilter) alertFilters.tracker).convert(topItem).shouldSuppress;
    LogUtil.debugFormat("StreamAlertingRegulator", "mutedByTheaterMode: %b, mutedByOffBody: %b, mutedByInterruptionFilter: %b",
            mutedByTheaterMode, mutedByOffBody, mutedByInterruptionFilter);
    // 0 = may alert, otherwise the reason for not alerting.
    int skipReason;
    decide: {
      if (!mutedByTheaterMode && !mutedByOffBody && !mutedByInterruptionFilter) {
        // The checks run in order and the first failure wins: 2 means not interruptive, 3 means
        // the last interruptive time is older than 30 seconds, 4 means the revision has already
        // alerted, and 5 means the id is not in deferredItemIds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !NotificationUtil.isInterruptive(wrappedItem)) {
          skipReason = 2;
        } else {
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Object clock = dependencies.secondary;
            if (!StreamItemUtil.isRecent(StreamItemUtil.THIRTY_SECONDS_MILLIS,
                    StreamItemUtil.getLastInterruptiveTime(wrappedItem), (ElapsedTimes) clock)) {
              skipReason = 3;
              break decide;
            }
          }
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            long recentWindow = StreamItemUtil.THIRTY_SECONDS_MILLIS;
            StreamItem currentItem = wrappedItem.getItem();
            StreamItem parentAtChildPostTime = wrappedItem.getParentAtChildPostTime();
            // The newest revision is the larger of the item's revision and its parent's revision,
            // each counted only when that item has data, and -1 otherwise. For example, with
            // lastAlertedRevision -1 and neither item holding data, max(-1, -1) = -1, and -1 >= -1
            // gives reason 4.
            if (lastAlertedRevision >= Math.max(StreamItemUtil.hasData(currentItem) ? currentItem.getId().revision : -1L,
                    parentAtChildPostTime != null && StreamItemUtil.hasData(parentAtChildPostTime)
                    ? parentAtChildPostTime.getId().revision : -1L)) {
              skipReason = 4;
              break decide;
            }
          }
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !deferredItemIds.contains(wrappedItem.getId())) {
            skipReason = 5;
          } else {
            skipReason = 0;
          }
        }
      } else {
        skipReason = 1;
      }
    }
    StreamAlertData result;
    build: {
      if (skipReason != 0) {
        // Each skip reason only logs and leaves result null. The default branch covers reason 5.
        switch (skipReason) {
          case 1:
            LogUtil.debug("HomeAlerting", "Not alerting: Filtered by stream alerting regulator");
            result = null;
            break;
          case 2:
            LogUtil.debug("HomeAlerting", "Not alerting: Notification not interruptive");
            result = null;
            break;
          case 3:
            LogUtil.debug("HomeAlerting", "Not alerting: Notification not interrupted recently");
            result = null;
            break;
          case 4:
            LogUtil.debug("HomeAlerting", "Not alerting: Notification not pinned");
            result = null;
            break;
          default:
            LogUtil.debug("HomeAlerting", "Not alerting: Notification not unread");
            result = null;
            break;
        }
      } else {
        // Without a matched modified item, the alert is built from the top item. The parent at
        // child post time is used when the top item lacks alert settings.
        if (modifiedItem == null) {
          StreamItem currentItem = wrappedItem.getItem();
          StreamItem parentAtChildPostTime = wrappedItem.getParentAtChildPostTime();
          long[] silentPattern = {0L, 0L};
          // If the top item has a pattern and alert settings, or there is no parent, its pattern
          // is used. The parent's pattern replaces it when the top pattern equals {0, 0} and the
          // parent has one. Otherwise the parent's pattern is used. For example, a top pattern of
          // {0, 0} with a parent pattern of {0, 100} gives {0, 100}.
          long[] vibrationPattern = AnimatorResources.resolveVibrationPattern(currentItem.getData()) != null
                  && NotificationUtil.hasAlertSettings(currentItem.getData())
                  || parentAtChildPostTime == null
                  ? Arrays.equals(AnimatorResources.resolveVibrationPattern(currentItem.getData()), silentPattern)
                  && parentAtChildPostTime != null
                  && AnimatorResources.resolveVibrationPattern(parentAtChildPostTime.getData()) != null
                  ? AnimatorResources.resolveVibrationPattern(parentAtChildPostTime.getData())
                  : AnimatorResources.resolveVibrationPattern(currentItem.getData())
                  : AnimatorResources.resolveVibrationPattern(parentAtChildPostTime.getData());
          boolean onlyAlertOnce = currentItem.getData().getOnlyAlertOnce();
          StreamItemIdAndRevision alertingId = currentItem.getId();
          // Without alert settings on the top item, the only-alert-once flag and the alerting id
          // both come from the parent.
          if (!NotificationUtil.hasAlertSettings(currentItem.getData()) && parentAtChildPostTime != null) {
            onlyAlertOnce = parentAtChildPostTime.getData().getOnlyAlertOnce();
            alertingId = parentAtChildPostTime.getId();
          }
          result = new StreamAlertData(wrappedItem, vibrationPattern, onlyAlertOnce, alertingId);
        } else {
          StreamItemData modifiedData = modifiedItem.getData();
          // As the log messages state, behavior 2 makes children do the alerting and behavior 1
          // makes the summary do it. The other kind of member is skipped.
          if (modifiedData.isGroupSummary() && modifiedData.getGroupAlertBehavior() == 2) {
            LogUtil.debug("HomeAlerting", "Not alerting: Modified item is summary but alerting is done by children");
            result = null;
            break build;
          }
          if (!modifiedData.isGroupSummary() && modifiedData.getGroupAlertBehavior() == 1) {
            LogUtil.debug("HomeAlerting", "Not alerting: Modified item is child but alerting done by summary");
            result = null;
            break build;
          }
          // The vibration pattern is null when the modified item has no alert settings.
          long[] vibrationPattern = NotificationUtil.hasAlertSettings(modifiedItem.getData())
                  ? AnimatorResources.resolveVibrationPattern(modifiedItem.getData()) : null;
          result = new StreamAlertData(wrappedItem, vibrationPattern, modifiedItem.getData().getOnlyAlertOnce(), modifiedItem.getId());
        }
        // alertedIds is filled by recordAlert, so an only-alert-once id alerts at most once while
        // it stays in that set.
        if (result.getAlertOnlyOnce() && alertedIds.contains(result.getAlertingId())) {
          LogUtil.debug("HomeAlerting", "Not alerting: Item alerted before and is marked as alert only once.");
          result = null;
        }
      }
    }
    if (result != null) {
      // Without a scheduler there is no deferral and the alert is recorded directly.
      if (this.scheduler != null) {
        TopLevelStreamItem alertable = result.getAlertingItem();
        boolean isAlreadyProcessed = rev.getHighPriorityItems(false).contains(result.getAlertingItem().getItem());
        RevisionEvent event = (RevisionEvent) rev;
        StreamItemIdAndRevision pendingAlertId = event.pendingAlertRevision;
        Long pendingAlertRevNumber = event.pendingAlertRevisionNumber;
        // An alert already pending for this exact id and stored revision is recorded now instead
        // of being deferred again.
        boolean sameAsPendingAlert = (alertable.getId().equals(pendingAlertId) && getItem2(alertable.getId()).getId().revision == pendingAlertRevNumber.longValue());
        if (!sameAsPendingAlert) {
          StreamItemGroupId groupId = alertable.getItem().getData().getGroupId();
          // A summary among the high-priority items whose group has no indexed entry, or no
          // children, is not alerted yet.
          boolean summaryWithoutChildren =
                  (isAlreadyProcessed && alertable.getItem().getData().isGroupSummary()) &&
                  (this.groupIndex.getGroupById(groupId) == null || this.groupIndex.getGroupById(groupId).children.isEmpty());
          if (summaryWithoutChildren) {
            // A summary without children yet: post the alert later.
            LogUtil.debugFormat("WatchStreamDB", "Defer alert: %s", result.toString());
            int curEventKind = event.kind;
            StreamItemIdAndRevision itemWasAlertedOn = result.getAlertingItem().getId();
            Long revisionNumber = getItem2(itemWasAlertedOn).getId().revision;
            final WatchStreamManager scheduler = this.scheduler;
            // The op carries the id and the revision at this moment. It is posted after
            // ALERT_DELAY_MS (1000 ms), and nothing is recorded in this event.
            final RevisionUpdate op = new RevisionUpdate(itemWasAlertedOn, revisionNumber);
            final long alertDelayMs = ALERT_DELAY_MS;
            LogUtil.debugLoggable("WatchStreamManager", "Deferring op " + System.identityHashCode(op)
                    + " to post in " + alertDelayMs + "ms");
            scheduler.executor.schedule(new DeferredTask2(scheduler, curEventKind, op, 4),
                    alertDelayMs, TimeUnit.MILLISECONDS);
            return;
          }
        }
      }

      LogUtil.debugFormat("WatchStreamDB", "Record alert: %s", result.toString());
      recordAlert(result, rev);
    }
  }

  private final void recordAlert(StreamAlertData alertData, StreamModel stream) {
    RevisionEvent dbEvent = (RevisionEvent) stream;
    // The frozen check comes before any write, so a frozen event leaves alertedIds unchanged as
    // well.
    if (dbEvent.frozen) {
      throw new IllegalStateException("Attempted to mutate a frozen event");
    }
    dbEvent.alertData = alertData;
    alertedIds.add(alertData.getAlertingId());
  }

  public final void dismissItem(StreamItem streamItem, long revision, StreamModel stream, String str) {
      // The reason passed on is built from str and wrapped as DismissFromUi[...].
      boolean dismissed = dismiss(streamItem, revision, stream, MessageFormatter.concatAroundFirst(str, "DismissFromUi[", "]"));
      GroupEntry groupById = this.groupIndex.getGroupById(streamItem.getData().getGroupId());
      if (groupById != null) {
          // The check runs on a new StreamGroups built from groupIndex and re-indexed from the
          // stream, rather than on groupIndex itself.
          StreamGroups updatedIndex = new StreamGroups(this.groupIndex);
          rebuildIndex(updatedIndex, stream);
          GroupEntry groupById2 = updatedIndex.getGroupById(groupById.groupId);
          // The summary is dismissed only when the first dismissal succeeded and the group is
          // still indexed with a summary but no children left. Its revision is the one stored in
          // the old group entry.
          if ((groupById2 == null || !groupById2.children.isEmpty() ? null : groupById2.summary) != null && dismissed) {
              StreamItem summary = groupById.summary;
              dismiss(summary, summary.getId().revision, stream, String.format("SummaryOfDismissedGroup[%s,%s]", streamItem.getId(), str));
              return;
          }
      }
  }

  public final void removeItem(StreamItemIdAndRevision id, StreamModel stream) {
    StreamBucketManager rankingStore = this.rankingStore;
    // The id is taken out of the ranking buckets and itemsByRevision. A null id skips only the map
    // removal.
    int bucketIndex = rankingStore.removeRevision(id);
    if (bucketIndex != -1) {
      rankingStore.buckets.getBucket(bucketIndex);
    }
    if (id != null) {
      rankingStore.itemsByRevision.remove(id);
    }

    int size2 = this.topLevelItems.size();
    // Both parallel lists drop the same index, so they stay aligned. At most one entry is removed.
    for (int i = 0; i < size2; i++) {
      if (((TopLevelStreamItem) this.topLevelItems.get(i)).getId().equals(id)) {
        this.topLevelItems.remove(i);
        this.itemIds.remove(i);
        break;
      }
    }
    RevisionEvent event = (RevisionEvent) stream;
    if (event.frozen) {
      throw new IllegalStateException("Attempted to mutate a frozen event");
    } else {
      // An id that is also among the event's new top items is not reported as removed. Otherwise
      // it is reported as removed and unmarked.
      if (!RevisionEvent.containsId(event.newTopItems, id)) {
        event.removedIds.add(id);
        event.newlyMarked.remove(id);
      }
      RevisionEvent.refresh(event.newTopItems, id);
      RevisionEvent.refresh(event.updatedTopItems, id);
      long eventRevision = event.revisionNumber;
      StreamItem current = getItem2(id);
      // The && order means the id leaves deferredItemIds only when the stored item is absent or
      // not newer than the event revision, so a newer revision keeps its mark.
      if ((current == null || current.getId().revision <= eventRevision) && this.deferredItemIds.remove(id)) {
        stream.removeItem(id);
      }
    }
  }

    private static final int safeLength(CharSequence v) {
        // A null text counts as length 0.
        return (v == null) ? 0 : v.length();
    }
    public final int parcelSize(Parcelable v) {
        // A null parcelable counts as 0 bytes. Otherwise its size is measured through a holder.
        return (v == null) ? 0 : measureParcel(new ParcelableHolder(v, 1));
    }
    private static final int intentSize(PendingIntent v) {
        // Has no null check, unlike parcelSize.
        return measureParcel(new ParcelableHolder(v, 0));
    }
  /** Prints the parcel sizes and text lengths of the given item data. */
  public final void dumpStreamItemData(StreamItemData data, String str, IndentingPrinter indentingPrinter) {
    // The header key is str wrapped as StreamItemData[...], with the total parcel size of the
    // data. The per-field lines after it are indented.
    indentingPrinter.printlnKeyValue(MessageFormatter.concatAroundFirst(str, "StreamItemData[", "]"), parcelSize(data));
    indentingPrinter.increaseIndent();
    indentingPrinter.printlnKeyValue("remoteStreamItemId",
            parcelSize(data.getRemoteStreamItemId()));
    indentingPrinter.printlnKeyValue("filteringData", parcelSize(data.getFilteringData()));
    indentingPrinter.printlnKeyValue("channel", parcelSize(data.getChannel()));
    indentingPrinter.printlnKeyValue("accessibilityEventPrototype",
            parcelSize(data.getAccessibilityEventPrototype()));
    indentingPrinter.printlnKeyValue("wcsNotificationImageItemLoader",
            parcelSize(WcsNotificationItemImageLoader.from(data.getImageProvider())));
    indentingPrinter.printlnKeyValue("mediaSessionToken",
            parcelSize(data.getMediaSessionToken()));
    indentingPrinter.printlnKeyValue("messages",
            messagesSize(data.getMessages()));
    indentingPrinter.printlnKeyValue("pendingMessages",
            messagesSize(data.getPendingMessages()));
    indentingPrinter.printlnKeyValue("backingNotificationData",
            parcelSize(data.getBackingNotificationData()));
    indentingPrinter.printlnKeyValue("supplementalData",
            parcelSize(data.getSupplementalData()));
    indentingPrinter.printlnKeyValue("deleteIntent",
            intentSize(data.getDeleteIntent()));
    indentingPrinter.printlnKeyValue("contentIntent",
            intentSize(data.getContentIntent()));
    List actions = data.getActions();
    int size = actions.size();
    // Prints one line per action under the same repeated key, so they can be counted in the dump.
    for (int i = 0; i < size; i++) {
      NotificationCompat.Action parcelableArray = (NotificationCompat.Action) actions.get(i);
      indentingPrinter.printlnKeyValue("action", actionsSize(parcelableArray));
    }
    List wearableActions = data.getWearableActions();
    int size2 = wearableActions.size();
    for (int i2 = 0; i2 < size2; i2++) {
      NotificationCompat.Action parcelableArray2 = (NotificationCompat.Action) wearableActions.get(i2);
      indentingPrinter.printlnKeyValue("wearable action", actionsSize(parcelableArray2));
    }
    indentingPrinter.printKeyValue("title", safeLength(data.getTitle()));
    indentingPrinter.printKeyValue("tickerText", safeLength(data.getTickerText()));
    indentingPrinter.printKeyValue("bigTitle", safeLength(data.getBigTitle()));
    indentingPrinter.printKeyValue("bigText", safeLength(data.getBigText()));
    indentingPrinter.printKeyValue("contentText", safeLength(data.getContentText()));
    // Sums the lengths of all text lines into one value. Null lines add 0.
    Iterator it = data.getTextLines().iterator();
    int i3 = 0;
    while (it.hasNext()) {
      i3 += safeLength((CharSequence) it.next());
    }
    indentingPrinter.printKeyValue("textLines", i3);
    indentingPrinter.printKeyValue("subText", safeLength(data.getSubText()));
    indentingPrinter.printKeyValue("displayName", safeLength(data.getDisplayName()));
    indentingPrinter.printKeyValue("conversationTitle",
            safeLength(data.getConversationTitle()));
    indentingPrinter.newline();
    // Restores the indentation raised at the start of the dump.
    indentingPrinter.decreaseIndent();
  }


    private static final int actionsSize(NotificationCompat.Action v) {
        return measureParcel(new ParcelableHolder(v, 2));
    }


    private static final int messagesSize(ImmutableList v) {
        return measureParcel(new ParcelableHolder(v, 3));
    }


    private static final int measureParcel(ParcelWriter2 task) {
        // The size is the number of bytes the holder writes into a pooled Parcel. The parcel is
        // recycled before returning, so it must not be used afterwards.
        Parcel obtain = Parcel.obtain();
        task.writeToParcel(obtain);
        int iDataSize = obtain.dataSize();
        obtain.recycle();
        return iDataSize;
    }
}
