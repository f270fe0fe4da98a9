package unnamed;

import android.view.MotionEvent;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;

/**
 * One handler serves two targets. With mode 0 the target is a WatchFacePickerController2; with any
 * other mode it is a LauncherModule. The constructor used must match the mode, or the cast in
 * dispatchTouch throws.
 */
public final class PickerTouchListener implements TouchEventHandler {
    private final int mode;
    public final Object target;

    @Override 
    public final boolean dispatchTouch(DisplayMode displayMode, MotionEvent motionEvent) {
        return mode != 0 ? ((LauncherModule)target).presenter.onInterceptTouch(motionEvent)
            : handleScroll(((WatchFacePickerController2)target).model, motionEvent); 
    }

    private static boolean handleScroll(WatchFacePickerController watchFacePickerController, MotionEvent motionEvent) {
        WatchFacePickerView watchFacePickerView = watchFacePickerController.picker;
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

    public PickerTouchListener(LauncherModule wf, int mode) {
        this.mode = mode;
        target = wf;
    }

    public PickerTouchListener(WatchFacePickerController2 ps, int mode) {
        this.mode = mode;
        target = ps;
    }
}
