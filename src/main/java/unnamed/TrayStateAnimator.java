/*
 * Animates the tray's position in state 2. On finish it snaps TrayPosition to targetState and runs
 * endAction once, clearing it so a later animation does not repeat it. targetState must be set
 * before the animation starts.
 */
package unnamed;

/**
 * Animates the state of a tray for a view.
 */
public final class TrayStateAnimator extends ProgressAnimator {

    public final TrayPosition position;
    public int targetState;
    public Runnable endAction;

    public TrayStateAnimator(TrayPosition position) {
        this.position = position;
    }

    @Override
    protected final void onAnimationUpdate(float progress) {
        position.setState(2, progress);
    }

    @Override
    protected final void onFinished() {
        position.setState(targetState, 0.0f);
        Runnable action = this.endAction;
        if (action != null) {
            action.run();
            endAction = null;
        }
    }
}
