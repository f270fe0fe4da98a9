/*
 * Finish callback that does nothing; SwipeDismissHandler attaches it to dismiss animations.
 */
package unnamed;

final class NoOpAction extends CancelAwareAnimatorListener {
    public NoOpAction() {
    }

    @Override
    public final void onAnimationFinished() {
    }
}
