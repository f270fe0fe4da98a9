/*
 * Serves the watch face picker's binder API by passing each call to the current watch face
 * manager, the watch face info resolver, the favorites repository or the active watch face facade,
 * all of which are resolved lazily. Almost every API method runs its body inside
 * ApiMetricsLogger.log under its own counter and name and returns whatever that call yields.
 * Asynchronous favorite operations go through executeWithCallback, which turns a future's outcome
 * into an integer status for a FavoritesOperationCallback. Client listeners sit in callback lists,
 * and one internal listener is attached to the underlying component when the first client
 * subscribes and detached after the last leaves. Two pieces of state link methods:
 * favoriteIdBeingRemoved, set by removeFavoriteV2 and checked by setCurrentFavoriteAsync, and the
 * externally-set callback, stored by subscribeToSetCurrentExternallyResult and read by completed.
 */
package com.google.android.clockwork.wcs.service.watchfacepicker;

import static com.google.android.clockwork.common.logging.LogUtil.logDOrNotUser;
import static com.google.android.clockwork.common.logging.LogUtil.logE;
import static com.google.android.clockwork.common.logging.LogUtil.logI;
import static com.google.android.clockwork.common.logging.LogUtil.logW;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.util.concurrent.MoreExecutors;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.wearable.traceutil.TraceEventAsync;
import com.google.android.clockwork.common.wearable.watchface.WatchFaceFavoriteConstants;
import com.google.android.clockwork.wcs.api.watchfacepicker.ActiveWatchFaceChangeListener;
import com.google.android.clockwork.wcs.api.watchfacepicker.ConfigWatchFaceCallback;
import com.google.android.clockwork.wcs.api.watchfacepicker.FavoritesOperationCallback;
import com.google.android.clockwork.wcs.api.watchfacepicker.GetAllWatchFacesCallback;
import com.google.android.clockwork.wcs.api.watchfacepicker.FavoritesOperationCallback$Stub;
import com.google.android.clockwork.wcs.api.watchfacepicker.GetFavoritesCallback;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceChangeApiListener;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceFavoritesApiListener;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi$Stub;
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager$SetCurrentWatchFaceConfig;
import com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager$SetCurrentWatchFaceCallback;
import com.google.android.clockwork.wcs.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.wcs.watchfaces.HeadlessWatchFaceManager$SetWatchFaceRunnable;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolver;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFace;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade;
import com.google.android.clockwork.wcs.watchfaces.active.UnsubscribeWatchFaceChangeRunnable;
import com.google.android.clockwork.wcs.watchfaces.active.WatchFaceChangeException;
import com.google.android.clockwork.wcs.watchfaces.favorites.FavoriteOperationException;
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository;
import com.google.android.libraries.wear.wcs.contract.watchface.GetFavoritesResult;
import com.google.android.libraries.wear.wcs.contract.watchface.RemoveFavoriteRequest;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceState;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.UncheckedExecutionException;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Exposes several useful APIs so that picker package can read and update favorite list info. */
public final class WatchFacePickerApiStub extends WatchFacePickerApi$Stub
        implements CurrentWatchFaceManager$SetCurrentWatchFaceCallback, Dumpable {

    /**
     * Used to look up the packages of the calling uid and to grant them read access to preview
     * URIs in grantPreviewPermissionAndAddCallback.
     */
    private final Context appContext;
    /**
     * The Lazy fields are untyped, so each use calls get() and casts to the expected component
     * type; a wrong binding would only fail at that cast.
     */
    public final Lazy watchFaceInfoResolver;
    public final Lazy watchFaceManager;
    public final Lazy watchFaceFavoritesRepo;
    /**
     * Taken from IExecutors once in the constructor; it runs setWatchFace submissions and the
     * attaching and detaching of the internal watch face change and favorites listeners.
     */
    public final Executor uiExecutor;
    private final Lazy apiLogger;
    public final Lazy activeWatchFaceFacade;
    /**
     * Holds the favorite id that removeFavoriteV2 is removing, or null when no removal is running;
     * setCurrentFavoriteAsync refuses to switch to this id. Only one id is kept, and innerCallback
     * sets it back to null once the removal reports a status.
     */
    public volatile Integer favoriteIdBeingRemoved;
    /**
     * The single client callback told about external watch face changes through completed(); a new
     * subscription replaces the previous one and unsubscribing sets it to null whatever listener
     * is passed.
     */
    private ConfigWatchFaceCallback setCurrentWatchFaceExternallyCallback;
    /** The watch face state last reported through setWatchFaceState, or null before any. */
    public volatile WatchFaceState lastWatchFaceState;
    /**
     * Its listenerList holds the clients of registerWatchFaceChangeListener; this one instance is
     * added to CurrentWatchFaceManager only while that list has at least one client.
     */
    public final WcsWatchFaceChangeListener wcsWatchFaceChangeListener =
            new WcsWatchFaceChangeListener();
    /**
     * Its listenerList holds the clients of subscribeToFavorites; this one instance is added to
     * the favorites repository only while that list has at least one client.
     */
    public final WcsWatchFaceFavoritesListener wcsWatchFaceFavoritesListener =
            new WcsWatchFaceFavoritesListener();
    /**
     * Clients of subscribeActiveWatchFaceChange; when its count goes from 0 to 1
     * activeWatchFaceChangeListener is subscribed on the facade, and when it drops back to 0 that
     * subscription is removed.
     */
    public final RemoteCallbackList<ActiveWatchFaceChangeListener> watchFaceChangeListeners =
            new RemoteCallbackList<>();
    /**
     * Builds one bundle for each active watch face change and sends that same bundle to every
     * registered client, so the bundle is created once however many clients there are.
     */
    public final ActiveWatchFaceFacade.ActiveWatchFaceListener activeWatchFaceChangeListener =
            face -> {
                Bundle watchFaceBundle = face.createWatchFaceBundle();
                // beginBroadcast returns the number of clients captured for this pass; counting
                // down from that number to 0 visits each index once, so with 3 clients the indexes
                // 2, 1 and 0 are used.
                int listenerListCount = watchFaceChangeListeners.beginBroadcast();
                while (listenerListCount-- > 0) {
                    try {
                        watchFaceChangeListeners
                                .getBroadcastItem(listenerListCount)
                                .onActiveWatchFaceChanged(watchFaceBundle);
                    } catch (RemoteException e) {
                        // A failing client is logged and skipped, so one dead client does not stop
                        // delivery to the rest of the list.
                        logE("WatchFacePickerApi", e,
                                "Failed to notify active watch face changes to client.");
                    }
                }
                // RemoteCallbackList allows only one broadcast at a time, so a missing
                // finishBroadcast would make the next beginBroadcast throw IllegalStateException.
                watchFaceChangeListeners.finishBroadcast();
            };

    /**
     * Only iExecutors is resolved here, to read the UI executor, and it is not kept; all other
     * Lazy dependencies are stored unresolved and resolved when a method first needs them.
     */
    public WatchFacePickerApiStub(
            Context appContext,
            Lazy watchFaceInfoResolver,
            Lazy watchFaceManager,
            Lazy watchFaceFavoritesRepo,
            Lazy iExecutors,
            Lazy apiLogger,
            Lazy activeWatchFaceFacade) {
        this.appContext = appContext;
        this.watchFaceInfoResolver = watchFaceInfoResolver;
        this.watchFaceManager = watchFaceManager;
        this.watchFaceFavoritesRepo = watchFaceFavoritesRepo;
        this.apiLogger = apiLogger;
        this.activeWatchFaceFacade = activeWatchFaceFacade;
        uiExecutor = ((IExecutors)iExecutors.get()).getUiExecutor();
    }

    /** Asynchronously executes a task and invokes callback when the future is complete. */
    public static void executeWithCallback(
            Supplier taskSupplier, FavoritesOperationCallback callback, String taskName) {
        // An empty taskName gives the bare prefix as the trace name; otherwise the name is
        // appended, for example "WatchFacePickerApi#addFavoriteAsync".
        TraceEventAsync traceEvent =
                TraceEventAsync.startAsync(taskName.length() != 0 ? "WatchFacePickerApi#".concat(taskName) : new String("WatchFacePickerApi#"));
        // The supplier runs right away on the calling thread; an exception it throws leaves this
        // method without calling the callback, and only a failure of the returned future reaches
        // onFailure.
        ListenableFuture<?> future = (ListenableFuture)taskSupplier.get();
        // With directExecutor the listener runs on whichever thread completes the future, or at
        // once on this thread if the future is already done.
        future.addListener(
                new AbstractCwFutureListener(taskName.length() != 0 ? "WatchFacePickerApi.".concat(taskName) : new String("WatchFacePickerApi."), future) {
                    @Override
                    public void onSuccess(Object o) {
                        // The trace is ended before the client is told, so the traced span covers
                        // only the task and not the binder call back.
                        traceEvent.endAsync();
                        // Status 0 reports success for every task that goes through this helper.
                        invokeCallback(callback, 0);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        logE("WatchFacePickerApi",
                                        throwable,
                                        taskName.length() != 0
                                                ? "Failed to execute ".concat(taskName)
                                                : new String("Failed to execute "));
                        traceEvent.endAsync();
                        FavoritesOperationCallback favoritesOperationCallback = callback;
                        // Only one level of UncheckedExecutionException is removed, so the mapping
                        // below sees the exception the task actually raised.
                        if ((throwable instanceof UncheckedExecutionException)
                                && throwable.getCause() != null) {
                            throwable = throwable.getCause();
                        }
                        // Status mapping: WatchFaceChangeException with error 4 gives 4, with
                        // error 1 or 2 gives 3; FavoriteOperationException with error 1 keeps 4;
                        // every other failure becomes 1. For example, a WatchFaceChangeException
                        // with error 3 skips the switch, is not a FavoriteOperationException, and
                        // so gives 1.
                        int status = 4;
                        if (throwable instanceof WatchFaceChangeException) {
                            // The early returns keep the FavoriteOperationException check below
                            // from overwriting the status chosen for errors 1, 2 and 4.
                            switch (((WatchFaceChangeException) throwable).error) {
                                case 4:
                                    invokeCallback(favoritesOperationCallback, status);
                                    return;
                                case 1:
                                case 2:
                                    status = 3;
                                    invokeCallback(favoritesOperationCallback, status);
                                    return;
                                default:
                                    break;
                            }
                        }
                        // Status stays 4 only for a FavoriteOperationException with error 1; any
                        // other throwable that reaches this point is reported as 1.
                        if (!(throwable instanceof FavoriteOperationException)
                                || ((FavoriteOperationException) throwable).error != 1) {
                            status = 1;
                        }
                        invokeCallback(favoritesOperationCallback, status);
                    }
                },
                MoreExecutors.directExecutor());
    }

    /**
     * A RemoteException from the client is logged as a warning and swallowed, so a dead client
     * cannot break the future listeners or lambdas that call this; other runtime exceptions still
     * propagate.
     */
    public static void invokeCallback(FavoritesOperationCallback callback, int result) {
        try {
            callback.onCompleted(result);
        } catch (RemoteException e) {
            logW(
                    "WatchFacePickerApi",
                    e,
                    new StringBuilder(50).append("Failed to invoke callback with status: ").append(result).toString());
        }
    }

    /**
     * Called by CurrentWatchFaceManager after this object is passed to it in
     * subscribeToSetCurrentExternallyResult; it forwards the outcome of an external watch face
     * change to the one stored client callback.
     */
    @Override
    public void completed(boolean success) {
        // The field is read once into a local, so clearing it from another thread between the null
        // check and the call cannot lead to a NullPointerException here.
        ConfigWatchFaceCallback callback = this.setCurrentWatchFaceExternallyCallback;
        if (callback == null) {
            logW("WatchFacePickerApi",
                    "No listener registered, but the watchface is changed externally.");
            return;
        }
        try {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        } catch (RemoteException e) {
            logE("WatchFacePickerApi",
                    e, "Failed to notify the listener for external change to the current watch face."
            );
        }
    }

    /**
     * Writes this object's listener count and last reported state, then resolves the facade and
     * the favorites repository and appends their own dumps with the same PII flag.
     */
    @Override
    public void dumpState(IndentingPrintWriter writer, boolean includePII) {
        writer.printPairLn(
                "numOfRegisteredWatchFaceChangeListeners",
                watchFaceChangeListeners.getRegisteredCallbackCount());
        writer.printPairLn("lastWatchFaceState", lastWatchFaceState);
        ((ActiveWatchFaceFacade) activeWatchFaceFacade.get()).dumpState(writer, includePII);
        ((WatchFaceFavoritesRepository)watchFaceFavoritesRepo.get()).dumpState(writer, includePII);
    }

    public void grantPreviewPermissionAndAddCallback(
            ListenableFuture favoritesFuture, GetFavoritesCallback callback, String taskName) {
        // Binder.getCallingUid names the remote caller only while this thread is serving its
        // incoming binder call, so this lookup has to happen before any asynchronous step.
        String[] picker = appContext.getPackageManager().getPackagesForUid(Binder.getCallingUid());
        // A null package list means the uid could not be mapped; no permission is granted, but the
        // favorites callback is still attached below.
        if (picker != null) {
            Object[] objArr = new Object[1];
            objArr[0] = Arrays.toString(picker);
            logDOrNotUser("WatchFacePickerApi", "granting permission to %s", objArr);
            for (String pkg : picker) {
                // Every package that shares the caller's uid gets read access to all URIs under
                // the preview prefix, because the prefix flag widens the grant from the single URI
                // to its whole subtree.
                appContext.grantUriPermission(
                        pkg,
                        WatchFaceFavoriteConstants.PREVIEW_URI_PREFIX,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            }
        }
        // Exactly one onGetFavoritesResultAvailable call is made per future: status 1 with an
        // empty list on failure, or status 0 with the repository's list on success.
        favoritesFuture.addListener(
                new AbstractCwFutureListener(
                        taskName.length() != 0 ? "WatchFacePickerApi.".concat(taskName) : new String("WatchFacePickerApi."),
                        favoritesFuture) {
                    @Override
                    public void onFailure(Throwable e) {
                        logE("WatchFacePickerApi",
                                e,
                                new StringBuilder(50 + taskName.length())
                                        .append("Cannot execute ")
                                        .append(taskName)
                                        .append(" from WCS. Returning an empty list.")
                                        .toString());
                        try {
                            // The client always receives a result object, even on failure, so it
                            // does not wait forever; status 1 marks that the empty list is not a
                            // real answer.
                            callback.onGetFavoritesResultAvailable(GetFavoritesResult.create(1, ImmutableList.of()));
                        } catch (RemoteException e2) {
                            logE("WatchFacePickerApi",
                                    e2, "Failed to pass GetFavoritesResult to WCS client.");
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The favorites future is expected to yield a List; it is passed through
                        // unchanged to GetFavoritesResult.
                        List result = (List) o;
                        try {
                            callback.onGetFavoritesResultAvailable(
                                    GetFavoritesResult.create(0, result));
                        } catch (RemoteException e) {
                            logE("WatchFacePickerApi",
                                    e, "Failed to pass GetFavoritesResult to WCS client.");
                        }
                    }
                },
                MoreExecutors.directExecutor());
    }

    /**
     * Removes the favorite only after setCurrentFavoriteFuture succeeds; if that future fails the
     * removal is never attempted. Any failure, in either step, is reported as status 1, unlike the
     * finer mapping of executeWithCallback.
     */
    public void removeFavoriteInternal(
            ListenableFuture<?> setCurrentFavoriteFuture,
            int favoriteIdToRemove,
            FavoritesOperationCallback callback) {
        Futures.addCallback(
                Futures.transformAsync(
                        FluentFuture.from(setCurrentFavoriteFuture),
                        input -> {
                            // Runs on the thread that completes setCurrentFavoriteFuture because
                            // of directExecutor; for an already completed future that is the
                            // calling thread.
                            return ((WatchFaceFavoritesRepository)watchFaceFavoritesRepo.get()).removeFavorite(favoriteIdToRemove);
                        },
                        MoreExecutors.directExecutor()),
                new FutureCallback<Void>() {
                    @Override
                    public void onSuccess(Void avoid) {
                        // Success is logged with the removed id before the client is told, using
                        // status 0.
                        logI("WatchFacePickerApi",
                                new StringBuilder(50).append("Successfully removed favorite with id: ").append(favoriteIdToRemove).toString());
                        invokeCallback(callback, 0);
                    }

                    @Override
                    public void onFailure(Throwable th) {
                        // The cause is logged as a warning and the client receives status 1
                        // whatever kind of exception occurred.
                        logW("WatchFacePickerApi",
                                th,
                                new StringBuilder(42).append("Couldn't removeFavorite for id:").append(favoriteIdToRemove).toString());
                        invokeCallback(callback, 1);
                    }
                },
                MoreExecutors.directExecutor());
    }

    /**
     * Returns a bundle built from the facade's current active watch face; the result of the logger
     * call is cast back to Bundle.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public Bundle getActiveWatchFace() {
        return (Bundle)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    // No null check is made, so the facade must always provide an
                                    // active watch face or this throws NullPointerException.
                                    ActiveWatchFace activeWatchFace =
                                            ((ActiveWatchFaceFacade) activeWatchFaceFacade.get())
                                                    .getCurrentActiveWatchFace();
                                    return activeWatchFace.createWatchFaceBundle();
                                },
                                WcsCounter.WATCH_FACE_API_GET_ACTIVE_WATCH_FACE,
                                "WatchFacePickerApi",
                                "getActiveWatchFace");
    }

    /**
     * Resolves the current watch face component to a WatchFaceInfo, falling back to the fallback
     * component when the current one cannot be resolved.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public WatchFaceInfo getCurrentWatchFace() {
        return (WatchFaceInfo)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    ComponentName currentWatchFaceComponent =
                                            ((CurrentWatchFaceManager)watchFaceManager.get())
                                                    .getCurrentWatchFaceComponent();
                                    WatchFaceInfo watchFaceInfo;
                                    watchFaceInfo =
                                            ((WatchFaceInfoResolver)watchFaceInfoResolver.get())
                                                    .getWatchFaceInfo(currentWatchFaceComponent);
                                    // A null result means the current component has no resolvable
                                    // info, for example after its package is removed; the fallback
                                    // face is then reported instead.
                                    if (watchFaceInfo == null) {
                                        logE("WatchFacePickerApi",
                                                new StringBuilder(59 + String.valueOf(currentWatchFaceComponent).length())
                                                        .append("Using fallback face. Could not resolve current watch face: ")
                                                        .append(currentWatchFaceComponent)
                                                        .toString());
                                        watchFaceInfo =
                                                ((WatchFaceInfoResolver)watchFaceInfoResolver.get())
                                                        .getWatchFaceInfo(
                                                                ((CurrentWatchFaceManager)watchFaceManager.get())
                                                                        .getFallbackWatchFaceComponent());
                                        // If even the fallback component cannot be resolved,
                                        // checkNotNull throws NullPointerException instead of
                                        // returning null to the client.
                                        checkNotNull(watchFaceInfo);
                                    }
                                    return watchFaceInfo;
                                },
                                WcsCounter.WATCH_FACE_API_GET_CURRENT_WATCH_FACE,
                                "WatchFacePickerApi",
                                "getCurrentWatchFace");
    }

    /**
     * Adds one favorite for the component; the client's status comes from executeWithCallback's
     * mapping of the repository future.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public void addFavoriteAsync(ComponentName remoteComponent, FavoritesOperationCallback callback) {
        ((ApiMetricsLogger) apiLogger.get())
                .log(
                        () -> {
                            executeWithCallback(() -> {
                                return ((WatchFaceFavoritesRepository)watchFaceFavoritesRepo.get()).addFavoriteAsync(remoteComponent);
                            },
                                    callback,
                                    "addFavoriteAsync");
                        },
                        WcsCounter.WATCH_FACE_API_ADD_FAVORITE_ASYNC,
                        "WatchFacePickerApi",
                        "addFavoriteAsync");
    }

    /**
     * Returns the resolver's full list of watch faces synchronously through the metrics logger.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public List getAllWatchFaces() {
        return (List)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    return ((WatchFaceInfoResolver)watchFaceInfoResolver.get())
                                            .getAllWatchFaces();
                                },
                                WcsCounter.WATCH_FACE_API_GET_ALL_WATCH_FACES,
                                "WatchFacePickerApi",
                                "getAllWatchFaces");
    }

    /**
     * Returns the fallback component from the manager; getCurrentWatchFace and the removal flows
     * also rely on this fallback.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public ComponentName getFallbackWatchFaceComponent() {
        return (ComponentName)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    return ((CurrentWatchFaceManager)watchFaceManager.get())
                                            .getFallbackWatchFaceComponent();
                                },
                                WcsCounter.WATCH_FACE_API_GET_FALLBACK_WATCH_FACE_COMPONENT,
                                "WatchFacePickerApi",
                                "getFallbackWatchFaceComponent");
    }

    /**
     * Copies the repository's current ordering of favorite ids into a new int array for the binder
     * reply.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int[] getFavoriteOrder() {
        return (int[])
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    return Ints.toArray(
                                            ((WatchFaceFavoritesRepository)
                                                            watchFaceFavoritesRepo.get())
                                                    .getCurrentOrdering());
                                },
                                WcsCounter.WATCH_FACE_API_GET_FAVORITE_ORDER,
                                "WatchFacePickerApi",
                                "getFavoriteOrder");
    }

    /**
     * Starts the repository query and, on this same binder thread, grants preview access to the
     * caller before attaching the result callback.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public void getFavoritesAsync(GetFavoritesCallback callback) {
        ((ApiMetricsLogger) apiLogger.get())
                .log(
                        () -> {
                            grantPreviewPermissionAndAddCallback(
                                    ((WatchFaceFavoritesRepository)
                                                    watchFaceFavoritesRepo.get())
                                            .getFavoritesAsync(),
                                    callback,
                                    "getFavoritesAsync");
                        },
                        WcsCounter.WATCH_FACE_API_GET_FAVORITES_ASYNC,
                        "WatchFacePickerApi",
                        "getFavoritesAsync");
    }

    /**
     * Ints.asList wraps the id array as a List view without copying, then the same grant and
     * callback path as getFavoritesAsync is used.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public void getFavoritesByIdsAsync(int[] ids, GetFavoritesCallback callback) {
        ((ApiMetricsLogger) apiLogger.get())
                .log(
                        () -> {
                            grantPreviewPermissionAndAddCallback(
                                    ((WatchFaceFavoritesRepository)
                                                    watchFaceFavoritesRepo.get())
                                            .getFavoritesByIdsAsync(Ints.asList(ids)),
                                    callback,
                                    "getFavoritesByIdsAsync");
                        },
                        WcsCounter.WATCH_FACE_API_GET_FAVORITES_BY_IDS_ASYNC,
                        "WatchFacePickerApi",
                        "getFavoritesByIdsAsync");
    }

    /**
     * Resolves each component name in order and leaves out those with no info, so the result can
     * be shorter than the input and indexes do not line up: three names with an unresolvable
     * middle one give two infos.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public List resolveWatchFaceInfoList(List componentNames) {
        return (List)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    ArrayList watchFaceInfos = new ArrayList<>();
                                    WatchFaceInfoResolver resolver =
                                            (WatchFaceInfoResolver) watchFaceInfoResolver.get();
                                    Iterator it = componentNames.iterator();
                                    while (it.hasNext()) {
                                        WatchFaceInfo info =
                                                resolver.getWatchFaceInfo((ComponentName) it.next());
                                        if (info != null) {
                                            watchFaceInfos.add(info);
                                        }
                                    }
                                    return watchFaceInfos;
                                },
                                WcsCounter.WATCH_FACE_API_GET_WATCH_FACE_INFO,
                                "WatchFacePickerApi",
                                "resolveWatchFaceInfos");
    }

    /**
     * Switches the active watch face to a favorite, unless that favorite is currently being
     * removed by removeFavoriteV2.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public void setCurrentFavoriteAsync(int id, FavoritesOperationCallback callback) {
        ((ApiMetricsLogger) apiLogger.get())
                .log(
                        () -> {
                            // Objects.equals boxes id and compares it with the field; a null field
                            // never matches, so switching is blocked only while a removal is
                            // running.
                            if (Objects.equals(id, this.favoriteIdBeingRemoved)) {
                                logW("WatchFacePickerApi",
                                        new StringBuilder(57)
                                                .append("Not switching to a favorite being removed: id=")
                                                .append(id)
                                                .toString());
                                // The rejection uses status 3, the same code executeWithCallback
                                // gives for WatchFaceChangeException errors 1 and 2, and no switch
                                // is started.
                                invokeCallback(callback, 3);
                                return;
                            }
                            // The facade's switch future decides the status sent to the client
                            // through executeWithCallback.
                            executeWithCallback(
                                    () -> {
                                        return ((ActiveWatchFaceFacade)
                                                        activeWatchFaceFacade.get())
                                                .switchToFavorite(id);
                                    },
                                    callback,
                                    "setCurrentFavoriteAsync");
                        },
                        WcsCounter.WATCH_FACE_API_SET_CURRENT_FAVORITE_ASYNC,
                        "WatchFacePickerApi",
                        "setCurrentFavoriteAsync");
    }

    /**
     * Returns 2 for a null component, 3 for a component with no resolvable info, and 0 once the
     * change is queued; 0 means only that it was scheduled, and the outcome, if a callback was
     * given, arrives later.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int setWatchFace(
            ComponentName componentName, ConfigWatchFaceCallback callback, boolean noTransition) {
        return (int)
                ((Integer)
                        ((ApiMetricsLogger) apiLogger.get())
                                .log(
                                        () -> {
                                            // The checks run in this order, so a null name gives 2
                                            // without reaching the resolver.
                                            if (componentName == null) {
                                                return 2;
                                            }
                                            // A component that the resolver cannot describe is
                                            // refused before the manager is asked to configure it.
                                            if (((WatchFaceInfoResolver) watchFaceInfoResolver.get())
                                                            .getWatchFaceInfo(componentName)
                                                    == null) {
                                                return 3;
                                            }
                                            CurrentWatchFaceManager$SetCurrentWatchFaceConfig config =
                                                    ((CurrentWatchFaceManager) watchFaceManager.get())
                                                            .configureCurrentWatchFace(
                                                                    componentName);
                                            // Both branches below cast config to
                                            // HeadlessWatchFaceManager$SetWatchFaceRunnable, so
                                            // configureCurrentWatchFace must return that type or
                                            // this throws ClassCastException. With a null callback
                                            // the change still happens but its outcome is not
                                            // reported.
                                            if (callback != null) {
                                                ((HeadlessWatchFaceManager$SetWatchFaceRunnable) config).callback =
                                                        success -> {
                                                            // Maps the boolean outcome to the client's onSuccess
                                                            // or onFailure; a RemoteException from the client is
                                                            // only logged.
                                                            try {
                                                                if (success) {
                                                                    callback.onSuccess();
                                                                } else {
                                                                    callback.onFailure();
                                                                }
                                                            } catch (RemoteException e) {
                                                                logE("WatchFacePickerApi",
                                                                        e,
                                                                        "Failed to execute set watch face callback");
                                                            }
                                                        };
                                            }
                                            // When noTransition is true the runnable is told not
                                            // to send its external intent; otherwise the default
                                            // set by configureCurrentWatchFace is kept.
                                            if (noTransition) {
                                                ((HeadlessWatchFaceManager$SetWatchFaceRunnable) config).sendExternalIntent = false;
                                            }
                                            // The callback and the flag are set before the
                                            // runnable is queued, so submit on the UI executor
                                            // sees both.
                                            uiExecutor.execute(
                                                    new WrappedCwRunnable(
                                                            "WatchFacePickerApi#setWatchFace",
                                                            () -> {
                                                                config.submit();
                                                            }));
                                            // Returned while submit may still be waiting on the UI
                                            // executor.
                                            return 0;
                                        },
                                        WcsCounter.WATCH_FACE_API_SET_WATCH_FACE,
                                        "WatchFacePickerApi",
                                        "setWatchFace"));
    }

    /**
     * Adds a client for active watch face changes and, for the first client, subscribes the shared
     * broadcast listener on the facade; always returns 0.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int subscribeActiveWatchFaceChange(
            ActiveWatchFaceChangeListener watchFaceChangeListener) {
        return (int)
                ((Integer)
                        ((ApiMetricsLogger) apiLogger.get())
                                .log(
                                        () -> {
                                            // Registering and checking the count happen under the
                                            // list's lock, so two first subscriptions entering
                                            // here at once do not both subscribe on the facade.
                                            synchronized (watchFaceChangeListeners) {
                                            watchFaceChangeListeners.register(watchFaceChangeListener);
                                            // Only the first client, when the count becomes 1,
                                            // subscribes the facade; later clients share that
                                            // subscription and receive the broadcast loop in
                                            // activeWatchFaceChangeListener.
                                            if (watchFaceChangeListeners.getRegisteredCallbackCount()
                                                    == 1) {
                                                ((ActiveWatchFaceFacade)
                                                                activeWatchFaceFacade.get())
                                                        .subscribeWatchFaceChange(
                                                                activeWatchFaceChangeListener);
                                            }
                                            }
                                            return 0;
                                        },
                                        WcsCounter.WATCH_FACE_API_SUBSCRIBE_ACTIVE_WATCH_FACE_CHANGE,
                                        "WatchFacePickerApi",
                                        "subscribeActiveWatchFaceChange"));
    }

    /**
     * Returns 1 when the client list refuses the listener, otherwise 0; the first client also
     * makes the repository start notifying the shared favorites listener.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int subscribeToFavorites(WatchFaceFavoritesApiListener listener) {
        return (int)
                ((Integer)
                        ((ApiMetricsLogger) apiLogger.get())
                                .log(
                                        () -> {
                                            // A refused registration is reported as 1 and leaves
                                            // the repository subscription untouched.
                                            if (!wcsWatchFaceFavoritesListener.listenerList.register(listener)) {
                                                logW("WatchFacePickerApi",
                                                        "Failed to subscribe the favorites listener.");
                                                return 1;
                                            }
                                            // A count of 1 right after registering means this is
                                            // the first client; the repository listener is added
                                            // later on the UI executor, so this call can return
                                            // before it is attached.
                                            if (wcsWatchFaceFavoritesListener
                                                            .getApiListenerCount()
                                                    == 1) {
                                                uiExecutor.execute(
                                                        new WrappedCwRunnable(
                                                                "WatchFacePickerApi#subscribeToFavorites",
                                                                () ->
                                                                        ((WatchFaceFavoritesRepository)
                                                                                        watchFaceFavoritesRepo.get())
                                                                                .addListener(
                                                                                        wcsWatchFaceFavoritesListener)));
                                            }
                                            // 0 is returned for a successful registration whether
                                            // or not this was the first client.
                                            return 0;
                                        },
                                        WcsCounter.WATCH_FACE_API_SUBSCRIBE_FAVORITE_LISTENER,
                                        "WatchFacePickerApi",
                                        "subscribeToFavorites"));
    }

    /**
     * Stores the client callback outside the metrics lambda, so it is set even before the manager
     * is subscribed; a later call replaces the stored callback.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int subscribeToSetCurrentExternallyResult(
            ConfigWatchFaceCallback listener) {
        // completed() reads this field, so storing it before passing this object to the manager
        // lets the first external result find the callback.
        setCurrentWatchFaceExternallyCallback = listener;
        return ((Integer)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    ((CurrentWatchFaceManager) watchFaceManager.get()).subscribeToSetCurrentExternallyResult(this);
                                    return 0;
                                },
                                WcsCounter.WATCH_FACE_API_SUBSCRIBE_SET_CURRENT_EXTERNALLY,
                                "WatchFacePickerApi",
                                "subscribeExternalChange"));
    }

    /**
     * Returns 1 if the client list refuses the listener, otherwise 0; the first client attaches
     * the shared change listener to CurrentWatchFaceManager.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int registerWatchFaceChangeListener(WatchFaceChangeApiListener listener) {
        return ((Integer)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    // A refused registration leaves the manager subscription as it
                                    // is and returns 1.
                                    if (!wcsWatchFaceChangeListener.listenerList.register(listener)) {
                                        logW("WatchFacePickerApi",
                                                "Failed to register the watchface change listener.");
                                        return 1;
                                    }
                                    // A count of 1 means this client is the first, so the shared
                                    // listener is attached to the manager on the UI executor,
                                    // after this call returns.
                                    if (wcsWatchFaceChangeListener.getApiListenerCount() == 1) {
                                        uiExecutor.execute(
                                                new WrappedCwRunnable(
                                                        "WatchFacePickerApi#registerWfChangeListener",
                                                        () ->
                                                                ((CurrentWatchFaceManager)
                                                                                watchFaceManager.get())
                                                                        .addListener(
                                                                                wcsWatchFaceChangeListener)));
                                    }
                                    // 0 is also returned when the shared listener was already
                                    // attached for an earlier client.
                                    return 0;
                                },
                                WcsCounter.WATCH_FACE_API_REGISTER_CHANGE_LISTENER,
                                "WatchFacePickerApi",
                                "registerChangeListener"));
    }

    /**
     * Returns 1 if the listener was not in the list, otherwise 0; removing the last client
     * detaches the shared listener from CurrentWatchFaceManager.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int unregisterWatchFaceChangeListener(WatchFaceChangeApiListener listener) {
        return ((Integer)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    // Unregistering an unknown listener reports 1 and never
                                    // detaches the shared listener.
                                    if (!wcsWatchFaceChangeListener.listenerList.unregister(listener)) {
                                        logW("WatchFacePickerApi",
                                                "Failed to unregister the watchface change listener.");
                                        return 1;
                                    }
                                    // A count of 0 after removal means no client remains, so
                                    // detaching is queued on the UI executor, the same executor
                                    // that attaches it.
                                    if (wcsWatchFaceChangeListener.getApiListenerCount() == 0) {
                                        uiExecutor.execute(
                                                new WrappedCwRunnable(
                                                        "WatchFacePickerApi#unregisterWfChangeListener",
                                                        () ->
                                                                ((CurrentWatchFaceManager)
                                                                                watchFaceManager.get())
                                                                        .removeListener(
                                                                                wcsWatchFaceChangeListener)));
                                    }
                                    // 0 is returned after a successful unregistration whether or
                                    // not the shared listener was detached.
                                    return 0;
                                },
                                WcsCounter.WATCH_FACE_API_UNREGISTER_CHANGE_LISTENER,
                                "WatchFacePickerApi",
                                "unregisterChangeListener"));
    }

    /**
     * Removes a client of active watch face changes and, once none remain, unsubscribes the shared
     * broadcast listener from the facade; always returns 0.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int unsubscribeActiveWatchFaceChange(
            ActiveWatchFaceChangeListener watchFaceChangeListener) {
        return (int)
                ((Integer)
                        ((ApiMetricsLogger) apiLogger.get())
                                .log(
                                        () -> {
                                            // Removing a listener that was never registered leaves
                                            // the list unchanged and still goes on to the count
                                            // check.
                                            watchFaceChangeListeners.unregister(watchFaceChangeListener);
                                            // With no clients left the facade subscription is
                                            // dropped; an unregister on an already empty list also
                                            // reaches this and queues the runnable again.
                                            if (watchFaceChangeListeners.getRegisteredCallbackCount()
                                                    == 0) {
                                                ActiveWatchFaceFacade facade =
                                                        (ActiveWatchFaceFacade) activeWatchFaceFacade.get();
                                                // The unsubscribe runs on the facade's own
                                                // watchFaceChangeExecutor, not on the UI executor
                                                // used by the other listeners.
                                                facade.watchFaceChangeExecutor.execute(
                                                        new UnsubscribeWatchFaceChangeRunnable(
                                                                facade, activeWatchFaceChangeListener));
                                            }
                                            // The return value does not report whether the
                                            // listener was actually registered.
                                            return 0;
                                        },
                                        WcsCounter.WATCH_FACE_API_UNSUBSCRIBE_ACTIVE_WATCH_FACE_CHANGE,
                                        "WatchFacePickerApi",
                                        "unsubscribeActiveWatchFaceChange"));
    }

    /**
     * Returns 1 if the listener was not in the list, otherwise 0; removing the last client
     * detaches the shared favorites listener from the repository.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int unsubscribeToFavorites(WatchFaceFavoritesApiListener listener) {
        return ((Integer)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    // An unknown listener gives 1 and the repository subscription
                                    // is left untouched.
                                    if (!wcsWatchFaceFavoritesListener.listenerList.unregister(listener)) {
                                        logW("WatchFacePickerApi",
                                                "Failed to unsubscribe the favorites listener.");
                                        return 1;
                                    }
                                    // A count of 0 means the last client has gone, so the
                                    // repository listener is removed on the UI executor, which
                                    // also added it.
                                    if (wcsWatchFaceFavoritesListener
                                                    .getApiListenerCount()
                                            == 0) {
                                        uiExecutor.execute(
                                                new WrappedCwRunnable(
                                                        "WatchFacePickerApi#unsubscribeToFavorites",
                                                        () ->
                                                                ((WatchFaceFavoritesRepository)
                                                                                watchFaceFavoritesRepo.get())
                                                                        .removeListener(
                                                                                wcsWatchFaceFavoritesListener)));
                                    }
                                    // 0 is returned after a successful unsubscription whether or
                                    // not the shared listener was removed.
                                    return 0;
                                },
                                WcsCounter.WATCH_FACE_API_UNSUBSCRIBE_FAVORITE_LISTENER,
                                "WatchFacePickerApi",
                                "unsubscribeToFavorites"));
    }

    /**
     * The argument is not used: whatever callback is stored is cleared, and the manager is told to
     * stop reporting external results.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int unsubscribeToSetCurrentExternallyResult(ConfigWatchFaceCallback listener) {
        // Cleared before the manager unsubscribes, so a result that still arrives goes to
        // completed(), which logs that no listener is registered.
        setCurrentWatchFaceExternallyCallback = null;
        return ((Integer)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    ((CurrentWatchFaceManager)
                                                    watchFaceManager.get())
                                            .unsubscribeToSetCurrentExternallyResult();
                                    // Always 0, including when no callback was subscribed.
                                    return 0;
                                },
                                WcsCounter.WATCH_FACE_API_UNSUBSCRIBE_SET_CURRENT_EXTERNALLY,
                                "WatchFacePickerApi",
                                "unsubscribeExternalChange"));
    }

    /**
     * Ints.asList passes the id array as a view in its given order; the repository's future
     * decides the client's status.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public void updateFavoriteOrderAsync(int[] ids, FavoritesOperationCallback callback) {
        ((ApiMetricsLogger) apiLogger.get())
                .log(
                        () -> {
                            executeWithCallback(
                                    () -> {
                                        return ((WatchFaceFavoritesRepository)
                                                        watchFaceFavoritesRepo.get())
                                                .updateFavoritesOrder(Ints.asList(ids));
                                    },
                                    callback,
                                    "updateFavoriteOrderAsync");
                        },
                        WcsCounter.WATCH_FACE_API_UPDATE_FAVORITE_ORDER_ASYNC,
                        "WatchFacePickerApi",
                        "updateFavoriteOrderAsync");
    }

    /**
     * Passes the preview icon to the repository for the favorite id; the status follows
     * executeWithCallback's mapping.
     */
    @Override
    public void updateFavoritePreview(int id, Icon preview, FavoritesOperationCallback callback) {
        ((ApiMetricsLogger) apiLogger.get())
                .log(
                        () -> {
                            executeWithCallback(
                                    () -> {
                                        return ((WatchFaceFavoritesRepository)
                                                        watchFaceFavoritesRepo.get())
                                                .updateFavoritePreview(id, preview);
                                    },
                                    callback,
                                    "updateFavoritePreview");
                        },
                        WcsCounter.WATCH_FACE_API_UPDATE_FAVORITE_PREVIEW,
                        "WatchFacePickerApi",
                        "updateFavoritePreview");
    }

    /**
     * Removes a favorite; if it is the active one, the facade first switches to the request's
     * fallback favorite, and the favorite is removed only after that switch succeeds.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public void removeFavoriteV2(
            RemoveFavoriteRequest request, FavoritesOperationCallback callback) {
        ((ApiMetricsLogger) apiLogger.get())
                .log(
                        () -> {
                            // The trace started here is ended in innerCallback, so it covers the
                            // whole flow, including any switch and the removal.
                            TraceEventAsync traceEvent = TraceEventAsync.startAsync("WatchFacePickerApi.removeFavoriteV2");
                            ActiveWatchFace activeWatchFace =
                                    ((ActiveWatchFaceFacade) activeWatchFaceFacade.get())
                                            .getCurrentActiveWatchFace();
                            // A fallback face has no favorite id, so -1 stands for it here and a
                            // request for a real favorite id never matches it.
                            int activeFavoriteId = activeWatchFace.isFallbackWatchFace() ? -1 : activeWatchFace.getFavoriteId();
                            int idToRemove = request.favoriteIdToRemove();
                            int fallbackId = request.fallbackFavoriteId();
                            // Set before any asynchronous step, so setCurrentFavoriteAsync already
                            // rejects switching to this favorite while the removal runs.
                            this.favoriteIdBeingRemoved = idToRemove;
                            // Wraps the client's callback so every outcome, including the early
                            // rejection, ends the trace and clears favoriteIdBeingRemoved before
                            // the client hears the status.
                            FavoritesOperationCallback innerCallback =
                                    new FavoritesOperationCallback$Stub() {
                                        @Override
                                        public void onCompleted(int status) throws RemoteException {
                                            traceEvent.endAsync();
                                            // Cleared before forwarding, so a client that switches
                                            // faces in response to the status is not blocked by
                                            // the finished removal.
                                            WatchFacePickerApiStub.this.favoriteIdBeingRemoved = null;
                                            callback.onCompleted(status);
                                        }
                                    };
                            // Removing the active favorite with a fallback id of -123 is rejected
                            // with status 3, and no switch or removal is attempted.
                            if (request.favoriteIdToRemove() == activeFavoriteId
                                    && request.fallbackFavoriteId() == -123) {
                                logW("WatchFacePickerApi",
                                        new StringBuilder(93).append("Received invalid request to remove a favorite, idToRemove=").append(idToRemove).append(", fallbackId=").append(fallbackId).toString());
                                invokeCallback(innerCallback, 3);
                                return;
                            }
                            // A favorite that is not active is removed at once, with an already
                            // completed future standing in as the preceding step.
                            if (idToRemove != activeFavoriteId) {
                                removeFavoriteInternal(
                                        Futures.immediateFuture(null), idToRemove, innerCallback);
                                return;
                            }
                            // Example: with favorite 7 active and a request to remove 7 with
                            // fallback 3, the facade switches to 3, then 7 is removed and the
                            // client gets 0; if the switch fails, 7 is kept and the client gets 1.
                            ListenableFuture switchToFallback = ((ActiveWatchFaceFacade) activeWatchFaceFacade.get()).switchToFavorite(fallbackId);
                            removeFavoriteInternal(switchToFallback, idToRemove, innerCallback);
                        },
                        WcsCounter.WATCH_FACE_API_REMOVE_FAVORITE_V2,
                        "WatchFacePickerApi",
                        "removeFavoriteV2");
    }

    /**
     * The constant 2 is returned without going through the metrics logger.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int getApiVersion() {
        return 2;
    }

    /**
     * Adds a favorite for the watch face of each given favorite info; the callback gets 0 once
     * all are added. The infos' styles and complications are not carried over.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public void addFavorites(List favoriteInfos, FavoritesOperationCallback callback) {
        ((ApiMetricsLogger) apiLogger.get())
                .log(
                        () -> {
                            // One add future is created per info before any completes, and
                            // allAsList fails when any of them fails; adds that already succeeded
                            // are kept. An empty list gives an already completed future and status
                            // 0.
                            executeWithCallback(() -> {
                                List<ListenableFuture<?>> adds = new ArrayList<>();
                                // Each element is cast to WatchFaceFavoriteInfo inside the
                                // supplier, so a wrong element type throws out of
                                // executeWithCallback before the callback is attached.
                                for (Object info : favoriteInfos) {
                                    adds.add(((WatchFaceFavoritesRepository) watchFaceFavoritesRepo.get())
                                            .addFavoriteAsync(((WatchFaceFavoriteInfo) info).watchFaceComponent()));
                                }
                                return Futures.allAsList(adds);
                            },
                                    callback,
                                    "addFavorites");
                        },
                        WcsCounter.WATCH_FACE_API_ADD_FAVORITES,
                        "WatchFacePickerApi",
                        "addFavorites");
    }

    /**
     * Switches to the fallback watch face, then removes every favorite in the current order; the
     * callback gets 0 once all are removed.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public void removeAllFavorites(FavoritesOperationCallback callback) {
        ((ApiMetricsLogger) apiLogger.get())
                .log(
                        () -> {
                            // The removals start only after the switch to the fallback face
                            // succeeds; if the switch fails, nothing is removed and the client's
                            // status comes from executeWithCallback's mapping.
                            executeWithCallback(() -> Futures.transformAsync(
                                    ((ActiveWatchFaceFacade) activeWatchFaceFacade.get()).switchToFallbackWatchFace(),
                                    input -> {
                                        WatchFaceFavoritesRepository repo = (WatchFaceFavoritesRepository) watchFaceFavoritesRepo.get();
                                        List<ListenableFuture<?>> removals = new ArrayList<>();
                                        // The ordering is read after the switch completes, so the
                                        // removals cover the favorites that exist then; an empty
                                        // ordering gives status 0 at once.
                                        for (Object id : repo.getCurrentOrdering()) {
                                            removals.add(repo.removeFavorite((Integer) id));
                                        }
                                        return Futures.allAsList(removals);
                                    },
                                    MoreExecutors.directExecutor()),
                                    callback,
                                    "removeAllFavorites");
                        },
                        WcsCounter.WATCH_FACE_API_REMOVE_ALL_FAVORITES,
                        "WatchFacePickerApi",
                        "removeAllFavorites");
    }

    /** Sends all watch faces to the callback in one complete batch. */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public void getAllWatchFacesAsync(GetAllWatchFacesCallback callback) {
        ((ApiMetricsLogger) apiLogger.get())
                .log(
                        () -> {
                            // Runs on the calling thread; the list size, the list itself and true
                            // are sent in one onWatchFacesLoaded call, and a RemoteException is
                            // only logged.
                            List watchFaces = ((WatchFaceInfoResolver) watchFaceInfoResolver.get()).getAllWatchFaces();
                            try {
                                callback.onWatchFacesLoaded(watchFaces.size(), watchFaces, true);
                            } catch (RemoteException e) {
                                logE("WatchFacePickerApi", e, "Failed to send all watch faces to client.");
                            }
                        },
                        WcsCounter.WATCH_FACE_API_GET_ALL_WATCH_FACES_ASYNC,
                        "WatchFacePickerApi",
                        "getAllWatchFacesAsync");
    }

    /**
     * Keeps the reported watch face state (visibility and ambient), which the dump shows; the
     * watch face engines of this service take no state from it. Returns 0.
     */
    @Override // com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi
    public int setWatchFaceState(WatchFaceState watchFaceState) {
        return (Integer)
                ((ApiMetricsLogger) apiLogger.get())
                        .log(
                                () -> {
                                    // Any value is stored as given, null included, and dumpState
                                    // prints the latest one.
                                    lastWatchFaceState = watchFaceState;
                                    return 0;
                                },
                                WcsCounter.WATCH_FACE_API_SET_WATCH_FACE_STATE,
                                "WatchFacePickerApi",
                                "setWatchFaceState");
    }
}
