/*
 * Handles input while the watch face picker mode is in play. Key and global key events are never
 * consumed. A fling is consumed only when the mode is the picker and the picker is open; it then
 * backs out one level, from all faces to favorites, or else out of the picker.
 */
package unnamed;

import android.view.KeyEvent;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;

/**
 * Input handler of the watch face picker (was kind 5 of ModeHandlerAdapter).
 */
public final class WatchFacePickerModeHandler implements UiModeInputHandler {
    /**
     * The picker controller whose model onFling reads and closes.
     */
    final WatchFacePickerController2 target;

    @Override
    public final boolean onBeforeModeChange(DisplayMode displayMode) {
        // Returns true only when entering MODE_WATCH_FACE_PICKER and has no side effect.
        return displayMode == DisplayMode.MODE_WATCH_FACE_PICKER;
    }

    /**
     * Key presses are left to other handlers by returning false.
     */
    @Override
    public final boolean onKeyDown(DisplayMode displayMode, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onKeyUp(DisplayMode displayMode, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onGlobalKey(int i, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Returns whether the fling was consumed: z starts true and is cleared only when the picker
     * mode is not shown or the picker is not open.
     */
    @Override
    public final boolean onFling(DisplayMode displayMode) {
        boolean z = true;
        WatchFacePickerController watchFacePickerController = this.target.model;
        // Logs the mode and the open and fully-animated-in flags before deciding.
        LogUtil.debugLoggableFormat("WFPController", "handleMainButton uiMode=%s,open=%b,openFull=%b", displayMode.name(), Boolean.valueOf(watchFacePickerController.pickerOpen), Boolean.valueOf(watchFacePickerController.animatedIn));
        if (displayMode == DisplayMode.MODE_WATCH_FACE_PICKER && watchFacePickerController.pickerOpen) {
            WatchFacePickerView watchFacePickerView = watchFacePickerController.picker;
            // 0 is View.VISIBLE: while the all-faces list shows, it is dismissed and favorites are
            // shown instead of closing the picker.
            if (watchFacePickerView.allFacesView.getVisibility() == 0) {
                watchFacePickerView.allFacesController.dismiss();
                watchFacePickerView.favoritesView.setVisibility(0);
                LogUtil.debugLoggable("WFPController", "Exiting all faces");
            } else {
                // Otherwise the whole picker session ends; both branches report the fling as
                // consumed.
                watchFacePickerController.endSession(2);
                LogUtil.debugLoggable("WFPController", "Exiting picker");
            }
        } else {
            z = false;
        }
        return z;
    }

    public WatchFacePickerModeHandler(WatchFacePickerController2 watchFacePickerController2) {
        this.target = watchFacePickerController2;
    }
}
