/*
 * Fade-in transition (mode 1) used for content changes. Both captures add properties through the
 * same ContentChangeTransition helper after the superclass capture, and getTransitionProperties
 * returns that class's list. isTransitionRequired needs both value sets and that helper's check to
 * pass. createAnimator then always uses the appear animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.Fade;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.wearable.wearmaterial.button.ContentChangeTransition;

public final class ContentChangeFade extends Fade {

    public ContentChangeFade() {
        super(1);
    }

    @Override // android.transition.Fade, android.transition.Visibility, android.transition.Transition
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        // Reads the view from the end values, so those must be non-null.
        View view = transitionValues2.view;
        // onAppear is used even for a view whose visibility did not change, so each required
        // transition runs as a fade-in.
        Animator onAppear = onAppear(viewGroup, view, transitionValues, transitionValues2);
        if (onAppear == null) {
            return null;
        }
        if (onAppear instanceof ObjectAnimator) {
            ((ObjectAnimator) onAppear).setFloatValues(0.1f, 1.0f);
        }
        // A new listener is added to the transition for each animator created, so there is one per
        // animated view.
        addListener(new ViewTransitionListener(view));
        return onAppear;
    }

    @Override // android.transition.Visibility, android.transition.Transition
    public final void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        ContentChangeTransition.b(transitionValues);
    }

    @Override // android.transition.Visibility, android.transition.Transition
    public final void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        ContentChangeTransition.b(transitionValues);
    }

    @Override // android.transition.Visibility, android.transition.Transition
    public final String[] getTransitionProperties() {
        return ContentChangeTransition.a;
    }

    @Override // android.transition.Visibility, android.transition.Transition
    public final boolean isTransitionRequired(TransitionValues transitionValues, TransitionValues transitionValues2) {
        // Missing start or end values mean no transition.
        if (transitionValues != null && transitionValues2 != null && ContentChangeTransition.e(transitionValues, transitionValues2)) {
            return true;
        }
        return false;
    }
}
