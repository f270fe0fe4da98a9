/*
 * Tracks reported media items, keeps one top-ranked item, and notifies callbacks when that item
 * changes or when every item is gone. addOrUpdateMediaItemData and deleteMediaItem update an
 * id-to-record map and a set of playing ids, then call maybeChangeTopRankedItem. That method keeps
 * a top item that is still playing, else picks the most recently updated playing item, else the
 * most recently updated item of any state. Switching to a newly playing item may open the media
 * controls activity. All shared fields are meant for the main thread, as checkOnMainThread and a
 * main-looper Handler show.
 */
package com.google.android.clockwork.home.media;

import com.google.common.base.Preconditions;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.ActivityStarter;
import com.google.android.clockwork.common.content.BroadcastReceiverRegistrar;
import unnamed.PendingIntentFactory;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.content.AddToRecentsActivityStarter;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipClient;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MediaControlManager {
    /**
     * Lazily built per-context singleton; the factory below chooses which collaborators to wire in
     * from two feature flags.
     */
    public static final LazyContextSupplier INSTANCE;
    /**
     * Mirrors the "media_controls_auto_launch" preference, defaulting to true; the preference
     * listener below keeps it current after construction.
     */
    public boolean autoLaunchSettingEnabled;
    private final com.google.android.clockwork.common.time.MonotoneClock clock;
    /**
     * Used when the top item's id reports a local session; the other starter handles every other
     * session.
     */
    private final com.google.android.clockwork.common.content.ActivityStarter localSessionActivityStarter;
    private final com.google.android.clockwork.common.content.ActivityStarter remoteSessionActivityStarter;
    /**
     * Auto-launch happens only while this is true; nothing in this class writes it.
     */
    public boolean isOnWatchFace = false;
    public final Set topItemChangedCallbacks = new android.util.ArraySet();
    public final Set onAllItemsDeletedCallbacks = new android.util.ArraySet();
    public final Set topItemPlayPauseCallbacks = new android.util.ArraySet();
    /**
     * Maps MediaItemId to MediaItemRecord, which holds the latest data plus update, start-playing
     * and auto-launch bookkeeping times.
     */
    public final Map mediaItemDataList = new java.util.HashMap();
    /**
     * Subset of the map's keys whose last reported state was STATE_PLAYING; deleteMediaItem
     * removes ids from both collections together.
     */
    public final Set playingMediaItems = new java.util.HashSet();
    /**
     * Holds the playing state from the most recent addOrUpdateMediaItemData call, whichever item
     * it was for; read before being overwritten to decide whether a pause starts a timeout.
     */
    public MediaItemData$PlayingState topItemPlayingState = MediaItemData$PlayingState.STATE_UNKNOWN;
    /**
     * Null only while no item is ranked, for example after every item has been deleted.
     */
    public MediaItemId topRankedMediaItemId = null;
    public final com.google.android.clockwork.common.stream.timeline.StreamTimeline timeline;
    public final com.google.android.clockwork.common.content.BroadcastReceiverRegistrar broadcastReceiverRegistrar;
    private final android.os.Handler handler;
    public final java.util.Locale defaultLocale;
    public final android.content.SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener = new android.content.SharedPreferences.OnSharedPreferenceChangeListener() {
        public final void onSharedPreferenceChanged(android.content.SharedPreferences sharedPreferences, String s) {
            // Other keys in the same preferences file are ignored.
            if (s.equals("media_controls_auto_launch")) {
                MediaControlManager.this.autoLaunchSettingEnabled = sharedPreferences.getBoolean(s, true);
            }
        }
    };
    public final android.content.SharedPreferences sharedPreferences;
    /**
     * Posted with a delay when the top item becomes null, so the all-deleted callbacks fire only
     * if no item arrives in the meantime.
     */
    private final Runnable deleteRunnable = new Runnable() {
        public final void run() {
            MediaControlManager.this.sendAllItemsDeletedToCallbacks();
        }
    };

    static {
        // Factory run on first access for a context; both branches read the same private
        // preferences file.
        INSTANCE = new LazyContextSupplier(context -> {
            FeatureFlags featureFlags = (FeatureFlags) FeatureFlags.INSTANCE.get(context);
            // With both flags on, the manager also gets a broadcast registrar and a chip listener,
            // and both starters simply call context.startActivity.
            if (featureFlags.isOngoingChipsEnabled() && featureFlags.isNewQuickShadeEnabled()) {
                MonotoneClock monotoneClock = (MonotoneClock) DefaultClock.INSTANCE.get(context);
                ActivityStarter activityStarter = new ActivityStarter() {
                    public final void startActivity(Intent intent) {
                        context.startActivity(intent);
                    }
                };
                ActivityStarter activityStarter2 = new ActivityStarter() {
                    public final void startActivity(Intent intent) {
                        context.startActivity(intent);
                    }
                };
                StreamTimeline streamTimeline = (StreamTimeline) StreamTimeline.INSTANCE.get(context);
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.clockwork.home_preferences", Context.MODE_PRIVATE);
                BroadcastReceiverRegistrar broadcastReceiverRegistrar = new BroadcastReceiverRegistrar(context);
                // The chip listener is later registered as both a top-item and an all-deleted
                // callback, so the chip follows the top media item.
                MediaChipDataListener mediaChipDataListener = new MediaChipDataListener(context.getPackageName(), OngoingChipClient.create(context), (PendingIntentFactory) PendingIntentFactory.INSTANCE.get(context), ((FeatureFlags) FeatureFlags.INSTANCE.get(context)).isFakeOngoingChipEnabled(), context.getResources().getString(R.string.media_controls_unknown_media_title), context.getResources());
                return new MediaControlManager(monotoneClock, activityStarter, activityStarter2, streamTimeline, sharedPreferences, broadcastReceiverRegistrar, mediaChipDataListener);
            } else {
                // Fallback wiring: no broadcast receiver and no chip listener, and remote sessions
                // start the activity through a starter that adds it to recents.
                MonotoneClock monotoneClock2 = (MonotoneClock) DefaultClock.INSTANCE.get(context);
                ActivityStarter activityStarter3 = new ActivityStarter() {
                    public final void startActivity(Intent intent) {
                        context.startActivity(intent);
                    }
                };
                AddToRecentsActivityStarter addToRecentsActivityStarter = new AddToRecentsActivityStarter(context);
                StreamTimeline streamTimeline2 = (StreamTimeline) StreamTimeline.INSTANCE.get(context);
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("com.google.android.clockwork.home_preferences", Context.MODE_PRIVATE);
                MediaControlManager mediaControlManager = new MediaControlManager(monotoneClock2, activityStarter3, addToRecentsActivityStarter, streamTimeline2, sharedPreferences2);
                return mediaControlManager;
            }
        }, "MediaControlManager");
    }

    /**
     * Passes nulls so the PLAY/PAUSE receiver and chip callbacks are skipped in the full
     * constructor.
     */
    private MediaControlManager(MonotoneClock clock, ActivityStarter activityStarter, ActivityStarter activityStarter2, StreamTimeline streamTimeline, SharedPreferences sharedPreferences) {
        this(clock, activityStarter, activityStarter2, streamTimeline, sharedPreferences, null, null);
    }

    private MediaControlManager(MonotoneClock clock, ActivityStarter activityStarter, ActivityStarter activityStarter2, StreamTimeline streamTimeline, SharedPreferences sharedPreferences, BroadcastReceiverRegistrar broadcastReceiverRegistrar, MediaChipDataListener mediaChipDataListener) {
        this.clock = clock;
        this.localSessionActivityStarter = activityStarter;
        this.remoteSessionActivityStarter = activityStarter2;
        this.timeline = streamTimeline;
        this.broadcastReceiverRegistrar = broadcastReceiverRegistrar;
        // Bound to the main looper so the delayed all-deleted runnable runs on the same thread the
        // other methods require.
        this.handler = new Handler(Looper.getMainLooper());
        this.defaultLocale = Locale.getDefault();
        this.sharedPreferences = sharedPreferences;
        this.autoLaunchSettingEnabled = sharedPreferences.getBoolean("media_controls_auto_launch", true);
        if (broadcastReceiverRegistrar != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.clockwork.home.mediacontrol.PAUSE");
            intentFilter.addAction("com.google.android.clockwork.home.mediacontrol.PLAY");
            // Forwards PLAY and PAUSE broadcasts to whichever item is top-ranked when the
            // broadcast arrives; with no top item the broadcast is dropped.
            broadcastReceiverRegistrar.broadcastReceiver = (BroadcastReceiver) Preconditions.checkNotNull(new BroadcastReceiver() {
                public final void onReceive(Context context, Intent intent) {
                    MediaItemData topRankedMediaData = getTopRankedMediaData();
                    if (topRankedMediaData != null) {
                        String action = intent.getAction();
                        switch (action) {
                            case "com.google.android.clockwork.home.mediacontrol.PAUSE":
                                topRankedMediaData.mediaControlListener.onPause();
                                return;
                            case "com.google.android.clockwork.home.mediacontrol.PLAY":
                                topRankedMediaData.mediaControlListener.onPlay();
                                return;
                            default:
                                return;
                        }
                    }
                }
            });
            // Registers at most once per registrar, guarded by its isRegistered flag.
            if (!broadcastReceiverRegistrar.isRegistered && broadcastReceiverRegistrar.broadcastReceiver != null) {
                broadcastReceiverRegistrar.isRegistered = true;
                broadcastReceiverRegistrar.context.registerReceiver(broadcastReceiverRegistrar.broadcastReceiver, intentFilter);
            }
        }
        if (mediaChipDataListener != null) {
            addTopItemChangedCallback(mediaChipDataListener);
            addOnAllItemsDeletedCallback(mediaChipDataListener);
        }
        // Registered last, after the field it updates has its initial value.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this.sharedPreferenceChangeListener);
    }

    /**
     * Inserts or replaces an item, keeps the playing set and pause timeouts in step, re-ranks, and
     * pushes the top item to callbacks when the top changed or the updated item is the top one.
     */
    public final void addOrUpdateMediaItemData(MediaItemData mediaItemData) {
        ThreadUtils.checkOnMainThread();
        // Any new data cancels a pending all-deleted notice, so an item arriving within 1500 ms of
        // the list emptying keeps the controls from being closed.
        this.handler.removeCallbacks(this.deleteRunnable);
        MediaItemId mediaItemId = mediaItemData.mediaItemId;
        if (this.mediaItemDataList.containsKey(mediaItemId)) {
            MediaItemRecord mediaItemRecord2 = (MediaItemRecord) this.mediaItemDataList.get(mediaItemId);
            // An update with unknown state inherits the stored state, so a metadata-only update
            // does not drop a playing item from the playing set.
            if (mediaItemData.playingState == MediaItemData$PlayingState.STATE_UNKNOWN) {
                mediaItemData.playingState = mediaItemRecord2.mediaItemData.playingState;
            }
            mediaItemRecord2.mediaItemData = mediaItemData;
            // lastUpdatedTime drives ranking; an update moves this item ahead of items updated
            // earlier.
            mediaItemRecord2.lastUpdatedTime = this.clock.getCurrentTimeMs();
            this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_UPDATE_ITEM, String.format(this.defaultLocale, "item=%s, number of items=%d", new Object[]{mediaItemData, Integer.valueOf(this.mediaItemDataList.size())}));
        } else {
            this.mediaItemDataList.put(mediaItemId, new MediaItemRecord(this.clock.getCurrentTimeMs(), mediaItemData));
            this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_ADD_ITEM, String.format(this.defaultLocale, "item=%s, number of items=%d", new Object[]{mediaItemData, Integer.valueOf(this.mediaItemDataList.size())}));
        }
        MediaItemData$PlayingState playingState = mediaItemData.playingState;
        long currentTimeMs = this.clock.getCurrentTimeMs();
        boolean contains = this.playingMediaItems.contains(mediaItemId);
        // Only a transition into playing resets the start time and the auto-launch attempt flag,
        // so repeated PLAYING updates do not re-arm auto-launch.
        if (playingState == MediaItemData$PlayingState.STATE_PLAYING && !contains) {
            this.playingMediaItems.add(mediaItemId);
            MediaItemRecord mediaItemRecord3 = (MediaItemRecord) this.mediaItemDataList.get(mediaItemId);
            mediaItemRecord3.lastStartedPlaying = currentTimeMs;
            mediaItemRecord3.triedToAutolaunch = false;
            this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_ADD_ITEM_TO_PLAYING_LIST, String.format(this.defaultLocale, "id=%s, number of items=%d", new Object[]{mediaItemId, Integer.valueOf(this.playingMediaItems.size())}));
            // The top item resuming play cancels any pause timeout in the controllers.
            if (Objects.equals(this.topRankedMediaItemId, mediaItemId)) {
                for (TopItemPlayPauseCallback topItemPlayPauseCallback : (Set<TopItemPlayPauseCallback>) this.topItemPlayPauseCallbacks) {
                    topItemPlayPauseCallback.mediaContentsController.timeoutStarted = false;
                }
            }
        }
        if (playingState != MediaItemData$PlayingState.STATE_PLAYING && contains) {
            this.playingMediaItems.remove(mediaItemId);
            this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_REMOVE_ITEM_FROM_PLAYING_LIST, String.format(this.defaultLocale, "id=%s, number of items=%d", new Object[]{mediaItemId, Integer.valueOf(this.playingMediaItems.size())}));
            // A pause of the top item starts each controller's timeout from now, but only when the
            // previously recorded state was known; a stop or other non-playing state removes the
            // id without starting a timeout.
            if (playingState == MediaItemData$PlayingState.STATE_PAUSED && Objects.equals(this.topRankedMediaItemId, mediaItemId)) {
                for (TopItemPlayPauseCallback topItemPlayPauseCallback2 : (Set<TopItemPlayPauseCallback>) this.topItemPlayPauseCallbacks) {
                    if (this.topItemPlayingState != MediaItemData$PlayingState.STATE_UNKNOWN) {
                        MediaContentsController mediaContentsController = topItemPlayPauseCallback2.mediaContentsController;
                        mediaContentsController.timeoutStarted = true;
                        mediaContentsController.timeoutStartAtTimeMs = topItemPlayPauseCallback2.clock.getCurrentTimeMs();
                    }
                }
            }
        }
        // Must come after the check above, which reads the previous value.
        this.topItemPlayingState = playingState;
        boolean maybeChangeTopRankedItem = maybeChangeTopRankedItem(false);
        // Example: updating a non-top paused item while the top keeps playing leaves the ranking
        // unchanged and sends nothing.
        if (this.topRankedMediaItemId != null && (maybeChangeTopRankedItem || this.topRankedMediaItemId.equals(mediaItemId))) {
            sendTopMediaItemToCallbacks(((MediaItemRecord) this.mediaItemDataList.get(this.topRankedMediaItemId)).mediaItemData);
        }
    }

    /**
     * Removes the item from both collections; if it was the top item, forceChange makes a paused
     * survivor be chosen rather than keeping a stale id.
     */
    final void deleteMediaItem(MediaItemId mediaItemId) {
        ThreadUtils.checkOnMainThread();
        this.mediaItemDataList.remove(mediaItemId);
        this.playingMediaItems.remove(mediaItemId);
        this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_DELETE_ITEM, String.format(this.defaultLocale, "id=%s, number of items=%d", new Object[]{mediaItemId, Integer.valueOf(this.mediaItemDataList.size())}));
        if (maybeChangeTopRankedItem(mediaItemId.equals(this.topRankedMediaItemId))) {
            // When the map is now empty, re-ranking reports a change with a null top, so this
            // schedules the delayed all-deleted notice.
            closeActivityOrSendUpdate();
        }
    }

    final void addTopItemChangedCallback(TopItemChangedCallback topItemChangedCallback) {
        ThreadUtils.checkOnMainThread();
        this.topItemChangedCallbacks.add(topItemChangedCallback);
    }

    final void addOnAllItemsDeletedCallback(OnAllItemsDeletedCallback onAllItemsDeletedCallback) {
        ThreadUtils.checkOnMainThread();
        this.onAllItemsDeletedCallbacks.add(onAllItemsDeletedCallback);
    }

    /**
     * Returns null either when nothing is ranked or when the ranked id has no record, logging an
     * error in the second case.
     */
    final MediaItemData getTopRankedMediaData() {
        MediaItemData mediaItemData;
        ThreadUtils.checkOnMainThread();
        MediaItemId mediaItemId = this.topRankedMediaItemId;
        if (mediaItemId == null) {
            this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_GET_NULL_TOP_ITEM);
            mediaItemData = null;
        } else if ((MediaItemRecord) this.mediaItemDataList.get(mediaItemId) == null) {
            String valueOf = String.valueOf(this.topRankedMediaItemId);
            Log.e("MediaControlManager", new StringBuilder(valueOf.length() + 83).append("attempting to get MediaItemRecord for ").append(valueOf).append(" but it is not contained in mediaItemDataList").toString());
            mediaItemData = null;
        } else {
            mediaItemData = ((MediaItemRecord) this.mediaItemDataList.get(this.topRankedMediaItemId)).mediaItemData;
            this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_GET_NONNULL_TOP_ITEM, mediaItemData.toString());
        }
        return mediaItemData;
    }

    /**
     * Either schedules the all-deleted notice after 1500 ms or sends the current top item right
     * away.
     */
    final void closeActivityOrSendUpdate() {
        if (this.topRankedMediaItemId == null) {
            this.handler.postDelayed(this.deleteRunnable, 1500);
        } else {
            sendTopMediaItemToCallbacks(((MediaItemRecord) this.mediaItemDataList.get(this.topRankedMediaItemId)).mediaItemData);
        }
    }

    /**
     * Returns true when the top id was set, including being set to null for an empty map; returns
     * false when the current top is kept.
     */
    final boolean maybeChangeTopRankedItem(boolean forceChange) {
        boolean changed = true;
        // An empty map always reports a change, even if the top was already null.
        if (this.mediaItemDataList.isEmpty()) {
            this.topRankedMediaItemId = null;
            this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_SET_TOP_ITEM_TO_NULL);
        } else if (this.topRankedMediaItemId != null && this.playingMediaItems.contains(this.topRankedMediaItemId)) {
            this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_TOP_ITEM_PLAYING_DONT_CHANGE, this.topRankedMediaItemId.toString());
            changed = false;
        } else if (this.playingMediaItems.isEmpty()) {
            // With nothing playing, the top is replaced only when unset or forced; otherwise a
            // paused top stays so the user keeps seeing it.
            if (this.topRankedMediaItemId == null || forceChange) {
                setTopRankedMediaItemFromList(this.mediaItemDataList.keySet());
                this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_CHANGE_TOP_TO_PAUSED_ITEM, this.topRankedMediaItemId.toString());
            } else {
                this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_ALL_ITEMS_PAUSED_DONT_CHANGE_TOP, this.topRankedMediaItemId.toString());
                changed = false;
            }
        } else {
            // Reached when some item plays but the top does not; the newest playing item takes
            // over and auto-launch is considered.
            MediaItemId mediaItemId = this.topRankedMediaItemId;
            setTopRankedMediaItemFromList(this.playingMediaItems);
            this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_CHANGE_TOP_TO_PLAYING_ITEM, String.format(this.defaultLocale, "was:%s, is now:%s", new Object[]{mediaItemId, this.topRankedMediaItemId}));
            MediaItemRecord mediaItemRecord = (MediaItemRecord) this.mediaItemDataList.get(this.topRankedMediaItemId);
            long currentTimeMs = this.clock.getCurrentTimeMs();
            boolean canAutoLaunch = false;
            if (this.autoLaunchSettingEnabled) {
                // Example: started playing at 10000 ms, now 11200 ms gives 1200 ms, so the item is
                // stale and the reason records "1200 ms since last playing".
                boolean isStale = currentTimeMs - mediaItemRecord.lastStartedPlaying >= 1000;
                boolean triedToAutolaunch = mediaItemRecord.triedToAutolaunch;
                // Auto-launch only for an item that started playing within the last second and wasn't tried before.
                boolean launchable = false;
                if (!triedToAutolaunch) {
                    if (currentTimeMs - mediaItemRecord.lastStartedPlaying < 1000) {
                        launchable = true;
                    }
                }
                // Reset on every attempt so reasons from an earlier attempt are not repeated.
                mediaItemRecord.cantAutoLaunchReason = "";
                if (!launchable) {
                    if (triedToAutolaunch) {
                        mediaItemRecord.cantAutoLaunchReason = String.valueOf(mediaItemRecord.cantAutoLaunchReason).concat("already tried to auto-launch; ");
                    }
                    if (isStale) {
                        String valueOf = String.valueOf(mediaItemRecord.cantAutoLaunchReason);
                        String valueOf2 = String.valueOf(String.format(Locale.getDefault(), "item is stale: %d ms since last playing; ", new Object[]{Long.valueOf(currentTimeMs - mediaItemRecord.lastStartedPlaying)}));
                        mediaItemRecord.cantAutoLaunchReason = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
                    }
                }
                canAutoLaunch = launchable;
            }
            // Launching needs both the watch-face flag and a fresh, untried item; otherwise every
            // failing condition is joined into one timeline message.
            if (!this.isOnWatchFace || !canAutoLaunch) {
                String str = "reason: ";
                if (!this.isOnWatchFace) {
                    String valueOf3 = String.valueOf(str);
                    str = valueOf3.length() != 0 ? valueOf3.concat("not on watch face; ") : new String(valueOf3);
                }
                // When the setting is off, canAutoLaunch stays false and the record's reason holds
                // nothing from this attempt.
                if (!this.autoLaunchSettingEnabled) {
                    String valueOf4 = String.valueOf(str);
                    str = valueOf4.length() != 0 ? valueOf4.concat("auto-launch setting disabled; ") : new String(valueOf4);
                }
                if (!canAutoLaunch) {
                    String valueOf5 = String.valueOf(str);
                    String valueOf6 = String.valueOf(mediaItemRecord.cantAutoLaunchReason);
                    str = valueOf6.length() != 0 ? valueOf5.concat(valueOf6) : new String(valueOf5);
                }
                this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_AUTOLAUNCH_ATTEMPT_FAIL, str);
            } else {
                this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_AUTOLAUNCH_ATTEMPT_SUCCESS, this.topRankedMediaItemId.toString());
                Intent intent = new Intent("com.google.android.wearable.action.MEDIA_CONTROLS");
                // The same action intent goes through a different starter depending on whether the
                // session is local.
                if (mediaItemRecord.mediaItemData.mediaItemId.isLocalSession) {
                    this.localSessionActivityStarter.startActivity(intent);
                } else {
                    this.remoteSessionActivityStarter.startActivity(intent);
                }
            }
            // Set whether or not the launch happened, so this item is not retried until it starts
            // playing again.
            mediaItemRecord.triedToAutolaunch = true;
        }
        return changed;
    }

    /**
     * Picks the id with the largest lastUpdatedTime; ties keep the id iterated first, and the
     * strict comparison from 0 means records with time 0 or less never replace the current top.
     */
    private final void setTopRankedMediaItemFromList(Set set) {
        long latestUpdatedTime = 0;
        for (MediaItemId mediaItemId : (Set<MediaItemId>) set) {
            // Every id in the set must have a record in the map; both callers pass sets kept in
            // step with it.
            long lastUpdatedTime = ((MediaItemRecord) this.mediaItemDataList.get(mediaItemId)).lastUpdatedTime;
            if (lastUpdatedTime > latestUpdatedTime) {
                this.topRankedMediaItemId = mediaItemId;
                latestUpdatedTime = lastUpdatedTime;
            }
        }
    }

    /**
     * Sent to every registered top-item callback, such as the chip listener.
     */
    private final void sendTopMediaItemToCallbacks(MediaItemData mediaItemData) {
        this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_SEND_TOP_ITEM_UPDATE_TO_CALLBACK, mediaItemData.toString());
        for (TopItemChangedCallback topItemChangedCallback : (Set<TopItemChangedCallback>) this.topItemChangedCallbacks) {
            topItemChangedCallback.onTopMediaItemChanged(mediaItemData);
        }
    }

    /**
     * Run from deleteRunnable on the main looper once the empty state has lasted 1500 ms.
     */
    final void sendAllItemsDeletedToCallbacks() {
        this.timeline.add(StreamTimelineEventType.MEDIA_MANAGER_FORCE_CLOSE_CONTROLS);
        for (OnAllItemsDeletedCallback onAllItemsDeleted : (Set<OnAllItemsDeletedCallback>) this.onAllItemsDeletedCallbacks) {
            onAllItemsDeleted.onAllItemsDeleted();
        }
    }

    /**
     * Builds an activity PendingIntent with request code 0 for the media controls action, limited
     * to this app's package.
     */
    public static PendingIntent mediaControlsActivityIntent(Context context) {
        // An existing matching PendingIntent
        // has its extras replaced.
        return PendingIntent.getActivity(context, 0, new Intent("com.google.android.wearable.action.MEDIA_CONTROLS").setPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
