/*
 * Drag callback for a card's icon: it moves the icon with the drag in one allowed vertical
 * direction, then on release either shows the card again or reports a pushed-down event and
 * animates the offset with 500. The direction is fixed at construction.
 */
package unnamed;

final class SwipeDismissCallback extends NoOpGestureListener {
    final SwipeTouchListener owner;
    public float startY;
    final boolean downward;

    SwipeDismissCallback(SwipeTouchListener swipeTouchListener, boolean z) {
        this.owner = swipeTouchListener;
        this.downward = z;
    }

    @Override
    public void onDragStart(float x, float y) {
        this.startY = y;
    }

    @Override
    public void onDrag(float f, float f2, float f3, float f4) {
        this.owner.owner.cancelHide();
        float max;
        if (this.downward) {
            // Clamps the move to the allowed direction; e.g. start 100 and now 140 gives 40
            // downward but 0 upward.
            max = Math.max(0.0f, f2 - this.startY);
        } else {
            max = Math.min(0.0f, f2 - this.startY);
        }
        this.owner.owner.iconView.setTranslationY(max);
    }

    @Override
    public void onDragEnd(float f, float f2, float f3, float f4, boolean z) {
        boolean adjusted = (this.downward == true);
        byte b = (byte) (adjusted ? 1 : -1);
        // Shows the card again when z is set, when the fourth argument points against the
        // direction, or when the net drag is zero or backwards; e.g. downward with f2 90 from
        // start 100 gives -10, so show.
        if (z || b * f4 < 0.0f || b * (f2 - this.startY) <= 0.0f) {
            this.owner.owner.show();
        } else {
            Shim shim = this.owner.owner.layoutHolder;
            if (shim != null) {
                shim.registerObserver(WearEvent.HUN_COLLAPSED_PUSHED_DOWN);
            }
            this.owner.owner.animateOffset(500);
        }
    }

    @Override
    public boolean validateDrag(float f, float f2, float f3, float f4, float f5) {
        if (this.downward) {
            // Downward accepts only when the fifth argument exceeds the fourth, upward only when
            // it is below; equal values reject.
            if (f5 > f4) {
                return true;
            }
        } else if (f5 < f4) {
            return true;
        }
        return false;
    }
}
