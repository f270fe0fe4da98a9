package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands a retail settings screen's touches to its five-finger detector and consumes them (split
 * from DispatchTouchListener, whose default mode it was). The screen makes its detector first.
 */
public final class RetailSettingsTouchListener
implements View.OnTouchListener {
    private final int mode;
    public final FiveFingerTouchDetector detector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.detector.onTouchEvent(motionEvent);
        return true;
    }

    public RetailSettingsTouchListener(FiveFingerTouchDetector detector, int n) {
        this.mode = n;
        this.detector = detector;
    }
}
