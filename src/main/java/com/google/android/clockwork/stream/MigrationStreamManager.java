/*
 * Adapts the older StreamManager-style interfaces onto the watch stream manager held by
 * MigrationStreamContents. Incoming notifications, direct posts and cancels, dismissals and filter
 * changes become calls on that backend, and most of these calls block until it answers, through
 * SynchronousNewStreamAdapter futures or the async adapter's blockForEvent. Posts pass through the
 * StreamFilterer first, and a filtered post removes any stored item with the same id instead of
 * storing the new one. Change events from the contents reach an adapter listener, which first
 * drives the active or default alerter and then forwards events that carry real changes to every
 * registered StreamListener. Dismissals may send a delete intent or cancel the source
 * notification, and then log a removed lifecycle event.
 */
package com.google.android.clockwork.stream;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.FilteringData;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemGroup;
import com.google.android.clockwork.common.stream.StreamItemGroupId;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemPageImpl;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat;
import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwStreamItemId;
import com.google.common.logging.Cw$CwStreamItemId$Builder;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer$ChangedListener;

/**
 * Six interfaces share one MigrationStreamContents, so a change made through one of them, such as
 * a dismissal, is seen through the others.
 */
public final class MigrationStreamManager implements StreamManager, Dumpable, StreamFilterer$ChangedListener, StreamDismisser, StreamClient, StreamProvider {
    /**
     * Set only by setCollectorInitialFetchStarted and never cleared in this class; it is read and
     * written under mServicesLock.
     */
    public boolean mCollectorInitialFetchStarted;
    public final Context mContext;
    public final CwEventLogger mCwEventLogger;
    /**
     * Must be set through setDismissalManager before onNotificationPosted first runs, because that
     * method dereferences it without a null check.
     */
    public DismissalManager mDismissalManager;
    public StreamManager.DismissStreamItemHelper mDismissStreamItemHelper;
    /**
     * Replaced through setStreamFilterer, which also re-filters the stream; post and setItem
     * consult it for every incoming item.
     */
    public StreamFilterer mStreamFilterer;
    /**
     * True when the package manager reports the watch hardware feature; it decides which counter
     * dismissals by dismissal id increment.
     */
    public final boolean mIsWatch;
    public final MigrationStreamContents mStreamContents;
    /**
     * Guards mNotificationListeningBlocked and mCollectorInitialFetchStarted.
     */
    public final Object mServicesLock = new Object();
    /**
     * Copy-on-write, so the adapter listener can iterate while other threads add or remove
     * listeners without extra locking; each iteration sees the list as it was when the iteration
     * began.
     */
    public final CopyOnWriteArrayList<StreamListener> mListeners = new CopyOnWriteArrayList<>();
    public final StreamAuditor mStreamAuditor;
    /**
     * Cancels notifications at their source, both when the dismissal manager rejects a post and
     * when a dismissed item asks to be cancelled.
     */
    public final CollectorIntents mCollectorIntents = new CollectorIntents(NotificationCollectorService.class);
    public final MutedAppsBookkeepingListener mMutedAppsBookkeeper;
    /**
     * Written here only under mServicesLock.
     */
    public boolean mNotificationListeningBlocked;
    public final StreamManagerLogHelper mLogHelper;
    public final StreamAlerterNotifier mAlertingNotifier;

    public MigrationStreamManager(Context context, CwEventLogger cwEventLogger, StreamFilterer streamFilterer,
            StreamAuditor streamAuditor, ExtrinsicAlertingFilter extrinsicAlertingFilter) {
        mContext = context;
        // Fails at construction when the logger is null, before the log helper is built around it.
        Preconditions.checkNotNull(cwEventLogger);
        this.mLogHelper = new StreamManagerLogHelper(cwEventLogger, streamAuditor);
        this.mStreamAuditor = streamAuditor;
        this.mDismissStreamItemHelper = new StreamManager.DismissStreamItemHelper(this);
        this.mCwEventLogger = cwEventLogger;
        this.mIsWatch = this.mContext.getPackageManager().hasSystemFeature("android.hardware.type.watch");
        this.mStreamContents = new MigrationStreamContents(this.mContext, streamAuditor, extrinsicAlertingFilter);
        // Runs a full filter pass through the backend and subscribes to filterer changes; this
        // happens before the bookkeeping listener below is attached.
        setStreamFilterer(streamFilterer);
        this.mMutedAppsBookkeeper = new MutedAppsBookkeepingListener();
        // Muted-app bookkeeping is attached to the backend directly, not through mListeners, so it
        // does not depend on the change check in the adapter listener.
        this.mStreamContents.mWatchStreamManager.addListener(this.mMutedAppsBookkeeper);

        // The contents hand change events to this listener; it handles alerting first and only
        // then fans the event out to mListeners.
        this.mStreamContents.mAdaptedEventListener = new StreamListener() {
            @Override
            public final void onStreamChange(StreamChangeEvent streamChangeEvent) {
                // Logs at debug level, and includes the verbose form of the event only when
                // verbose logging is also enabled for the tag.
                if (Log.isLoggable("MigrationStreamManager", 3)) {
                    String eventString = String.valueOf(streamChangeEvent.toString(Log.isLoggable("MigrationStreamManager", 2)));
                    Log.d("MigrationStreamManager", eventString.length() != 0 ? "notifyChange: ".concat(eventString) : new String("notifyChange: "));
                }
                StreamAlertData streamAlertData = streamChangeEvent.mAlertingData;
                if (streamAlertData != null) {
                    // The notifier is read when an event arrives, not captured here, because
                    // mAlertingNotifier is only assigned after this listener is created.
                    StreamAlerterNotifier streamAlerterNotifier = MigrationStreamManager.this.mAlertingNotifier;
                    if (Log.isLoggable("StreamAlerterNotifier", 3)) {
                        String alertingItem = String.valueOf(streamAlertData.mAlertingItem);
                        Log.d("StreamAlerterNotifier", new StringBuilder(String.valueOf(alertingItem).length() + 10).append("alerting: ").append(alertingItem).toString());
                    }
                    // The default alerter is used when there is no active alerter or the active one did not alert.
                    if ((streamAlerterNotifier.activeAlerter != null ? !streamAlerterNotifier.activeAlerter.alert(streamAlertData) : true) && streamAlerterNotifier.defaultAlerter != null) {
                        streamAlerterNotifier.defaultAlerter.alert(streamAlertData);
                    }
                }
                // Alert-only events stop here. Listeners are called only when some item or
                // top-level item was modified or removed, or the order changed. For example, an
                // event with alerting data and four empty lists makes the alerter fire but
                // notifies no listener.
                boolean hasChanges = (streamChangeEvent.mModifiedItems.isEmpty() && streamChangeEvent.mRemovedItems.isEmpty() && streamChangeEvent.mModifiedTopLevelItems.isEmpty() && streamChangeEvent.mRemovedTopLevelItems.isEmpty() && !streamChangeEvent.mHasReordered) ? false : true;
                if (hasChanges) {
                    Iterator it = MigrationStreamManager.this.mListeners.iterator();
                    while (it.hasNext()) {
                        ((StreamListener) it.next()).onStreamChange(streamChangeEvent);
                    }
                }
            }
        };
        // Both alerters start unset; setDefaultAlerter and setActiveAlerter fill them in later.
        this.mAlertingNotifier = new StreamAlerterNotifier();
    }

    @Override
    public final StreamFilterer getFilterer() {
        return this.mStreamFilterer;
    }

    @Override
    public final void addListener(StreamListener streamListener) {
        this.mListeners.add(streamListener);
    }

    @Override
    public final void removeListener(StreamListener streamListener) {
        // removeAll with a one-element list drops every equal entry, so a listener added twice is
        // fully removed by a single call.
        ArrayList arrayList = new ArrayList();
        arrayList.add(streamListener);
        this.mListeners.removeAll(arrayList);
    }

    @Override
    public final void setDefaultAlerter(StreamAlerter streamAlerter) {
        this.mAlertingNotifier.defaultAlerter = streamAlerter;
    }

    @Override
    public final void setActiveAlerter(StreamAlerter streamAlerter) {
        this.mAlertingNotifier.activeAlerter = streamAlerter;
    }

    @Override
    public final void unsetActiveAlerter(StreamAlerter streamAlerter) {
        // Clears the active alerter only when the caller still owns it. A late unset from an
        // alerter that has since been replaced therefore leaves the newer one in place.
        StreamAlerterNotifier streamAlerterNotifier = this.mAlertingNotifier;
        if (streamAlerterNotifier.activeAlerter == streamAlerter) {
            streamAlerterNotifier.activeAlerter = null;
        }
    }

    @Override
    public final void setNotificationTimeTracker(NotificationTimeTracker notificationTimeTracker) {
        MutedAppsBookkeepingListener mutedAppsBookkeepingListener = this.mMutedAppsBookkeeper;
        // Updated under the bookkeeper's own lock, which is separate from mServicesLock.
        synchronized (mutedAppsBookkeepingListener.mLock) {
            mutedAppsBookkeepingListener.mNotificationTimeTracker = notificationTimeTracker;
        }
    }

    @Override
    public final void setFriendlyAppNameMap(FriendlyAppNameMap friendlyAppNameMap) {
        MutedAppsBookkeepingListener mutedAppsBookkeepingListener = this.mMutedAppsBookkeeper;
        synchronized (mutedAppsBookkeepingListener.mLock) {
            mutedAppsBookkeepingListener.mFriendlyAppNameMap = friendlyAppNameMap;
        }
    }

    public final void addDatabaseListener(StreamDatabaseListener streamDatabaseListener) {
        // These listeners are registered on the backend itself and bypass both mListeners and the
        // adapter listener.
        this.mStreamContents.mWatchStreamManager.addWatchStreamListener(streamDatabaseListener);
    }

    @Override
    public final void setDismissalManager(DismissalManager dismissalManager) {
        this.mDismissalManager = dismissalManager;
    }

    @Override
    public final List<StreamItem> getTopLevelItems() {
        return this.mStreamContents.getTopLevelItems();
    }

    @Override
    public final List<StreamItem> getItems() {
        MigrationStreamContents mStreamContents = this.mStreamContents;
        SynchronousNewStreamAdapter$FutureItemsCallback futureItemsCallback = new SynchronousNewStreamAdapter$FutureItemsCallback();
        // Blocks the caller until the backend answers the callback. A null result becomes a new
        // empty list, so callers can iterate without a null check.
        mStreamContents.mWatchStreamManager.getItems(futureItemsCallback);
        List<StreamItem> list = (List) SynchronousNewStreamAdapter.blockForFuture(futureItemsCallback);
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public final int getTopLevelItemCount() {
        // Fetches the whole top-level list just to count it, so this costs as much as
        // getTopLevelItems.
        return this.mStreamContents.getTopLevelItems().size();
    }

    @Override
    public final int getUnreadItemCount() {
        // Returns the count last cached by the contents, without querying the backend.
        return this.mStreamContents.mLastSeenUnreadItemCount;
    }

    @Override
    public final void onItemViewed(StreamItemId streamItemId) {
        MigrationStreamContents mStreamContents = this.mStreamContents;
        // The read mark is tied to the latest revision the adapter knows of. The call then blocks
        // on the adapter for the number that markItemRead returns.
        int mostRecentRevision = mStreamContents.mAsyncAdapter.getMostRecentRevision();
        int markItemRead = mStreamContents.mWatchStreamManager.markItemRead(streamItemId, mostRecentRevision);
        mStreamContents.mAsyncAdapter.blockForEvent(markItemRead);
    }

    @Override
    public final StreamItem getItemById(StreamItemId streamItemId) {
        MigrationStreamContents mStreamContents = this.mStreamContents;
        SynchronousNewStreamAdapter$FutureItemsCallback futureItemsCallback = new SynchronousNewStreamAdapter$FutureItemsCallback();
        mStreamContents.mWatchStreamManager.findItem(streamItemId, futureItemsCallback);
        // Blocks on the lookup. A null or empty result maps to null; otherwise the first match is
        // returned.
        List<StreamItem> list = (List) SynchronousNewStreamAdapter.blockForFuture(futureItemsCallback);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Uses the same blocking lookup as getItemById, but for groups; returns null when the group is
     * not found.
     */
    private final StreamItemGroup getGroup(StreamItemGroupId streamItemGroupId) {
        MigrationStreamContents mStreamContents = this.mStreamContents;
        SynchronousNewStreamAdapter.FutureGroupsCallback futureGroupsCallback = new SynchronousNewStreamAdapter.FutureGroupsCallback();
        mStreamContents.mWatchStreamManager.getGroup(streamItemGroupId, futureGroupsCallback);
        List<StreamItemGroup> list = (List) SynchronousNewStreamAdapter.blockForFuture(futureGroupsCallback);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public final void setStreamFilterer(StreamFilterer streamFilterer) {
        // Filters the current stream with the new filterer before subscribing to its changes; a
        // null filterer fails at setChangedListener.
        this.mStreamFilterer = streamFilterer;
        onStreamFiltererChanged();
        this.mStreamFilterer.setChangedListener(this);
    }

    @Override
    public final void updateRanking() {
        StreamChangeEvent streamChangeEvent = new StreamChangeEvent();
        MigrationStreamContents mStreamContents = this.mStreamContents;
        // Blocks until the backend's reranking event is done, then converts it into an old-style
        // event.
        WatchStreamDatabaseEvent blockForEvent = mStreamContents.mAsyncAdapter.blockForEvent(mStreamContents.mWatchStreamManager.updateRanking());
        mStreamContents.mAsyncAdapter.mergeIntoOldStyleEvent(blockForEvent, streamChangeEvent);
    }

    @Override
    public final void setNotificationListeningBlocked(boolean notificationListeningBlocked) {
        // Taken under the same lock as the collector flag, so both service flags change atomically
        // with respect to each other.
        synchronized (this.mServicesLock) {
            this.mNotificationListeningBlocked = notificationListeningBlocked;
        }
    }

    @Override
    public final void setCollectorInitialFetchStarted$51D2ILG_0() {
        synchronized (this.mServicesLock) {
            this.mCollectorInitialFetchStarted = true;
        }
    }

    @Override
    public final boolean getCollectorInitialFetchStarted() {
        boolean started;
        // Read under the same lock as the setter, so a value written on another thread is seen
        // here.
        synchronized (this.mServicesLock) {
            started = this.mCollectorInitialFetchStarted;
        }
        return started;
    }

    @Override
    public final void dismiss(StreamItemId streamItemId) {
        // Plain dismissal: no group summary cleanup, unlike dismissFromSwipe.
        dismissStreamItem(streamItemId);
    }

    @Override
    public final void dismissFromSwipe(StreamItemId streamItemId) {
        // Swipe dismissals take the UI path, which also dismisses a group summary that has no
        // children left.
        dismissStreamItemFromUi(streamItemId);
    }

    @Override
    public final void dismissAll() {
        // Only items marked as cleared by clear-all are dismissed. Each one takes the UI path, so
        // groups emptied along the way also lose their summaries.
        Iterator<StreamItem> it = this.mStreamContents.getTopLevelItems().iterator();
        while (it.hasNext()) {
            StreamItem next = it.next();
            if (next.isDismissedByClearAll()) {
                dismissStreamItemFromUi(next.mId);
            }
        }
    }

    @Override
    public final void dismissStreamItem(StreamItemId streamItemId) {
        // An unknown id looks up as null, which the private overload ignores. dismissedWithGroup
        // is false, so the item's own delete intent may be sent.
        dismissStreamItem(getItemById(streamItemId), false);
    }

    private final void dismissStreamItemFromUi(StreamItemId streamItemId) {
        // The item is dismissed before its group is read, so the group lookup already reflects the
        // removal.
        StreamItem itemById = getItemById(streamItemId);
        if (itemById != null) {
            dismissStreamItem(itemById, false);
            StreamItemGroup group = getGroup(itemById.getGroupId());
            if (group != null && group.mChildren.isEmpty()) {
                // The list holds the summary, if any, followed by the children; after the
                // emptiness check above, only the summary is in it. Example: swiping the last
                // child C of summary S removes C, the group now has no children, and S is
                // dismissed with dismissedWithGroup true, so S's delete intent is not sent.
                ImmutableList.Builder builder = new ImmutableList.Builder();
                if (group.mSummary != null) {
                    builder.add(group.mSummary);
                }
                builder.addAll((Iterable) group.mChildren);
                Iterator<StreamItem> listIterator = builder.build().listIterator(0);
                while (listIterator.hasNext()) {
                    StreamItem next = listIterator.next();
                    if (Log.isLoggable("MigrationStreamManager", 3)) {
                        String itemId = String.valueOf(next.mId);
                        Log.d("MigrationStreamManager", new StringBuilder(String.valueOf(itemId).length() + 44).append("Cancel group member due to group dismissal: ").append(itemId).toString());
                    }
                    dismissStreamItem(next, true);
                }
            }
        }
    }

    /**
     * Null items are ignored. When dismissedWithGroup is true, the delete intent is not sent in
     * either branch, so only an item dismissed directly fires its own delete intent.
     */
    private final void dismissStreamItem(StreamItem streamItem, boolean dismissedWithGroup) {
        if (streamItem != null) {
            if (Log.isLoggable("MigrationStreamManager", 3)) {
                String itemId = String.valueOf(streamItem.mId);
                Log.d("MigrationStreamManager", new StringBuilder(String.valueOf(itemId).length() + 19).append("dismissStreamItem: ").append(itemId).toString());
            }
            // Items that ask for cancellation are removed, and their source notification is
            // cancelled through the collector; their delete intent is not sent from here.
            if (streamItem.cancelNotificationOnDismiss()) {
                removeItem(streamItem.mId, false);
                this.mCollectorIntents.cancelWithManager(this.mContext, streamItem.mId);
            } else {
                if (streamItem.getDeleteIntent() != null && !dismissedWithGroup) {
                    // A delete intent that was already cancelled is ignored, so the item is still
                    // removed below.
                    try {
                        streamItem.getDeleteIntent().send();
                    } catch (PendingIntent.CanceledException unused) {
                    }
                }
                removeItem(streamItem.mId, false);
            }
            StreamManagerLogHelper streamManagerLogHelper = this.mLogHelper;
            // The removed lifecycle event is built only when lifecycle logging is on. It carries
            // the item id, the original package, the post time, the tag when there is one, and
            // whether the card buzzed.
            if (streamManagerLogHelper.mCwEventLogger.isStreamletLifeCycleLoggingEnabled()) {
                StreamItemId streamItemId = streamItem.mId;
                GeneratedMessageLite streamItemIdDefault = Cw$CwStreamItemId.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) streamItemIdDefault.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                builder.mergeFrom(streamItemIdDefault);
                Cw$CwStreamItemId$Builder builder2 = ((Cw$CwStreamItemId$Builder) builder).setId(streamItemId.id).setOriginalPackageName(streamItem.getOriginalPackageName()).setPostTimeMs(streamItem.getPostTime());
                // The tag is optional on the id, so the proto field is set only when a tag exists.
                if (streamItem.mId.tag != null) {
                    builder2.setTag(streamItem.mId.tag);
                }
                GeneratedMessageLite streamletLogDefault = Cw$CwStreamletLog.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder builder3 = (GeneratedMessageLite.Builder) streamletLogDefault.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                builder3.mergeFrom(streamletLogDefault);
                Cw$CwStreamletLog$Builder builder4 = ((Cw$CwStreamletLog$Builder) builder3).setStreamItemId(builder2).setCardBuzzed(streamItem.isInterruptive());
                builder4.setStreamletLifecycleEvent("removed");
                CwEventLogger cwEventLogger = streamManagerLogHelper.mCwEventLogger;
                GeneratedMessageLite eventDefault = Cw$CwEvent.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder builder5 = (GeneratedMessageLite.Builder) eventDefault.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                builder5.mergeFrom(eventDefault);
                cwEventLogger.logEvent(((Cw$CwEvent$Builder) builder5).addStreamletLog(builder4));
            }
        }
    }

    /**
     * allowAlert is passed on to the contents. The dismissal manager can veto the post; the source
     * notification is then cancelled and nothing is stored.
     */
    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification, boolean allowAlert) {
        if (Log.isLoggable("MigrationStreamManager", 3)) {
            String notificationString = String.valueOf(statusBarNotification);
            Log.d("MigrationStreamManager", new StringBuilder(String.valueOf(notificationString).length() + 22).append("onNotificationPosted: ").append(notificationString).toString());
        }
        if (!this.mDismissalManager.shouldPostNotification(statusBarNotification.getPackageName(), statusBarNotification.getNotification())) {
            this.mCollectorIntents.cancelWithManager(this.mContext, new StreamItemId(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId(), AndroidNotificationApiCompat.IMPL.getNotificationKey(statusBarNotification)));
            return;
        }
        Notification notification = statusBarNotification.getNotification();
        // The id combines package, tag, numeric id and the platform notification key, which is
        // read through the compat layer.
        StreamItemId streamItemId = new StreamItemId(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId(), AndroidNotificationApiCompat.IMPL.getNotificationKey(statusBarNotification));
        this.mStreamAuditor.maybeLogNotifEvent("INCOMING_POSTED", streamItemId, notification);
        // Post time and user come from the StatusBarNotification; the direct path instead uses the
        // current time and no user.
        setItem(streamItemId.packageName, streamItemId.tag, streamItemId.id, streamItemId.notifKey, notification, statusBarNotification.getPostTime(), AndroidNotificationApiCompat.IMPL.getUser(statusBarNotification), allowAlert);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        StreamItemId streamItemId = new StreamItemId(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId(), AndroidNotificationApiCompat.IMPL.getNotificationKey(statusBarNotification));
        if (Log.isLoggable("MigrationStreamManager", 3)) {
            String itemId = String.valueOf(streamItemId);
            Log.d("MigrationStreamManager", new StringBuilder(String.valueOf(itemId).length() + 23).append("onNotificationRemoved: ").append(itemId).toString());
        }
        this.mStreamAuditor.maybeLogNotifEvent("INCOMING_REMOVED", streamItemId, statusBarNotification.getNotification());
        // The item is read before removal, so its group information is still available afterwards.
        StreamItem itemById = getItemById(streamItemId);
        removeItem(streamItemId, false);
        // Only below API level 20 are the children of a removed summary dismissed here. Each child
        // gets dismissedWithGroup true, so no child delete intent is sent.
        if (itemById != null && itemById.isGroupSummary() && Build.VERSION.SDK_INT < 20) {
            StreamItemGroup group = getGroup(itemById.getGroupId());
            if (group != null) {
                Iterator<StreamItem> listIterator = group.mChildren.listIterator(0);
                while (listIterator.hasNext()) {
                    StreamItem next = listIterator.next();
                    if (Log.isLoggable("MigrationStreamManager", 3)) {
                        String childId = String.valueOf(next.mId);
                        Log.d("MigrationStreamManager", new StringBuilder(String.valueOf(childId).length() + 45).append("Cancel group child due to summary dismissal: ").append(childId).toString());
                    }
                    dismissStreamItem(next, true);
                }
            }
        }
    }

    @Override
    public final void onNotificationPostedDirect(String packageName, String tag, int id, Notification notification) {
        if (Log.isLoggable("MigrationStreamManager", 3)) {
            String notificationString = String.valueOf(notification);
            Log.d("MigrationStreamManager", new StringBuilder(String.valueOf(notificationString).length() + 28).append("onNotificationPostedDirect: ").append(notificationString).toString());
        }
        // Direct posts have no platform notification key, so the id holds null for it.
        StreamItemId streamItemId = new StreamItemId(packageName, tag, id, null);
        this.mStreamAuditor.maybeLogNotifEvent("INCOMING_POSTED_DIRECT", streamItemId, notification);
        // Direct posts always allow alerting and use the current time as their post time.
        setItem(packageName, tag, id, null, notification, System.currentTimeMillis(), null, true);
    }

    @Override
    public final void onNotificationCancelDirect(String packageName, String tag, int id) {
        StreamItemId streamItemId = new StreamItemId(packageName, tag, id, null);
        if (Log.isLoggable("MigrationStreamManager", 3)) {
            String itemId = String.valueOf(streamItemId);
            Log.d("MigrationStreamManager", new StringBuilder(String.valueOf(itemId).length() + 28).append("onNotificationCancelDirect: ").append(itemId).toString());
        }
        this.mStreamAuditor.maybeLogNotifEvent("INCOMING_CANCEL_DIRECT", streamItemId);
        // Marked as side-channelled, unlike removals arriving through onNotificationRemoved.
        removeItem(streamItemId, true);
    }

    @Override
    public final void onNotificationCancelAllDirect(String packageName) {
        if (Log.isLoggable("MigrationStreamManager", 3)) {
            String packageString = String.valueOf(packageName);
            Log.d("MigrationStreamManager", packageString.length() != 0 ? "onNotificationCancelAllDirect: ".concat(packageString) : new String("onNotificationCancelAllDirect: "));
        }
        this.mStreamAuditor.maybeLogPackageEvent("INCOMING_CANCEL_ALL_DIRECT", packageName);
        // Removes the package's items with sideChannelled false, while
        // cancelAllSideChannelledForPackage passes true.
        removeItemsForPackage(packageName, false);
    }

    @Override
    public final void cancelAllSideChannelledForPackage(String packageName) {
        if (Log.isLoggable("MigrationStreamManager", 3)) {
            String packageString = String.valueOf(packageName);
            Log.d("MigrationStreamManager", packageString.length() != 0 ? "cancelAllSideChannelledForPackage: ".concat(packageString) : new String("cancelAllSideChannelledForPackage: "));
        }
        this.mStreamAuditor.maybeLogPackageEvent("INCOMING_CANCEL_ALL_SIDE_CHANNELLED", packageName);
        removeItemsForPackage(packageName, true);
    }

    @Override
    public final void post(StreamItemData streamItemData, int id, String notifKey) {
        // Audit logging uses an id built from the original package name, while the id removed
        // below and the setItemLocked call use the local package name; the two ids differ whenever
        // those names differ.
        StreamItemId streamItemId = new StreamItemId(streamItemData.getOriginalPackageName(), streamItemData.getTag(), id, notifKey);
        this.mStreamAuditor.maybeLogNotifEvent("INCOMING_POSTED", new StreamItem(streamItemId, streamItemData));
        StreamItemId streamItemId2 = new StreamItemId(streamItemData.getLocalPackageName(), streamItemData.getTag(), id, notifKey);
        if (Log.isLoggable("MigrationStreamManager", 3)) {
            String itemId = String.valueOf(streamItemId2.toString());
            Log.d("MigrationStreamManager", new StringBuilder(String.valueOf(itemId).length() + 46).append("setItem. itemId: ").append(itemId).append(", Notif Priority: ").append(streamItemData.getPriority()).toString());
        }
        // Any nonzero filtered status drops the post, and removing by id also clears an earlier
        // version of the item that is now filtered.
        int filteredStatus = this.mStreamFilterer.getFilteredStatus(streamItemData.getFilteringData());
        if (filteredStatus != 0) {
            removeItem(streamItemId2, false);
            this.mLogHelper.maybeLogRemovalOfNewlyFilterableNotification(filteredStatus, streamItemId2, null);
        } else {
            StreamChangeEvent streamChangeEvent = new StreamChangeEvent();
            // Only unfiltered data reaches the contents; the id number and notification key are
            // passed alongside the data.
            this.mStreamContents.setItemLocked(streamItemData, id, notifKey, streamChangeEvent);
        }
    }

    @Override
    public final void cancel(StreamItemId streamItemId) {
        removeItem(streamItemId, false);
    }

    private final void setItem(String packageName, String tag, int id, String notifKey, Notification notification, long postTime, UserHandle userHandle, boolean allowAlert) {
        StreamItemId streamItemId = new StreamItemId(packageName, tag, id, notifKey);
        if (Log.isLoggable("MigrationStreamManager", 3)) {
            String itemId = String.valueOf(streamItemId.toString());
            Log.d("MigrationStreamManager", new StringBuilder(String.valueOf(itemId).length() + 46).append("setItem. itemId: ").append(itemId).append(", Notif Priority: ").append(notification.priority).toString());
        }
        // The local app name is resolved on every post, before filtering runs.
        String localAppName = NotificationUtils.getLocalAppName(this.mContext, packageName);
        FilteringData extractFilteringDataFromNotification = NotificationToStreamItemAdapter.extractFilteringDataFromNotification(packageName, notification, tag);
        int filteredStatus = this.mStreamFilterer.getFilteredStatus(extractFilteringDataFromNotification);
        // As in post, a nonzero status removes any stored item with this id and may log the
        // removal, with the notification attached.
        if (filteredStatus != 0) {
            removeItem(streamItemId, false);
            this.mLogHelper.maybeLogRemovalOfNewlyFilterableNotification(filteredStatus, streamItemId, notification);
        } else {
            StreamChangeEvent streamChangeEvent = new StreamChangeEvent();
            this.mStreamContents.setItemLocked(packageName, tag, id, notifKey, notification, localAppName, postTime, streamChangeEvent, userHandle, allowAlert);
        }
    }

    /**
     * Filtered posts from setItem and post call this whether or not the id was ever stored.
     */
    private final void removeItem(StreamItemId streamItemId, boolean sideChannelled) {
        StreamChangeEvent streamChangeEvent = new StreamChangeEvent();
        this.mStreamContents.removeItemLocked(streamItemId, sideChannelled, streamChangeEvent);
    }

    private final void removeItemsForPackage(String packageName, boolean sideChannelled) {
        StreamChangeEvent streamChangeEvent = new StreamChangeEvent();
        MigrationStreamContents mStreamContents = this.mStreamContents;
        SynchronousNewStreamAdapter$FutureItemsCallback futureItemsCallback = new SynchronousNewStreamAdapter$FutureItemsCallback();
        mStreamContents.mWatchStreamManager.getItemsForPackage(packageName, futureItemsCallback);
        List<StreamItem> list = (List) SynchronousNewStreamAdapter.blockForFuture(futureItemsCallback);
        // Ids are gathered into a set, so a duplicate id in the result is removed only once. The
        // query also completes before any removal begins. A null result removes nothing.
        HashSet hashSet = new HashSet();
        if (list != null) {
            for (StreamItem streamItem : list) {
                hashSet.add(streamItem.mId);
            }
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            this.mStreamContents.removeItemLocked((StreamItemId) it.next(), sideChannelled, streamChangeEvent);
        }
    }

    @Override
    public final void onStreamFiltererChanged() {
        if (Log.isLoggable("MigrationStreamManager", 3)) {
            Log.d("MigrationStreamManager", "onStreamFiltererChanged");
        }
        StreamChangeEvent streamChangeEvent = new StreamChangeEvent();
        MigrationStreamContents mStreamContents = this.mStreamContents;
        StreamFilterer streamFilterer = this.mStreamFilterer;
        WatchStreamDatabaseEvent blockForEvent = mStreamContents.mAsyncAdapter.blockForEvent(mStreamContents.mWatchStreamManager.filterItems(streamFilterer));
        mStreamContents.mAsyncAdapter.mergeIntoOldStyleEvent(blockForEvent, streamChangeEvent);
    }

    @Override
    public final StreamItemPageImpl.Builder newStreamItemPageBuilder() {
        return new StreamItemPageImpl.Builder();
    }

    @Override
    public final void setAmbient(boolean ambient) {
        boolean isAmbient;
        MigrationStreamContents mStreamContents = this.mStreamContents;
        // Reranking is blocked while the device is not ambient. Example: setAmbient(true) unblocks
        // reranking and then calls updateRanking at once, while setAmbient(false) only blocks it.
        if (ambient) {
            isAmbient = true;
        } else {
            isAmbient = false;
        }
        mStreamContents.mWatchStreamManager.setRerankingBlocked(!isAmbient);
        if (ambient) {
            updateRanking();
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
        MigrationStreamContents mStreamContents = this.mStreamContents;
        StreamFilterer streamFilterer = this.mStreamFilterer;
        // A one-count latch is handed to the filterer dumper. The method returns only after the
        // latch is counted down, so the dump has finished writing before the writer is given back.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        mStreamContents.mWatchStreamManager.dumpState(new WatchStreamDumperImpl(mStreamContents.mContext, verbose), new MigrationStreamContents.DumperOnWatchFilterer(streamFilterer, verbose, countDownLatch), indentingPrintWriter, verbose);
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            String message = String.valueOf(e.getMessage());
            indentingPrintWriter.println(message.length() != 0 ? "Dump failed - interrupted exception: ".concat(message) : new String("Dump failed - interrupted exception: "));
        }
    }

    @Override
    public final boolean onStreamAudit() {
        MigrationStreamContents mStreamContents = this.mStreamContents;
        SynchronousNewStreamAdapter.FutureAuditCompleteCallback futureAuditCompleteCallback = new SynchronousNewStreamAdapter.FutureAuditCompleteCallback();
        // Runs the backend audit with a non-verbose dumper and blocks for its boolean result.
        mStreamContents.mWatchStreamManager.onAudit(new WatchStreamDumperImpl(mStreamContents.mContext, false), futureAuditCompleteCallback);
        return ((Boolean) SynchronousNewStreamAdapter.blockForFuture(futureAuditCompleteCallback)).booleanValue();
    }

    @Override
    public final void dismissStreamItemsForPackageWithDismissalIds(String packageName, Set set) {
        // Scans every item, not only top-level ones. An item matches when its original package
        // equals packageName and its dismissal id is non-null and contained in the set.
        for (StreamItem streamItem : getItems()) {
            if (packageName.equals(streamItem.mData.getOriginalPackageName())) {
                String dismissalId = streamItem.mData.getDismissalId();
                if (!(dismissalId == null || !set.contains(dismissalId))) {
                    // Dismisses by id, so the item is looked up again. Each match increments
                    // either the watch counter or the companion counter, chosen by mIsWatch.
                    this.mDismissStreamItemHelper.mStreamManager.dismissStreamItem(streamItem.mId);
                    this.mCwEventLogger.incrementCounter(this.mIsWatch ? CwEventLogger.Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_REMOVE_BY_DISMISSAL_ID : CwEventLogger.Counter.COMPANION_STREAM_BACKEND_LOCAL_NOTIF_REMOVE_BY_DISMISSAL_ID);
                }
            }
        }
    }
}
