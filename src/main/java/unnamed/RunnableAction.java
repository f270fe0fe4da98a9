/*
 * Runs the given Runnable when the animation is reported finished; a null Runnable makes this a
 * no-op.
 */
package unnamed;

public final class RunnableAction extends CancelAwareAnimatorListener {
    final Runnable action;

    public RunnableAction(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onAnimationFinished() {
        Runnable runnable = this.action;
        if (runnable != null) {
            runnable.run();
        }
    }
}
