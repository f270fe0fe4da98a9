/*
 * Transition listener that, when the observed transition starts, calls
 * FrameworkTransitionHelper.replaceTargets on up to two other transitions. Each call passes that
 * transition's saved target list and null as the replacement. A transition that is null is
 * skipped. When the observed transition ends, the listener removes itself. Cancel, pause and
 * resume are ignored.
 */
package unnamed;

import android.transition.Transition;

import java.util.ArrayList;

final class TransitionSetListener implements Transition.TransitionListener {
    final FrameworkTransitionHelper helper;
    final Object firstTransition;
    final ArrayList firstTargets;
    final Object secondTransition;
    final ArrayList secondTargets;

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Detaching after the end means a later run of the same Transition object no longer calls
        // this listener.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
        if (this.firstTransition != null) {
            // Applied at start, so the replacement happens only once the observed transition
            // actually begins.
            helper.replaceTargets(this.firstTransition, this.firstTargets, null);
        }
        if (this.secondTransition != null) {
            helper.replaceTargets(this.secondTransition, this.secondTargets, null);
        }
    }

    public TransitionSetListener(FrameworkTransitionHelper frameworkTransitionHelper, Object firstTransition, ArrayList firstTargets, Object secondTransition, ArrayList secondTargets) {
        this.helper = frameworkTransitionHelper;
        this.firstTransition = firstTransition;
        this.firstTargets = firstTargets;
        this.secondTransition = secondTransition;
        this.secondTargets = secondTargets;
    }
}
