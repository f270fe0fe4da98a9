package unnamed;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

import java.util.List;
import java.util.concurrent.Future;

final class UnreadDotUpdateCallback extends NamedFutureCallback {
    final WatchFaceOverlayUi overlay;

    @Override
    public final void onSuccess(Object obj) {
        SysUiWatchFaceInfo sysUiWatchFaceInfo = (SysUiWatchFaceInfo) obj;
        if (sysUiWatchFaceInfo == null) {
            LogUtil.warn("WatchFaceOverlayUi", "Current watch face was null when updating unread dot.");
            return;
        }
        TileWrapper tileWrapper = this.overlay.unreadWatchFaces;
        WatchFaceId watchFaceId = sysUiWatchFaceInfo.getWatchFaceId();
        boolean z = false;
        boolean z2 = !((List) tileWrapper.wrapped).contains(watchFaceId.packageName) && !((List) tileWrapper.wrapped).contains(watchFaceId.asString());
        if (z2 && this.overlay.unreadDotAllowed) {
            z = true;
        }
        this.overlay.preferences.edit().putBoolean("unread_dot_enabled", z).apply();
        int i = 0;
        int visibility = this.overlay.ambientIcon.getVisibility();
        WatchFaceOverlayUi watchFaceOverlayUi = this.overlay;
        if (z && watchFaceOverlayUi.visible && watchFaceOverlayUi.visibleAllowed) {
            if (watchFaceOverlayUi.ambientIcon.getDrawable() == null) {
                WatchFaceOverlayUi watchFaceOverlayUi2 = this.overlay;
                watchFaceOverlayUi2.ambientIcon.setImageDrawable(watchFaceOverlayUi2.unreadDotDrawable);
                WatchFaceOverlayUi watchFaceOverlayUi3 = this.overlay;
                watchFaceOverlayUi3.ambientIcon.setAmbientDrawable(watchFaceOverlayUi3.ambientUnreadDotDrawable);
            }
        } else {
            i = 8;
        }
        if (i != visibility) {
            this.overlay.ambientIcon.setVisibility(i);
            this.overlay.refreshIfNotPending();
        }
    }

    public UnreadDotUpdateCallback(WatchFaceOverlayUi watchFaceOverlayUi, Future future) {
        super("WatchFaceOverlayUi#getCurrentWatchFace", future);
        this.overlay = watchFaceOverlayUi;
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.warn("WatchFaceOverlayUi", "Failed to retrieve current watch face when updating unread dot.");
    }
}
