/*
 * Handles the DEBUG_SURFACE broadcast and runs the operation named in its "operation" extra: add a
 * tile to the front of the visible tiles, switch the watch face, or report the current watch face.
 * Every outcome goes through setResultAndLog as a result code plus a message. In the code below, 1
 * means success, 2 means the operation failed, 3 means bad input and 4 means debugging is
 * disabled. For the two asynchronous operations, an ordered broadcast is kept open with goAsync
 * until the future's listener sets the result and finishes it. The controllers are Lazy, so they
 * are resolved only when an operation needs them.
 */
package com.google.android.clockwork.wcs.externaltools;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.common.wearable.watchface.WatchFaceHelper;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.wcs.externaltools.TilesSurfaceController.TilesInfo;
import com.google.android.clockwork.wcs.externaltools.WatchFaceSurfaceController$WatchFaceInstance;
import com.google.android.clockwork.wcs.externaltools.wcs.WcsWatchFaceSurfaceController;
import com.google.android.clockwork.wcs.externaltools.wcs.ActiveWatchFaceToInstanceFunction;
import com.google.android.clockwork.wcs.externaltools.wcs.CreateWatchFaceInstanceFunction;
import com.google.android.clockwork.wcs.externaltools.wcs.SwitchToFavoriteFunction;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFace;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade;
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.common.collect.ImmutableCollection;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import dagger.Lazy;

import java.util.Optional;

public final class DebugSurfaceBroadcastReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    private static final String TAG = "DebugSurfaceReceiver";
    public static final String WEARABLE_APP_DEBUG = "com.google.android.wearable.app.DEBUG_SURFACE";
    private final Context appContext;
    private final Lazy<TilesSurfaceController> tilesSurfaceController;
    private final Lazy<WatchFaceSurfaceController> watchFaceSurfaceController;

    public DebugSurfaceBroadcastReceiver(final Context appContext, final Lazy<WatchFaceSurfaceController> watchFaceSurfaceController, final Lazy<TilesSurfaceController> tilesSurfaceController) {
        this.appContext = appContext;
        this.watchFaceSurfaceController = watchFaceSurfaceController;
        this.tilesSurfaceController = tilesSurfaceController;
    }

    /**
     * Passing no pending result means the result is set right away on the broadcast, and only if
     * the broadcast is ordered.
     */
    private void setResultAndLog(final int n, final String s) {
        this.setResultAndLog(n, s, null);
    }

    @Override
    public BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public IntentFilter getIntentFilter() {
        // This is the same action as WEARABLE_APP_DEBUG, which onReceive checks again before doing
        // anything.
        return new IntentFilter("com.google.android.wearable.app.DEBUG_SURFACE");
    }

    @Override
    public String getPermission() {
        // Only Android P with a platform MR number below 2 uses SET_DEBUG_APP. For example, P at
        // MR 1 gets SET_DEBUG_APP, while P at MR 2 or any other SDK level requires
        // SET_WATCH_FACE_PRIVILEGED.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P || ((FeatureManager) FeatureManager.INSTANCE.get(this.appContext)).getPlatformMrNumber() >= 2) {
            return "com.google.android.permission.SET_WATCH_FACE_PRIVILEGED";
        }
        return "android.permission.SET_DEBUG_APP";
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (!WEARABLE_APP_DEBUG.equals(intent.getAction())) {
            return;
        }
        LogUtil.logD(TAG, "Received debug broadcast");
        // This is the same test DevelopmentSettingObserver uses. A broadcast that arrives after
        // developer options are turned off on a user build, but before the receiver is
        // unregistered, is still rejected with code 4.
        if (BuildUtils.IS_USER_BUILD && Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) == 0) {
            this.setResultAndLog(4, "Debug broadcast receiver is disabled.");
            return;
        }
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            this.setResultAndLog(3, "No intent extras specified.");
            return;
        }
        final String string = extras.getString("operation");
        if (string == null) {
            this.setResultAndLog(3, "no extra keyed with operation");
            return;
        }
        switch (string) {
            default: {
                // The operation name is appended to the message. An empty operation string leaves
                // only the prefix.
                this.setResultAndLog(3, string.length() != 0 ? "Unrecognized operation ".concat(string) : new String("Unrecognized operation "));
                return;
            }
            case "add-tile": {
                final ComponentName componentName = intent.getParcelableExtra("component");
                if (componentName == null) {
                    this.setResultAndLog(3, "A component name is required.");
                    return;
                }
                final String flattenToShortString = componentName.flattenToShortString();
                final StringBuilder sb = new StringBuilder(flattenToShortString.length() + 34);
                sb.append("Adding tile with component name ");
                sb.append(flattenToShortString);
                LogUtil.logD(TAG, sb.toString());
                // Only ordered broadcasts carry a result back, so only they are held open. The
                // pending result is captured by the listener, which finishes it whether the future
                // succeeds or fails.
                final BroadcastReceiver.PendingResult goAsync = this.isOrderedBroadcast() ? this.goAsync() : null;
                final TilesSurfaceController controller = this.tilesSurfaceController.get();
                // The requested component must match one of the available tile providers, and the
                // first match is used. If none matches, the request fails below.
                final Optional tileProvider = controller.databaseTileConfigurationStore.get().getAvailableTiles().stream()
                        .filter(provider -> ((TileProvider) provider).getComponentName().equals(componentName))
                        .findFirst();
                final ListenableFuture<TilesInfo> addTile;
                if (tileProvider.isPresent()) {
                    // If the tile is already visible, its current index is returned at once and
                    // the store is not changed.
                    final int visibleIndex = Iterables.indexOf(controller.databaseTileConfigurationStore.get().visibleTiles,
                            tile -> ((TileInstance) tile).getTileProvider().getComponentName().equals(componentName));
                    if (visibleIndex >= 0) {
                        LogUtil.logI("TilesSurfaceController", "Tile provider is already visible at index " + visibleIndex);
                        addTile = Futures.immediateFuture(TilesInfo.create(componentName, visibleIndex));
                    } else {
                        // Adds run on the ordered background executor, so two add-tile requests
                        // are applied one after the other. The visibility check is therefore
                        // repeated inside the task.
                        addTile = controller.executors.getOrderedBackgroundExecutor().submit(new WrappedCwCallable("AddTile", () -> {
                            final ImmutableCollection visibleTiles = controller.databaseTileConfigurationStore.get().visibleTiles;
                            // An earlier task may have added this tile since the check above.
                            final int currentIndex = Iterables.indexOf(visibleTiles,
                                    tile -> ((TileInstance) tile).getTileProvider().getComponentName().equals(componentName));
                            if (currentIndex >= 0) {
                                LogUtil.logI("TilesSurfaceController", "Tile provider is already visible at index " + currentIndex);
                                return TilesInfo.create(componentName, currentIndex);
                            }
                            // When all slots are taken, drop the last visible tile to make room at the front.
                            if (visibleTiles.size() >= controller.databaseTileConfigurationStore.get().getMaxVisibleTilesCount()) {
                                controller.databaseTileConfigurationStore.get().removeTile(visibleTiles.size() - 1);
                            }
                            controller.databaseTileConfigurationStore.get().addTile((TileProvider) tileProvider.get(), 0);
                            return TilesInfo.create(componentName, 0);
                        }));
                    }
                } else {
                    // An unknown provider becomes a failed future, so the listener reports code 2
                    // with this exception's text.
                    addTile = Futures.immediateFailedFuture(new IllegalArgumentException("Requested tile provider does not exist."));
                }
                // The listener runs on whichever thread completes the future. That is the calling
                // thread for the immediate futures and the background executor for a submitted
                // add.
                addTile.addListener(new AbstractCwFutureListener<TilesInfo>("DebugSurfaceReceiver.addTile", addTile) {
                    @Override
                    public void onFailure(final Throwable t) {
                        final String value = String.valueOf(t);
                        final StringBuilder sb = new StringBuilder(value.length() + 17);
                        sb.append("add-tile failed: ");
                        sb.append(value);
                        DebugSurfaceBroadcastReceiver.this.setResultAndLog(2, sb.toString(), goAsync);
                    }

                    @Override
                    public void onSuccess(final TilesInfo tilesInfo) {
                        DebugSurfaceBroadcastReceiver.this.setResultAndLog(1, String.format("Index=[%s]", tilesInfo.index()), goAsync);
                    }
                }, MoreExecutors.directExecutor());
                return;
            }

            case "set-watchface": {
                final ComponentName componentName2 = intent.getParcelableExtra("component");
                if (componentName2 == null) {
                    this.setResultAndLog(3, "A component name is required.");
                    return;
                }
                final String flattenToShortString2 = componentName2.flattenToShortString();
                final StringBuilder sb2 = new StringBuilder(flattenToShortString2.length() + 47);
                sb2.append("switching to watch face with component name ");
                sb2.append(flattenToShortString2);
                LogUtil.logD("DebugSurfaceReceiver", sb2.toString());
                // Same pattern as add-tile: only an ordered broadcast is held open. The local is
                // copied into a final variable so the anonymous listener can capture it.
                PendingResult goAsync2 = null;
                if (this.isOrderedBroadcast()) {
                    goAsync2 = this.goAsync();
                }
                final PendingResult pendingResult = goAsync2;
                final WcsWatchFaceSurfaceController controller = (WcsWatchFaceSurfaceController) this.watchFaceSurfaceController.get();
                final ListenableFuture<WatchFaceSurfaceController$WatchFaceInstance> switchWatchFace;
                // The fallback watch face is switched to directly; any other goes through the favorites.
                if (componentName2.equals(((WatchFaceHelper) controller.watchFaceHelper.get()).getFallbackWatchFaceComponent())) {
                    // The fallback face is switched through the active watch face facade. The
                    // result is then mapped by a function built from the requested component name.
                    switchWatchFace = Futures.transform(
                            FluentFuture.from(((ActiveWatchFaceFacade) controller.activeWatchFaceFacade.get()).switchToFallbackWatchFace()),
                            new CreateWatchFaceInstanceFunction(componentName2),
                            MoreExecutors.directExecutor());
                } else {
                    // Non-fallback faces are first fetched or added as a favorite, then switched
                    // through the controller. The result is then mapped to a WatchFaceSurfaceController$WatchFaceInstance.
                    switchWatchFace = Futures.transform(
                            Futures.transformAsync(
                                    FluentFuture.from(((WatchFaceFavoritesRepository) controller.favoritesRepo.get()).getOrAddFavoriteAsync(componentName2)),
                                    new SwitchToFavoriteFunction(controller),
                                    MoreExecutors.directExecutor()),
                            (Function) ActiveWatchFaceToInstanceFunction.INSTANCE,
                            MoreExecutors.directExecutor());
                }
                // Both callbacks finish pendingResult when it is non-null, so an ordered broadcast
                // always completes once the switch settles.
                switchWatchFace.addListener(new AbstractCwFutureListener<WatchFaceSurfaceController$WatchFaceInstance>("DebugSurfaceReceiver.switch", switchWatchFace) {
                    @Override
                    public void onFailure(final Throwable t) {
                        final String value = String.valueOf(t);
                        final StringBuilder sb = new StringBuilder(value.length() + 22);
                        sb.append("set-watchface failed: ");
                        sb.append(value);
                        DebugSurfaceBroadcastReceiver.this.setResultAndLog(2, sb.toString(), pendingResult);
                    }

                    @Override
                    public void onSuccess(final WatchFaceSurfaceController$WatchFaceInstance watchFaceInstance) {
                        DebugSurfaceBroadcastReceiver.this.setResultAndLog(1, String.format("Favorite Id=[%s]", watchFaceInstance.favoriteIdOrEmpty()), pendingResult);
                    }
                }, MoreExecutors.directExecutor());
                return;
            }
            case "current-watchface": {
                // A result can be returned only on an ordered broadcast. For an unordered one this
                // operation does nothing. It runs synchronously, so goAsync is not needed.
                if (this.isOrderedBroadcast()) {
                    final ActiveWatchFace activeWatchFace = ((ActiveWatchFaceFacade) ((WcsWatchFaceSurfaceController) this.watchFaceSurfaceController.get()).activeWatchFaceFacade.get()).getCurrentActiveWatchFace();
                    final WatchFaceSurfaceController$WatchFaceInstance currentWatchFace;
                    // The fallback face is described by its component alone, without a favorite
                    // id. Any other face also carries the favorite id of the active watch face.
                    if (activeWatchFace.isFallbackWatchFace()) {
                        currentWatchFace = WatchFaceSurfaceController$WatchFaceInstance.create(activeWatchFace.getWatchFaceFamilyComponent());
                    } else {
                        currentWatchFace = WatchFaceSurfaceController$WatchFaceInstance.create(activeWatchFace.getWatchFaceFamilyComponent(), activeWatchFace.getFavoriteId());
                    }
                    this.setResultAndLog(1, String.format("Current watch face=[%s] Favorite Id=[%s]", currentWatchFace.componentName().flattenToShortString(), currentWatchFace.favoriteIdOrEmpty()));
                }
                return;
            }
        }
    }

    /**
     * The message is always logged. With a pending result, the result is set and then finish() is
     * called, which must happen exactly once per goAsync. Otherwise the result is set directly,
     * but only on an ordered broadcast. An unordered broadcast gets only the log line.
     */
    public void setResultAndLog(final int resultCode, final String s, final BroadcastReceiver.PendingResult pendingResult) {
        LogUtil.logD(TAG, s);
        if (pendingResult != null) {
            pendingResult.setResult(resultCode, s, null);
            pendingResult.finish();
        } else if (this.isOrderedBroadcast()) {
            this.setResult(resultCode, s, null);
        }
    }

    /**
     * Returning false makes DevelopmentSettingObserver register this receiver through the
     * BackgroundBroadcastRegistrar instead of Context.registerReceiver.
     */
    @Override
    public boolean requireMainThread() {
        return false;
    }
}
