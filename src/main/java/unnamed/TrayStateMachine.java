/*
 * Moves a tray between open (0) and retracted (1) for one display mode. Drags flow through
 * onDragStart, onDrag and onDragEnd into dragBy and then settle, which picks a target from fling
 * speed or progress. open, retract, moveTo and settle all end in transitionTo. transitionTo moves
 * the TrayPosition by animation or snap and separately updates the logical state, asking the
 * ModeRequester for the mode before opening and retracting if refused. While an animation runs,
 * state can already hold the target while the position is still moving.
 */
package unnamed;

import com.google.android.clockwork.home.gesture.DragRecognizerClient;
import android.view.View;
import android.view.ViewParent;

import com.google.android.clockwork.sysui.common.uimodetray.ScrollableTrayView;

/**
 * Drives a tray between its open and retracted states.
 */
public final class TrayStateMachine implements DragRecognizerClient {

    public final TrayPosition position;
    private final ModeRequester host;
    private final Runnable openCallback;
    /**
     * Speed along the tray's axis above which a drag end counts as a fling.
     */
    private final float flingThreshold;
    private final int edgeOffset;
    private final TrayStateAnimator animator;
    private final TrayPositionAnimator dragAnimator;
    private final TrayEdge axis;
    private final DisplayMode mode;
    /**
     * Fraction of the parent's length, from the anchored edge, where a drag may begin on a
     * retracted tray.
     */
    private final float sizeRatio;
    /**
     * Handed to requestMode; its onExit retracts this tray without animation.
     */
    private final UiModeExitListener retryAction;
    /**
     * Logical open or retracted state; only transitionTo changes it, and only to 0 or 1.
     */
    private int state;
    public boolean dragging;
    public boolean nestedScrollDisabled;
    public boolean interactive;

    @Override
    public final void onDragStart(float sx, float sy) {
        this.dragging = true;
        this.dragAnimator.cancel();

        TrayEdge axis = this.axis;
        int edgeOffset = this.edgeOffset;
        float currentPosition = position.getCurrentPosition();

        float dim = axis.axis == 2 ? sx : sy;
        // Distance from the tray's inner edge to the touch along the open direction, less
        // edgeOffset. Example: FROM_TOP retracted (edge at 0), edgeOffset 10 and a touch at y 50
        // give 40, so the tray is nudged 40 toward the finger. A touch at or behind the edge does
        // nothing.
        float dragOffset = axis.direction * (dim - edgeOffset * axis.direction - currentPosition);

        if (dragOffset > 0.0f) {
            dragAnimator.animateTo(dragOffset, AnimationInterpolators.STANDARD);
        }
    }

    @Override
    public final void onDrag(float sx, float sy, float dx, float dy) {
        // Movement after the drag was reset, by onDragEnd or a transition, is ignored.
        if (!dragging) {
            return;
        }
        this.dragBy(dx, dy);
    }

    public final boolean isAnimating() {
        return this.animator.isRunning();
    }

    public final boolean isOpen() {
        return this.state == 0;
    }

    public final void addListener(TrayStateListener listener) {
        this.position.listeners.add(listener);
    }

    public TrayStateMachine(TrayPosition position, ModeRequester host, Runnable openCallback, float flingThreshold, int edgeOffset, DisplayMode mode, TrayEdge trayAnchor, float sizeRatio) {
        TrayStateAnimator animator = new TrayStateAnimator(position);
        TrayPositionAnimator dragAnimator = new TrayPositionAnimator(position);
        this.state = 1;

        this.position = position;
        this.host = host;
        this.openCallback = openCallback;
        this.flingThreshold = flingThreshold;
        this.edgeOffset = edgeOffset;
        this.animator = animator;
        this.dragAnimator = dragAnimator;
        this.axis = trayAnchor;
        this.mode = mode;
        this.sizeRatio = sizeRatio;
        this.retryAction = new ActionAdapter(this, 0);
        View view = position.view;
        if (view instanceof ScrollableTrayView) {
            ((ScrollableTrayView) view).scrollController = this;
        }
    }

    @Override
    public final void onDragEnd(float sx, float sy, float vx, float vy, boolean wasCancelled) {
        if (!this.dragging) {
            return;
        }
        // Dragging is cleared before settling, so the settle's transition starts with no drag in
        // progress.
        resetDrag();
        this.settle(vx, vy);
    }

    @Override
    public final boolean validateDrag(float sx, float sy, float prevDx, float dx, float dy) {
        TrayEdge trayEdge;
        int edgeOffset;
        float currentPosition;

        switch (this.state) {
            case 0:
                trayEdge = this.axis;
                edgeOffset = this.edgeOffset;
                currentPosition = position.getCurrentPosition();

                // An open tray accepts a drag only if it starts inside the tray, within edgeOffset
                // of its inner edge. In addition, either the tray is already moving, or the motion
                // (taken as the start-to-current difference) is backward with nested scrolling
                // enabled. Example: FROM_TOP open with height 400 has its edge at 400, so with
                // edgeOffset 10 a start at y 300 qualifies.
                boolean isTrayExpanded = trayEdge.direction == 1?
                        (trayEdge.axis == 2 ? sx : sy) - edgeOffset < currentPosition:
                        (trayEdge.axis == 2 ? sx : sy) + edgeOffset > currentPosition;
                return (isMoving() ||
                        ((trayEdge.isBackward(dx - sx, dy - sy)) && !nestedScrollDisabled)) && isTrayExpanded;

            default:
                float minThreshold = this.sizeRatio;
                TrayPosition position = this.position;
                float parentSize;
                if (position.view.getParent() != null) {
                    TrayEdge axis = position.axis;
                    ViewParent dragView = position.view.getParent();
                    parentSize = axis.getSize((View) dragView);
                } else {
                    parentSize = 0;
                }
                // Start zone on a retracted tray: sizeRatio times the parent's length, or 0 with
                // no parent. Example: ratio 0.1 and parent height 450 give 45, so a FROM_TOP tray
                // accepts forward drags starting at y ≤ 45. A FROM_BOTTOM tray of height 400
                // accepts starts at y ≥ min(355, 400).
                float minPosition = minThreshold * parentSize;
                trayEdge = this.axis;
                currentPosition = this.position.getCurrentPosition();
                float maxPosition = this.position.getMaxPosition();

                float dragCoord = trayEdge.axis == 2 ? sx : sy;

                boolean inThreshold;
                if (trayEdge.direction == 1) {
                    inThreshold = dragCoord <= Math.max(minPosition, currentPosition);
                } else {
                    inThreshold = dragCoord >= Math.min(maxPosition - minPosition, currentPosition);
                }

                if (inThreshold && trayEdge.isForward(dx - sx, dy - sy)) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Moves the position in state 2 by the axis component of the delta, clamped between the
     * retracted and open limits, and returns the distance actually applied. Example: FROM_TOP with
     * height 400 at -10 and dy 30 clamps to 0 and returns 10.
     */
    public final float dragBy(float dx, float dy) {
        float previousTranslation = position.getTargetPosition();
        float unclampedTranslation = this.position.getTargetPosition() +
                ((this.axis.axis == 2)? dx: dy);

        TrayPosition position = this.position;
        TrayEdge axis = position.axis;
        View view = position.view;

        float minTranslation = axis.direction == 1
                ? -axis.getSize(view)
                : 0;

        float finalTranslation = CustomDisplayUtil.clamp(unclampedTranslation, minTranslation, this.position.getMaxPosition());
        position.setState(2, finalTranslation);
        return finalTranslation - previousTranslation;
    }

    public final void settle(float velocityX, float velocityY) {
        int targetState = 1;
        TrayEdge trayEdge = this.axis;
        float fling = this.flingThreshold;
        float velocity = trayEdge.axis == 2 ? velocityX : velocityY;
        float absVelocity = Math.abs(velocity);
        // A fling decides by direction alone, even if the tray never moved.
        if (absVelocity > fling) {
            targetState = this.axis.isForward(velocityX, velocityY) ? 0 : 1;
        } else {
            // Without a fling, only a tray left midway and not already animating is settled.
            if (!this.isMoving()) {
                return;
            }
            if (this.isAnimating()) {
                return;
            }
            float progress = this.position.getProgress();
            // Thresholds differ by state: an open tray stays open from about 0.67 up, and a
            // retracted tray opens only above 0.33. Example: at 0.5, an open tray retracts and a
            // retracted tray opens.
            switch (this.state) {
                case 0:
                    if (progress >= 0.66999996f) {
                        targetState = 0;
                    }
                    break;
                default:
                    if (progress > 0.33f) {
                        targetState = 0;
                    }
                    break;
            }
        }

        float v = this.axis.axis == 2 ? velocityX : velocityY;
        this.transitionTo(targetState, v, 2);
    }

    /**
     * transitionType 1 snaps without animation (moveTo), and 3 animates with the PROGRAMMATIC
     * interpolator (open and retract). Other values, such as 2 from settle, use STANDARD. Returns
     * false only when the host refuses the mode for an open.
     */
    final boolean transitionTo(int targetState, float velocity, int transitionType) {
        boolean finalDisplayModeIsChecked = true;
        resetDrag();
        int currentPosition = this.position.state;
        boolean applyImmediately;
        if (targetState != currentPosition) {
            // Retracting cancels the state animator first; opening does not, so an open can meet a
            // running animation below.
            if (targetState == 1) {
                this.animator.cancel();
            }
            this.dragAnimator.cancel();
            if (transitionType != 1) {
                if (!this.isAnimating()) {
                    TrayStateAnimator animator = this.animator;
                    animator.targetState = targetState;
                    float targetPosition = animator.position.getPositionForState(targetState);
                    animator.animate(animator.position.getTargetPosition(), targetPosition, 200L, transitionType == 3 ? AnimationInterpolators.PROGRAMMATIC : AnimationInterpolators.STANDARD);

                    applyImmediately = false;
                } else {
                    // An open requested while the animator is busy becomes an immediate move,
                    // which sets the logical state now and queues the snap as the animator's
                    // endAction.
                    this.moveTo(targetState);

                    applyImmediately = false;
                }
            } else {
                applyImmediately = true;
            }
        } else {
            applyImmediately = false;
        }
        if (targetState != this.state) {
            if (targetState == 0) {
                finalDisplayModeIsChecked = this.host.requestMode(this.mode, this.retryAction);
                if (finalDisplayModeIsChecked) {
                    this.state = 0;
                    LogUtil.info("TrayPositionController", "[" + this.mode + "] tray [OPENED], reason [" + CustomDisplayUtil.getAnimateName(transitionType) + "]");
                    Runnable callback = this.openCallback;
                    if (callback != null) {
                        callback.run();
                    }
                } else {
                    applyImmediately = false;
                    // If the host refuses the mode, the same transition is redone toward
                    // retracted, and state stays 1.
                    this.transitionTo(1, velocity, transitionType);
                }
            } else {
                this.host.onModeSet(this.mode);
                this.state = 1;
                LogUtil.info("TrayPositionController", "[" + this.mode + "] tray [RETRACTED], reason [" + CustomDisplayUtil.getAnimateName(transitionType) + "]");
            }
        }
        // A snap made while the state animator runs waits for it to finish, because the animator's
        // onFinished would otherwise overwrite the position with its own target.
        if (applyImmediately) {
            if (this.isAnimating()) {
                this.animator.endAction = new DelayedAction(this, targetState, 10);
                return finalDisplayModeIsChecked;
            } else {
                this.position.setState(targetState, 0.0f);
                return finalDisplayModeIsChecked;
            }
        }
        return finalDisplayModeIsChecked;
    }

    private final void resetDrag() {
        this.dragging = false;
        this.dragAnimator.cancel();
    }

    private final boolean isMoving() {
        return this.position.state == 2;
    }

    @Override
    public final int onTouchDown() {
        if (this.animator.isRunning()) {
            return 1;
        }
        return 0;
    }

    public final void onNestedPreScroll(int dx, int dy, int[] consumed) {
        if (dy == 0) {
            return;
        }
        if (this.nestedScrollDisabled) {
            return;
        }
        // Nested scroll deltas are inverted before dragging, and the applied distance is reported
        // back in consumed[1]. Example: dy 20 on an open FROM_TOP tray moves it to -20 and
        // consumes 20; at the retracted limit nothing is consumed.
        float offset = -this.dragBy(-dx, -dy);
        consumed[1] = Math.round(offset);
    }

    final boolean moveTo(int state) {
        return this.transitionTo(state, 0.0f, 1);
    }

    public final boolean open(boolean animate) {
        if (animate) {
            return this.transitionTo(0, 0.0f, 3);
        }
        return this.moveTo(0);
    }

    public final void retract(boolean animate) {
        if (animate) {
            this.transitionTo(1, 0.0f, 3);
            return;
        }
        this.moveTo(1);
    }
}
