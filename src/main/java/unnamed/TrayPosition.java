/*
 * Keeps the tray's position state and applies it to the view. State 0 maps to position 0, and
 * state 1 maps to one view length off-screen (minus size times direction). State 2 maps to a
 * cached free position set during drags and animations. setState stores the pair, moves the view
 * through applyPosition and then notifies every listener. Layout changes reapply the position
 * because the retracted offset depends on the view's size.
 */
package unnamed;

import android.view.View;

import com.google.android.clockwork.common.wearable.view.PositionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks animated position for a tray, and applies the position to the underlying view.
 */
public final class TrayPosition implements View.OnLayoutChangeListener {

    public final List listeners;
    public final View view;
    public final TrayEdge axis;
    public int state;
    private float cachedProgress;

    public final float getPositionForState(int state) {
        switch (state) {
            case 0:
                return 0;
            case 1:
                TrayEdge axis = this.axis;
                View view = this.view;
                return -axis.getSize(view) * axis.direction;
            default:
                return cachedProgress;
        }
    }

    /**
     * Upper clamp for drag positions: 0 for trays anchored at the top or left, and the view's size
     * for bottom or right trays, where the retracted position is the larger value.
     */
    public final float getMaxPosition() {
        TrayEdge axis = this.axis;
        View view = this.view;
        return axis.direction == 1 ? 0 : axis.getSize(view);
    }

    /**
     * Coordinate of the tray's inner edge: FROM_TOP at -100 with height 400 gives 300, while for
     * direction -1 the position is returned unchanged.
     */
    public final float getCurrentPosition() {
        return axis.offsetByExtent(view, getPositionForState(state));
    }

    public final float getTargetPosition() {
        return getPositionForState(state);
    }

    /**
     * Open fraction, from 0 when retracted to 1 when open. Example: FROM_TOP with height 400 at
     * -100 gives (-100 + 400) / 400 = 0.75; FROM_BOTTOM at 100 gives 1 - 100/400 = 0.75.
     */
    public final float getProgress() {
        TrayEdge axis = this.axis;
        View view = this.view;
        float position = getPositionForState(this.state);
        float progress = axis.direction == 1
                ? axis.offsetByExtent(view, position) / axis.getSize(view)
                : 1.0f - axis.offsetByExtent(view, position) / axis.getSize(view);

        return CustomDisplayUtil.clamp(progress, 0.0f, 1.0f);
    }

    private final void applyPosition() {
        // The parent must be a PositionLayout or the cast throws; a view with no parent is left
        // untouched.
        PositionLayout parent = (PositionLayout)view.getParent();
        if (parent != null) {
            int state = this.state;
            // While moving, the view is placed directly with setX or setY; otherwise translation
            // is cleared and the parent lays the child out at the state's position.
            if (state == 2) {
                TrayEdge axis = this.axis;
                View view = this.view;
                float position = getTargetPosition();
                if (axis.axis == 1) {
                    view.setY(position);
                } else {
                    view.setX(position);
                }
            } else {
                TrayEdge axis = this.axis;
                View view = this.view;
                if (axis.axis == 1) {
                    view.setTranslationY(0);
                } else {
                    view.setTranslationX(0);
                }

                axis = this.axis;
                view = this.view;
                float position = getTargetPosition();

                if (axis.axis == 1) {
                    parent.setChildPosition(view, 0, position);
                } else {
                    parent.setChildPosition(view, position, 0);
                }
            }
        }
    }

    public final void setState(int state, float progress) {
        int previousState = this.state;
        float previousProgress = this.cachedProgress;
        this.state = state;
        this.cachedProgress = progress;

        this.applyPosition();

        int listenerCount = this.listeners.size();
        for (int i = 0; i < listenerCount; ++i) {
            TrayStateListener listener = (TrayStateListener)this.listeners.get(i);

            // onLeaveRetracted fires before the new state's event, so a jump from retracted to
            // open sends onLeaveRetracted, then onOpened.
            int effectivePreviousState = previousState;
            if (previousState == 1) {
                if (state != 1) {
                    listener.onLeaveRetracted();
                }
            }

            switch (this.state) {
                case 0:
                    if (effectivePreviousState != state) {
                        listener.onOpened();
                    }
                    break;

                case 1:
                    if (effectivePreviousState != state) {
                        listener.onRetracted();
                    }
                    break;

                default:
                    // Repeated moving updates with an unchanged value send nothing.
                    if (previousProgress != this.cachedProgress) {
                        listener.onProgress(this.getProgress());
                    }
                    break;
            }
        }
    }

    @Override
    public final void onLayoutChange(View view, int pos0, int pos1, int pos2, int pos3, int pos4, int pos5, int pos6, int pos7) {
        this.applyPosition();
    }

    /**
     * A new tray starts retracted, with a cached position of 0.
     */
    public TrayPosition(View view, TrayEdge axis) {
        this.state = 1;
        this.listeners = new ArrayList();

        this.view = view;
        this.axis = axis;
    }
}
