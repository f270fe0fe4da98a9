/*
 * Receives the current watch face from the future named WFPController#getCurrentWatchFace and
 * passes it to the wrapped WatchFaceLoadedCallback. A failure is only logged, so in that case the
 * wrapped callback is never called.
 */
package unnamed;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

import java.util.concurrent.Future;

final class CurrentWatchFaceCallback extends NamedFutureCallback {
    final WatchFaceLoadedCallback callback;

    public CurrentWatchFaceCallback(Future future, WatchFaceLoadedCallback callback) {
        super("WFPController#getCurrentWatchFace", future);
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The future's value must be a SysUiWatchFaceInfo; loadCurrentWatchFace supplies one as an
        // already completed future.
        SysUiWatchFaceInfo info = (SysUiWatchFaceInfo) obj;
        this.callback.onWatchFace(info);
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.warn("WFPController", "Failed to fetch the current watch face.");
    }
}
