/*
 * Circular clip-and-slide animations between a container and a view. reveal and revealWithDuration
 * shrink the container's circular clip from the full radius to zero. At the same time they slide
 * the container's center toward the point (f, f2) and move the view by the opposite offset.
 * conceal runs the reverse: it grows the clip from zero and slides both back to zero translation.
 * The radius is half the width on round screens and half the square's diagonal otherwise. All the
 * animators share one fast-out-slow-in interpolator.
 */
package unnamed;

import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public final class RevealAnimations {
    public static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    public static void revealWithDuration(ViewGroup recyclerView, View view, float f, float f2, Animator.AnimatorListener animatorListener, int duration) {
        boolean isScreenRound = view.getContext().getResources().getConfiguration().isScreenRound();
        // For width 400 the radius is 200 on a round screen and hypot(200, 200) ≈ 282.8 on a
        // square one, which is enough to cover the corners.
        double width = recyclerView.getWidth() / 2.0f;
        if (!isScreenRound) {
            width = Math.hypot(width, width);
        }
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(recyclerView, recyclerView.getWidth() / 2, recyclerView.getHeight() / 2, (float) width, 0.0f);
        createCircularReveal.setInterpolator(INTERPOLATOR);
        createCircularReveal.addListener(new HideOnEndListener(recyclerView));
        // These are offsets from the container's center to the target point: width 400 and f 300
        // give translationX 100 for the container and -100 for the view.
        float width2 = f - (recyclerView.getWidth() / 2.0f);
        float height = f2 - (recyclerView.getHeight() / 2.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(createCircularReveal, ObjectAnimator.ofFloat(recyclerView, "translationX", width2), ObjectAnimator.ofFloat(recyclerView, "translationY", height), ObjectAnimator.ofFloat(view, "translationX", -width2), ObjectAnimator.ofFloat(view, "translationY", -height));
        animatorSet.setInterpolator(INTERPOLATOR);
        // The caller's listener is added after ResetAndHideListener, so it is notified after it
        // for each callback.
        animatorSet.addListener(new ResetAndHideListener(recyclerView, view));
        if (animatorListener != null) {
            animatorSet.addListener(animatorListener);
        }
        // A duration of 0 keeps the animators' default durations; any other value is applied to
        // the whole set.
        if (duration != 0) {
            animatorSet.setDuration(duration);
        }
        animatorSet.start();
    }

    public static void conceal(final ViewGroup recyclerView, final View view, float f, float f2, Animator.AnimatorListener animatorListener) {
        boolean isScreenRound = view.getContext().getResources().getConfiguration().isScreenRound();
        // This uses integer division, so an odd width such as 401 gives 200 rather than the 200.5
        // used by revealWithDuration.
        double width = recyclerView.getWidth() / 2;
        if (!isScreenRound) {
            width = Math.hypot(width, width);
        }
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(recyclerView, recyclerView.getWidth() / 2, recyclerView.getHeight() / 2, 0.0f, (float) width);
        createCircularReveal.setInterpolator(INTERPOLATOR);
        // The caller's listener goes on the circular animator only, not on the whole set.
        if (animatorListener != null) {
            createCircularReveal.addListener(animatorListener);
        }
        float width2 = f - (recyclerView.getWidth() / 2);
        float height = f2 - (recyclerView.getHeight() / 2);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationX", -width2, 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "translationY", -height, 0.0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(recyclerView, "translationX", width2, 0.0f);
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(recyclerView, "translationY", height, 0.0f);
        // The view is made visible before the set starts, so it is drawn while sliding back.
        view.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4, createCircularReveal);
        animatorSet.setInterpolator(INTERPOLATOR);
        animatorSet.start();
    }

    /**
     * Same as revealWithDuration with duration 0, which keeps the default durations.
     */
    public static void reveal(ViewGroup recyclerView, View view, float f, float f2, Animator.AnimatorListener animatorListener) {
        revealWithDuration(recyclerView, view, f, f2, animatorListener, 0);
    }
}
