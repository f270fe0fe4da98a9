/*
 * Turns a touch event into picker scrolling. dispatchTouch passes the model from target to
 * handleScroll, which rounds the rotary scroll delta to whole steps. When the all-faces container
 * is showing, the all-faces list scrolls by that amount. Otherwise two calls are made on the
 * picker's ambientController.
 */
package unnamed;

import android.view.MotionEvent;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;

/**
 * Touch handler of the watch face picker (was mode 0 of PickerTouchListener).
 */
public final class WatchFacePickerTouchHandler implements TouchEventHandler {
    public final WatchFacePickerController2 target;

    @Override 
    public final boolean dispatchTouch(DisplayMode displayMode, MotionEvent motionEvent) {
        // target.model is read on every event, so the model in place at dispatch time is the one
        // used.
        return handleScroll(target.model, motionEvent); 
    }

    private static boolean handleScroll(WatchFacePickerController watchFacePickerController, MotionEvent motionEvent) {
        WatchFacePickerView watchFacePickerView = watchFacePickerController.picker;
        // Math.round turns the float delta into whole steps. For example, 2.6 becomes 3 and -0.4
        // becomes 0.
        int round = Math.round(watchFacePickerController.rotaryInput.getScrollDelta(motionEvent));
        // Visibility 0 is View.VISIBLE. The event is always reported as handled, whichever branch
        // runs.
        if (watchFacePickerView.allFacesContainer.getVisibility() == 0) {
            watchFacePickerView.allFacesView.rotaryScroll(round);
        } else {
            watchFacePickerView.ambientController.ag();
            watchFacePickerView.ambientController.af();
        }
        return true;
    }

    public WatchFacePickerTouchHandler(WatchFacePickerController2 ps) {
        target = ps;
    }
}
