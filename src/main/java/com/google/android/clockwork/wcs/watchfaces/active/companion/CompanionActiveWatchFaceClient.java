/*
 * Mirrors the active watch face into a Data API item on the local node whenever the facade reports
 * a change. Each write serializes a payload holding the family component's full flattened name
 * and, for non-fallback faces, the favorite id. The payload is stored at the active-watch-face
 * path with no assets. The write is asynchronous, and its outcome is only logged, with callbacks
 * run directly on the completing thread.
 */
package com.google.android.clockwork.wcs.watchfaces.active.companion;

import com.google.common.util.concurrent.MoreExecutors;
import androidx.annotation.Nullable;

import com.google.android.clockwork.api.common.watchfaces.active.ActiveApi;
import com.google.android.clockwork.api.common.watchfaces.active.ActiveWatchFacePayload;
import com.google.android.clockwork.api.common.watchfaces.active.ActiveWatchFacePayload$Builder;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFace;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Int32Value;
import com.google.protobuf.StringValue;

import dagger.Lazy;

/** Keep a Data API in sync with the global active watch face. */
public final class CompanionActiveWatchFaceClient
    implements ActiveWatchFaceFacade.ActiveWatchFaceListener {

  private final ListenableDataApiWriter listenableDataApiWriter;
  public final Lazy<ActiveWatchFaceFacade> activeWatchFaceFacade;

  public CompanionActiveWatchFaceClient(
      final ListenableDataApiWriter listenableDataApiWriter,
      final Lazy<ActiveWatchFaceFacade> activeWatchFaceFacade) {
    this.listenableDataApiWriter = listenableDataApiWriter;
    this.activeWatchFaceFacade = activeWatchFaceFacade;
  }

  @Override
  public void onActiveWatchFaceChanged(final ActiveWatchFace activeWatchFace) {
    // Every change rewrites the whole item rather than a difference.
    writeActiveWatchFace(activeWatchFace);
  }

  public void writeActiveWatchFace(final ActiveWatchFace activeWatchFace) {
    // The log uses the short component form, while the payload below stores the full flattened
    // name.
    LogUtil.logD(
        "CompanionActiveWFClient",
        "writing active watch face, %s",
        activeWatchFace.getWatchFaceFamilyComponent().flattenToShortString());
    final ActiveWatchFacePayload$Builder payloadBuilder = ActiveWatchFacePayload.newBuilder();
    payloadBuilder.setComponentName(
        StringValue.newBuilder()
            .setValue(activeWatchFace.getWatchFaceFamilyComponent().flattenToString())
            .build());

    // DefaultActiveWatchFace.getFavoriteId throws for fallback faces, so this guard is required,
    // and fallback payloads leave the favorite id unset.
    if (!activeWatchFace.isFallbackWatchFace()) {
      int favoriteId = activeWatchFace.getFavoriteId();
      // Wrapped in Int32Value so a reader can tell an absent id from id 0.
      payloadBuilder.setFavoriteId(Int32Value.newBuilder().setValue(favoriteId).build());
    }

    // Every write targets the same path, so a later write replaces an earlier one.
    final ListenableFuture<Void> future =
        listenableDataApiWriter.putDataItemOnLocalNode(
            ActiveApi.DATA_ACTIVE_WATCH_FACE.getPath(),
            payloadBuilder.build().toByteArray(),
            ListenableDataApiWriter.NO_ASSETS);
    future.addListener(
        new AbstractCwFutureListener<Void>("CompanionActiveWFClient.writeActiveWatchFace", future) {

          @Override
          public void onSuccess(@Nullable Void result) {
            LogUtil.logD(
                    "CompanionActiveWFClient",
                    "Could write active watch face successfully");
          }

          @Override
          public void onFailure(Throwable e) {
            // A null throwable is skipped without logging, and no failure is retried.
            if (e != null) {
              LogUtil.logW(
                  "CompanionActiveWFClient",
                  e,
                  "Couldn't write active watch face information to data item");
            }
          }
        },
        MoreExecutors.directExecutor());
  }
}
