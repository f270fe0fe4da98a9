/*
 * Second step of the add-tile chain: takes the Optional provider found earlier and returns a
 * future for the addition. An empty Optional fails with IllegalArgumentException. A provider
 * already visible is replaced at its own index. Otherwise the last visible tile is removed when
 * the store is full, DispatchFunction adds the new tile, and ResultMapper3.ZERO maps the result.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FluentFuture;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Provider;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.tiles.config.TileConfigurationStore;
import java.util.Optional;

public final class TileAddFunction implements AsyncFunction {

  public final TileWrapper surfaceController;

  /**
   * Holds the suppressDedupe flag; when true the existing-tile search is skipped, so the same
   * provider can be added a second time.
   */
  public final boolean allowDuplicates;

  public final ComponentName providerName;

  public TileAddFunction(
      TileWrapper surfaceController, boolean suppressDedupe, ComponentName toAdd) {
    this.surfaceController = surfaceController;
    this.allowDuplicates = suppressDedupe;
    this.providerName = toAdd;
  }

  @Override
  public ListenableFuture apply(Object selectedProviderOpRet) {
    TileWrapper controller = surfaceController;
    boolean suppressDedupe = allowDuplicates;
    ComponentName toAdd = providerName;
    Optional selectedProvider =
        (Optional) selectedProviderOpRet;
    if (!selectedProvider.isPresent()) {
      return CommonUtils.immediateFailedFuture(
          new IllegalArgumentException("Requested tile provider does not exist."));
    } else {
      // Read once so the duplicate search and the size check below both use this same list.
      ImmutableList visibleTilesCopy =
          ((TileConfigurationStore) ((Provider) controller.tileStoreProvider).get())
              .visibleTiles;

      // A negative value means there is no existing tile to replace; with dedupe suppressed it
      // stays -1.
      int lastIndexMaybe = -1;

      if (!suppressDedupe) {
        lastIndexMaybe = CollectionHelpers.indexWhere(
            visibleTilesCopy, new TileInstanceMatcher(toAdd, 0));
      }

      if (lastIndexMaybe >= 0) {
        LogUtil.info("TilesSurfaceController",
            TimerEvent.appendInt(lastIndexMaybe, "Tile provider is already visible at index "));

        // The existing tile is removed at lastIndexMaybe, and ReplaceTileFunction runs with the
        // provider and that index. ComplicationInfoMapper mode 0 then turns the outcome into the
        // index, e.g. 2 for a tile already at index 2.
        return Futures.transform(
            Futures.transformAsync(
                ReceiverHolder.from(
                    ((TileConfigurationStore) ((Provider) controller.tileStoreProvider).get())
                        .removeTileAt(lastIndexMaybe)),
                new ReplaceTileFunction(
                    controller, selectedProvider,
                    lastIndexMaybe, 1), MoreExecutors.directExecutor()),
            new ComplicationInfoMapper(lastIndexMaybe, 0),
            MoreExecutors.directExecutor());
      }

      // Example: with 5 visible tiles and a maximum of 5, removeTileAt(4) drops the last tile
      // before the add. With 3 visible, this already-complete null future is used and nothing is
      // removed.
      ListenableFuture noAction = Futures.immediateFuture(null);

      // Make room by removing the last visible tile when the maximum is reached.
      ListenableFuture removeTileAsync =
          visibleTilesCopy.size()
                  >= ((TileConfigurationStore) ((Provider) controller.tileStoreProvider).get())
                      .getMaxTileCount()
              ? ((TileConfigurationStore) ((Provider) controller.tileStoreProvider).get())
                  .removeTileAt(visibleTilesCopy.size() - 1)
              : noAction;
      return Futures.transform(
          Futures.transformAsync(FluentFuture.from(removeTileAsync),
              new DispatchFunction(controller, selectedProvider, 10),
              MoreExecutors.directExecutor()),
          ResultMapper3.ZERO,
          MoreExecutors.directExecutor());
    }
  }
}
