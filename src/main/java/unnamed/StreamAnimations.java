/*
 * Static helpers for stream item transitions. They start fade-and-slide animations on views, snap
 * views back to rest, place a view relative to a target's offsets, and decide whether two holders
 * can share a compact-to-expanded transition. resetViews is the common end step, called by the
 * entry and exit animation listeners.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.util.Pools;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

/**
 * Helpers for animating stream view holders.
 */
final class StreamAnimations {

    /**
     * A shared pool that keeps at most 30 released instances.
     */
    public static final Pools.Pool recyclePool = new Pools.SimplePool(30);

    static void resetViews(StreamViewHolder holder) {
        StreamItemHost content = holder.content;
        Iterator iterator = ((ImmutableList) content.getChildren()).listIterator();
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            // Only attached children have their animator cancelled, but every child gets alpha 1
            // and zero translation.
            if (child.isAttachedToWindow()) {
                child.animate().cancel();
            }
            child.setAlpha(1.0f);
            child.setTranslationX(0.0f);
            child.setTranslationY(0.0f);
        }
        // Compact cards also re-read their colours after the reset.
        if (content instanceof CompactStreamCard) {
            ((CompactStreamCard) content).refreshColors();
        }
        holder.resetState();
    }

    public static void applyFadeState(
            View fromView, View toView, boolean reverse, boolean hideSrc, ViewState state) {
        // In reverse mode only the destination is hidden, and the state's alpha is ignored.
        if (reverse) {
            toView.setAlpha(0.0f);
            return;
        }
        toView.setAlpha(state.alpha);
        // hideSrc blanks the source so that only the destination shows.
        if (hideSrc) {
            fromView.setAlpha(0.0f);
        }
    }

    public static ViewPropertyAnimator animateIn(
            View view, Animator.AnimatorListener listener, long duration, long delay) {
        return view.animate()
                .translationX(0.0f)
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(duration)
                .setListener(listener)
                .setStartDelay(delay);
    }

    public static ViewPropertyAnimator animateOut(
            View view, Animator.AnimatorListener listener, int translationX, int translationY, long duration) {
        return view.animate()
                .translationX(translationX)
                .translationY(translationY)
                .alpha(0.0f)
                .setDuration(duration)
                .setListener(listener)
                .setStartDelay(0);
    }

    public static void positionView(View view, int top, int left, ViewState targetState) {
        // The view's offset becomes the target's offset minus the given position: with x 10 and
        // target translationX 30, the view gets translationX 20.
        float deltaX = top - targetState.translationX;
        float deltaY = left - targetState.translationY;
        view.setTranslationX(-(int) deltaX);
        view.setTranslationY(-(int) deltaY);
    }

    public static boolean canShareTransition(StreamViewHolder fromView, StreamViewHolder targetView) {
        if (fromView == null || targetView == null) {
            return false;
        }
        StreamItemHost fromContent = fromView.content;
        // Forward sharing needs a compact card as the source, an expanded view as the target, and
        // the same item id on both.
        if (!(fromContent instanceof CompactStreamCard2)) {
            return false;
        }
        StreamItemHost targetContent = targetView.content;
        if (!(targetContent instanceof ExpandedNotificationView)) {
            return false;
        }
        return ((CompactStreamCard) targetContent)
                .hasSameItemId((CompactStreamCard) fromContent);
    }

    public static boolean canShareTransitionReverse(StreamViewHolder fromView, StreamViewHolder targetView) {
        if (fromView == null || targetView == null) {
            return false;
        }
        StreamItemHost fromContent = fromView.content;
        // Reverse sharing accepts an expanded view or a compact conversation item as the source,
        // and a compact card as the target.
        if (!(fromContent instanceof ExpandedNotificationView) && !(fromContent instanceof CompactConversationItem)) {
            return false;
        }
        StreamItemHost targetContent = targetView.content;
        if (!(targetContent instanceof CompactStreamCard2)) {
            return false;
        }
        return ((CompactStreamCard) targetContent)
                .hasSameItemId((CompactStreamCard) fromContent);
    }

    /**
     * A null view is ignored. Otherwise the view stays laid out but becomes invisible.
     */
    public static void hideView(View view) {
        if (view != null) {
            view.setAlpha(0.0f);
        }
    }
}
