/*
 * Transition keyed on the same captured values and property names as ContentChangeTransition, so
 * both judge a content change alike. It builds an alpha animator only when the view exists in both
 * scenes and the shared check reports a change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.wearable.wearmaterial.button.ContentChangeTransition;

/** Fades a view out when ContentChangeTransition sees its content change. */
public final class ShortContentFadeOutTransition extends Transition {
    /**
     * Start and end values go through the same capture routine, so shouldAnimate compares values
     * of the same shape.
     */
    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        ContentChangeTransition.captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        ContentChangeTransition.captureValues(transitionValues);
    }

    @Override
    public String[] getTransitionProperties() {
        return ContentChangeTransition.transitionKeys;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
            TransitionValues endValues) {
        // Either side is null when the view is absent from one scene, and then nothing is
        // animated.
        if (startValues == null || endValues == null
                || !ContentChangeTransition.shouldAnimate(startValues, endValues)) {
            return null;
        }
        // Runs on the end view from fully opaque to transparent; nothing here restores alpha
        // afterwards.
        return ObjectAnimator.ofFloat(endValues.view, View.ALPHA, 1f, 0f);
    }
}
