package unnamed;

import android.view.MotionEvent;

/**
 * One handler serves two targets. With mode 0 the target was a WatchFacePickerController2 (now
 * WatchFacePickerTouchHandler); with any other mode it is a LauncherModule.
 */
public final class PickerTouchListener implements TouchEventHandler {
    private final int mode;
    public final Object target;

    @Override 
    public final boolean dispatchTouch(DisplayMode displayMode, MotionEvent motionEvent) {
        return ((LauncherModule)target).presenter.onInterceptTouch(motionEvent);
    }

    public PickerTouchListener(LauncherModule wf, int mode) {
        this.mode = mode;
        target = wf;
    }
}
