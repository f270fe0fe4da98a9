/*
 * SpecialEffect that loads the fragment transition animation for its operation once and caches it.
 * getAnimation passes whether the operation's state is VISIBLE, together with the pop flag, to
 * AnimatorXmlLoader and stores the result.
 */
package unnamed;

import android.content.Context;

final class TransitionEffect extends SpecialEffect {
    private final boolean isPop;

    private boolean cached;

    private AnimationHolder animation;

    public TransitionEffect(EffectOperation operation, CancelSignal signal, boolean isPop) {
        super(operation, signal);

        this.isPop = isPop;
    }

    public final AnimationHolder getAnimation(Context context) {
        // The animation is loaded once and reused afterwards.
        if (this.cached) {
            return this.animation;
        }

        EffectOperation operation = this.operation;
        // The state is read only on the first call; later state changes do not refresh the cached
        // animation.
        boolean z = operation.state == OperationState.VISIBLE;

        AnimationHolder loadAnimation = AnimatorXmlLoader.loadTransitionAnimation(
                context, operation.fragment, z, this.isPop);
        this.animation = loadAnimation;
        this.cached = true;
        return loadAnimation;
    }
}
