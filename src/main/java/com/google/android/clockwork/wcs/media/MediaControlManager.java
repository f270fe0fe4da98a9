/*
 * Keeps a registry of media sessions keyed by MediaItemId, picks one of them as the top-ranked
 * item, and tells registered callbacks and listeners when items are added, updated, removed or
 * when the top item or its playback state changes. Each update flows through
 * addOrUpdateMediaItemData, which refreshes the record and the set of playing ids, then asks
 * maybeChangeTopRankedItem to re-rank and possibly auto-launch the media controls activity before
 * sending the top item out. Deleting goes through deleteMediaItem, which may post a delayed
 * all-deleted notice that a later update cancels. A broadcast receiver forwards PLAY and PAUSE
 * actions to the listener stored with the top item. Most mutating methods check that they run on
 * the main thread.
 */
package com.google.android.clockwork.wcs.media;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.ArraySet;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.content.ContextBackedBroadcastReceiverRegistrar;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.wearable.pm.Packages;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaControlManager implements Dumpable {
  private final Context appContext;
  private final String sysUiPackageName;
  private final boolean autoLaunchAllowedByConfig;
  private final MonotoneClock clock;
  private final CwEventLogger cwEventLogger;
  private final ContextActivityStarter
      localSessionActivityStarter;
  private final ContextActivityStarter
      remoteSessionActivityStarter;
  private final Handler handler;
  /**
   * Posted on the main-looper handler by closeActivityOrSendUpdate when no top item is left;
   * addOrUpdateMediaItemData removes it, so it only runs if no item arrives within the delay.
   */
  private final Runnable deleteRunnable;
  private final MediaIntentProviderUtil mediaIntentProviderUtil;
  private final SharedPreferences sharedPreferences;
  public final Set activeMediaSessionChangedCallbacks;
  public final Set mediaPlaybackStateCallbacks;
  /**
   * Backed by a ConcurrentHashMap, unlike the two ArraySet callback sets, so it can be iterated
   * while other threads add or remove listeners.
   */
  public final Set mediaStateListeners;
  /**
   * Holds one record per known item; every id in playingMediaItems and topRankedMediaItemId, when
   * set by the ranking code, is a key here.
   */
  public final Map<MediaItemId, MediaItemRecord> mediaItemDataList;
  /**
   * Ids whose latest reported state is STATE_PLAYING; maintained only by addOrUpdateMediaItemData
   * and deleteMediaItem.
   */
  public final Set playingMediaItems;
  /**
   * Null only when no item is known; set by maybeChangeTopRankedItem.
   */
  public MediaItemId topRankedMediaItemId;
  public boolean autoLaunchEnabledByUI;
  /**
   * Reset to false whenever the top item changes and after each top-item send from
   * addOrUpdateMediaItemData; its value is passed to onTopItemPaused.
   */
  public boolean topItemLastInteractionInMediaControlsApp;
  private final MediaDataListener mediaChipListener;

  public MediaControlManager(
      Context context,
      MonotoneClock clock,
      CwEventLogger cwEventLogger,
      ContextActivityStarter localSessionActivityStarter,
      ContextActivityStarter remoteSessionActivityStarter,
      SharedPreferences sharedPreferences,
      MediaIntentProviderUtil mediaIntentProviderUtil,
      ContextBackedBroadcastReceiverRegistrar receiverRegistrar,
      MediaDataListener mediaChipListener) {
    this.activeMediaSessionChangedCallbacks = new ArraySet();
    this.mediaPlaybackStateCallbacks = new ArraySet();
    this.mediaStateListeners = Collections.newSetFromMap(new ConcurrentHashMap());
    this.mediaItemDataList = new HashMap();
    this.playingMediaItems = new HashSet();
    this.appContext = context;
    this.clock = clock;
    this.cwEventLogger = cwEventLogger;
    this.localSessionActivityStarter = localSessionActivityStarter;
    this.remoteSessionActivityStarter = remoteSessionActivityStarter;
    // Main-looper handler, so the delayed delete notice runs on the same thread as the
    // main-thread-checked methods.
    this.handler = new Handler(Looper.getMainLooper());
    this.sharedPreferences = sharedPreferences;
    this.mediaIntentProviderUtil = mediaIntentProviderUtil;
    this.deleteRunnable =
        new Runnable() {
          @Override
          public final void run() {
            LogUtil.logDOrNotUser(
                "MediaControlManager",
                "%s",
                MediaControlBackendEventType.MEDIA_MANAGER_FORCE_CLOSE_CONTROLS);
            Iterator it = MediaControlManager.this.activeMediaSessionChangedCallbacks.iterator();
            while (it.hasNext()) {
              ((ActiveMediaSessionChangedCallback) it.next()).onAllSessionsDeleted();
            }
          }
        };
    this.sysUiPackageName = Packages.getSysUiPackageName(this.appContext);
    this.autoLaunchAllowedByConfig =
        context.getResources().getBoolean(R.bool.config_enable_media_auto_launch);
    // The receiver below only handles these two actions, so the filter lists exactly them.
    IntentFilter mediaButtonIntentFilter = new IntentFilter();
    mediaButtonIntentFilter.addAction("com.google.android.clockwork.home.mediacontrol.PAUSE");
    mediaButtonIntentFilter.addAction("com.google.android.clockwork.home.mediacontrol.PLAY");
    receiverRegistrar.broadcastReceiver =
        new BroadcastReceiver() {
          @Override
          public final void onReceive(Context context, Intent intent) {
            String action;
            char c;
            // Without a top item there is no listener to act on, so broadcasts are dropped before
            // logging.
            MediaControlListener mediaControlListener = getActiveMediaControlListener();
            if (mediaControlListener == null) {
              return;
            }
            LogUtil.logDOrNotUser(
                "MediaControlManager",
                "%s - %s",
                MediaControlBackendEventType.MEDIA_MANAGER_RECEIVED_MEDIA_ACTION_BROADCAST,
                intent.getAction());
            action = intent.getAction();
            // Maps the action string to a small code; any other action gets 65535, which matches
            // no case in the second switch, so nothing is called.
            switch (action) {
              case "com.google.android.clockwork.home.mediacontrol.PAUSE":
                c = 0;
                break;
              case "com.google.android.clockwork.home.mediacontrol.PLAY":
                c = 1;
                break;
              default:
                c = 65535;
                break;
            }
            switch (c) {
              case 0:
                mediaControlListener.onPause();
                return;
              case 1:
                mediaControlListener.onPlay();
                break;
            }
          }
        };
    // The receiver is registered only when the registrar's status is 2 and a receiver is set; the
    // status is then set to 0 before the registration call.
    if (receiverRegistrar.registeringStatus == 2) {
      BroadcastReceiver broadcastReceiver = receiverRegistrar.broadcastReceiver;
      if (broadcastReceiver != null) {
        receiverRegistrar.registeringStatus = 0;
        receiverRegistrar.appContext.registerReceiver(broadcastReceiver, mediaButtonIntentFilter);
      }
    }
    this.mediaChipListener = mediaChipListener;
    // The add methods check for the main thread, so the chip listener is registered as a task on
    // the UI executor instead of inline in the constructor; it is added both as a session callback
    // and as a playback-state callback.
    if (mediaChipListener != null) {
      ((IExecutors) Executors.INSTANCE.get(this.appContext))
          .getUiExecutor()
          .execute(
              new WrappedCwRunnable(
                  "MediaControlManager.RegisterMediaChipListenerForSessionUpdatesTask",
                  new Runnable() {
                    @Override
                    public final void run() {
                      MediaControlManager.this.addActiveMediaSessionChangedCallback(
                          MediaControlManager.this.mediaChipListener);
                      MediaControlManager.this.addMediaPlaybackStateCallback(
                          MediaControlManager.this.mediaChipListener);
                    }
                  }));
    }
  }

  public static PendingIntent getMediaControlGatewayActivityPendingIntent(Context context) {
    // Targets this app's own package and marks the launch source as a tap, so the gateway activity
    // can tell this path from the auto-launch path.
    Intent intent =
        new Intent("com.google.android.wearable.action.MEDIA_CONTROLS_GATEWAY")
            .setPackage(context.getPackageName())
            .putExtra("extra_controls_launched_from", "launched_from_tap_intent");
    // Extras on an existing PendingIntent with
    // this request code are replaced.
    return PendingIntent.getActivity(context, 4136, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public final void addActiveMediaSessionChangedCallback(
      ActiveMediaSessionChangedCallback activeMediaSessionChangedCallback) {
    ThreadUtils.checkOnMainThread();
    this.activeMediaSessionChangedCallbacks.add(activeMediaSessionChangedCallback);
  }

  public final void addMediaPlaybackStateCallback(
      MediaPlaybackStateCallback mediaPlaybackStateCallback) {
    ThreadUtils.checkOnMainThread();
    this.mediaPlaybackStateCallbacks.add(mediaPlaybackStateCallback);
  }

  /**
   * Main entry for session changes: stores the data, keeps playingMediaItems in step with the
   * reported state, re-ranks, and pushes the top item to callbacks when it changed or was the item
   * updated.
   */
  public final void addOrUpdateMediaItemData(
      MediaItemData mediaItemData, MediaControlListener mediaControlListener) {
    ThreadUtils.checkOnMainThread();
    // A new or updated item means sessions still exist, so any pending all-deleted notice from
    // closeActivityOrSendUpdate is cancelled.
    this.handler.removeCallbacks(this.deleteRunnable);
    MediaItemId mediaItemId = mediaItemData.mediaItemId;
    boolean containsKey = this.mediaItemDataList.containsKey(mediaItemId);
    MediaItemRecord mediaItemRecord;
    if (containsKey) {
      mediaItemRecord = (MediaItemRecord) this.mediaItemDataList.get(mediaItemId);
      // An unknown state does not overwrite the known one; for example an item stored as PLAYING
      // that reports UNKNOWN keeps PLAYING and stays in playingMediaItems.
      if (mediaItemData.playingState == MediaItemData$PlayingState.STATE_UNKNOWN) {
        mediaItemData.playingState = mediaItemRecord.mediaItemData.playingState;
      }
      // Data and listener are replaced wholesale; lastUpdatedTime is refreshed, which is what
      // setTopRankedMediaItemFromList ranks by.
      mediaItemRecord.mediaItemData = mediaItemData;
      mediaItemRecord.mediaControlListener = mediaControlListener;
      mediaItemRecord.lastUpdatedTime = this.clock.getCurrentTimeMs();
      Iterator listenerIterator = this.mediaStateListeners.iterator();
      while (listenerIterator.hasNext()) {
        ((MediaStateListener) listenerIterator.next()).onSessionUpdated(mediaItemData);
      }
      LogUtil.logDOrNotUser(
          "MediaControlManager",
          "%s -  item=%s, number of items=%d",
          MediaControlBackendEventType.MEDIA_MANAGER_UPDATE_ITEM,
          mediaItemData,
          Integer.valueOf(this.mediaItemDataList.size()));
    } else {
      // New records take the current time as their last update, so a newly added item outranks
      // older ones when the top is picked from a list.
      mediaItemRecord =
          new MediaItemRecord(
              this.clock.getCurrentTimeMs(), mediaItemData, mediaControlListener);
      this.mediaItemDataList.put(mediaItemId, mediaItemRecord);
      Iterator listenerIterator = this.mediaStateListeners.iterator();
      while (listenerIterator.hasNext()) {
        ((MediaStateListener) listenerIterator.next()).onSessionAdded(mediaItemData);
      }
      LogUtil.logDOrNotUser(
          "MediaControlManager",
          "%s - item=%s, number of items=%d",
          MediaControlBackendEventType.MEDIA_MANAGER_ADD_ITEM,
          mediaItemData,
          Integer.valueOf(this.mediaItemDataList.size()));
    }
    MediaItemData$PlayingState playingState = mediaItemData.playingState;
    long currentTimeMs = this.clock.getCurrentTimeMs();
    boolean contains = this.playingMediaItems.contains(mediaItemId);
    // Entering the playing state is a change; leaving it is detected by the else branch, which
    // also sets this flag to true.
    boolean playingStateChanged =
        playingState == MediaItemData$PlayingState.STATE_PLAYING && !contains;
    if (playingStateChanged) {
      this.playingMediaItems.add(mediaItemId);
      MediaItemRecord playingRecord =
          (MediaItemRecord) this.mediaItemDataList.get(mediaItemId);
      // Marks the start of playback and clears the attempt flag, so maybeChangeTopRankedItem may
      // try one auto-launch for this new playback within its 1000 ms window.
      playingRecord.lastStartedPlaying = currentTimeMs;
      playingRecord.triedToAutolaunch = false;
      LogUtil.logDOrNotUser(
          "MediaControlManager",
          "%s -id=%s, number of items=%d",
          MediaControlBackendEventType.MEDIA_MANAGER_ADD_ITEM_TO_PLAYING_LIST,
          mediaItemId,
          Integer.valueOf(this.playingMediaItems.size()));
    } else if (playingState != MediaItemData$PlayingState.STATE_PLAYING && contains) {
      this.playingMediaItems.remove(mediaItemId);
      LogUtil.logDOrNotUser(
          "MediaControlManager",
          "%s -id=%s, number of items=%d",
          MediaControlBackendEventType.MEDIA_MANAGER_REMOVE_ITEM_FROM_PLAYING_LIST,
          mediaItemId,
          Integer.valueOf(this.playingMediaItems.size()));
      playingStateChanged = true;
    }
    // Not forced: a paused top item stays on top unless a playing item or an empty list changes
    // it.
    boolean maybeChangeTopRankedItem = maybeChangeTopRankedItem(false);
    if (maybeChangeTopRankedItem) {
      this.topItemLastInteractionInMediaControlsApp = false;
    }
    // Example: top item A is playing and an update reports A as PAUSED; A leaves
    // playingMediaItems, playingStateChanged is true, the re-rank keeps A because nothing is
    // playing and it is not forced, and A is then sent with the playback flag set, so callbacks
    // get onTopItemPaused.
    if (this.topRankedMediaItemId != null
        && (maybeChangeTopRankedItem || this.topRankedMediaItemId.equals(mediaItemId))) {
      MediaItemData topDataItem = getTopDataItem();
      // The list is never empty here because the updated item was just stored, so a non-null top
      // id always maps to a record.
      Preconditions.checkNotNull(topDataItem);
      // Playback callbacks are notified when either the playing state or the top item changed; an
      // update that changes neither only refreshes the active session.
      if (!playingStateChanged && !maybeChangeTopRankedItem) {
        maybeChangeTopRankedItem = false;
      } else {
        maybeChangeTopRankedItem = true;
      }
      sendTopMediaItemToCallbacks(topDataItem, maybeChangeTopRankedItem);
      this.topItemLastInteractionInMediaControlsApp = false;
    }
  }

  /**
   * A null item means no top item is left: the all-deleted notice is posted 1500 ms later rather
   * than sent at once, so a quick re-add through addOrUpdateMediaItemData can cancel it.
   */
  public final void closeActivityOrSendUpdate(MediaItemData mediaItemData) {
    if (mediaItemData == null) {
      this.handler.postDelayed(this.deleteRunnable, 1500L);
      return;
    }
    this.topItemLastInteractionInMediaControlsApp = false;
    // Playback callbacks are always notified on this path, since the top item has just been
    // replaced.
    sendTopMediaItemToCallbacks(mediaItemData, true);
  }

  final void deleteMediaItem(MediaItemId mediaItemId) {
    ThreadUtils.checkOnMainThread();
    this.mediaItemDataList.remove(mediaItemId);
    this.playingMediaItems.remove(mediaItemId);
    LogUtil.logDOrNotUser(
        "MediaControlManager",
        "%s - id=%s, number of items=%d",
        MediaControlBackendEventType.MEDIA_MANAGER_DELETE_ITEM,
        mediaItemId,
        Integer.valueOf(this.mediaItemDataList.size()));
    // A re-rank is forced only when the deleted id was the top item, so deleting any other item
    // keeps a paused top in place; if the last item is deleted the top becomes null and
    // closeActivityOrSendUpdate receives null.
    if (maybeChangeTopRankedItem(mediaItemId.equals(this.topRankedMediaItemId))) {
      closeActivityOrSendUpdate(getTopDataItem());
    }
    // Deletion listeners are told after the top item has been recomputed and sent.
    fireMediaItemDeletedListeners(Collections.singletonList(mediaItemId));
  }

  @Override // com.google.android.clockwork.common.io.Dumpable
  public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
    ThreadUtils.checkOnMainThread();
    indentingPrintWriter.println("MediaControlManager");
    indentingPrintWriter.increaseIndent();
    indentingPrintWriter.printPairLn("mediaItemDataList size", this.mediaItemDataList.size());
    indentingPrintWriter.increaseIndent();
    Iterator itemIterator = this.mediaItemDataList.keySet().iterator();
    while (itemIterator.hasNext()) {
      indentingPrintWriter.printPairLn("mediaItemDataList item: ", (MediaItemId) itemIterator.next());
    }
    indentingPrintWriter.decreaseIndent();
    indentingPrintWriter.printPairLn("playingMediaItems size", this.playingMediaItems.size());
    indentingPrintWriter.increaseIndent();
    Iterator playingIterator = this.playingMediaItems.iterator();
    while (playingIterator.hasNext()) {
      indentingPrintWriter.printPairLn("playingMediaItems item: ", (MediaItemId) playingIterator.next());
    }
    indentingPrintWriter.decreaseIndent();
    indentingPrintWriter.printPairLn("topRankedMediaItem", this.topRankedMediaItemId);
    Iterator sessionCallbackIterator = this.activeMediaSessionChangedCallbacks.iterator();
    while (sessionCallbackIterator.hasNext()) {
      indentingPrintWriter.printPairLn(
          "ActiveMediaSessionChangedCallback: ",
          ((ActiveMediaSessionChangedCallback) sessionCallbackIterator.next()).getName());
    }
    Iterator playbackCallbackIterator = this.mediaPlaybackStateCallbacks.iterator();
    while (playbackCallbackIterator.hasNext()) {
      indentingPrintWriter.printPairLn(
          "mediaPlaybackStateCallback: ",
          ((MediaPlaybackStateCallback) playbackCallbackIterator.next()).getName());
    }
    Iterator listenerIterator = this.mediaStateListeners.iterator();
    while (listenerIterator.hasNext()) {
      indentingPrintWriter.printPairLn(
          "MediaStateListener: ", ((MediaStateListener) listenerIterator.next()).getName());
    }
    indentingPrintWriter.decreaseIndent();
  }

  /**
   * Session callbacks get the whole id list in one call, while each MediaStateListener gets one
   * onSessionRemoved call per id.
   */
  public final void fireMediaItemDeletedListeners(List list) {
    LogUtil.logDOrNotUser(
        "MediaControlManager",
        "%s",
        MediaControlBackendEventType.MEDIA_MANAGER_SEND_MEDIA_ITEM_DELETED_UPDATE_TO_CALLBACK);
    Iterator callbackIterator = this.activeMediaSessionChangedCallbacks.iterator();
    while (callbackIterator.hasNext()) {
      ((ActiveMediaSessionChangedCallback) callbackIterator.next()).onMediaSessionsRemoved(list);
    }
    Iterator idIterator = list.iterator();
    while (idIterator.hasNext()) {
      MediaItemId mediaItemId = (MediaItemId) idIterator.next();
      Iterator listenerIterator = this.mediaStateListeners.iterator();
      while (listenerIterator.hasNext()) {
        ((MediaStateListener) listenerIterator.next()).onSessionRemoved(mediaItemId);
      }
    }
  }

  /**
   * Returns the listener stored with the top item's record, or null when there is no top item; the
   * broadcast receiver uses this for PLAY and PAUSE.
   */
  public final MediaControlListener getActiveMediaControlListener() {
    if (this.topRankedMediaItemId == null) {
      return null;
    }
    return ((MediaItemRecord) this.mediaItemDataList.get(this.topRankedMediaItemId))
        .mediaControlListener;
  }

  /**
   * Builds the media controls intent, preferring a third-party controls intent derived from the
   * top item and falling back to the system UI package.
   */
  final Intent getMediaControlsActivityIntent() {
    ThreadUtils.checkOnMainThread();
    Intent intent = new Intent("com.google.android.wearable.action.MEDIA_CONTROLS");
    // The provider receives the base action intent and the current top item; a null result means
    // the built-in controls are used.
    Intent thirdPartyMediaControlsIntent =
        this.mediaIntentProviderUtil.getThirdPartyMediaControlsIntent(intent, getTopDataItem());
    if (thirdPartyMediaControlsIntent != null) {
      this.cwEventLogger.incrementCounter(
          Counter.MEDIA_CONTROL_THIRD_PARTY_CONTROLS_LAUNCH_INTENT);
      LogUtil.logDOrNotUser(
          "MediaControlManager",
          "%s",
          MediaControlBackendEventType.MEDIA_MANAGER_USING_3P_MEDIA_CONTROLS);
      return thirdPartyMediaControlsIntent;
    }
    LogUtil.logDOrNotUser(
        "MediaControlManager",
        "%s",
        MediaControlBackendEventType.MEDIA_MANAGER_USING_1P_MEDIA_CONTROLS);
    return intent.setPackage(this.sysUiPackageName);
  }

  /**
   * Returns true when the top id was set or cleared, false when it was kept. Rules in order: empty
   * list clears the top; a playing top is kept; with nothing playing the top is kept unless it is
   * null or forceChange is set, in which case the most recently updated item wins; otherwise the
   * most recently updated playing item wins and an auto-launch is evaluated.
   */
  public final boolean maybeChangeTopRankedItem(boolean forceChange) {
    if (this.mediaItemDataList.isEmpty()) {
      this.topRankedMediaItemId = null;
      LogUtil.logDOrNotUser(
          "MediaControlManager",
          "%s",
          MediaControlBackendEventType.MEDIA_MANAGER_SET_TOP_ITEM_TO_NULL);
      // True even though the top becomes null, so callers pass getTopDataItem's null on to
      // closeActivityOrSendUpdate.
      return true;
    }
    if (this.topRankedMediaItemId != null
        && this.playingMediaItems.contains(this.topRankedMediaItemId)) {
      LogUtil.logDOrNotUser(
          "MediaControlManager",
          "%s - %s",
          MediaControlBackendEventType.MEDIA_MANAGER_TOP_ITEM_PLAYING_DONT_CHANGE,
          this.topRankedMediaItemId.toString());
      return false;
    }
    // Reaching here means the current top is not playing, or there is no top.
    if (this.playingMediaItems.isEmpty()) {
      if (this.topRankedMediaItemId == null || forceChange) {
        setTopRankedMediaItemFromList(this.mediaItemDataList.keySet());
        LogUtil.logDOrNotUser(
            "MediaControlManager",
            "%s - %s",
            MediaControlBackendEventType.MEDIA_MANAGER_CHANGE_TOP_TO_PAUSED_ITEM,
            this.topRankedMediaItemId.toString());
        return true;
      }
      MediaItemId currentTopItemId = this.topRankedMediaItemId;
      LogUtil.logDOrNotUser(
          "MediaControlManager",
          "%s - %s",
          MediaControlBackendEventType.MEDIA_MANAGER_ALL_ITEMS_PAUSED_DONT_CHANGE_TOP,
          currentTopItemId.toString());
      return false;
    }
    boolean autoLaunchSettingEnabled = false;
    MediaItemId previousTopItemId = this.topRankedMediaItemId;
    // Only this branch, where a playing item takes the top slot, can start the media controls
    // activity.
    setTopRankedMediaItemFromList(this.playingMediaItems);
    LogUtil.logDOrNotUser(
        "MediaControlManager",
        "%s - was:%s, is now:%s",
        MediaControlBackendEventType.MEDIA_MANAGER_CHANGE_TOP_TO_PLAYING_ITEM,
        previousTopItemId,
        this.topRankedMediaItemId);
    MediaItemRecord mediaItemRecord =
        (MediaItemRecord) this.mediaItemDataList.get(this.topRankedMediaItemId);
    long currentTimeMs = this.clock.getCurrentTimeMs();
    // Three gates decide the user setting: the resource config must allow it; below Android R the
    // shared preference is read and defaults to enabled; from R on the system setting must equal
    // 1, and a missing setting reads as 0, so disabled.
    if (!this.autoLaunchAllowedByConfig) {
      LogUtil.logDOrNotUser(
          "MediaControlManager", "configuration disabled auto launch");
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      // A missing key is only logged; getBoolean then falls back to true.
      if (!this.sharedPreferences.contains("media_controls_auto_launch")) {
        LogUtil.logE("MediaControlManager", "shared prefs doesn't contain auto launch key");
      }
      autoLaunchSettingEnabled =
          this.sharedPreferences.getBoolean("media_controls_auto_launch", true);
    } else if (Settings.System.getInt(
            this.appContext.getContentResolver(), "auto_launch_media_controls", 0)
        == 1) {
      autoLaunchSettingEnabled = true;
    }
    boolean canAutoLaunch = false;
    if (autoLaunchSettingEnabled) {
      // Example: playback started at 10000 ms; at 10400 ms the gap is 400, under 1000, so an
      // untried item can launch; at 11200 ms the gap is 1200 and the reason becomes item is stale:
      // 1200 ms since last playing.
      long sinceLastStartedPlaying = currentTimeMs - mediaItemRecord.lastStartedPlaying;
      boolean triedToAutolaunch = mediaItemRecord.triedToAutolaunch;
      canAutoLaunch = !triedToAutolaunch && sinceLastStartedPlaying < 1000;
      // Cleared on each evaluation so reasons from earlier calls do not pile up.
      mediaItemRecord.cantAutoLaunchReason = "";
      if (!canAutoLaunch) {
        if (triedToAutolaunch) {
          String reason = mediaItemRecord.cantAutoLaunchReason;
          mediaItemRecord.cantAutoLaunchReason = String.valueOf(reason).concat("already tried to auto-launch; ");
        }
        if (sinceLastStartedPlaying >= 1000) {
          String reason = String.valueOf(mediaItemRecord.cantAutoLaunchReason);
          long lastStartedPlaying = mediaItemRecord.lastStartedPlaying;
          StringBuilder reasonBuilder =
              new StringBuilder(String.valueOf(reason).length() + 59);
          reasonBuilder.append(reason);
          reasonBuilder.append("item is stale: ");
          reasonBuilder.append(currentTimeMs - lastStartedPlaying);
          reasonBuilder.append(" ms since last playing; ");
          mediaItemRecord.cantAutoLaunchReason = reasonBuilder.toString();
        }
      }
    }
    // Launching also needs the UI flag, which this class reads but does not set.
    if (this.autoLaunchEnabledByUI && canAutoLaunch) {
      LogUtil.logDOrNotUser(
          "MediaControlManager",
          "%s - %s",
          MediaControlBackendEventType.MEDIA_MANAGER_AUTOLAUNCH_ATTEMPT_SUCCESS,
          this.topRankedMediaItemId.toString());
      Intent intent =
          getMediaControlsActivityIntent()
              .putExtra(
                  "extra_controls_launched_from",
                  "launched_from_media_control_manager")
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      MediaItemData mediaItemData = mediaItemRecord.mediaItemData;
      // Local sessions and remote sessions use separate starters chosen from the top item's id.
      if (mediaItemData.mediaItemId.isLocalSession) {
        this.localSessionActivityStarter.startActivity(intent);
      } else {
        this.remoteSessionActivityStarter.startActivity(intent);
      }
    } else {
      // Builds a single log line listing every failed gate; the prefix names the config when it
      // blocks auto-launch.
      String reason;
      if (true != this.autoLaunchAllowedByConfig) {
        reason = "reason: auto launch is disabled by resource overlay config; ";
      } else {
        reason = "reason: ";
      }
      if (!this.autoLaunchEnabledByUI) {
        reason = reason.concat("auto launch not enabled by UI; ");
      }
      if (!autoLaunchSettingEnabled) {
        reason = reason.concat("auto-launch setting disabled; ");
      }
      if (!canAutoLaunch) {
        reason = reason.concat(String.valueOf(mediaItemRecord.cantAutoLaunchReason));
      }
      LogUtil.logDOrNotUser(
          "MediaControlManager",
          "%s - %s",
          MediaControlBackendEventType.MEDIA_MANAGER_AUTOLAUNCH_ATTEMPT_FAIL,
          reason);
    }
    // Set after every evaluation, success or failure, so one playback start gets at most one
    // attempt; addOrUpdateMediaItemData clears it when the item starts playing again.
    mediaItemRecord.triedToAutolaunch = true;
    return true;
  }

  /**
   * Every session callback always gets the new active item; playback callbacks are called only
   * when the flag is set and the state is paused or playing, and other states send nothing to
   * them.
   */
  private final void sendTopMediaItemToCallbacks(
      MediaItemData mediaItemData, boolean notifyPlaybackState) {
    LogUtil.logDOrNotUser(
        "MediaControlManager",
        "%s - %s",
        MediaControlBackendEventType.MEDIA_MANAGER_SEND_TOP_ITEM_UPDATE_TO_CALLBACK,
        mediaItemData.toString());
    Iterator sessionCallbackIterator = this.activeMediaSessionChangedCallbacks.iterator();
    while (sessionCallbackIterator.hasNext()) {
      ((ActiveMediaSessionChangedCallback) sessionCallbackIterator.next())
          .onActiveMediaSessionChanged(mediaItemData);
    }
    if (notifyPlaybackState) {
      // Paused items pass whether the session is local, whether the last interaction was in the
      // controls app, and whether notifications are the data source.
      if (mediaItemData.playingState == MediaItemData$PlayingState.STATE_PAUSED) {
        Iterator playbackCallbackIterator = this.mediaPlaybackStateCallbacks.iterator();
        while (playbackCallbackIterator.hasNext()) {
          ((MediaPlaybackStateCallback) playbackCallbackIterator.next())
              .onTopItemPaused(
                  mediaItemData.mediaItemId.isLocalSession,
                  this.topItemLastInteractionInMediaControlsApp,
                  mediaItemData.notificationsAreDataSource);
        }
        return;
      }
      if (mediaItemData.playingState == MediaItemData$PlayingState.STATE_PLAYING) {
        Iterator playbackCallbackIterator = this.mediaPlaybackStateCallbacks.iterator();
        while (playbackCallbackIterator.hasNext()) {
          ((MediaPlaybackStateCallback) playbackCallbackIterator.next()).onTopItemPlaying();
        }
      }
    }
  }

  // Picks the most recently updated item of the given ids as the top ranked item.
  private final void setTopRankedMediaItemFromList(Set mediaItemIds) {
    // Starts at 0 and uses a strict comparison, so on equal times the id met first in the set's
    // iteration order is kept.
    long latestUpdatedTime = 0;
    for (MediaItemId mediaItemId : (Set<MediaItemId>) mediaItemIds) {
      long lastUpdatedTime =
          ((MediaItemRecord) this.mediaItemDataList.get(mediaItemId)).lastUpdatedTime;
      if (lastUpdatedTime > latestUpdatedTime) {
        this.topRankedMediaItemId = mediaItemId;
        latestUpdatedTime = lastUpdatedTime;
      }
    }
  }

  /**
   * Returns null when there is no top item; deleteMediaItem relies on this to post the delayed
   * all-deleted notice.
   */
  final MediaItemData getTopDataItem() {
    if (this.topRankedMediaItemId == null) {
      return null;
    }
    return ((MediaItemRecord) this.mediaItemDataList.get(this.topRankedMediaItemId)).mediaItemData;
  }
}
