/*
 * Wraps the remote TilesApi: each call runs its lambda through the base Client's execute and
 * returns a future, and API statuses are folded to SUCCESS or UNKNOWN_ERROR. A successful
 * subscribe registers updateListener, whose pushed callbacks are handed to the background executor
 * to refresh a visible tiles cache and to notify registered TilesVisibilityListeners. subscribe
 * also creates a pending future that getVisibleTiles returns until updateCache fills it from the
 * first fetch or push. Cache fields are read and written under lock, and addTile, removeTile and
 * moveTile drop the cached list so the next read goes remote.
 */
package com.google.android.libraries.wear.wcs.client.tiles;

import com.google.common.util.concurrent.MoreExecutors;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.api.tiles.TilesApi;
import com.google.android.clockwork.wcs.api.tiles.TilesApi$Stub;
import com.google.android.clockwork.wcs.api.tiles.TilesApiListener;
import com.google.android.clockwork.wcs.api.tiles.TilesApiListener$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.ipc.client.internal.ListenerKey;
import com.google.android.libraries.wear.wcs.contract.tiles.ProtoTilesSchemaVersion;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CommonUtils;
import unnamed.NamedFutureCallback;
import unnamed.LogUtil;
import unnamed.NamedRunnable;
import com.google.common.util.concurrent.ListeningExecutorService;

/** IPC client for managing tiles. */
public class DefaultTilesClient extends Client<TilesApi> implements TilesClient {

  private static final String TAG = "DefaultTilesClient";

  /**
   * Runs the pushed notifications and cache updates that are scheduled through
   * runActionOnBackgroundExecutor.
   */
  private final ListeningExecutorService backgroundExecutor;

  /**
   * One instance is passed to both api.subscribe and api.unsubscribe, so the remote side is asked
   * to remove the same listener object it registered.
   */
  private final UpdateListener updateListener = new UpdateListener(this);

  // Never access cached values outside the lock.
  private final Object lock = new Object();

  // Use special synchronized collection so it can be locked for both reads and writes.
  private final Set visibleListeners =
      Collections.synchronizedSet(new HashSet());

  // Never access outside the lock.
  private boolean subscribed = false;

  // Visible tiles cache. Null indicates no fresh data.
  // Use the visible tile cache when the client is subscribed (the cache is kept fresh through
  // IPC updates), The cache will be cleared when tiles are added/removed/moved.
  private ImmutableList<TileInstance> cachedVisibleTiles = null;
  // Future completed by the next visible tiles update. When this is not null, the
  // getVisibleTiles method will always return it. updateCache completes its value.
  // Created in subscribe().
  private SettableFuture<ImmutableList<TileInstance>> initialVisibleTiles = null;
  // Cached maximum tile count.
  int cachedMaximumTiles = 0;

  public DefaultTilesClient(
      ClientConfiguration config,
      ConnectionManager manager,
      ListeningExecutorService backgroundExecutor) {
    // Gives the base Client the AIDL asInterface conversion for the bound binder and
    // TilesApi::getApiVersion as its version query.
    super(config, manager, TilesApi$Stub::asInterface, (TilesApi::getApiVersion));
    this.backgroundExecutor = backgroundExecutor;
  }

  @Override
  public ListenableFuture<Integer> sendRemoteViewsTileNotice(
      int tileProviderId, ComponentName component, int tileId) {
    return execute(
        (api) ->
            convertApiResult(
                api.sendRemoteViewsTileNotice(tileProviderId, component, tileId)));
  }

  @Override
  public ListenableFuture<Integer> setSupportedProtoTilesSchemaVersions(
      ProtoTilesSchemaVersion minTileSchemaVersion,
      ProtoTilesSchemaVersion maxTileSchemaVersion) {
    return execute(
        (api) ->
            convertApiResult(
                api.setSupportedProtoTilesSchemaVersions(
                    minTileSchemaVersion, maxTileSchemaVersion)));
  }

  @Override
  public ListenableFuture<Integer> subscribe() {
    synchronized (lock) {
      // Fails any fetch still pending from an earlier subscribe and resets the cache and
      // subscribed flag before a new pending future is installed; from here on, getVisibleTiles
      // callers wait on that future.
      cancelCaching();
      initialVisibleTiles = SettableFuture.create();
    }

    ListenableFuture<Integer> subscribeResult = registerListener(
        UPDATE_LISTENER_KEY,
        (api) -> {
          // Runs inside the registerListener call. On SUCCESS, startCaching sets subscribed and
          // starts the preloads that complete initialVisibleTiles; on any other status, the
          // pending future is failed at once.
          int status = api.subscribe(updateListener);
          if (status == TilesClientResult.SUCCESS) {
            startCaching();
          } else {
            cancelCaching();
          }
          return convertApiResult(status);
        });
    // Covers a failure of the call future itself, where the status branch above never ran;
    // cancelCaching then fails the pending future so getVisibleTiles callers are released.
    subscribeResult.addListener(
        new NamedFutureCallback<Integer>("Subscribe", subscribeResult) {
          @Override
          public void onSuccess(Integer result) {
            // Handled in the remote call above.
          }

          @Override
          public void onFailure(Throwable throwable) {
            cancelCaching();
          }
        },
        MoreExecutors.directExecutor());
    return subscribeResult;
  }

  @Override
  public ListenableFuture<Integer> unsubscribe() {
    return unregisterListener(
        UPDATE_LISTENER_KEY,
        (api) -> {
          int result = api.unsubscribe(updateListener);

          // On a failed unsubscribe the client stays subscribed and keeps its cache.
          if (result == TilesClientResult.SUCCESS) {
            cancelCaching();
          }

          return convertApiResult(result);
        });
  }

  @Override
  public ListenableFuture<ImmutableList<TileInstance>> getVisibleTiles() {
    synchronized (lock) {
      // Order matters: a pending first fetch wins over the cache, and the cache is used only while
      // subscribed. Otherwise, for example after unsubscribe or after addTile cleared it, the
      // tiles are fetched remotely.
      if (initialVisibleTiles != null) {
        return initialVisibleTiles;
      }

      if (subscribed && cachedVisibleTiles != null) {
        return CommonUtils.immediateFuture(cachedVisibleTiles);
      }
    }
    return getVisibleTilesRemotely();
  }

  @Override
  public ListenableFuture<Integer> addTile(TileProvider provider, int flags) {
    synchronized (lock) {
      // Cleared before the request is sent so that a read started now goes remote instead of
      // returning the pre-change list; while subscribed, the next pushed update refills it.
      cachedVisibleTiles = null;
    }
    return execute((api) -> convertApiResult(api.addTile(provider, flags)));
  }

  @Override
  public ListenableFuture<Integer> removeTile(int tileId) {
    synchronized (lock) {
      cachedVisibleTiles = null;
    }
    return execute((api) -> convertApiResult(api.removeTile(tileId)));
  }

  @Override
  public ListenableFuture<Integer> moveTile(int tileId, int newPosition) {
    synchronized (lock) {
      cachedVisibleTiles = null;
    }
    return execute((api) -> convertApiResult(api.moveTile(tileId, newPosition)));
  }

  @Override
  public ListenableFuture<Integer> getMaxTileCount() {
    // The count is returned as is, without convertApiResult.
    return execute(TilesApi::getMaxTileCount);
  }

  @Override
  public ListenableFuture<ImmutableList<TileProvider>> getAvailableTiles() {
    // ImmutableList.copyOf throws on a null list or a null element in the reply.
    return execute((api) -> ImmutableList.copyOf(api.getAvailableTiles()));
  }

  @Override
  public int getLocalApiVersion() {
    return 1;
  }

  @Override
  public ListenableFuture<Integer> getRemoteApiVersion() {
    return execute(TilesApi::getApiVersion);
  }

  @Override
  public boolean canAddTile() {
    synchronized (lock) {
      // Known only while subscribed with a cached list. cachedMaximumTiles is 0 until the preload
      // in startCaching succeeds, so this is false until then. For example, 3 cached tiles with a
      // maximum of 5 gives true, and 5 of 5 gives false.
      return subscribed
          && cachedVisibleTiles != null
          && cachedVisibleTiles.size() < cachedMaximumTiles;
    }
  }

  @Override
  public boolean canEditTiles() {
    synchronized (lock) {
      return subscribed;
    }
  }

  @Override
  public boolean addListener(TilesVisibilityListener listener) {
    boolean result;
    synchronized (lock) {
      // Set.add semantics: a listener already present returns false and is not registered twice,
      // but it still gets the immediate callback below.
      result = visibleListeners.add(listener);
      // The callback runs synchronously on the caller's thread while lock is held. It is skipped
      // while a first fetch is pending, because updateCache notifies every listener when that
      // fetch lands.
      if (subscribed && initialVisibleTiles == null && cachedVisibleTiles != null) {
        listener.onVisibleTilesUpdated(cachedVisibleTiles);
      }
    }
    return result;
  }

  @Override
  public boolean removeListener(TilesVisibilityListener listener) {
    synchronized (lock) {
      return visibleListeners.remove(listener);
    }
  }

  /** Maps an API status to SUCCESS, or UNKNOWN_ERROR for any other status. */
  static int convertApiResult(int result) {
    // For example, UNKNOWN_LISTENER (2) becomes UNKNOWN_ERROR (-1); only 0 passes through.
    switch (result) {
      case TilesClientResult.SUCCESS:
        return TilesClientResult.SUCCESS;
      default:
        return TilesClientResult.UNKNOWN_ERROR;
    }
  }

  private void cancelCaching() {
    synchronized (lock) {
      if (initialVisibleTiles != null) {
        // Completes waiting getVisibleTiles callers exceptionally, and the field is then nulled so
        // updateCache cannot complete the same future again.
        initialVisibleTiles.setException(
            new InterruptedException(
                "Subscription restarted")); // Cancel any outstanding load list requests
        initialVisibleTiles = null;
      }
      cachedVisibleTiles = null;
      subscribed = false;
    }
  }

  private void startCaching() {
    synchronized (lock) {
      // Called from inside the subscribe lambda while the remote call is in progress; once the
      // flag is set, updateCache keeps storing pushed lists after the pending future is filled.
      subscribed = true;
      // Both requests are started without waiting for each other.
      ListenableFuture<ImmutableList<TileInstance>> visible = getVisibleTilesRemotely();
      visible.addListener(
          new NamedFutureCallback<ImmutableList<TileInstance>>("StartCaching", visible) {
            @Override
            public void onSuccess(ImmutableList<TileInstance> tiles) {
              // Handled in updateCache.
            }

            @Override
            public void onFailure(Throwable throwable) {
              // A failed preload is only logged; initialVisibleTiles then stays pending until a
              // pushed update fills it or cancelCaching fails it.
              LogUtil.errorWithThrowable(TAG, throwable, "Failed to preload visible tiles");
            }
          },
          MoreExecutors.directExecutor());
      ListenableFuture<Integer> maxTiles = getMaxTileCount();
      maxTiles.addListener(
          new NamedFutureCallback<Integer>("StartMaxTiles", maxTiles) {
            @Override
            public void onSuccess(Integer result) {
              synchronized (lock) {
                // Written under lock because canAddTile reads it there.
                cachedMaximumTiles = result;
              }
            }

            @Override
            public void onFailure(Throwable throwable) {
              LogUtil.errorWithThrowable(TAG, throwable, "Failed to preload maximum tiles");
            }
          },
          MoreExecutors.directExecutor());
    }
  }

  private ListenableFuture<ImmutableList<TileInstance>> getVisibleTilesRemotely() {
    return execute(
        (api) -> {
          // updateCache only schedules work on the background executor, so the returned future can
          // complete before the cache and the listeners see this list.
          ImmutableList<TileInstance> result = ImmutableList.copyOf(api.getVisibleTiles());
          updateCache(result);
          return result;
        });
  }

  private void runActionOnBackgroundExecutor(NamedRunnable task) {
    // Run callbacks asynchronously.
    ListenableFuture<Boolean> ret = backgroundExecutor.submit(task, Boolean.TRUE);
    ret.addListener(
        new NamedFutureCallback<Boolean>(task.getName(), ret) {

          @Override
          public void onSuccess(Boolean value) {
            // don't care
          }

          @Override
          public void onFailure(Throwable throwable) {
            LogUtil.errorWithThrowable(TAG, throwable, "Failed to execute " + task.getName());
          }
        },
        MoreExecutors.directExecutor());
  }

  final void notifyListenersOfJovi(TileInstanceConfig tileConfig) {
    runActionOnBackgroundExecutor(
        new NamedRunnable(
            "notifyJovi",
            () -> {
              // Iterating a Collections.synchronizedSet needs manual synchronization on the set
              // itself, and holding its monitor also blocks add and remove for the whole loop.
              synchronized (visibleListeners) {
                for (TilesVisibilityListener listener : (Set<TilesVisibilityListener>) visibleListeners) {
                  listener.onJoviTileProviderUpdated(tileConfig);
                }
              }
            }));
  }

  final void notifyListenersOfTileUpdate(
      int id, WcsTileData data, long timeStampMs) {
    runActionOnBackgroundExecutor(
        new NamedRunnable(
            "NotifyTileUpdate",
            () -> {
              synchronized (visibleListeners) {
                for (TilesVisibilityListener listener : (Set<TilesVisibilityListener>) visibleListeners) {
                  listener.onTileUpdated(id, data, timeStampMs);
                }
              }
            }));
  }

  final void updateCache(ImmutableList<TileInstance> visibleTiles) {
    runActionOnBackgroundExecutor(
        new NamedRunnable(
            "UpdateCache",
            () -> {
              synchronized (lock) {
                // A list that arrives while the client is neither subscribed nor awaiting a first
                // fetch is not cached, for example a plain remote fetch after unsubscribe;
                // listeners are still notified below.
                if (subscribed || initialVisibleTiles != null) {
                  cachedVisibleTiles = visibleTiles;
                }
                if (initialVisibleTiles != null) {
                  // Completes the future handed to getVisibleTiles callers since subscribe, then
                  // clears it so that later reads use the cache.
                  initialVisibleTiles.set(visibleTiles);
                  initialVisibleTiles = null;
                }
                // Listeners run on the background thread while lock is held.
                for (TilesVisibilityListener listener : (Set<TilesVisibilityListener>) visibleListeners) {
                  listener.onVisibleTilesUpdated(visibleTiles);
                }
              }
            }));
  }

  private static final ListenerKey UPDATE_LISTENER_KEY;

  static {
    // Identifies the update listener registration given to registerListener and
    // unregisterListener.
    UPDATE_LISTENER_KEY = new ListenerKey("wcs.sdk.tiles.update_listener");
  }

  /**
   * Receives the remote callbacks and forwards each one to the client, which does the work on its
   * background executor.
   */
  static class UpdateListener extends TilesApiListener$Stub {

    final DefaultTilesClient client;

    UpdateListener(DefaultTilesClient client) {
      this.client = client;
    }

    @Override
    public void onJoviTileProviderUpdated(TileInstanceConfig tileConfig) {
      client.notifyListenersOfJovi(tileConfig);
    }

    @Override
    public void onTileUpdated(int tileId, WcsTileData tileData, long timeStampMs) {
      client.notifyListenersOfTileUpdate(tileId, tileData, timeStampMs);
    }

    @Override
    public void onVisibleTilesUpdated(List visibleTiles) {
      // The raw List from the remote side is copied into an ImmutableList before it reaches
      // updateCache.
      client.updateCache(ImmutableList.copyOf(visibleTiles));
    }
  }
}
