/*
 * Handles a debug broadcast that switches the active watch face, removes a favorite or adds a
 * component as a favorite, on non-user builds only. onReceive injects its two Lazy dependencies
 * and reads the operation, favorite_id and component extras. It checks the extras the chosen
 * operation needs, then starts one asynchronous call on the facade or the favorites repository. A
 * listener on the returned future only logs the outcome, and nothing goes back to the sender.
 */
package com.google.android.clockwork.wcs.service.watchfacepicker;

import com.google.common.util.concurrent.MoreExecutors;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFace;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade;
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

public final class DebugBroadcastReceiver extends Hilt_DebugBroadcastReceiver {
    /**
     * Resolved with get() and cast to ActiveWatchFaceFacade, only in the switch branch; it is read
     * after inject(context).
     */
    public Lazy activeWatchFaceFacade;
    /**
     * Resolved with get() to the WatchFaceFavoritesRepository used by both remove-favorite and
     * add-watchface.
     */
    public Lazy favoritesRepo;

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.logD("DebugReceiver", "Received debug broadcast");
        // This override never calls super.onReceive, so it injects here itself, before either Lazy
        // field is read. Injection runs even on user builds because the build check comes after
        // it.
        inject(context);
        Bundle extras = intent.getExtras();
        // Debug operations are ignored on user builds.
        if (BuildUtils.IS_USER_BUILD) {
            return;
        }
        // Any other action, or an intent with no extras, is dropped without a log.
        if ("com.google.android.wearable.app.DEBUG_WATCH_FACE".equals(intent.getAction()) && extras != null) {
            String string = extras.getString("operation");
            // A missing favorite_id gives -1, which the switch and remove branches treat as
            // absent, so an id of -1 can never be requested.
            int i = extras.getInt("favorite_id", -1);
            String string2 = extras.getString("component");
            if (string == null) {
                LogUtil.logD("DebugReceiver", "no extra keyed with operation");
                return;
            }
            // 65535 marks an unmatched name; for example "remove-favorite" maps to 1, while an
            // unknown name keeps 65535 and reaches the final else.
            char c = 65535;
            switch (string) {
                case "remove-favorite":
                    c = 1;
                    break;
                case "add-watchface":
                    c = 2;
                    break;
                case "switch":
                    c = 0;
                    break;
            }
            if (c == 0) {
                if (i == -1) {
                    LogUtil.logD("DebugReceiver", "switch operation without favoriteId extra");
                    return;
                }
                LogUtil.logD("DebugReceiver", new StringBuilder(47).append("switching to watch face favorite id ").append(i).toString());
                // The future's value is the resulting ActiveWatchFace, whose favorite id is logged
                // on success.
                ListenableFuture switchToFavorite = ((ActiveWatchFaceFacade) this.activeWatchFaceFacade.get()).switchToFavorite(i);
                // With directExecutor the listener runs on whichever thread completes the future,
                // so these callbacks only log.
                switchToFavorite.addListener(new AbstractCwFutureListener("DebugReceiver.switchToFavorite", switchToFavorite) {
                    @Override
                    public final void onSuccess(Object obj) {
                        int favoriteId = ((ActiveWatchFace) obj).getFavoriteId();
                        LogUtil.logD("DebugReceiver", new StringBuilder(35).append("switched to favorite id ").append(favoriteId).toString());
                    }

                    @Override
                    public final void onFailure(Throwable th) {
                        LogUtil.logD("DebugReceiver", th, "Favorite switching failed");
                    }
                }, MoreExecutors.directExecutor());
                return;
            } else if (c == 1) {
                if (i == -1) {
                    LogUtil.logD("DebugReceiver", "remove-favorite operation without favoriteId extra");
                    return;
                }
                LogUtil.logD("DebugReceiver", new StringBuilder(48).append("Removing watch face favorite with id ").append(i).toString());
                // The future carries no value; both callbacks log the id captured from the
                // enclosing i.
                ListenableFuture removeFavorite = ((WatchFaceFavoritesRepository) this.favoritesRepo.get()).removeFavorite(i);
                removeFavorite.addListener(new AbstractCwFutureListener("DebugReceiver.removeFavorite", removeFavorite) {
                    @Override
                    public final void onSuccess(Object obj) {
                        Void unused = (Void) obj;
                        int i3 = i;
                        LogUtil.logD("DebugReceiver", new StringBuilder(60).append("Successfully removed watch face favorite with id ").append(i3).toString());
                    }

                    @Override
                    public final void onFailure(Throwable th) {
                        int i3 = i;
                        LogUtil.logD("DebugReceiver", new StringBuilder(54).append("Error removing watch face favorite with id ").append(i3).toString());
                    }
                }, MoreExecutors.directExecutor());
                return;
            } else if (c == 2) {
                if (string2 == null) {
                    LogUtil.logD("DebugReceiver", "add-watchface operation without component extra");
                    return;
                }
                // Expects the "package/class" form, e.g. "pkg/.Face" gives package pkg and class
                // pkg.Face; a string with no slash yields null, which is rejected below.
                final ComponentName unflattenFromString = ComponentName.unflattenFromString(string2);
                if (unflattenFromString == null) {
                    LogUtil.logD("DebugReceiver", "component extra is not a valid ComponentName");
                    return;
                }
                // Success logs only the component, not the WatchFaceFavoriteInfo the future
                // returns.
                final ListenableFuture addFavoriteAsync = ((WatchFaceFavoritesRepository) this.favoritesRepo.get()).addFavoriteAsync(unflattenFromString);
                addFavoriteAsync.addListener(new AbstractCwFutureListener("DebugReceiver.addFavoriteAsync", addFavoriteAsync) {
                    @Override
                    public final void onSuccess(Object obj) {
                        WatchFaceFavoriteInfo watchFaceFavoriteInfo = (WatchFaceFavoriteInfo) obj;
                        String valueOf = String.valueOf(unflattenFromString);
                        LogUtil.logD("DebugReceiver", new StringBuilder(valueOf.length() + 42).append("Adding watch face favorite from component ").append(valueOf).toString());
                    }

                    @Override
                    public final void onFailure(Throwable th) {
                        // Logged at error level, unlike the debug-level failure logs of the other
                        // two operations.
                        LogUtil.logE("DebugReceiver", th, "Couldn't add a new entry to the watch face favorites.");
                    }
                }, MoreExecutors.directExecutor());
                return;
            } else {
                // An empty operation string also lands here and logs the bare prefix.
                LogUtil.logD("DebugReceiver",
                        string.length() != 0 ? "Unrecognized operation ".concat(string)
                        : new String("Unrecognized operation "));
                return;
            }
        }
    }
}
