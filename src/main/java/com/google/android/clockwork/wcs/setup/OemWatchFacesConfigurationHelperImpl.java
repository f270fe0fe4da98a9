/*
 * Sets up the OEM watch face favorites. It adds the default face as a favorite and then switches
 * to it. While doing so, it starts adds for the other listed faces without waiting for them. The
 * returned future completes once the switch completes. If adding the default fails, that failure
 * passes through, no switch happens and none of the other faces are added. Failures of the extra
 * adds are only logged. updatabledDefaultWatchFace must be non-null, because equals is called on
 * it.
 */
package com.google.android.clockwork.wcs.setup;

import com.google.common.util.concurrent.MoreExecutors;
import android.content.ComponentName;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFace;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade;
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.util.List;

public final class OemWatchFacesConfigurationHelperImpl implements OemWatchFacesConfigurationHelper {

    /**
     * Both dependencies are raw Lazy handles. They are resolved through get() and cast at the
     * moment of use, not at construction.
     */
    public final Lazy activeWatchFaceFacade;
    private final Lazy watchFaceFavoritesRepo;

    public OemWatchFacesConfigurationHelperImpl(
            Lazy activeWatchFaceFacade, Lazy watchFaceFavoritesRepo) {
        this.activeWatchFaceFacade = activeWatchFaceFacade;
        this.watchFaceFavoritesRepo = watchFaceFavoritesRepo;
    }

    @Override
    public ListenableFuture<Void> configureInitialFavorites(
            List<ComponentName> updatableWatchFaces,
            ComponentName updatabledDefaultWatchFace) {
        LogUtil.logDOrNotUser("OemWatchFacesConfigurationHelper", "Setting watch faces %s with default %s",
                updatableWatchFaces, updatabledDefaultWatchFace);
        // The repository is resolved once and shared by the first add and by the later adds inside
        // the lambda.
        WatchFaceFavoritesRepository repo = (WatchFaceFavoritesRepository) watchFaceFavoritesRepo.get();
        ListenableFuture<ActiveWatchFace> addFavoriteFuture = FluentFuture.from(
                repo.addFavoriteAsync(updatabledDefaultWatchFace))
            .transformAsync(
                    (favoriteInfo) -> {
                        // Switch to the newly added default watch face.
                        ListenableFuture<ActiveWatchFace> switchToFuture =
                                ((ActiveWatchFaceFacade) activeWatchFaceFacade.get())
                                        .switchToFavorite(((WatchFaceFavoriteInfo) favoriteInfo).id());

                        // The default face is skipped here because it was already added before
                        // this step. A list of [A, D, B] with default D starts adds only for A and
                        // B.
                        for (ComponentName watchFace : updatableWatchFaces) {
                            if (!updatabledDefaultWatchFace.equals(watchFace)) {
                                LogUtil.logDOrNotUser("OemWatchFacesConfigurationHelper",
                                        "Adding " + watchFace);

                                ListenableFuture<WatchFaceFavoriteInfo> favoriteInfoFuture = repo
                                        .addFavoriteAsync(watchFace);

                                // The listener runs on the direct executor. Its only effect is to
                                // log a failure, so a failed extra add never affects the returned
                                // future.
                                favoriteInfoFuture.addListener(
                                        new AbstractCwFutureListener<WatchFaceFavoriteInfo>(
                                                "LogError", favoriteInfoFuture) {
                                            @Override
                                            public void onFailure(Throwable error) {
                                                LogUtil.logE("OemWatchFacesConfigurationHelper", error,
                                                        "Failed to add a new favorite for "
                                                                + watchFace);
                                            }

                                            @Override
                                            public void onSuccess(WatchFaceFavoriteInfo result) {
                                                // No-op
                                            }
                                        },
                                        MoreExecutors.directExecutor());
                            }
                        }

                        // Only the switch future is chained, so the returned future can complete
                        // before the extra favorites have been added.
                        return switchToFuture;
                    },
                    MoreExecutors.directExecutor());

        // The ActiveWatchFace result is dropped so that the result type matches the interface's
        // Void future.
        return Futures.transform(
                addFavoriteFuture,
                (Function<ActiveWatchFace, Void>) dcf -> null,
                MoreExecutors.directExecutor());
    }
}
