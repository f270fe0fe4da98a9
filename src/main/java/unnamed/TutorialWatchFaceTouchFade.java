package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.oobe.OobeModule;

/**
 * Fades the change-watchface tutorial out while it is pressed and back in on release (split from
 * DispatchTouchListener, whose mode 5 it was). The view's own touch handling still runs.
 */
public final class TutorialWatchFaceTouchFade implements View.OnTouchListener {
    public final OobeModule target;

    public TutorialWatchFaceTouchFade(OobeModule oobeModule) {
        this.target = oobeModule;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The view fades out over 500 ms while pressed. ACTION_UP
        // fades it back in.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            OobeModule oobeModule = this.target;
            // Cancelling first stops a fade still running from the previous press, so the
            // two fades don't compete.
            oobeModule.changeWatchfaceView.animate().cancel();
            oobeModule.changeWatchfaceView.animate().alpha(0.0f).setDuration(500L).withLayer().start();
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP || motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            OobeModule oobeModule = this.target;
            oobeModule.changeWatchfaceView.animate().cancel();
            oobeModule.changeWatchfaceView.animate().alpha(1.0f).setDuration(500L).withLayer().start();
        }
        return false;
    }
}
