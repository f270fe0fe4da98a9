package com.google.android.clockwork.home.tmp.stream.lib;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.collection.SimpleArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.wearable.wcs.notification.alert.AlertingExtractor;
import com.google.android.clockwork.common.wearable.wcs.notification.ranker.RankerUtils;
import com.google.android.clockwork.home.tmp.common.stream.StreamItemGroup;
import com.google.android.clockwork.home.tmp.common.stream.internal.StreamPrefs;
import com.google.android.clockwork.home.tmp.common.stream.ratelimiting.TokenRateLimiter;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseCommandQueue;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.NotificationDatabaseManager;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.WatchStreamManager;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.AlertDataExtractor;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.StreamGroups;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.TopLevelItemFilter;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase$DeferredItemOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase$ItemSizeConsumer;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase$SecondItemSizeConsumer;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase$ItemEqualityPredicate;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase$SecondItemEqualityPredicate;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl;
import com.google.android.clockwork.home.tmp.stream.init.StreamAlertingRegulator;
import com.google.android.clockwork.host.GKeys;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.android.wearable.app.R;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import googledata.experiments.mobile.wear.features.StreamBackgroundExecution;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.android.clockwork.home.tmp.common.stream.ratelimiting.TokenRateLimiter$Bucket;

import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent$Builder;

/**
 * Map interface changes from the migrating pipeline to the existing stream contents class
 */
public final class MigrationStreamContents {
  public final WatchStreamManager watchStreamManager;
  public final NotificationDatabaseManager notificationDatabaseManager;
  public final Context context;
  public final SynchronousNewStreamAdapter synchronousAdapter;
  public NotificationListener adaptedEventListener;
  public volatile int lastSeenUnreadItemCount = 0;
  public volatile int lastSeenTotalCount = 0;
  public volatile boolean lastSeenFirstItemUnread = false;

  public MigrationStreamContents(
      Context context,
      WatchStreamDatabase streamDatabase,
      SynchronousNewStreamAdapter synchronousAdapter) {
    this.context = context;

    IExecutors executors = Executors.INSTANCE.get(context);
    StreamDatabaseCommandQueue commandQueue =
        new StreamDatabaseCommandQueue(
            executors.newSingleThreadBackgroundExecutor("StreamDBCommandQueue"),
            (SharedPreferences) StreamPrefs.INSTANCE.get(context)) {
          @Override
          protected void coalesceWithRepositoryDiffsOnDatabaseThread(StreamDatabaseEvent event) {
            ImmutableSet<StreamItemIdAndRevision> previousTopItemIds =
                ImmutableSet.copyOf(streamDatabase.topItemIds);
            StreamGroups previousGroups = new StreamGroups(streamDatabase.groups);
            WatchStreamDatabase.coalesceGroups(streamDatabase.groups, event);
            StreamGroups coalescedGroups = streamDatabase.groups;

            // Recompute the heads of groups, which may have changed.
            Set<StreamItemIdAndRevision> filteredTopLevelItemIds = new HashSet<>();
            Set<StreamItem> filteredTopLevelItems =
                ImmutableSet.copyOf(coalescedGroups.unaffiliatedItems.values()).stream()
                    .filter(streamItem -> TopLevelItemFilter.isChannelEnabled(streamItem.getData()))
                    .collect(Collectors.toSet());
            filteredTopLevelItems.forEach(item -> filteredTopLevelItemIds.add(item.getId()));

            SimpleArrayMap<?, StreamItemGroup> groups = coalescedGroups.groups;
            for (int i = 0; i < groups.size(); ++i) {
              StreamItemGroup group = groups.valueAt(i);
              ImmutableList<StreamItem> children = group.children;
              // A summary without children is shown itself, unless its package is excluded.
              if (children.isEmpty()
                  && group.summary != null
                  && TopLevelItemFilter.isChannelEnabled(group.summary.getData())) {
                String originalPackageName = group.summary.getData().getOriginalPackageName();
                if (Arrays.stream(((String) GKeys.EMPTY_SUMMARY_BLACKLIST.retrieve()).split("\\|"))
                    .noneMatch(
                        packageNameToExcludeForEmptySummary ->
                            packageNameToExcludeForEmptySummary.equals(originalPackageName))) {
                  filteredTopLevelItemIds.add(group.summary.getId());
                }
              }

              // Either add the summaries or the child items.
              for (StreamItem item : children) {
                if (TopLevelItemFilter.isChannelEnabled(item.getData())) {
                  filteredTopLevelItemIds.add(item.getId());
                }
              }
            }
            streamDatabase.topItemIds = filteredTopLevelItemIds;

            Set<StreamItemIdAndRevision> unprocessedRemovals = new HashSet<>();
            for (StreamItemIdAndRevision previousTopItemId : previousTopItemIds) {
              if (!streamDatabase.topItemIds.contains(previousTopItemId)) {
                unprocessedRemovals.add(previousTopItemId);
              }
            }
            Set<StreamItemIdAndRevision> updateCheckIds = new HashSet<>(unprocessedRemovals);
            for (StreamItemIdAndRevision removedItem : event.removedItems(true)) {
              if (previousTopItemIds.contains(removedItem)) {
                updateCheckIds.add(removedItem);
              }
            }
            for (StreamItemIdAndRevision removedId : updateCheckIds) {
              streamDatabase.removeTopLevelItem(removedId, event);
            }
            for (StreamItemIdAndRevision itemId : streamDatabase.topItemIds) {
              StreamItem streamItem = streamDatabase.findItem(itemId);
              boolean wasPreviouslyTopItem =
                  WatchStreamDatabase.wasTopItem(itemId, previousTopItemIds, event);
              if (!wasPreviouslyTopItem || event.updatedItems(false).contains(streamItem)) {
                TopLevelStreamItem topLevelStreamItem =
                    streamDatabase.makeTopLevelStreamItem(streamItem);
                streamDatabase.setTopLevelItem(topLevelStreamItem, !wasPreviouslyTopItem, event);
              }
            }

            Set<StreamItemIdAndRevision> impactedItems = new HashSet<>();
            impactedItems.addAll(
                event.createdItems(false).stream().map(it -> it.getId()).collect(Collectors.toSet()));
            impactedItems.addAll(
                event.updatedItems(false).stream()
                    .map(it -> it.getId())
                    .collect(Collectors.toSet()));
            impactedItems.addAll(event.removedItems(true));

            Set<StreamItemGroup> affectedGroups = new HashSet<>();
            for (StreamItemIdAndRevision itemId : impactedItems) {
              // Look for changes in both the current and the previous groups.
              for (StreamGroups groupsToLookAt : ImmutableList.of(streamDatabase.groups, previousGroups)) {
                StreamItemGroup group = groupsToLookAt.getGroupWithMember(itemId);
                if (group != null && group.summary != null && group.summary.getId().equals(itemId)) {
                  affectedGroups.add(group);
                }
              }
            }
            for (StreamItemGroup affectedGroup : affectedGroups) {
              ImmutableList<StreamItem> children = affectedGroup.children;
              for (int i = 0, n = children.size(); i < n; i++) {
                StreamItem child = children.get(i);
                StreamItemIdAndRevision childId = child.getId();

                boolean wasPreviouslyTopItem =
                    WatchStreamDatabase.wasTopItem(childId, previousTopItemIds, event);
                if (streamDatabase.topItemIds.contains(childId)) {
                  TopLevelStreamItem topLevelStreamItem =
                      streamDatabase.makeTopLevelStreamItem(child);
                  streamDatabase.setTopLevelItem(topLevelStreamItem, !wasPreviouslyTopItem, event);
                } else {
                  if (wasPreviouslyTopItem) {
                    streamDatabase.removeTopLevelItem(childId, event);
                  }
                }
              }
            }

            if (((StreamDatabaseEventImpl) event).opType == 10) {
              TopLevelStreamItem topLevelItem = null;

              for (TopLevelStreamItem sortedTopItem : streamDatabase.sortedTopItems) {
                // Pick the first top level item created or updated in this event, or the one
                // matching the deferred item's ID and revision.
                if (event.createdTopLevelItems().contains(sortedTopItem)
                    || event.updatedTopLevelItems().contains(sortedTopItem)
                    || (Objects.equal(
                            sortedTopItem.getId(),
                            ((StreamDatabaseEventImpl) event).deferredItemId)
                        && Objects.equal(
                            streamDatabase.findItem(sortedTopItem.getId()).getId().revision,
                            ((StreamDatabaseEventImpl) event).revisionOfDeferredItem))) {
                  topLevelItem = sortedTopItem;
                  break;
                }
              }

              alerting:
              if (topLevelItem != null) {
                ImmutableSet.Builder<StreamItem> allImpactedItemsBuilder = ImmutableSet.builder();
                allImpactedItemsBuilder.addAll(event.createdItems(false));
                allImpactedItemsBuilder.addAll(event.updatedItems(false));
                Set<StreamItem> allImpactedItems = allImpactedItemsBuilder.build();
                StreamItemIdAndRevision topItemId = topLevelItem.getItem().getId();
                StreamItem parentAtChildPostTime = topLevelItem.getParentAtChildPostTime();
                // The item of this event that changed the top level item, if any.
                StreamItem topItem = null;
                for (StreamItem item : allImpactedItems) {
                  StreamItemIdAndRevision itemId = item.getId();
                  if (parentAtChildPostTime != null && parentAtChildPostTime.getId().equals(itemId)) {
                    topItem = parentAtChildPostTime;
                    break;
                  }
                  if (topItemId.equals(itemId)) {
                    topItem = topLevelItem.getItem();
                    break;
                  }
                }

                StreamAlertData alertingData = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && topItem != null
                    && topItem.getData().isFullSync()) {
                  LogUtil.logDOrNotUser("WatchStreamDB", "Not alerting: Item re-posted by full sync");
                } else {
                  alertingData = getAlertDataForNewItem(streamDatabase, topLevelItem, topItem);
                }

                if (alertingData != null) {
                  if (streamDatabase.opQueuer != null) {
                    TopLevelStreamItem alertingItem = alertingData.getAlertingItem();
                    boolean itemTriggeringAlertWasCreated =
                        event.createdItems(/* isTopLevel= */ false)
                            .contains(alertingData.getAlertingItem().getItem());
                    StreamItemIdAndRevision deferredItemId =
                        ((StreamDatabaseEventImpl) event).deferredItemId;
                    Long revisionOfDeferredItem =
                        ((StreamDatabaseEventImpl) event).revisionOfDeferredItem;
                    // A newly created summary without children defers its alert, unless this
                    // item and revision was already deferred, so that repeated defers don't occur.
                    if (!alertingItem
                            .getId()
                            .equals(deferredItemId)
                            || streamDatabase.findItem(alertingItem.getId()).getId().revision
                                != revisionOfDeferredItem.longValue()) {
                      if (itemTriggeringAlertWasCreated
                          && alertingItem.getItem().getData().isGroupSummary()
                          && streamDatabase
                              .groups
                              .getGroup(alertingItem.getItem().getData().getGroupId())
                              .children
                              .isEmpty()) {
                        LogUtil.logDOrNotUser(
                            "WatchStreamDB", "Defer alert: %s", alertingData.toString());
                        int operationType = ((StreamDatabaseEventImpl) event).opType;
                        StreamItemIdAndRevision alertingItemId = alertingData.getAlertingItem().getId();
                        Long alertingItemRevision =
                            streamDatabase.findItem(alertingItemId).getId().revision;
                        streamDatabase.opQueuer.queue(
                            new WatchStreamDatabase$DeferredItemOp(
                                alertingItemId, alertingItemRevision),
                            operationType,
                            WatchStreamDatabase.ALERT_BATCHING_DELAY_MS);
                        // Short-circuit recording that this alert was made, so we can wait to make
                        // the alert with child items.
                        break alerting;
                      }
                    }
                  }

                  if ((Boolean) streamDatabase.shouldThrottleAlerts.get()) {
                    spendAlertToken(
                        streamDatabase.tokenRateLimiter,
                        WatchStreamDatabase.rateLimitBucketKey);
                  }
                  if ((Boolean) streamDatabase.shouldThrottleAlerts.get()
                      && hasTooFewAlertTokens(
                          streamDatabase.tokenRateLimiter,
                          WatchStreamDatabase.rateLimitBucketKey)) {
                    LogUtil.logDOrNotUser("WatchStreamDB", "Throttle alert: %s", alertingData.toString());
                  } else {
                    LogUtil.logDOrNotUser("WatchStreamDB", "Record alert: %s", alertingData.toString());
                    checkNotFrozen((StreamDatabaseEventImpl) event);
                    ((StreamDatabaseEventImpl) event).alertingData = alertingData;
                    streamDatabase.alertedIds.add(alertingData.getAlertingId());
                  }
                }
              }
            }

            if (!streamDatabase.sortedTopItems.isEmpty()) {
              boolean firstItemUnread =
                  streamDatabase.unreadItemIds.contains(
                      streamDatabase.sortedTopItems.get(0).getId());
              checkNotFrozen((StreamDatabaseEventImpl) event);
              ((StreamDatabaseEventImpl) event).firstItemUnread = firstItemUnread;
            }
            int numUnreadItems = streamDatabase.unreadItemIds.size();
            checkNotFrozen((StreamDatabaseEventImpl) event);
            ((StreamDatabaseEventImpl) event).numUnreadItems = numUnreadItems;
            ImmutableList<StreamItemIdAndRevision> orderedTopLevelItemIds =
                ImmutableList.copyOf(streamDatabase.sortedTopItemIds);
            checkNotFrozen((StreamDatabaseEventImpl) event);
            ((StreamDatabaseEventImpl) event).orderedTopLevelItemIds = orderedTopLevelItemIds;
            streamDatabase.alertedIds.removeAll(event.removedItems(true));
            for (TopLevelStreamItem tli : streamDatabase.sortedTopItems) {
              Optional<TopLevelStreamItem> createdTli =
                  event.createdTopLevelItems().stream()
                      .filter(new WatchStreamDatabase$ItemEqualityPredicate(tli))
                      .findFirst();
              Optional<TopLevelStreamItem> updatedTli =
                  event.updatedTopLevelItems().stream()
                      .filter(new WatchStreamDatabase$SecondItemEqualityPredicate(tli))
                      .findFirst();
              if (createdTli.isPresent() || updatedTli.isPresent()) {
                int size = streamDatabase.getParcelableSize(tli);
                tli.setItemSize(size);
                createdTli.ifPresent(new WatchStreamDatabase$ItemSizeConsumer(size));
                updatedTli.ifPresent(new WatchStreamDatabase$SecondItemSizeConsumer(size));
              }
            }
          }
        };
    ScheduledExecutorService scheduledBackgroundExecutor = executors.getScheduledBackgroundExecutor();
    this.watchStreamManager =
        new WatchStreamManagerImpl(commandQueue, streamDatabase,
          (MonotoneClock) DefaultClock.INSTANCE.get(context), scheduledBackgroundExecutor);
    this.notificationDatabaseManager =
        new NotificationDatabaseManagerImpl(
            streamDatabase, commandQueue, synchronousAdapter, scheduledBackgroundExecutor);

    initializeDatabaseManager(streamDatabase);

    ((PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE
        .get(context))
        .addListener(
            new PhenotypeFlagListener() {
              // The registry's listener interface has no thread choice; this stays for readers.
              public boolean runOnMainThread() {
                return true;
              }

              @Override
              public void onPhenotypeFlagsChanged() {
                initializeDatabaseManager(streamDatabase);
              }
            });

    // Listen to the database for the last seen count
    this.watchStreamManager.addWatchStreamListener(
        (event) -> {
          StreamDatabaseEventImpl impl = (StreamDatabaseEventImpl) event;
          lastSeenUnreadItemCount = impl.numUnreadItems;
          lastSeenFirstItemUnread = impl.firstItemUnread;
          lastSeenTotalCount = impl.orderedTopLevelItemIds.size();
        });

    // Link database to subscriber.
    this.watchStreamManager.addWatchStreamListener(
        (event) -> {
          // Notify the adapted listener about the change
          if (adaptedEventListener != null) {
            StreamChangeEvent$Builder adaptedEventBuilder = StreamChangeEvent.builder();

            // Add removals first
            for (StreamItemIdAndRevision item : event.removedTopLevelItems()) {
              adaptedEventBuilder.topLevelItemRemoved(item);
            }
            for (StreamItemIdAndRevision item : event.removedItems(false)) {
              adaptedEventBuilder.itemRemoved(item);
            }

            // Top level items are left out when a summary notification was created or updated
            if (Stream.concat(
                event.createdItems(true).stream(), event.updatedItems(true).stream())
                .anyMatch(item -> item.getData().isGroupSummary())) {
              LogUtil.logDOrNotUser(
                  "MigrationStreamContents",
                  "Not including top level items because summary notification was changed");
            } else {
              for (TopLevelStreamItem item : event.createdTopLevelItems()) {
                adaptedEventBuilder.topLevelItemModified(item);
              }
              for (TopLevelStreamItem item : event.updatedTopLevelItems()) {
                adaptedEventBuilder.topLevelItemModified(item);
              }
            }
            adaptedEventBuilder.setHasReordered(
                ((StreamDatabaseEventImpl) event).reordered);

            StreamAlertData alertingData = ((StreamDatabaseEventImpl) event).alertingData;
            if (alertingData != null) {
              adaptedEventBuilder.setAlertingData(alertingData);
            }

            for (StreamItem item : event.createdItems(true)) {
              adaptedEventBuilder.itemModified(item);
            }
            for (StreamItem item : event.updatedItems(true)) {
              adaptedEventBuilder.itemModified(item);
            }

            List<StreamItemIdAndRevision> orderedTopLevelItemIds =
                ((StreamDatabaseEventImpl) event).orderedTopLevelItemIds;
            if (orderedTopLevelItemIds != null && !orderedTopLevelItemIds.isEmpty()) {
              adaptedEventBuilder.setFirstItemId(orderedTopLevelItemIds.get(0));
            }

            StreamChangeEvent adaptedEvent = adaptedEventBuilder.build();
            adaptedEventListener.onNotificationChange(adaptedEvent);
          }

          // Notify the complication about the change
          LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);

          Intent intent = new Intent();
          intent.setAction("com.google.android.clockwork.wcs.COMPLICATION_UPDATE");

          // If nothing changed, don't send a notification
          StreamDatabaseEventImpl impl = (StreamDatabaseEventImpl) event;
          if (impl.removedItems.isEmpty()
              && impl.dismissedItems.isEmpty()
              && impl.createdItems.isEmpty()
              && impl.updatedItems.isEmpty()
              && !impl.reordered
              && impl.removedTopLevelItems.isEmpty()
              && impl.createdTopLevelItems.isEmpty()
              && impl.newlyMarkedUnreadItems.isEmpty()
              && impl.newlyUnmarkedUnreadItems.isEmpty()
              && impl.lastUnpinnedRevision == null
              && impl.alertingData == null
              && impl.deferredItemId == null) {
            return;
          }

          // If items were changed, notify unread item complication as well
          if (!(impl.frozen
                  ? (ImmutableSet<?>) impl.newlyMarkedUnreadItems
                  : ImmutableSet.copyOf(impl.newlyMarkedUnreadItems)).isEmpty()
              || !event.newlyUnmarkedUnreadItems().isEmpty()
              || !event.createdTopLevelItems().isEmpty()
              || !event.removedTopLevelItems().isEmpty()) {
            intent.putExtra("isForUnreadNotification", true);
            intent.putExtra(
                "unreadCount", ((StreamDatabaseEventImpl) event).numUnreadItems);
            intent.putExtra(
                "totalCount",
                ((StreamDatabaseEventImpl) event).orderedTopLevelItemIds.size());
            intent.putExtra(
                "firstUnread", ((StreamDatabaseEventImpl) event).firstItemUnread);
          }

          intent.putExtra("isForTopNotification", true);

          localBroadcastManager.sendBroadcast(intent);
        });

    this.synchronousAdapter = synchronousAdapter;
    ((WatchStreamManagerImpl) watchStreamManager).commandQueue.finalListener =
        this.synchronousAdapter;
  }

  public final void initializeDatabaseManager(WatchStreamDatabase streamDatabase) {
    streamDatabase.opQueuer =
        StreamBackgroundExecution.enabled() ? notificationDatabaseManager : watchStreamManager;
  }

  /** Returns the alert to make for a posted top level item, or null if it should not alert. */
  private static StreamAlertData getAlertDataForNewItem(
      WatchStreamDatabase streamDatabase, TopLevelStreamItem topLevelItem, StreamItem topItem) {
    AlertDataExtractor alertDataExtractor = streamDatabase.alertDataExtractor;
    long lastUnpinnedRevision = streamDatabase.lastUnpinnedRevision;
    StreamAlertingRegulator regulator =
        (StreamAlertingRegulator) alertDataExtractor.extrinsicAlertingFilter;
    StreamItem newItem = topLevelItem.getItem();
    StreamItem parentAtChildPostTime = topLevelItem.getParentAtChildPostTime();

    boolean theaterModeEnabled = regulator.theaterModeReader.isTheaterModeEnabled();
    boolean alertingAllowedByOffBody = regulator.offBodyAlertingFilter.isAlertingAllowed();
    boolean matchesLocalInterruptionFilter = matchesLocalInterruptionFilter(regulator, newItem);
    LogUtil.logDOrNotUser("StreamAlertingRegulator",
        "isTheaterModeEnabled: %b, isAlertingAllowedByOffBody: %b, matchesLocalInterruptionFilter: %b",
        theaterModeEnabled, alertingAllowedByOffBody, matchesLocalInterruptionFilter);

    if (theaterModeEnabled || !alertingAllowedByOffBody || !matchesLocalInterruptionFilter) {
      LogUtil.logDOrNotUser("WatchStreamDB", "Not alerting: Filtered by stream alerting regulator");
      return null;
    }
    if (!AlertingExtractor.isInterruptive(newItem.getData())
        && (parentAtChildPostTime == null
            || !AlertingExtractor.isInterruptive(parentAtChildPostTime.getData()))) {
      LogUtil.logDOrNotUser("WatchStreamDB", "Not alerting: Notification not interruptive");
      return null;
    }
    if (!RankerUtils.occurredWithin(RankerUtils.MAX_AGE_FOR_RECENTLY_INTERRUPTED_NOTIFICATION_MS,
        RankerUtils.getMostRecentInterruptTime(topLevelItem), alertDataExtractor.clock)) {
      LogUtil.logDOrNotUser("WatchStreamDB", "Not alerting: Notification not interrupted recently");
      return null;
    }
    if (lastUnpinnedRevision >= RankerUtils.getRevisionIfInterruptive(topLevelItem)) {
      LogUtil.logDOrNotUser("WatchStreamDB", "Not alerting: Notification not pinned");
      return null;
    }
    if (!streamDatabase.unreadItemIds.contains(topLevelItem.getId())) {
      LogUtil.logDOrNotUser("WatchStreamDB", "Not alerting: Notification not unread");
      return null;
    }

    StreamAlertData alertData;
    if (topItem == null) {
      long[] silentVibration = {0L, 0L};
      long[] vibrationPattern;
      if ((AlertingExtractor.getVibrationPattern(newItem.getData()) != null
              && AlertingExtractor.isInterruptive(newItem.getData()))
          || parentAtChildPostTime == null) {
        // A silent pattern on the item falls back to the parent's pattern.
        if (Arrays.equals(AlertingExtractor.getVibrationPattern(newItem.getData()), silentVibration)
            && parentAtChildPostTime != null
            && AlertingExtractor.getVibrationPattern(parentAtChildPostTime.getData()) != null) {
          vibrationPattern = AlertingExtractor.getVibrationPattern(parentAtChildPostTime.getData());
        } else {
          vibrationPattern = AlertingExtractor.getVibrationPattern(newItem.getData());
        }
      } else {
        vibrationPattern = AlertingExtractor.getVibrationPattern(parentAtChildPostTime.getData());
      }
      boolean onlyAlertOnce = newItem.getData().getOnlyAlertOnce();
      StreamItemIdAndRevision alertingId = newItem.getId();
      if (!AlertingExtractor.isInterruptive(newItem.getData()) && parentAtChildPostTime != null) {
        onlyAlertOnce = parentAtChildPostTime.getData().getOnlyAlertOnce();
        alertingId = parentAtChildPostTime.getId();
      }
      alertData = new StreamAlertData(topLevelItem, vibrationPattern, onlyAlertOnce, alertingId);
    } else {
      StreamItemData topItemData = topItem.getData();
      if (topItemData.isGroupSummary() && topItemData.getGroupAlertBehavior() == 2) {
        LogUtil.logDOrNotUser("WatchStreamDB",
            "Not alerting: Modified item is summary but alerting is done by children");
        return null;
      }
      if (!topItemData.isGroupSummary() && topItemData.getGroupAlertBehavior() == 1) {
        LogUtil.logDOrNotUser("WatchStreamDB",
            "Not alerting: Modified item is child but alerting done by summary");
        return null;
      }
      long[] vibrationPattern = AlertingExtractor.isInterruptive(topItem.getData())
          ? AlertingExtractor.getVibrationPattern(topItem.getData())
          : null;
      alertData = new StreamAlertData(topLevelItem, vibrationPattern,
          topItem.getData().getOnlyAlertOnce(), topItem.getId());
    }
    if (alertData.getAlertOnlyOnce()
        && streamDatabase.alertedIds.contains(alertData.getAlertingId())) {
      LogUtil.logDOrNotUser("WatchStreamDB",
          "Not alerting: Item alerted before and is marked as alert only once.");
      return null;
    }
    return alertData;
  }

  private static boolean matchesLocalInterruptionFilter(
      StreamAlertingRegulator regulator, StreamItem item) {
    if (regulator.resources.getBoolean(R.bool.config_disable_local_interruption_filter_check)) {
      return true;
    }
    if (regulator.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALL) {
      return true;
    }
    NotificationManager.Policy currentPolicy = regulator.currentPolicy;
    if (currentPolicy != null) {
      if ((currentPolicy.priorityCategories & NotificationManager.Policy.PRIORITY_CATEGORY_EVENTS) != 0
          && "event".equals(item.getData().getCategory())) {
        return true;
      }
      if ((regulator.currentPolicy.priorityCategories
                  & NotificationManager.Policy.PRIORITY_CATEGORY_REMINDERS) != 0
          && "reminder".equals(item.getData().getCategory())) {
        return true;
      }
    }
    return "alarm".equals(item.getData().getCategory())
        || "call".equals(item.getData().getCategory());
  }

  /** Takes one token from the bucket, creating the bucket if needed. */
  private static void spendAlertToken(TokenRateLimiter limiter, Object rateLimitBucketKey) {
    limiter.depositEarnedTokens(rateLimitBucketKey);
    TokenRateLimiter$Bucket bucket =
        (TokenRateLimiter$Bucket) limiter.bucketsByKey.get(rateLimitBucketKey);
    if (bucket == null) {
      bucket = new TokenRateLimiter$Bucket(limiter);
      bucket.timeMs = limiter.clock.getElapsedRealtimeMs();
      limiter.bucketsByKey.put(rateLimitBucketKey, bucket);
    }
    if (bucket.tokens > 0) {
      bucket.tokens--;
    }
  }

  private static boolean hasTooFewAlertTokens(TokenRateLimiter limiter, Object rateLimitBucketKey) {
    limiter.depositEarnedTokens(rateLimitBucketKey);
    TokenRateLimiter$Bucket bucket =
        (TokenRateLimiter$Bucket) limiter.bucketsByKey.get(rateLimitBucketKey);
    return bucket != null && bucket.tokens < limiter.rateLimitBelowTokenCount;
  }

  private static void checkNotFrozen(StreamDatabaseEventImpl event) {
    if (event.frozen) {
      throw new IllegalStateException("Attempted to mutate a frozen event");
    }
  }
}
