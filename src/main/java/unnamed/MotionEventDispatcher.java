/*
 * Routes a touch event to one of three targets chosen by the kind code given at construction: 0
 * goes to a card's swipe controller, 1 to a gesture controller, and any other value to a
 * long-press helper. The kind must match the target's type, or the cast fails.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventDispatcher implements TouchListener {
    private final int kind;
    public final Object target;

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                boolean bl = ((CompactStreamCard) target).swipeController.onTouchEvent(motionEvent);
                int n = motionEvent.getActionMasked();
                // Up and cancel events always return false, whatever the swipe controller
                // reported.
                return n != MotionEvent.ACTION_CANCEL && n != MotionEvent.ACTION_UP && bl;
            case 1:
                return ((GestureController) target).onTouchEvent(motionEvent);
        }
        return ((LongPressHelper) target).handleTouch(motionEvent);
    }

    public MotionEventDispatcher(CompactStreamCard card, int kind) {
        this.kind = kind;
        this.target = card;
    }

    public MotionEventDispatcher(GestureController gestureController, int kind) {
        this.kind = kind;
        this.target = gestureController;
    }

    public MotionEventDispatcher(LongPressHelper longPressHelper, int kind) {
        this.kind = kind;
        this.target = longPressHelper;
    }
}
