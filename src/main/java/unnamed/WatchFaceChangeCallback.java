/*
 * Handles the backend's answer for the current watch face, on the user executor, after
 * sendWatchFaceServiceBinder. When the face differs from the held one, it resets per-face state
 * and cancels any pending restore. It then either schedules a restore of the last non-fallback
 * face or records the new face as the last one. In every case it ends by handing the face a
 * service stub through SET_BINDER and, while no style has arrived, asking for one.
 */
package unnamed;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class WatchFaceChangeCallback extends NamedFutureCallback {
    final AmbientController controller;

    public WatchFaceChangeCallback(AmbientController ambientController, Future future) {
        super("WatchFaceUiController#getCurrentWatchFace", future);
        this.controller = ambientController;
    }

    @Override
    public final void onSuccess(Object obj) {
        SysUiWatchFaceInfo sysUiWatchFaceInfo = (SysUiWatchFaceInfo) obj;
        // A null result or the same face skips the reset, and only the binder is resent.
        if (sysUiWatchFaceInfo != null && !sysUiWatchFaceInfo.equals(this.controller.currentWatchFace)) {
            AmbientController ambientController3 = this.controller;
            // The old stub is disabled and removed, so a fresh stub is built below for the new
            // face.
            ambientController3.clearStubEnabled();
            ambientController3.shouldSendStatus = false;
            // On the first face seen (currentWatchFace null), visibility is not updated and the
            // callbacks are not restarted.
            if (ambientController3.currentWatchFace != null) {
                ambientController3.updateVisibility();
                ((WatchFaceCallbacks) ambientController3.callbacksProvider.get()).onStop();
                ((WatchFaceCallbacks) ambientController3.callbacksProvider.get()).onStart();
            }
            // The new face must send its style and decomposition again; updateOffloadState now
            // turns offload off.
            ambientController3.pendingRequestStyle = true;
            ambientController3.receivedDecomposition = false;
            ambientController3.updateOffloadState();
            ambientController3.backend.setAmbientMode(false);
            // Null clears the labels of the old face; the generator is re-enabled and its cached
            // labels are dropped.
            ambientController3.emitLabels(null);
            LabelAutoGenerator labelAutoGenerator2 = ambientController3.labelGenerator;
            labelAutoGenerator2.enabled = true;
            labelAutoGenerator2.labelsById.clear();
            if (ambientController3.viewUi != null) {
                ((ExecutorProvider) ambientController3.executorsProvider.get()).getUiExecutor().execute(new NamedRunnable("WatchFaceUiController#announceWatchFaceChangeToView", new WatchFaceDeferredAction(ambientController3, sysUiWatchFaceInfo, 8)));
            }
            ScheduledFuture scheduledFuture = ambientController3.restoreFuture;
            if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
                ambientController3.restoreFuture.cancel(true);
            }
            TileWrapper tileWrapper = ambientController3.fallbackHolder;
            // An empty fallback setting throws IllegalStateException from inside this callback.
            if (((String) tileWrapper.wrapped).isEmpty()) {
                throw new IllegalStateException("Fallback watchface must be specified.");
            }
            WatchFaceId c = WatchFaceId.parse((String) tileWrapper.wrapped);
            // If the fallback id does not parse, every face is treated as a non-fallback face.
            if (c != null && sysUiWatchFaceInfo.getWatchFaceId().equals(c)) {
                LogUtil.debugLoggable("WatchFaceUiController", "Change to fall back watch face detected.");
                ambientController3.eventLogger.registerObserver(WearEvent.WATCH_FACE_FALLBACK);
                // The switch-back time defaults to 0. For example, with getCreatedAt 1,000,000 and
                // a stored 700,000, the gap of 300,000 ms is not above 360,000, so no restore is
                // scheduled. With a stored 500,000, the gap of 500,000 schedules the restore after
                // 15 s. No last face, or one that does not parse, means nothing happens.
                long j = ambientController3.preferences.getLong("watch_face_last_switch_back_time", 0L);
                if (WatchFaceId.parse(ambientController3.preferences.getString("last_watch_face", "")) != null) {
                    if (ambientController3.elapsedTimes.getCreatedAt() - j > AmbientController.MIN_RESTORE_INTERVAL_MILLIS) {
                        LogUtil.debugLoggable("WatchFaceUiController", "Scheduling restore of previous watch face.");
                        ambientController3.restoreFuture = ((ExecutorProvider) ambientController3.executorsProvider.get()).getScheduledExecutor().schedule(new WatchFaceTaskRunner(ambientController3, 15), AmbientController.RESTORE_DELAY_MILLIS, TimeUnit.MILLISECONDS);
                    } else {
                        LogUtil.debugLoggable("WatchFaceUiController", "Not restoring watch face as not enough time since last restore.");
                        ambientController3.eventLogger.registerObserver(WearEvent.WATCH_FACE_NOT_RESTORED_TOO_RECENT);
                        // Removing the stored face means a later fallback within the window will
                        // not try to restore it either.
                        ambientController3.preferences.edit().remove("last_watch_face").apply();
                    }
                }
            } else {
                LogUtil.debugLoggable("WatchFaceUiController", "Watch face has changed to ".concat(sysUiWatchFaceInfo.toString()));
                ambientController3.eventLogger.registerObserver(WearEvent.WATCH_FACE_CHANGE_NOT_FALLBACK);
                // Every non-fallback face is stored as the face to restore.
                ambientController3.preferences.edit().putString("last_watch_face", sysUiWatchFaceInfo.getWatchFaceId().asString()).apply();
            }
            // Updated only at the end, so the checks above still compare against the previous
            // face.
            this.controller.currentWatchFace = sysUiWatchFaceInfo;
        }
        WatchFaceServiceStub watchFaceServiceStub = (WatchFaceServiceStub) this.controller.stubRef.get();
        if (watchFaceServiceStub == null) {
            // The stub is built lazily from the factory's five providers; any null provider throws
            // NullPointerException.
            WatchFaceServiceStubFactory cardsRpc = (WatchFaceServiceStubFactory) this.controller.ambientHelperProvider.get();
            AmbientController ambientController = this.controller;
            LabelAutoGenerator labelAutoGenerator = ambientController.labelGenerator;
            watchFaceServiceStub = new WatchFaceServiceStub((Provider2) Objects.requireNonNull(((Provider3) cardsRpc.b).get()), (Provider2) Objects.requireNonNull(((Provider3) cardsRpc.d).get()), (Provider2) Objects.requireNonNull(((Provider3) cardsRpc.a).get()), (Provider2) Objects.requireNonNull(((Provider3) cardsRpc.e).get()), (Provider2) Objects.requireNonNull(((Provider3) cardsRpc.c).get()), ambientController, Objects.requireNonNull(labelAutoGenerator));
            AnimatorResources.setIfAbsent(this.controller.stubRef, watchFaceServiceStub);
        }
        IBinder windowToken = this.controller.getWindowToken();
        if (windowToken != null) {
            Bundle bundle = new Bundle();
            bundle.putBinder("binder", watchFaceServiceStub);
            this.controller.sendCommand(windowToken, "com.google.android.wearable.action.SET_BINDER", bundle);
            AmbientController ambientController2 = this.controller;
            ((WallpaperManager) ambientController2.wallpaperManagerProvider.get()).setDisplayPadding(ambientController2.displayPadding);
            // The style is requested only while pendingRequestStyle is set; setWatchFaceStyle
            // clears it.
            if (this.controller.pendingRequestStyle) {
                LogUtil.debugLoggable("WatchFaceUiController", "Requesting initial style from the watch face.");
                this.controller.sendCommand(windowToken, "com.google.android.wearable.action.REQUEST_STYLE", null);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // On failure the error is only logged, and no binder is sent.
        LogUtil.warn("WatchFaceUiController", "Failed to retrieve current watchface when trying to send a binder to it.");
    }
}
