/*
 * Exposes the wear service's watch face picker API as futures and fans its remote callbacks out to
 * local listeners. Request methods pass a lambda to the inherited execute, either returning a
 * value directly or completing a SettableFuture from a callback stub. Each listener kind keeps a
 * synchronized set. The first local listener added registers one shared remote stub under its
 * ListenerKey, and removing the last one unregisters it. Incoming stub calls are copied into a
 * snapshot list before delivery. Favorites subscriptions also link a death recipient to the
 * service binder, so favorites listeners hear onDisconnected when the remote process dies.
 */
package com.google.android.libraries.wear.wcs.client.watchfacepicker;

import com.google.common.util.concurrent.SettableFuture;

import com.google.common.util.concurrent.Futures;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.clockwork.wcs.api.watchfacepicker.ConfigWatchFaceCallback;
import com.google.android.clockwork.wcs.api.watchfacepicker.ConfigWatchFaceCallback$Stub;
import com.google.android.clockwork.wcs.api.watchfacepicker.FavoritesOperationCallback;
import com.google.android.clockwork.wcs.api.watchfacepicker.FavoritesOperationCallback$Stub;
import com.google.android.clockwork.wcs.api.watchfacepicker.GetAllWatchFacesCallback;
import com.google.android.clockwork.wcs.api.watchfacepicker.GetAllWatchFacesCallback$Stub;
import com.google.android.clockwork.wcs.api.watchfacepicker.GetFavoritesCallback;
import com.google.android.clockwork.wcs.api.watchfacepicker.GetFavoritesCallback$Stub;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceChangeApiListener;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceChangeApiListener$Stub;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceFavoritesApiListener;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceFavoritesApiListener$Stub;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.ipc.client.internal.ListenerKey;
import com.google.android.libraries.wear.wcs.contract.watchface.GetFavoritesResult;
import com.google.android.libraries.wear.wcs.contract.watchface.RemoveFavoriteRequest;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CommonUtils;
import unnamed.LogUtil;

/** Implementation of the client for the watch face picker API of WCS. */
public class DefaultWatchFacePickerClient extends Client<WatchFacePickerApi>
    implements WatchFacePickerClient,
        ConfigWatchFaceCallback {

  private static final String TAG = "DefaultWfClient";

  /**
   * Each subscription kind has its own key, and a registerListener call and its matching
   * unregisterListener call must pass the same key.
   */
  private static final ListenerKey WATCH_FACE_CHANGE_API_LISTENER_KEY =
      new ListenerKey("wcs.sdk.watchface.watch_face_change_api_listener");
  private static final ListenerKey WATCH_FACE_FAVORITES_LISTENER_KEY =
      new ListenerKey("wcs.sdk.watchface.watch_face_favorites_listener");
  private static final ListenerKey ACTIVE_WATCH_FACE_CHANGE_LISTENER_KEY =
      new ListenerKey("wcs.sdk.watchface.active_watch_face_change_listener");
  private static final ListenerKey WATCH_FACE_EXTERNALLY_LISTENER_KEY =
      new ListenerKey("wcs.sdk.watchface.watch_face_externally_listener");

  /**
   * One remote stub shared by all entries in watchFaceChangeListeners; it is registered once, when
   * that set goes from empty to one entry.
   */
  private final WatchFaceChangeApiListener apiListener = new WatchFaceChangeApiListener$Stub() {
    @Override
    public void onWatchFaceChangeStarted(ComponentName currentWatchFace) {
      // Iterating a snapshot means a listener that registers or unregisters while being notified
      // changes the set, not the list being walked.
      List<WatchFaceChangeClientListener> listeners =
          ImmutableList.copyOf(watchFaceChangeListeners);

      int length = listeners.size();
      for (int i = 0; i < length; i++) {
        listeners.get(i).onWatchFaceChangeStarted(currentWatchFace);
      }
    }

    @Override
    public void onWatchFaceChangeCompleted(ComponentName currentWatchFace, boolean success) {
      List<WatchFaceChangeClientListener> listeners =
          ImmutableList.copyOf(watchFaceChangeListeners);

      int length = listeners.size();
      for (int i = 0; i < length; i++) {
        listeners.get(i).onWatchFaceChangeCompleted(currentWatchFace, success);
      }
    }
  };

  /**
   * One remote favorites stub for every entry in favoritesListeners. Each callback copies the set
   * and forwards the same arguments to every listener in the copy.
   */
  private final WatchFaceFavoritesApiListener favoritesListener = new
          WatchFaceFavoritesApiListener$Stub() {
            @Override
            public void onFavoriteAdded(WatchFaceFavoriteInfo favorite) {
              List<WatchFaceFavoritesClientListener> listeners =
                      ImmutableList.copyOf(favoritesListeners);

              int length = listeners.size();
              for (int i = 0; i < length; i++) {
                listeners.get(i).onFavoriteAdded(favorite);
              }
            }

            @Override
            public void onFavoriteUpdated(WatchFaceFavoriteInfo updatedFavorite) {
              List<WatchFaceFavoritesClientListener> listeners =
                      ImmutableList.copyOf(favoritesListeners);

              int length = listeners.size();
              for (int i = 0; i < length; i++) {
                listeners.get(i).onFavoriteUpdated(updatedFavorite);
              }
            }

            @Override
            public void onFavoriteRemoved(int deletedIndex) {
              List<WatchFaceFavoritesClientListener> listeners =
                      ImmutableList.copyOf(favoritesListeners);

              int length = listeners.size();
              for (int i = 0; i < length; i++) {
                listeners.get(i).onFavoriteRemoved(deletedIndex);
              }
            }

            @Override
            public void onOrderChanged(int[] newOrderIds) {
              // Boxes the primitive array into an ordered list that each listener shares, e.g. {3,
              // 1, 2} becomes [3, 1, 2]; an empty array gives an empty list.
              ImmutableList.Builder newIdsBuilder = ImmutableList.builder();
              for (int newId : newOrderIds) {
                newIdsBuilder.add(newId);
              }

              ImmutableList newIds = newIdsBuilder.build();
              List<WatchFaceFavoritesClientListener> listeners =
                      ImmutableList.copyOf(favoritesListeners);

              int length = listeners.size();
              for (int i = 0; i < length; i++) {
                listeners.get(i).onOrderChanged(newIds);
              }
            }
          };


  /**
   * Remote stub for active watch face changes. The Bundle is passed through as received to each
   * listener, in an ArrayList snapshot of the set.
   */
  private final com.google.android.clockwork.wcs.api.watchfacepicker.ActiveWatchFaceChangeListener
      activeWatchFaceChangeListener =
      new com.google.android.clockwork.wcs.api.watchfacepicker.ActiveWatchFaceChangeListener$Stub() {
        @Override
        public void onActiveWatchFaceChanged(Bundle info) {
          List<ActiveWatchFaceChangeListener> listeners =
                  new ArrayList<>(activeWatchFaceChangeListeners);

          int length = listeners.size();
          for (int i = 0; i < length; i++) {
            listeners.get(i).onActiveWatchFaceChanged(info);
          }
        }
      };

  /**
   * Holds at most one listener: subscribing replaces it, unsubscribing clears it, and onSuccess
   * reads it.
   */
  private SetWatchFaceExternallyListener setWatchFaceExternallyListener;

  /**
   * Linked to the service binder when the first favorites listener subscribes and unlinked when
   * the last one leaves, so binder death reaches onBinderDeath only while favorites are
   * subscribed.
   */
  private final IBinder.DeathRecipient favoritesDeathRecipient = this::onBinderDeath;

  /**
   * Set semantics drop duplicate listeners. The set's size decides when the remote stub is
   * registered (empty to one) or unregistered (one to empty).
   */
  final Set<WatchFaceChangeClientListener> watchFaceChangeListeners =
      Collections.synchronizedSet(new HashSet<>());

  final Set<WatchFaceFavoritesClientListener> favoritesListeners =
          Collections.synchronizedSet(new HashSet<>());

  final Set<com.google.android.libraries.wear.wcs.client.watchfacepicker.ActiveWatchFaceChangeListener>
      activeWatchFaceChangeListeners = Collections.synchronizedSet(new HashSet<>());

  public DefaultWatchFacePickerClient(
      ClientConfiguration clientConfiguration,
      ConnectionManager connectionManager) {
    // The base class gets the converter from a raw binder to WatchFacePickerApi and the method
    // that reads the remote API version.
    super(clientConfiguration,
        connectionManager,
        WatchFacePickerApi$Stub::asInterface,
        WatchFacePickerApi::getApiVersion);
  }

  /**
   * An operation that is done asynchronously by the wear service. The
   * {@link DefaultWatchFacePickerClient} runs it through
   * {@link #executeForClientResult(AsyncApiOperation)}.
   */
  interface AsyncApiOperation {

    /**
     * Implementations start one remote call and hand it the callback; a thrown RemoteException
     * propagates to the caller of execute.
     */
    void execute(WatchFacePickerApi api, FavoritesOperationCallback callback) throws RemoteException;
  }

  /**
   * Converts a status code returned by the wear service into a status code to expose to the
   * user of the API.
   */
  static int convertApiStatusToSdkStatus(int apiStatus) {
    // Codes 0, 2 and 3 pass through; any other value folds to 1, e.g. 7 or -1 both become 1.
    switch (apiStatus) {
      case 0:
        return 0;

      case 2:
        return 2;

      case 3:
        return 3;

      default:
        return 1;
    }
  }

  /**
   * Remote code 1 becomes 4, and 2 and 3 pass through. Any other value, e.g. 5, becomes 0.
   */
  private static int convertSetWatchFaceResult(int apiResult) {
    switch (apiResult) {
      case 1:
        return 4;

      case 2:
        return 2;

      case 3:
        return 3;

      default:
        // Case 0 is handled by the if clause in setWatchFace().
        return 0;
    }
  }

  /**
   * The future receives the SDK status, not the raw code, e.g. a remote 7 completes it with 1.
   */
  private static FavoritesOperationCallback createCallback(final SettableFuture resultFuture) {
    return new FavoritesOperationCallback$Stub() {
      @Override
      public void onCompleted(int statusCode) {
        int status = convertApiStatusToSdkStatus(statusCode);
        resultFuture.set(status);
      }
    };
  }

  /**
   * Status 0 completes the future with the favorites list. Any other status fails it with a
   * RuntimeException naming the code, so callers see an exception rather than a status.
   */
  private static GetFavoritesCallback createGetFavoritesCallback(final SettableFuture resultFuture) {
    return new GetFavoritesCallback$Stub() {
      @Override
      public void onGetFavoritesResultAvailable(GetFavoritesResult result) {
        if (result.status() == 0) {
          resultFuture.set(result.favorites());
        } else {
          resultFuture.setException(new RuntimeException(
                  "Failed to get favorites. status code="
                          + result.status()));
        }
      }
    };
  }

  private GetAllWatchFacesCallback createGetWatchFacesCallback(final SettableFuture resultFuture) {
    return new GetAllWatchFacesCallback$Stub() {

      // One builder per callback instance, so each getAllWatchFaces request gathers only its own
      // batches.
      private final ImmutableList.Builder allWatchFaces = ImmutableList.builder();

      @Override
      public void onWatchFacesLoaded(int totalCount, List watchFaceInfos, boolean complete) {
        allWatchFaces.addAll(watchFaceInfos);
        if (complete) {
          resultFuture.set(allWatchFaces.build());
        }
      }
    };
  }

  @SuppressWarnings("FutureReturnValueIgnored")
  private ListenableFuture executeForClientResult(AsyncApiOperation operation) {
    // Adapts an AsyncApiOperation to the future-completing form of execute by building a status
    // callback bound to that future.
    return execute((api, resultFuture) -> operation.execute(api, createCallback(resultFuture)));
  }

  @Override
  public ListenableFuture getAllWatchFaces() {
    // Fetches the remote version first and only then starts the load, so a failed version fetch
    // fails the whole result. The version value itself is not read. The direct executor runs the
    // chaining step on whichever thread completes the version future.
    return Futures.transformAsync(
        getRemoteApiVersion(),
        version -> execute((api, resultFuture) -> {
          api.getAllWatchFacesAsync(createGetWatchFacesCallback(resultFuture));
        }),
        MoreExecutors.directExecutor());
  }

  @Override
  public ListenableFuture resolveWatchFaceInfoList(List watchFaceList) {
    // A null list yields an empty result with status 0 without calling the service.
    if (watchFaceList == null) {
      return CommonUtils.immediateFuture(ResolveWatchFaceResult.create(ImmutableList.of(), 0));
    }

    // The service's list is copied into an immutable list before it is wrapped with status 0.
    return execute(api -> ResolveWatchFaceResult.create(
            ImmutableList.copyOf(api.resolveWatchFaceInfoList(watchFaceList)), 0));
  }

  @Override
  public ListenableFuture getActiveWatchFace() {
    // Getters in this form return the remote call's value as the future's result, with no
    // conversion.
    return execute(api -> api.getActiveWatchFace());
  }

  @Override
  public ListenableFuture getCurrentWatchFace() {
    return execute(api -> api.getCurrentWatchFace());
  }

  @Override
  public ListenableFuture getFallbackWatchFaceComponent() {
    return execute(api -> api.getFallbackWatchFaceComponent());
  }

  @Override
  public synchronized ListenableFuture subscribeActiveWatchFaceChange(
          ActiveWatchFaceChangeListener listener) {
    // A listener already present gets success 0, with no change and no second remote registration.
    if (activeWatchFaceChangeListeners.contains(listener)) {
      return CommonUtils.immediateFuture((Integer) 0);
    }

    activeWatchFaceChangeListeners.add(listener);

    // Only the first listener triggers the remote subscription, and its future carries the
    // converted remote status; a later listener just joins the set, e.g. the second one sees size
    // 2 and gets 0 at once.
    if (activeWatchFaceChangeListeners.size() == 1) {
      return registerListener(
              ACTIVE_WATCH_FACE_CHANGE_LISTENER_KEY,
              api -> convertApiStatusToSdkStatus(
                      api.subscribeActiveWatchFaceChange(activeWatchFaceChangeListener)));
    } else {
      return CommonUtils.immediateFuture((Integer) 0);
    }
  }

  @Override
  public synchronized ListenableFuture subscribeToFavorites(
          WatchFaceFavoritesClientListener listener) {
    if (favoritesListeners.contains(listener)) {
      return CommonUtils.immediateFuture((Integer) 0);
    }

    favoritesListeners.add(listener);

    if (favoritesListeners.size() == 1) {
      return registerListener(
              WATCH_FACE_FAVORITES_LISTENER_KEY,
              api -> {
                // The death link is made before subscribing, so a service death right after the
                // subscription is still reported to the favorites listeners.
                IBinder binder = api.asBinder();

                binder.linkToDeath(favoritesDeathRecipient, 0);

                return convertApiStatusToSdkStatus(api.subscribeToFavorites(favoritesListener));
              });
    } else {
      return CommonUtils.immediateFuture((Integer) 0);
    }
  }

  /**
   * Synchronized so that the contains, add and size steps and the first registration run as one
   * step with respect to other calls of the synchronized listener methods.
   */
  @Override
  public synchronized ListenableFuture registerWatchFaceChangeListener(
      WatchFaceChangeClientListener listener) {
    if (watchFaceChangeListeners.contains(listener)) {
      return CommonUtils.immediateFuture((Integer) 0);
    }

    watchFaceChangeListeners.add(listener);

    // Every local listener shares apiListener, so the remote side sees a single registration
    // however many local listeners exist.
    if (watchFaceChangeListeners.size() == 1) {
      return registerListener(
          WATCH_FACE_CHANGE_API_LISTENER_KEY,
          api -> convertApiStatusToSdkStatus(api.registerWatchFaceChangeListener(apiListener)));
    } else {
      return CommonUtils.immediateFuture((Integer) 0);
    }
  }

  @Override
  public synchronized ListenableFuture unregisterWatchFaceChangeListener(
      WatchFaceChangeClientListener listener) {
    // Removing an unknown listener logs a warning and returns status 2 without calling the
    // service.
    if (!watchFaceChangeListeners.contains(listener)) {
      LogUtil.warn(TAG, "Failed to unset an invalid data sender.");
      return CommonUtils.immediateFuture((Integer) 2);
    }

    watchFaceChangeListeners.remove(listener);

    // Only the last removal unregisters the remote stub, e.g. with two listeners the first removal
    // returns 0 at once and the second calls the service.
    if (watchFaceChangeListeners.isEmpty()) {
      return unregisterListener(
          WATCH_FACE_CHANGE_API_LISTENER_KEY,
          api -> convertApiStatusToSdkStatus(api.unregisterWatchFaceChangeListener(apiListener)));
    } else {
      return CommonUtils.immediateFuture((Integer) 0);
    }
  }

  @Override
  public synchronized ListenableFuture unsubscribeActiveWatchFaceChange(
          ActiveWatchFaceChangeListener listener) {
    if (!activeWatchFaceChangeListeners.contains(listener)) {
      LogUtil.warn(TAG, "ActiveWatchFaceChangeListener provided was not in listener list.");
      return CommonUtils.immediateFuture((Integer) 2);
    }

    activeWatchFaceChangeListeners.remove(listener);

    // Follows the same last-one-out rule as the watch face change listeners, with the
    // active-change key and stub.
    if (activeWatchFaceChangeListeners.isEmpty()) {
      return unregisterListener(
              ACTIVE_WATCH_FACE_CHANGE_LISTENER_KEY,
              api -> convertApiStatusToSdkStatus(
                      api.unsubscribeActiveWatchFaceChange(activeWatchFaceChangeListener)));
    } else {
      return CommonUtils.immediateFuture((Integer) 0);
    }
  }

  @Override
  public synchronized ListenableFuture unsubscribeToFavorites(
          WatchFaceFavoritesClientListener listener) {
    if (!favoritesListeners.contains(listener)) {
      LogUtil.warn(TAG, "Favorites listener provided was not in listener list.");
      return CommonUtils.immediateFuture((Integer) 2);
    }

    favoritesListeners.remove(listener);

    if (favoritesListeners.isEmpty()) {
      return unregisterListener(
              WATCH_FACE_FAVORITES_LISTENER_KEY,
              api -> {
                // Unlinking before unsubscribing means a service death during or after teardown no
                // longer sends onDisconnected to listeners that have left.
                api.asBinder().unlinkToDeath(favoritesDeathRecipient, 0);
                return convertApiStatusToSdkStatus(api.unsubscribeToFavorites(favoritesListener));
              });
    } else {
      return CommonUtils.immediateFuture((Integer) 0);
    }
  }

  @Override
  public ListenableFuture setWatchFace(ComponentName newWatchFace,
                          boolean launchedFromMobile) {
    // The future completes by one of two paths. A nonzero return from setWatchFace is converted
    // and set at once, e.g. 1 becomes 4. A return of 0 leaves the future to the callback, which
    // sets 0 on onSuccess and 1 on onFailure.
    return execute(
            (api, resultFuture) -> {

              ConfigWatchFaceCallback callback = new ConfigWatchFaceCallback$Stub() {
                @Override
                public void onSuccess() {
                  LogUtil.info(TAG, "Watch face was successfully set.");
                  resultFuture.set(0);
                }

                @Override
                public void onFailure() {
                  LogUtil.info(TAG, "Failed to set watch face.");
                  resultFuture.set(1);
                }
              };

              int result = api.setWatchFace(newWatchFace, callback, launchedFromMobile);

              if (result != 0) {
                resultFuture.set(convertSetWatchFaceResult(result));
              }
            });
  }

  @Override
  public ListenableFuture setWatchFaceState(WatchFaceState state) {
    // The remote return value is the future's result as is, with no status conversion.
    return execute(api -> api.setWatchFaceState(state));
  }

  @Override
  public void onSuccess() {
    // Reading the field once into a local keeps the null check and the call on the same listener,
    // even if unsubscribe clears the field in between.
    SetWatchFaceExternallyListener listener = this.setWatchFaceExternallyListener;
    if (listener != null) {
      listener.onWatchFaceChanged();
    }
  }

  /**
   * Failures of external watch face changes are not forwarded to the listener.
   */
  @Override
  public void onFailure() { }

  @Override
  public ListenableFuture subscribeToSetCurrentExternallyResult(
          SetWatchFaceExternallyListener listener) {
    // The client itself is the remote callback, so its onSuccess and onFailure receive the
    // results. The field is set before registering so an early onSuccess already finds the
    // listener.
    this.setWatchFaceExternallyListener = listener;
    return registerListener(
            WATCH_FACE_EXTERNALLY_LISTENER_KEY,
            api -> convertApiStatusToSdkStatus(api.subscribeToSetCurrentExternallyResult(this)));
  }

  @Override
  public ListenableFuture unsubscribeToSetCurrentExternallyResult(
          SetWatchFaceExternallyListener listener) {
    // The field is cleared whatever listener is passed in; the argument is not compared with the
    // stored one.
    this.setWatchFaceExternallyListener = null;
    return unregisterListener(
            WATCH_FACE_EXTERNALLY_LISTENER_KEY,
            api -> convertApiStatusToSdkStatus(api.unsubscribeToSetCurrentExternallyResult(this)));
  }

  @Override
  public ListenableFuture addFavorites(List infos) {
    // Favorites edits go through executeForClientResult, so each future holds the SDK status from
    // convertApiStatusToSdkStatus rather than the raw remote code.
    return executeForClientResult((api, callback) -> api.addFavorites(infos, callback));
  }

  @Override
  public ListenableFuture addFavorite(ComponentName preview) {
    return executeForClientResult((api, callback) -> api.addFavoriteAsync(preview, callback));
  }

  @Override
  public ListenableFuture removeFavoriteV2(RemoveFavoriteRequest request) {
    return executeForClientResult((api, callback) -> api.removeFavoriteV2(request, callback));
  }

  @Override
  public ListenableFuture setCurrentWatchFaceFromFavorites(int favoriteId) {
    return executeForClientResult(
            (api, callback) -> api.setCurrentFavoriteAsync(favoriteId, callback));
  }

  @Override
  public ListenableFuture removeAllFavorites() {
    // The method reference fits AsyncApiOperation because removeAllFavorites takes only the
    // callback after the api receiver.
    return executeForClientResult(WatchFacePickerApi::removeAllFavorites);
  }

  @Override
  public ListenableFuture updateFavoriteOrder(int[] newOrderIds) {
    return executeForClientResult((api, callback) -> api.updateFavoriteOrderAsync(
            newOrderIds,
            callback));
  }

  @Override
  public ListenableFuture updateFavoritePreview(
      int previewId, Icon newPreview) {
    // Builds the status callback inline rather than through executeForClientResult; the future
    // still receives the converted SDK status.
    return execute(
            (api, resultFuture) ->
                    api.updateFavoritePreview(previewId, newPreview, createCallback(resultFuture)));
  }

  @Override
  public ListenableFuture getFavoritesByIds(
      int[] favoriteIds) {
    // A nonzero status fails the future with an exception, as in createGetFavoritesCallback.
    return execute(
            (api, resultFuture) ->
            api.getFavoritesByIdsAsync(favoriteIds, createGetFavoritesCallback(resultFuture)));
  }

  @Override
  public ListenableFuture getFavoritesList() {
    return execute(
            (api, resultFuture) ->
                    api.getFavoritesAsync(createGetFavoritesCallback(resultFuture)));
  }

  @Override
  public ListenableFuture getFavoriteOrder() {
    // Returns the service's order directly, unlike onOrderChanged, which boxes the ids into a
    // list.
    return execute(api -> api.getFavoriteOrder());
  }

  @Override
  public IBinder asBinder() {
    return null;
  }

  @Override
  public int getLocalApiVersion() {
    // This client reports local API version 1.
    return 1;
  }

  @Override
  public ListenableFuture getRemoteApiVersion() {
    // Also serves as the first step of getAllWatchFaces.
    return execute(api -> api.getApiVersion());
  }

  /**
   * Runs through favoritesDeathRecipient when the linked service binder dies, telling each current
   * favorites listener, from a snapshot of the set, that the connection is gone.
   */
  private void onBinderDeath() {
    List<WatchFaceFavoritesClientListener> listeners =
            ImmutableList.copyOf(favoritesListeners);

    int length = listeners.size();
    for (int i = 0; i < length; i++) {
      listeners.get(i).onDisconnected();
    }
  }
}
