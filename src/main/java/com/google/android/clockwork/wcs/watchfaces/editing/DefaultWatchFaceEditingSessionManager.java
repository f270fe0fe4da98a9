/*
 * Forwards watch face editing requests to a WatchFaceEditingSessionController, posting each
 * new-session, end and abort request as a named runnable on the injected background executor
 * instead of running it on the caller's thread. isValidToken, getEditingWatchFaceFavorite and
 * dumpState read the controller's current session directly on the calling thread. Ending a session
 * first saves the favorite, then refreshes the active watch face if it shows that favorite, and
 * last releases the session resources. The release code differs for success, failure and abort.
 */
package com.google.android.clockwork.wcs.watchfaces.editing;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFace;
import com.google.android.libraries.wear.wcs.contract.watchface.EditingSessionRequestConfig;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

public final class DefaultWatchFaceEditingSessionManager implements
        WatchFaceEditingSessionManager {
    public final WatchFaceEditingSessionController controller;
    public final DisplayMetrics displayMetrics;
    private final Executor singleThreadBackgroundExecutor;

    /**
     * Display metrics are read once, here, and reused by every later deprecated request. A null
     * executor or metrics fails fast with a NullPointerException, but the controller is not
     * checked.
     */
    public DefaultWatchFaceEditingSessionManager(Context context,
            WatchFaceEditingSessionController controller,
            Executor singleThreadBackgroundExecutor) {
        this.displayMetrics = context.getResources().getDisplayMetrics();
        Preconditions.checkNotNull(this.displayMetrics);
        this.controller = controller;
        Preconditions.checkNotNull(singleThreadBackgroundExecutor);
        this.singleThreadBackgroundExecutor = singleThreadBackgroundExecutor;
    }

    /**
     * All controller-mutating work goes through this single executor, so the order of queued
     * runnables is decided by that executor.
     */
    private final void execute(AbstractCwRunnable runnable) {
        this.singleThreadBackgroundExecutor.execute(runnable);
    }

    @Override
    @Deprecated
    public final void requestNewSession(final int favoriteId, final boolean overrideCurrentSession,
            final WatchFaceEditingSessionListener listener) {
        execute(new AbstractCwRunnable("#requestNewSession") {
            @Override
            public final void run() {
                controller.requestNewSession(favoriteId, overrideCurrentSession,
                        displayMetrics.widthPixels, displayMetrics.heightPixels, listener);
            }
        });
    }

    @Override
    public final void requestNewSessionV2(final EditingSessionRequestConfig config,
            final WatchFaceEditingSessionListener listener) {
        execute(new AbstractCwRunnable("#requestNewSessionV2") {
            @Override
            public final void run() {
                controller.requestNewSession(config.favoriteId(), config.overrideCurrentSession(),
                        config.surfaceWidth(), config.surfaceHeight(), listener);
            }
        });
    }

    @Override
    public final void endSession(final String sessionToken,
            final boolean complicationConfigurationCompleted,
            final WatchFaceFavoriteInfo watchFaceFavoriteInfo) {
        execute(new AbstractCwRunnable("#endSession") {
            @Override
            public final void run() {
                if (!controller.isCurrentSession(sessionToken)) {
                    LogUtil.logW("WFEditingController",
                            "endSession called with an invalid token, won't do anything. This should not ideally happen unless there's race condition between watch and companion");
                    return;
                }
                LogUtil.logDOrNotUser("WFEditingController", "Ending the session for favoriteId:%s",
                        Integer.valueOf(watchFaceFavoriteInfo.id()));
                try {
                    // getUnchecked blocks the executor thread until the repository write
                    // completes, so no later queued request runs before the favorite is saved. A
                    // failed write surfaces as an exception caught below.
                    Futures.getUnchecked(controller.getWatchFaceFavoritesRepository().updateFavorite(
                            watchFaceFavoriteInfo, complicationConfigurationCompleted));
                    LogUtil.logDOrNotUser("WFEditingController", "Successfully updated the favorite.");
                    ActiveWatchFace currentActiveWatchFace =
                            controller.getActiveWatchFaceFacade().getCurrentActiveWatchFace();
                    // Only refresh the active watch face if it is the favorite that was edited
                    if (!currentActiveWatchFace.isFallbackWatchFace()
                            && currentActiveWatchFace.getFavoriteId() == watchFaceFavoriteInfo.id()) {
                        LogUtil.logDOrNotUser("WFEditingController", "Updating the active watch face state.");
                        Futures.getUnchecked(
                                controller.getActiveWatchFaceFacade().switchToFavorite(watchFaceFavoriteInfo.id()));
                    }
                    // Code 0 is passed only after the save and any needed switch both succeeded.
                    controller.releaseCurrentSessionResources(0);
                } catch (Exception e) {
                    int id = watchFaceFavoriteInfo.id();
                    LogUtil.logE("WFEditingController", e,
                            "Could not commit state when ending the session for id: " + id);
                    controller.releaseCurrentSessionResources(1);
                }
            }
        });
    }

    @Override
    public final void abortSession(final String sessionToken) {
        execute(new AbstractCwRunnable("#abortSession") {
            @Override
            public final void run() {
                if (!controller.isCurrentSession(sessionToken)) {
                    LogUtil.logW("WFEditingController",
                            "abortSession called with an invalid token, won't do anything. This should not ideally happen unless there's race condition between watch and companion");
                    return;
                }
                controller.releaseCurrentSessionResources(4);
            }
        });
    }

    @Override
    public final boolean isValidToken(String token) {
        WatchFaceEditingSessionController.SessionInformation currentSession = controller.getCurrentSession();
        return currentSession != null && currentSession.getToken().equals(token);
    }

    @Override
    public final WatchFaceFavoriteInfo getEditingWatchFaceFavorite() {
        WatchFaceEditingSessionController.SessionInformation currentSession = controller.getCurrentSession();
        if (currentSession == null) {
            return null;
        }
        return currentSession.getWatchFaceFavoriteBeforeEditing();
    }

    @Override
    public final void dumpState(IndentingPrintWriter ipw, boolean includeLogs) {
        ipw.println("WatchFace Editing Session Manager");
        ipw.increaseIndent();
        ipw.printPairLn("is session active: ", controller.isSessionActive());
        ipw.println("current session info:");
        ipw.increaseIndent();
        ipw.println(controller.getCurrentSession());
        ipw.decreaseIndent();
        ipw.decreaseIndent();
    }
}
