/*
 * Takes Wearable MessageApi messages from a paired node and maps each message path to one of four
 * handlers: add a favorite, remove a favorite, reorder favorites, or switch the active watch face.
 * Each handler runs on the background executor. It parses a protobuf payload and checks the
 * required fields. It then starts an async call on the favorites repository or the active watch
 * face facade and replies through sendResponse with the request id and a status. A payload that
 * cannot be parsed gets no reply at all. A payload that parses but lacks a required field gets the
 * malformed status.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.companion;

import android.content.ComponentName;

import com.google.android.clockwork.api.common.watchfaces.favorites.AddWatchFaceFavoritePayload;
import com.google.android.clockwork.api.common.watchfaces.favorites.ChangeActiveWatchFacePayload;
import com.google.android.clockwork.api.common.watchfaces.favorites.ChangeWatchFaceFavoritesOrderPayload;
import com.google.android.clockwork.api.common.watchfaces.favorites.FavoritesApi;
import com.google.android.clockwork.api.common.watchfaces.favorites.FavoritesOperationResponse;
import com.google.android.clockwork.api.common.watchfaces.favorites.RemoveWatchFaceFavoritePayload;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFace;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade;
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;
import java.util.concurrent.Executor;

/** Handles messages from the Companion for updating the watch face favorites repository. */
public final class CompanionFavoritesClient implements MessageApi.MessageListener {

  private static final String TAG = "CompanionFavoriteClient";

  // Status values passed to sendResponse; the sent status code is the value minus 2.
  private static final int STATUS_SUCCESS = 2;
  private static final int STATUS_FAILURE = 3;
  /**
   * A malformed status goes out as code 2 (4 minus 2). It is sent when a required wrapper field is
   * absent, when the reorder list is empty, or when removing the active favorite has no distinct
   * fallback.
   */
  private static final int STATUS_MALFORMED_REQUEST = 4;

  public final WatchFaceFavoritesRepository watchFaceFavoritesRepository;
  private final MessageApiSender messageApiSender;
  public final WearableHost wearableHost;
  public final ActiveWatchFaceFacade activeWatchFaceFacade;
  /**
   * Every handler body is queued here through execute. The remove, reorder and switch listeners
   * also run here. The add listener instead runs directly on whichever thread completes its
   * future.
   */
  public final Executor singleThreadBackgroundExecutor;

  /**
   * Creates an instance of {@link CompanionFavoritesClient}.
   *
   * @param watchFaceFavoritesRepository used for adding to, and removing from the repository
   * @param messageApiSender used for sending responses to messages from the Companion
   * @param activeWatchFaceFacade used for changing the active watch face
   * @param singleThreadBackgroundExecutor thread on which we do the work
   */
  public CompanionFavoritesClient(
      WatchFaceFavoritesRepository watchFaceFavoritesRepository,
      MessageApiSender messageApiSender,
      WearableHost wearableHost,
      ActiveWatchFaceFacade activeWatchFaceFacade,
      Executor singleThreadBackgroundExecutor) {
    this.watchFaceFavoritesRepository = watchFaceFavoritesRepository;
    this.messageApiSender = messageApiSender;
    this.wearableHost = wearableHost;
    this.activeWatchFaceFacade = activeWatchFaceFacade;
    this.singleThreadBackgroundExecutor = singleThreadBackgroundExecutor;
  }

  @Override
  public void onMessageReceived(MessageEvent messageEvent) {
    String sourceNodeId = messageEvent.getSourceNodeId();
    String path = messageEvent.getPath();
    byte[] data = messageEvent.getData();

    if (path.equals(FavoritesApi.RPC_ADD_FAVORITE.getPath())) {
      LogUtil.logV(TAG, "message received to add a favorite");
      execute(
          new WrappedCwRunnable(
              "CompanionFavoriteClient.addFavorite",
              () -> addFavorite(sourceNodeId, data)));
    } else if (path.equals(FavoritesApi.RPC_REMOVE_FAVORITE.getPath())) {
      LogUtil.logV(TAG, "message received to remove favorite");
      execute(
          new WrappedCwRunnable(
              "CompanionFavoriteClient.removeFavorite",
              () -> removeFavorite(sourceNodeId, data)));
    } else if (path.equals(FavoritesApi.RPC_CHANGE_FAVORITES_ORDER.getPath())) {
      LogUtil.logV(TAG, "message received to change favorites order");
      execute(
          new WrappedCwRunnable(
              "changeFavoritesOrder", () -> changeFavoritesOrder(sourceNodeId, data)));
    } else if (path.equals(FavoritesApi.RPC_CHANGE_ACTIVE_WATCH_FACE.getPath())) {
      LogUtil.logV(TAG, "message received to change active watch face");
      execute(
          new WrappedCwRunnable(
              "CompanionFavoriteClient.ChangeActiveWF",
              () -> changeActiveWatchFace(sourceNodeId, data)));
    } else {
      LogUtil.logW(TAG, "Unknown message received, path: " + path);
    }
  }

  /**
   * Parses an AddWatchFaceFavoritePayload and asks the repository to add the component as a
   * favorite. It replies with success or failure once the future completes.
   */
  private void addFavorite(String sourceNodeId, byte[] data) {
    AddWatchFaceFavoritePayload payload;
    try {
      payload = AddWatchFaceFavoritePayload.parseFrom(data);
    } catch (InvalidProtocolBufferException e) {
      LogUtil.logE(TAG, e, "Not able to parse addFavorite message");
      return;
    }

    // Only the component name is required. If the request id is absent, getValue returns the
    // protobuf default of 0, and the reply carries that 0.
    if (!payload.hasComponentName()) {
      sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_MALFORMED_REQUEST);
      return;
    }

    // The value is unflattened as a "package/class" string. If the string has no '/',
    // ComponentName.unflattenFromString returns null, and that null is passed to the repository as
    // is.
    ListenableFuture<WatchFaceFavoriteInfo> addFavoriteFuture =
        watchFaceFavoritesRepository.addFavoriteAsync(
            ComponentName.unflattenFromString(payload.getComponentName().getValue()));

    addFavoriteFuture.addListener(
        new AbstractCwFutureListener<WatchFaceFavoriteInfo>("CompanionFavoriteClient.addFavoriteAsync", addFavoriteFuture) {
          @Override
          public void onSuccess(WatchFaceFavoriteInfo info) {
            LogUtil.logD(TAG, "Successfully added a new entry to the watch face favorites.");
            sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_SUCCESS);
          }

          @Override
          public void onFailure(Throwable throwable) {
            LogUtil.logE(
                TAG, throwable, "Couldn't add a new entry to the watch face favorites.");
            sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_FAILURE);
          }
        },
        MoreExecutors.directExecutor());
  }

  /**
   * Deletes a favorite. If the favorite is the active watch face, the handler first switches to
   * the fallback favorite named in the payload.
   */
  private void removeFavorite(String sourceNodeId, byte[] data) {
    RemoveWatchFaceFavoritePayload payload;
    try {
      payload = RemoveWatchFaceFavoritePayload.parseFrom(data);
    } catch (InvalidProtocolBufferException e) {
      LogUtil.logE(TAG, e, "Not able to parse removeFavorite message");
      return;
    }

    // The active favorite id is read before any validation. A fallback watch face maps to -1, so
    // for a fallback face a requested id counts as active only if it is -1.
    ActiveWatchFace currentActiveWatchFace = activeWatchFaceFacade.getCurrentActiveWatchFace();
    int idOfActiveFavorite =
        currentActiveWatchFace.isFallbackWatchFace()
            ? -1
            : currentActiveWatchFace.getFavoriteId();

    if (!payload.hasFavoriteId()) {
      sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_MALFORMED_REQUEST);
      return;
    }
    int id = payload.getFavoriteId().getValue();

    // Example: the active favorite is 5. A request for 5 with no fallback is malformed, and so is
    // a request for 5 with fallback 5. A request for 5 with fallback 7 passes on.
    if (id == idOfActiveFavorite
        && (!payload.hasFallbackFavoriteId()
            || payload.getFallbackFavoriteId().getValue() == id)) {
      // Removing the active favorite requires a different favorite to switch to first.
      sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_MALFORMED_REQUEST);
      return;
    }

    ListenableFuture removeFavoriteFuture;
    // A favorite that is not active is removed directly. For the active one, transformAsync
    // removes it only after switchToFavorite succeeds. If the switch fails, the removal never runs
    // and the reply is a failure.
    if (id != idOfActiveFavorite) {
      removeFavoriteFuture = watchFaceFavoritesRepository.removeFavorite(id);
    } else {
      removeFavoriteFuture =
          FluentFuture.from(
                  activeWatchFaceFacade.switchToFavorite(payload.getFallbackFavoriteId().getValue()))
              .transformAsync(
                  (activeWatchFace) -> watchFaceFavoritesRepository.removeFavorite(id),
                  singleThreadBackgroundExecutor);
    }

    // The listener receives the result of either chain. It does not look at the result value, only
    // at whether the chain succeeded or failed.
    removeFavoriteFuture.addListener(
        new AbstractCwFutureListener<Object>("CompanionFavoriteClient.removeFavorite", removeFavoriteFuture) {
          @Override
          public void onSuccess(Object result) {
            sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_SUCCESS);
          }

          @Override
          public void onFailure(Throwable throwable) {
            LogUtil.logW(
                TAG, throwable, "Couldn't remove favorite with id " + id);
            sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_FAILURE);
          }
        },
        this.singleThreadBackgroundExecutor);
  }

  /**
   * Asks the repository to put the favorites in the order the Companion sends. The only check made
   * here is that the id list is not empty.
   */
  private void changeFavoritesOrder(String sourceNodeId, byte[] data) {
    ChangeWatchFaceFavoritesOrderPayload payload;
    try {
      payload = ChangeWatchFaceFavoritesOrderPayload.parseFrom(data);
    } catch (InvalidProtocolBufferException e) {
      LogUtil.logE(TAG, e, "Not able to parse changeFavoritesOrder message");
      return;
    }

    List<Integer> idsToUpdate = payload.getFavoriteIdsList();
    if (idsToUpdate.isEmpty()) {
      sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_MALFORMED_REQUEST);
      return;
    }

    // The id list is passed unchanged. This handler does not check duplicates, unknown ids, or
    // whether the list covers every favorite.
    ListenableFuture updateFavoritesOrderFuture =
        watchFaceFavoritesRepository.updateFavoritesOrder(idsToUpdate);

    updateFavoritesOrderFuture.addListener(
        new AbstractCwFutureListener<Object>("CompanionFavoriteClient.removeFavorite", updateFavoritesOrderFuture) {
          @Override
          public void onSuccess(Object result) {
            sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_SUCCESS);
          }

          @Override
          public void onFailure(Throwable throwable) {
            // The 44 is only the builder's starting capacity. It grows as needed for a long id
            // list.
            LogUtil.logW(
                TAG,
                throwable,
                new StringBuilder(44)
                    .append("Couldn't change favorites order to ")
                    .append(String.valueOf(idsToUpdate))
                    .toString());
            sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_FAILURE);
          }
        },
        singleThreadBackgroundExecutor);
  }

  /**
   * Makes the given favorite id the active watch face through the facade. It replies once the
   * switch future completes.
   */
  private void changeActiveWatchFace(String sourceNodeId, byte[] data) {
    ChangeActiveWatchFacePayload payload;
    try {
      payload = ChangeActiveWatchFacePayload.parseFrom(data);
    } catch (InvalidProtocolBufferException e) {
      LogUtil.logE(TAG, e, "Not able to parse changeFavoritesOrder message");
      return;
    }

    // The favorite id must be present. Its value is not checked against existing favorites here,
    // so an unknown id fails later inside switchToFavorite.
    if (!payload.hasFavoriteId()) {
      sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_MALFORMED_REQUEST);
      return;
    }

    ListenableFuture<ActiveWatchFace> switchToFavoriteFuture =
        activeWatchFaceFacade.switchToFavorite(payload.getFavoriteId().getValue());

    switchToFavoriteFuture.addListener(
        new AbstractCwFutureListener<ActiveWatchFace>("switchToFavoriteFromCompanion", switchToFavoriteFuture) {
          @Override
          public void onSuccess(ActiveWatchFace activeWatchFace) {
            LogUtil.logD(TAG, "Successfully changed active watch face");
            sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_SUCCESS);
          }

          @Override
          public void onFailure(Throwable throwable) {
            LogUtil.logW(TAG, throwable, "Couldn't change active watch face");
            sendResponse(sourceNodeId, payload.getRequestId().getValue(), STATUS_FAILURE);
          }
        },
        singleThreadBackgroundExecutor);
  }

  /**
   * Builds a FavoritesOperationResponse that echoes the request id and sets the status as the raw
   * enum number. For example, STATUS_SUCCESS 2 becomes 0 and STATUS_FAILURE 3 becomes 1. It sends
   * the response back to the node the request came from.
   */
  public void sendResponse(String nodeId, int id, int statusCode) {
    FavoritesOperationResponse response =
        FavoritesOperationResponse.newBuilder()
            .setRequestId(Int32Value.newBuilder().setValue(id))
            .setStatusCodeValue(statusCode - 2)
            .build();

    // The send is asynchronous and fire-and-forget. The subscriber gets null on success and an
    // exception otherwise, which is only logged. There is no retry, so a lost reply leaves the
    // Companion without an answer.
    messageApiSender
        .sendMessageAsync(
            nodeId, FavoritesApi.RPC_FAVORITES_OPERATION_RESPONSE.getPath(), response.toByteArray())
        .subscribe(
            (result) -> {
              if (result != null) {
                LogUtil.logW(TAG, (Exception) result, "Failed to send message");
              }
            });
  }

  /**
   * Every message handler goes through this one method. With a single-thread executor, requests
   * are handled one at a time in arrival order.
   */
  private void execute(WrappedCwRunnable wrappedCwRunnable) {
    singleThreadBackgroundExecutor.execute(wrappedCwRunnable);
  }
}
