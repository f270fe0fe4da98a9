/*
 * Applies a loaded watch face in one of two ways, chosen by mode. Mode 0 stores it as both the
 * controller's current and selected face, without notifying the backend or the usage log. Any
 * other mode acts only while the picker is open: it logs usage choice 7 and animates the picker to
 * that face.
 */
package unnamed;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

public final class WatchFaceSetCallback implements WatchFaceLoadedCallback {
    public final WatchFacePickerController controller;
    private final int mode;

    public WatchFaceSetCallback(WatchFacePickerController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onWatchFace(SysUiWatchFaceInfo info) {
        switch (this.mode) {
            case 0:
                WatchFacePickerController controller = this.controller;
                controller.currentWatchFace = info;
                controller.selectedWatchFace = info;
                return;
            default:
                WatchFacePickerController controller2 = this.controller;
                // When the picker is closed the face is ignored; nothing is logged or scrolled.
                if (controller2.pickerOpen) {
                    controller2.usageLogger.setChoice(7);
                    // scrollToWatchFace also stops the session timer and, if the face isn't in the
                    // adapter, only refreshes the items.
                    controller2.scrollToWatchFace(info);
                    return;
                }
                return;
        }
    }
}
