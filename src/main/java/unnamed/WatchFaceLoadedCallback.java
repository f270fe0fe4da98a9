/*
 * A single-method callback that receives a loaded SysUiWatchFaceInfo; the picker's load, open,
 * dispatch and set steps all implement it.
 */
package unnamed;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

interface WatchFaceLoadedCallback {
    void onWatchFace(SysUiWatchFaceInfo info);
}
