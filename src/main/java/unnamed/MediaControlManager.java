/*
 * Keeps every known media session in mediaItemData, with those in the playing state also in
 * playingItems, and chooses one as the top item in topItemId. putItem and removeItem change both
 * collections, broadcast the add, update or removal to each ThirdPartyMediaControlStub's remote
 * listeners, then call chooseTopItem. When the top item is chosen anew or its own entry changes,
 * notifyCallbacks pushes it to the LicenseCallback and PlaybackStateCallback sets. Choosing a
 * newly playing top item may also start the media controls activity through a local or remote
 * IntentCallback. Both entry points assert the main thread, which is also where mainHandler runs.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArraySet;

import com.google.android.aidl.Codecs;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionState;

import java.util.Comparator;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MediaControlManager implements StateDumpable {
  public final Context context;
  /**
   * Receives onUpdate with each published top item and onLoaded with deleted ids; as an ArraySet,
   * adding the same callback twice keeps one entry.
   */
  public final Set<LicenseCallback> activeSessionCallbacks = new ArraySet<>();
  private final Set<PlaybackStateCallback> playbackStateCallbacks = new ArraySet<>();
  /**
   * Backed by a ConcurrentHashMap, so the broadcast loops in putItem and notifyItemsDeleted can
   * iterate it while entries are added or removed.
   */
  public final Set<ThirdPartyMediaControlStub> mediaStateListeners =
      Collections.newSetFromMap(new ConcurrentHashMap<ThirdPartyMediaControlStub, Boolean>());
  /**
   * One record per known session; removeItem drops an id from this map and from playingItems
   * together, and findTopItem expects topItemId to be a key here.
   */
  public final Map<MediaSessionId, MediaItemRecord> mediaItemData = new HashMap<>();
  /**
   * Ids whose last known state was STATE_PLAYING; changed only on a state transition in putItem or
   * on removal.
   */
  public final Set<MediaSessionId> playingItems = new HashSet<>();
  /**
   * lastChangeEvent, lastChangeTime and cantAutoLaunchReason are written by chooseTopItem and read
   * only by dumpState; lastChangeTime stays -1 until the first top item change.
   */
  private MediaEvent lastChangeEvent = null;
  private long lastChangeTime = -1;
  private String cantAutoLaunchReason = "";
  /**
   * Passed through to PlaybackStateCallback.onStateChanged and reset to false each time a top item
   * is published.
   */
  public boolean pendingUpdate;
  /**
   * When true, chooseTopItem skips the whole auto-launch step, including marking the item as
   * already tried.
   */
  private final boolean autoLaunchDisabled;
  public final MediaControllerListener mediaSessionRegistry;
  /**
   * Posted by publishTopItem 1500 ms after a null top item and cancelled at the start of every
   * putItem, so a new or updated item drops a pending retry.
   */
  private final Runnable retryTopItemRunnable = new MediaTaskRunnable2(this, 1);
  private final Handler mainHandler;
  private final ElapsedTimes clock;
  private final IntentCallback localLauncher;
  private final IntentCallback remoteLauncher;
  private final SharedPreferences prefs;
  private final WatchFaceSupport intentFactory;
  /**
   * Must be true, together with the per-item checks in chooseTopItem, before the controls activity
   * is auto-launched.
   */
  public boolean sysUiConditionMet;
  /**
   * Null when mediaItemData is empty; otherwise findTopItem and getTopItemInfo look it up in
   * mediaItemData.
   */
  public MediaSessionId topItemId;

  public MediaControlManager(
      Context context,
      ElapsedTimes clock,
      IntentCallback localLauncher,
      IntentCallback remoteLauncher,
      SharedPreferences prefs,
      WatchFaceSupport intentFactory,
      ReceiverRegistrar receiverRegistrar,
      MediaControllerListener mediaControllerListener,
      boolean autoLaunchDisabled) {
    this.context = context;
    this.clock = clock;
    this.localLauncher = localLauncher;
    this.remoteLauncher = remoteLauncher;
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.prefs = prefs;
    this.intentFactory = intentFactory;
    this.autoLaunchDisabled = autoLaunchDisabled;

    // Below Android R a MediaActionReceiver for the PAUSE and PLAY actions is attached to the
    // registrar before the filter is registered; from R on no receiver is set up here.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.google.android.clockwork.home.mediacontrol.PAUSE");
      filter.addAction("com.google.android.clockwork.home.mediacontrol.PLAY");
      receiverRegistrar.receiver = new MediaActionReceiver(this);
      receiverRegistrar.register(filter);
    }
    this.mediaSessionRegistry = mediaControllerListener;
  }

  /**
   * Request code 4136 with FLAG_UPDATE_CURRENT makes later calls reuse the same PendingIntent and
   * replace its extras; the tap origin extra differs from the one set when chooseTopItem
   * auto-launches.
   */
  public static PendingIntent getGatewayPendingIntent(final Context context) {
    return PendingIntent.getActivity(
        context,
        4136,
        new Intent("com.google.android.wearable.action.MEDIA_CONTROLS_GATEWAY")
            .setPackage(context.getPackageName())
            .putExtra("extra_controls_launched_from", "launched_from_tap_intent"),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Every LicenseCallback gets the item; PlaybackStateCallbacks hear only when the flag is set,
   * and then only for paused or playing items, so any other state reaches none of them.
   * pendingUpdate is read as it stands at the call.
   */
  private void notifyCallbacks(
      MediaItemData inMediaItemData, boolean maybeNotifyPlaybackStateCallback) {
    LogUtil.debugFormat(
        "MediaControlManager",
        "%s - %s",
        MediaEvent.MEDIA_MANAGER_SEND_TOP_ITEM_UPDATE_TO_CALLBACK,
        inMediaItemData.toString());

    for (LicenseCallback activeSessionCallback : activeSessionCallbacks) {
      activeSessionCallback.onUpdate(inMediaItemData);
    }

    if (maybeNotifyPlaybackStateCallback) {
      // Example: a paused local item sends onStateChanged(true, pendingUpdate,
      // notificationsAreDataSource) to each callback, while a playing one sends onStateCleared.
      if (inMediaItemData.playingState == MediaPlayingState.STATE_PAUSED) {
        for (PlaybackStateCallback playbackCallback : playbackStateCallbacks) {
          playbackCallback.onStateChanged(
              inMediaItemData.mediaId.isLocalSession,
              pendingUpdate,
              inMediaItemData.notificationsAreDataSource);
        }
      } else if (inMediaItemData.playingState == MediaPlayingState.STATE_PLAYING) {
        for (PlaybackStateCallback playbackCallback : playbackStateCallbacks) {
          playbackCallback.onStateCleared();
        }
      }
    }
  }

  private void updateTopItem(Set<MediaSessionId> items) {
    // Pick the latest matching item, else the latest of all items.
    Optional<MediaSessionId> item =
        items.stream()
            .filter(new MatchPredicate(this, 3))
            .max(Comparator.comparingLong(new ItemTimestampFunction(this)));
    // Candidates are ranked by the long ItemTimestampFunction gives each id, and a matching item
    // wins even if a non-matching one is newer.
    if (item.isPresent()) {
      topItemId = item.get();
      return;
    }

    item =
            items.stream()
            .max(Comparator.comparingLong(new ItemTimestampFunction(this)));
    // No item passed MatchPredicate, so the latest overall goes to ActionDispatcher rather than
    // being assigned here; an empty set leaves topItemId unchanged.
    item.ifPresent(new ActionDispatcher(this, 11));
  }

  // Returns the item held in topItemId and logs whether there is one.
  public MediaItemData getTopItem() {
    // Reads topItemId as chooseTopItem last left it; nothing is chosen anew here.
    MainThread.assertMainThread();
    MediaItemData top = findTopItem();

    if (top == null) {
      LogUtil.debugFormat("MediaControlManager", "%s", MediaEvent.MEDIA_MANAGER_GET_NULL_TOP_ITEM);
    } else {
      LogUtil.debugFormat(
          "MediaControlManager",
          "%s - %s",
          MediaEvent.MEDIA_MANAGER_GET_NONNULL_TOP_ITEM,
          top.toString());
    }

    return top;
  }

  @Override
  public void dumpState(IndentingPrinter dumper, boolean verbose) {
    MainThread.assertMainThread();

    // A fresh formatter per dump, since SimpleDateFormat keeps mutable state and is not
    // thread-safe.
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    dumper.println("MediaControlManager");
    dumper.increaseIndent();
    dumper.printKeyValue("mediaItemDataList size", mediaItemData.size());
    dumper.increaseIndent();
    // Each entry is tagged (TOP) and/or (PLAYING), then followed by its two timestamps and the
    // item's own dump.
    for (Map.Entry<MediaSessionId, MediaItemRecord> mediaItem : mediaItemData.entrySet()) {
      dumper.append("### MEDIA ITEM");

      if (mediaItem.getKey().equals(topItemId)) {
        dumper.append(" (TOP)");
      }
      if (playingItems.contains(mediaItem.getKey())) {
        dumper.append(" (PLAYING)");
      }
      dumper.newline();

      dumper.printKeyValue(
          "lastUpdatedTime",
          sdf.format(Long.valueOf(mediaItem.getValue().lastUpdatedTime)));
      dumper.printKeyValue(
          "lastStartedPlaying",
          sdf.format(Long.valueOf(mediaItem.getValue().lastPlayingTime)));
      mediaItem.getValue().item.dumpState(dumper, verbose);
    }
    dumper.decreaseIndent();

    dumper.printKeyValue("lastTopItemChangeEvent", lastChangeEvent);
    // lastChangeTime is -1 until chooseTopItem first records a change, and is formatted as it
    // stands.
    dumper.printKeyValue("lastTopItemChangeEventTime", sdf.format(Long.valueOf(lastChangeTime)));

    // Set only by a failed auto-launch attempt; a successful launch clears it, so nothing is
    // printed.
    if (!cantAutoLaunchReason.isEmpty()) {
      dumper.printKeyValue("lastCantAutoLaunchReason", cantAutoLaunchReason);
    }

    for (LicenseCallback cb : activeSessionCallbacks) {
      dumper.printKeyValue("ActiveMediaSessionChangedCallback", cb.getName());
    }

    for (PlaybackStateCallback cb : playbackStateCallbacks) {
      dumper.printKeyValue("mediaPlaybackStateCallback", cb.getName());
    }

    // One fixed-label line per stub, so the number of lines gives the number of stubs.
    for (ThirdPartyMediaControlStub cb : mediaStateListeners) {
      dumper.printKeyValue("MediaStateListener", "ThirdPartyMediaCtrlStub");
    }

    dumper.decreaseIndent();
  }

  // If the item with the input id already exists, then it is updated with inItem and inInfo.
  // If not, then it is added to the list.
  public void putItem(final MediaItemData inItem, MediaActionListener2 inInfo) {
    MainThread.assertMainThread();
    // A new or changed item cancels any pending retry from publishTopItem, since this call
    // re-evaluates the top item itself.
    mainHandler.removeCallbacks(retryTopItemRunnable);
    MediaSessionId inId = inItem.mediaId;
    if (mediaItemData.containsKey(inId)) {
      MediaItemRecord mdi = mediaItemData.get(inId);
      // An update without a playback state keeps the previous one.
      if (inItem.playingState == MediaPlayingState.STATE_UNKNOWN) {
        inItem.playingState = mdi.item.playingState;
      }
      // The record object is reused, so lastPlayingTime and alreadyTriedAutoLaunch survive an
      // update; only lastUpdatedTime is refreshed.
      mdi.item = inItem;
      mdi.info = inInfo;
      mdi.lastUpdatedTime = clock.now();
      // For an existing session each stub looks up the id it already recorded from the session
      // token; an empty id means the stub has none, so that stub is skipped with an error log.
      for (ThirdPartyMediaControlStub stub : mediaStateListeners) {
        MediaSessionId mediaId = inItem.mediaId;
        String sessionId = stub.sessionRegistry.getSessionId(mediaId.sessionToken);
        if (TextUtils.isEmpty(sessionId)) {
          LogUtil.error(
              "ThirdPartyMediaCtrlStub",
              "Failed to record media session for package ".concat(mediaId.packageName));
          continue;
        }
        // The lock keeps broadcasts on one stub from overlapping, since each beginBroadcast must
        // be closed by finishBroadcast before the next begins.
        synchronized (stub.listenerCallbacks) {
          int size = stub.listenerCallbacks.beginBroadcast();
          for (int i = 0; i < size; i++) {
            // The broadcast cookie, as a string, names the client; clients not allowed to see this
            // session are skipped.
            Object uid = stub.listenerCallbacks.getBroadcastCookie(i);
            String clientKey = uid.toString();
            if (!stub.sessionRegistry.isClientAllowed(clientKey, mediaId)) {
              continue;
            }
            try {
              MediaSessionListListenerProxy broadcastItem2 =
                  (MediaSessionListListenerProxy) stub.listenerCallbacks.getBroadcastItem(i);
              MediaSessionState sessionState =
                  WearUtils2.toMediaSessionState(sessionId, inItem);
              // Transaction 3, the update, is one-way and carries the session id then the
              // MediaSessionState; a RemoteException is logged and the loop moves on to the next
              // client.
              Parcel obtainAndWriteInterfaceToken2 = broadcastItem2.obtainAndWriteInterfaceToken();
              obtainAndWriteInterfaceToken2.writeString(sessionId);
              Codecs.writeParcelable(obtainAndWriteInterfaceToken2, sessionState);
              broadcastItem2.transactOneway(3, obtainAndWriteInterfaceToken2);
            } catch (RemoteException e) {
              LogUtil.warnWithThrowable(
                  "ThirdPartyMediaCtrlStub",
                  e,
                  MessageFormatter.join(clientKey, "onSessionUpdated failed for client "));
            }
          }
          stub.listenerCallbacks.finishBroadcast();
        }
      }

      LogUtil.debugFormat(
          "MediaControlManager",
          "%s -  item=%s, number of items=%d",
          MediaEvent.MEDIA_MANAGER_UPDATE_ITEM,
          inItem,
          mediaItemData.size());
    } else {
      // A new record starts with lastUpdatedTime set to now.
      mediaItemData.put(inId, new MediaItemRecord(clock.now(), inItem, inInfo));
      for (ThirdPartyMediaControlStub stub : mediaStateListeners) {
        MediaSessionId mediaId = inItem.mediaId;
        // Unlike the update path, recordSession registers the new session with the stub and
        // returns its id; the broadcast then uses transaction 1, the add.
        String sessionId = stub.sessionRegistry.recordSession(mediaId);
        if (TextUtils.isEmpty(sessionId)) {
          LogUtil.error(
              "ThirdPartyMediaCtrlStub",
              "Failed to record media session for package ".concat(mediaId.packageName));
          continue;
        }
        synchronized (stub.listenerCallbacks) {
          int size = stub.listenerCallbacks.beginBroadcast();
          for (int i = 0; i < size; i++) {
            Object uid = stub.listenerCallbacks.getBroadcastCookie(i);
            String clientKey = uid.toString();
            if (!stub.sessionRegistry.isClientAllowed(clientKey, mediaId)) {
              continue;
            }
            try {
              MediaSessionListListenerProxy broadcastItem2 =
                  (MediaSessionListListenerProxy) stub.listenerCallbacks.getBroadcastItem(i);
              MediaSessionState sessionState =
                  WearUtils2.toMediaSessionState(sessionId, inItem);
              Parcel obtainAndWriteInterfaceToken2 = broadcastItem2.obtainAndWriteInterfaceToken();
              obtainAndWriteInterfaceToken2.writeString(sessionId);
              Codecs.writeParcelable(obtainAndWriteInterfaceToken2, sessionState);
              broadcastItem2.transactOneway(1, obtainAndWriteInterfaceToken2);
            } catch (RemoteException e) {
              LogUtil.warnWithThrowable(
                  "ThirdPartyMediaCtrlStub",
                  e,
                  MessageFormatter.join(clientKey, "onSessionAdded failed for client "));
            }
          }
          stub.listenerCallbacks.finishBroadcast();
        }
      }

      LogUtil.debugFormat(
          "MediaControlManager",
          "%s - item=%s, number of items=%d",
          MediaEvent.MEDIA_MANAGER_ADD_ITEM,
          inItem,
          mediaItemData.size());
    }

    // A transition into STATE_PLAYING adds the id to playingItems, stamps lastPlayingTime and
    // clears alreadyTriedAutoLaunch so the item may auto-launch again; leaving that state removes
    // the id. Example: PAUSED then PLAYING adds it, but PLAYING again while already playing
    // changes nothing, so lastPlayingTime keeps its first value.
    MediaPlayingState inItemState = inItem.playingState;
    long currentElapsedTime = clock.now();
    boolean wasPlaying = playingItems.contains(inId);
    boolean playingListChanged = false;

    if (inItemState == MediaPlayingState.STATE_PLAYING && !wasPlaying) {
      playingItems.add(inId);
      MediaItemRecord mdi = mediaItemData.get(inId);
      mdi.lastPlayingTime = currentElapsedTime;
      mdi.alreadyTriedAutoLaunch = false;

      LogUtil.debugFormat(
          "MediaControlManager",
          "%s -id=%s, number of items=%d",
          MediaEvent.MEDIA_MANAGER_ADD_ITEM_TO_PLAYING_LIST,
          inId,
          playingItems.size());
      playingListChanged = true;
    } else if (inItemState != MediaPlayingState.STATE_PLAYING && wasPlaying) {
      playingItems.remove(inId);

      LogUtil.debugFormat(
          "MediaControlManager",
          "%s -id=%s, number of items=%d",
          MediaEvent.MEDIA_MANAGER_REMOVE_ITEM_FROM_PLAYING_LIST,
          inId,
          playingItems.size());
      playingListChanged = true;
    }

    // Not forced; currentTopItemChanged is true only when the incoming item is the current top.
    boolean updateTop = chooseTopItem(false, inId.equals(topItemId));
    if (updateTop) {
      pendingUpdate = false;
    }

    // Callbacks hear when the top was chosen anew or the updated item is the top, and
    // PlaybackStateCallbacks join only when the playing set or the top changed. Example: with A
    // playing as top, an update to paused B that chooseTopItem leaves alone sends nothing, since
    // B's id differs from A's.
    if (topItemId != null && (updateTop || topItemId.equals(inId))) {
      MediaItemData top = findTopItem();
      NullChecks.checkNotNull(top);
      notifyCallbacks(top, playingListChanged || updateTop);
      pendingUpdate = false;
    }
  }

  public void publishTopItem(MediaItemData inItem) {
    // A null item schedules retryTopItemRunnable in 1500 ms instead of notifying; a non-null one
    // is published with playback callbacks enabled.
    if (inItem == null) {
      mainHandler.postDelayed(retryTopItemRunnable, 1500L);
    } else {
      pendingUpdate = false;
      notifyCallbacks(inItem, true);
    }
  }

  public void removeItem(MediaSessionId inId) {
    // An unknown id still runs the whole path: it logs, re-evaluates the top item and reports the
    // deletion to every listener.
    MainThread.assertMainThread();

    mediaItemData.remove(inId);
    playingItems.remove(inId);

    LogUtil.debugFormat(
        "MediaControlManager",
        "%s - id=%s, number of items=%d",
        MediaEvent.MEDIA_MANAGER_DELETE_ITEM,
        inId,
        mediaItemData.size());

    // Removing the top item passes true as both force and currentTopItemChanged, so the local-top
    // keep rule is skipped and, when nothing plays, a paused item is picked anew.
    boolean updateTop = inId.equals(topItemId);

    if (chooseTopItem(updateTop, updateTop)) {
      // If the map became empty the new top is null, so publishTopItem schedules a retry rather
      // than notifying.
      publishTopItem(findTopItem());
    }

    // Sent whether or not the top changed.
    notifyItemsDeleted(Collections.singletonList(inId));
  }

  public void notifyItemsDeleted(List<MediaSessionId> deletedItems) {
    LogUtil.debugFormat(
        "MediaControlManager",
        "%s",
        MediaEvent.MEDIA_MANAGER_SEND_MEDIA_ITEM_DELETED_UPDATE_TO_CALLBACK);

    // LicenseCallbacks get the whole list at once, before any stub is told; the stubs are then
    // told one id at a time.
    for (LicenseCallback activeSessionCallback : activeSessionCallbacks) {
      activeSessionCallback.onLoaded(deletedItems);
    }

    for (MediaSessionId mediaId : deletedItems) {
      for (ThirdPartyMediaControlStub stub : mediaStateListeners) {
        // The stub's id for the session is dropped from sessionsById before broadcasting, and
        // transaction 2, the removal, carries only that id; with no id found the stub is logged
        // and skipped.
        MediaSessionRegistry sessions = stub.sessionRegistry;
        String sessionId2 = sessions.getSessionId(mediaId.sessionToken);
        if (sessionId2 != null) {
          ((Map) sessions.sessionsById).remove(sessionId2);
        }

        if (TextUtils.isEmpty(sessionId2)) {
          LogUtil.error(
              "ThirdPartyMediaCtrlStub",
              "Failed to record media session for package ".concat(mediaId.packageName));
          continue;
        }
        synchronized (stub.listenerCallbacks) {
          int size = stub.listenerCallbacks.beginBroadcast();

          for (int i = 0; i < size; i++) {
            Object uid = stub.listenerCallbacks.getBroadcastCookie(i);
            String clientKey = uid.toString();
            if (stub.sessionRegistry.isClientAllowed(clientKey, mediaId)) {
              try {
                MediaSessionListListenerProxy broadcastItem2 =
                    (MediaSessionListListenerProxy) stub.listenerCallbacks.getBroadcastItem(i);
                Parcel obtainAndWriteInterfaceToken2 = broadcastItem2.obtainAndWriteInterfaceToken();
                obtainAndWriteInterfaceToken2.writeString(sessionId2);
                broadcastItem2.transactOneway(2, obtainAndWriteInterfaceToken2);
              } catch (RemoteException e) {
                LogUtil.warnWithThrowable(
                    "ThirdPartyMediaCtrlStub",
                    e,
                    MessageFormatter.join(clientKey, "onSessionRemoved failed for client "));
              }
            }
          }

          stub.listenerCallbacks.finishBroadcast();
        }
      }
    }
  }

  // Returns true if the top item was chosen anew.
  public boolean chooseTopItem(boolean force, boolean currentTopItemChanged) {
    // Clear the top item id, since there are no items to choose.
    if (mediaItemData.isEmpty()) {
      // An empty map clears the top and counts as a change, so callers publish a null top.
      topItemId = null;
      lastChangeEvent = MediaEvent.MEDIA_MANAGER_SET_TOP_ITEM_TO_NULL;
      lastChangeTime = clock.now();
      LogUtil.debugFormat(
          "MediaControlManager",
          "%s",
          MediaEvent.MEDIA_MANAGER_SET_TOP_ITEM_TO_NULL);
      return true;
    }

    // Keep the current top item while it is playing.
    if (topItemId != null
        && playingItems.contains(topItemId)
        && (topItemId.isLocalSession
            || playingItems.stream().noneMatch(ItemPredicate.test20))) {
      // Example: a local playing top is kept regardless, while a remote playing top is kept only
      // while no playing id matches ItemPredicate.test20.
      LogUtil.debugFormat(
          "MediaControlManager",
          "%s - %s",
          MediaEvent.MEDIA_MANAGER_TOP_ITEM_PLAYING_DONT_CHANGE,
          topItemId.toString());
      return false;
    }

    // Keep a local top item when its own entry changed and no forced change was requested.
    if (topItemId != null
        && currentTopItemChanged
        && !force
        && topItemId.isLocalSession
        && playingItems.stream().noneMatch(ItemPredicate.test20)) {
      // Reached only when the local top is not playing, because a playing local top was already
      // kept by the rule above.
      LogUtil.debugFormat(
          "MediaControlManager",
          "%s - %s",
          MediaEvent.MEDIA_MANAGER_TOP_ITEM_IS_ONLY_LOCAL_DONT_CHANGE,
          topItemId.toString());
      return false;
    }

    // If nothing is playing, then choose among the paused items
    if (playingItems.isEmpty()) {
      // With nothing playing, an existing top is kept unless force is set; otherwise the pick is
      // made among all items.
      if (topItemId == null || force) {
        updateTopItem(mediaItemData.keySet());
        lastChangeEvent = MediaEvent.MEDIA_MANAGER_CHANGE_TOP_TO_PAUSED_ITEM;
        lastChangeTime = clock.now();
        LogUtil.debugFormat(
            "MediaControlManager",
            "%s - %s",
            MediaEvent.MEDIA_MANAGER_CHANGE_TOP_TO_PAUSED_ITEM, topItemId.toString());
        return true;
      }

      LogUtil.debugFormat(
          "MediaControlManager",
          "%s - %s",
          MediaEvent.MEDIA_MANAGER_ALL_ITEMS_PAUSED_DONT_CHANGE_TOP,
          topItemId.toString());
      return false;
    }

    // Reached only when some item plays and neither keep rule applied; true is returned below even
    // if updateTopItem keeps the same id.
    MediaSessionId oldId = topItemId;
    // select among the playing items
    updateTopItem(playingItems);
    boolean tryLaunching = false;

    lastChangeEvent = MediaEvent.MEDIA_MANAGER_CHANGE_TOP_TO_PLAYING_ITEM;
    lastChangeTime = clock.now();
    LogUtil.debugFormat(
        "MediaControlManager",
        "%s - was:%s, is now:%s",
        MediaEvent.MEDIA_MANAGER_CHANGE_TOP_TO_PLAYING_ITEM,
        oldId,
        topItemId);

    if (!autoLaunchDisabled) {
      MediaItemRecord mdi = mediaItemData.get(topItemId);
      long currentElapsedTime = clock.now();

      final boolean autoLaunchEnabled;
      // From Android R the switch is the system setting, off when absent (default 0); before R it
      // is the shared preference, on when absent (default true), with a warning logged if the key
      // is missing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        autoLaunchEnabled = Settings.System.getInt(context.getContentResolver(),
            "auto_launch_media_controls", 0) == 1;
      } else {
        if (!prefs.contains("media_controls_auto_launch")) {
          LogUtil.warn("MediaControlManager", "shared prefs doesn't contain auto launch key");
        }

        autoLaunchEnabled = prefs.getBoolean("media_controls_auto_launch", true);
      }

      if (autoLaunchEnabled) {
        // Example: lastPlayingTime 10000 and now 10400 give 400 ms, so the item is fresh and a
        // first try launches; at 1000 ms or more it counts as stale and the reason records the
        // gap.
        long sinceLastPlaying = currentElapsedTime - mdi.lastPlayingTime;
        boolean alreadyTried = mdi.alreadyTriedAutoLaunch;
        boolean isStale = sinceLastPlaying >= 1000;
        tryLaunching = !alreadyTried && !isStale;
        mdi.autoLaunchReason = "";

        if (!tryLaunching) {
          if (alreadyTried) {
            mdi.autoLaunchReason += "already tried to auto-launch; ";
          }

          if (isStale) {
            mdi.autoLaunchReason += "item is stale: " + sinceLastPlaying + " ms since last playing; ";
          }
        }
      }

      // A disabled setting leaves tryLaunching false, so launching needs the setting,
      // sysUiConditionMet, a fresh item and no earlier try.
      boolean launch = sysUiConditionMet && tryLaunching;
      if (launch) {
        cantAutoLaunchReason = "";
        LogUtil.debugFormat(
            "MediaControlManager",
            "%s - %s",
            MediaEvent.MEDIA_MANAGER_AUTOLAUNCH_ATTEMPT_SUCCESS,
            topItemId.toString());
        // Intent.FLAG_ACTIVITY_NEW_TASK lets the activity start from a
        // non-activity context.
        Intent intent =
            getLaunchIntent()
                .putExtra("extra_controls_launched_from", "launched_from_media_control_manager")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Whether the session is local picks the launcher.
        if (mdi.item.mediaId.isLocalSession) {
          localLauncher.handle(intent);
        } else {
          remoteLauncher.handle(intent);
        }
      } else {
        // Reasons accumulate after the prefix, one clause per failed condition.
        cantAutoLaunchReason = "reason: ";
        if (!sysUiConditionMet) {
          cantAutoLaunchReason += "auto launch SysUI condition not met; ";
        }

        if (!autoLaunchEnabled) {
          cantAutoLaunchReason += "auto-launch setting disabled; ";
        }

        if (!tryLaunching) {
          cantAutoLaunchReason += mdi.autoLaunchReason;
        }

        LogUtil.debugFormat(
            "MediaControlManager",
            "%s - %s",
            MediaEvent.MEDIA_MANAGER_AUTOLAUNCH_ATTEMPT_FAIL,
            cantAutoLaunchReason);
      }

      // Set after every attempt, successful or not, so the item cannot auto-launch again until
      // putItem sees it start playing anew.
      mdi.alreadyTriedAutoLaunch = true;
    }

    return true;
  }

  public Intent getLaunchIntent() {
    MainThread.assertMainThread();

    // Built from the top item at call time, which is null when no top is set.
    return intentFactory.createMediaControlsIntent(findTopItem());
  }

  /**
   * Returns the MediaActionListener2 stored with the top item's latest putItem, or null when there
   * is no top.
   */
  public MediaActionListener2 getTopItemInfo() {
    if (topItemId == null) {
      return null;
    }
    return mediaItemData.get(topItemId).info;
  }

  public MediaItemData findTopItem() {
    if (topItemId == null) {
      return null;
    }
    return mediaItemData.get(topItemId).item;
  }

  /**
   * ArraySet, so a repeated add leaves a single entry and the callback is notified once per event.
   */
  public void addActiveSessionCallback(LicenseCallback listener) {
    MainThread.assertMainThread();

    activeSessionCallbacks.add(listener);
  }

  public void addPlaybackStateCallback(PlaybackStateCallback listener) {
    MainThread.assertMainThread();

    playbackStateCallbacks.add(listener);
  }
}
