package unnamed;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

public interface WatchFaceCallback {
    void onError();

    void onSelected(SysUiWatchFaceInfo sysUiWatchFaceInfo);
}
