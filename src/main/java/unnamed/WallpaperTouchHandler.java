/*
 * Forwards raw touches to the watch face as touch, cancel and tap events while enabled, and uses a
 * drag recognizer to turn a drag into a cancel. enabled is set from the face style's
 * acceptsTapEvents, and tapActive is shared with TouchCancelGestureListener. The recognizer calls
 * TouchCancelGestureListener when a drag starts.
 */
package unnamed;

import com.google.android.clockwork.home.gesture.DragGestureRecognizer;
import com.google.android.clockwork.home.gesture.DragRecognizerClient;
import android.view.MotionEvent;
import android.view.View;

public final class WallpaperTouchHandler implements GestureRecognizer {
    private final DragGestureRecognizer detector;
    private final DragRecognizerClient listener;
    public final AmbientController controller;
    public boolean enabled = false;
    public boolean tapActive = true;

    public WallpaperTouchHandler(AmbientController controller, int i) {
        this.listener = new TouchCancelGestureListener(this);
        this.controller = controller;
        this.detector = new DragGestureRecognizer(i);
        this.detector.mode = 1;
        this.detector.setClient(3, this.listener);
    }

    @Override
    public final void onRecognizerEvent(MotionEvent motionEvent, VelocityTrackerHolder velocityTrackerHolder) {
    }

    @Override
    public final int handleTouch(View view, MotionEvent motionEvent, VelocityTrackerHolder velocityTrackerHolder) {
        // The recognizer receives every event, whether or not forwarding is enabled.
        this.detector.onTouchEvent(motionEvent, null);
        if (this.enabled) {
            int type;
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.tapActive = true;
                    type = 0;
                    break;
                case MotionEvent.ACTION_UP:
                    // An up sends a tap only if neither a second pointer nor a drag cleared
                    // tapActive after the down. For example, down, then pointer down, then up
                    // sends only the type 0 touch.
                    type = this.tapActive ? 2 : -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    type = 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    this.tapActive = false;
                    type = -1;
                    break;
                default:
                    type = -1;
                    break;
            }
            if (type != -1) {
                // Coordinates are truncated to int, and the event's own timestamp is kept.
                this.controller.sendTouch(WatchFaceTouchEvent.create(type, (int) motionEvent.getX(), (int) motionEvent.getY(), motionEvent.getEventTime()));
            }
            // Returns 0 while enabled, even for events that send nothing, and 1 when disabled.
            return 0;
        }
        return 1;
    }
}
