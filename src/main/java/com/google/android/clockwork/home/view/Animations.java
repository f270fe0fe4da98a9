package com.google.android.clockwork.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/** Contains common animation methods used in the Launcher. */
public final class Animations {

    /**
     * Shared by every animator in this class. AnimatorSet.setInterpolator also pushes it onto each
     * child, so the reveal and the translations all ease alike.
     */
    public static final Interpolator DEFAULT_INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Uses the given view as a reveal for the given "canvas" view, having the canvas expand from the
     * given initial coordinates and end at the canvas's center with an animated circular reveal.
     *
     * @param initialX animate "in" beginning with the reveal at the given x value
     * @param initialY animate "in" beginning with the reveal at the given y value
     */
    public static void animateCircularReveal(
            ViewGroup canvas, View reveal, float initialX, float initialY, Animator.AnimatorListener l) {
        Configuration configuration = reveal.getContext().getResources().getConfiguration();
        boolean isRound = configuration.isScreenRound();

        // Reveal the maximum size the view can be. For a round screen the center can be used as
        // reveal radius.
        double canvasSize = canvas.getWidth() / 2;
        double revealSize;
        // Round screens need only half the width to reach the edge. Other screens need half the
        // diagonal to reach the corners: width 320 gives 160 when round and hypot(160, 160) ≈
        // 226.3 otherwise. Width is used for both axes.
        if (isRound) {
            revealSize = canvasSize;
        } else {
            revealSize = Math.hypot(canvasSize, canvasSize);
        }
        // Grows from radius 0 at the canvas center. The caller's listener goes only on this
        // animator, not on the set, and may be null.
        Animator reveal1 =
                ViewAnimationUtils.createCircularReveal(
                        canvas, canvas.getWidth() / 2, canvas.getHeight() / 2, 0, (float) revealSize);
        reveal1.setInterpolator(DEFAULT_INTERPOLATOR);
        if (l != null) {
            reveal1.addListener(l);
        }

        // Offset from the canvas center to the start point. The integer half-width is taken first:
        // initialX 50 on width 320 gives -110.
        float translationToCircledX = initialX - canvas.getWidth() / 2;
        float translationToCircledY = initialY - canvas.getHeight() / 2;

        // The canvas starts shifted by the offset and the reveal view by the opposite amount. Both
        // end at translation 0.
        ObjectAnimator translateCircleX =
                ObjectAnimator.ofFloat(reveal, "translationX", -translationToCircledX, 0);
        ObjectAnimator translateCircleY =
                ObjectAnimator.ofFloat(reveal, "translationY", -translationToCircledY, 0);

        ObjectAnimator translateCanvasX =
                ObjectAnimator.ofFloat(canvas, "translationX", translationToCircledX, 0);
        ObjectAnimator translateCanvasY =
                ObjectAnimator.ofFloat(canvas, "translationY", translationToCircledY, 0);

        // Made visible before the set starts so its translation is seen from the first frame.
        reveal.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                translateCircleX, translateCircleY, translateCanvasX, translateCanvasY, reveal1);
        animatorSet.setInterpolator(DEFAULT_INTERPOLATOR);
        animatorSet.start();
    }

    /**
     * Uses the given view as a reveal for the given "canvas" view, having the canvas contract to the
     * given initial coordinates from the canvas's center with an animated circular reveal.
     *
     * @param initialX end reveal at the given x value
     * @param initialY end reveal at the given y value
     */
    public static void animateCircularHide(
            final ViewGroup canvas, final View reveal, float initialX, float initialY, Animator.AnimatorListener l) {
        Configuration configuration = reveal.getContext().getResources().getConfiguration();
        boolean isRound = configuration.isScreenRound();

        // Start from the maximum size the view can be. For a round screen the center can be used as
        // reveal radius.
        double canvasSize = canvas.getWidth() / 2;
        double revealSize;
        if (isRound) {
            revealSize = canvasSize;
        } else {
            revealSize = Math.hypot(canvasSize, canvasSize);
        }
        // Mirror of the reveal: the radius shrinks from revealSize to 0 around the canvas center.
        Animator reveal1 =
                ViewAnimationUtils.createCircularReveal(
                        canvas, canvas.getWidth() / 2, canvas.getHeight() / 2, (float) revealSize, 0);
        reveal1.setInterpolator(DEFAULT_INTERPOLATOR);
        // Only the canvas is hidden here. animateCircularReveal never sets it visible again.
        reveal1.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        canvas.setVisibility(View.GONE);
                    }
                });

        float translationToCircledX = initialX - canvas.getWidth() / 2;
        float translationToCircledY = initialY - canvas.getHeight() / 2;

        // These "Circle" animators move the canvas and the "Canvas" ones below move the reveal
        // view. Each animates from the current translation to the target.
        ObjectAnimator translateCircleX =
                ObjectAnimator.ofFloat(canvas, "translationX", translationToCircledX);
        ObjectAnimator translateCircleY =
                ObjectAnimator.ofFloat(canvas, "translationY", translationToCircledY);

        ObjectAnimator translateCanvasX =
                ObjectAnimator.ofFloat(reveal, "translationX", -translationToCircledX);
        ObjectAnimator translateCanvasY =
                ObjectAnimator.ofFloat(reveal, "translationY", -translationToCircledY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                reveal1, translateCircleX, translateCircleY, translateCanvasX, translateCanvasY);
        animatorSet.setInterpolator(DEFAULT_INTERPOLATOR);

        // Translations are reset once hidden, so the next reveal starts from zero offsets.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                canvas.setTranslationX(0f);
                canvas.setTranslationY(0f);
                reveal.setVisibility(View.GONE);
                reveal.setTranslationX(0f);
                reveal.setTranslationY(0f);

            }
        });
        // Added after the reset listener, so l runs after the translations are already zero.
        animatorSet.addListener(l);

        animatorSet.start();
    }

    /** Animates the view translating itself to its default x and y coordinates. */
    public static void animateIn(View view, float yOffset) {
        // X is forced to 0 and Y starts at yOffset, then both animate to 0. ViewPropertyAnimator
        // starts on its own without start().
        view.setTranslationX(0);
        view.setTranslationY(yOffset);
        view.setVisibility(View.VISIBLE);
        view.animate().translationX(0).translationY(0).setInterpolator(DEFAULT_INTERPOLATOR);
    }
}
