/*
 * Wraps an item transition animation for a launcher row. At the start it blocks touches on the
 * list, can move and rescale an overlay view onto the row now at the list center, and calls
 * togglePinned with the given position. At the end it reveals the row the adapter kept hidden,
 * animates that row's icon in or out, and removes the overlay and the touch blocker.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.base.Preconditions;

public final class ItemTransitionListener extends AnimatorListenerAdapter
{
    final LauncherScrollController controller;
    final boolean animateElements;
    final View overlayView;
    final int position;
    final boolean expanding;
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        final LauncherScrollController controller = this.controller;
        final AppGridAdapter adapter = controller.adapter;
        final int hiddenPosition = adapter.hiddenPosition;
        // The hidden position is cleared before the lookup so a later bind shows the row. If its
        // holder is off-screen, that next bind simply makes it VISIBLE with no icon animation.
        if (hiddenPosition != -1) {
            adapter.hiddenPosition = -1;
            final RecyclerView.ViewHolder holder = controller.recyclerView.findViewHolderForAdapterPosition(hiddenPosition);
            if (holder != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                // With expanding set, the icon grows from 0 to full size. Otherwise it shrinks to
                // 0.
                LauncherScrollController.animateIconScale((ImageView)holder.itemView.findViewById(2131427795), this.expanding);
            }
        }
        this.controller.recyclerView.getOverlay().remove(this.overlayView);
        // Removing the listener undoes the ConsumingTouchListener installed at the start.
        this.controller.recyclerView.setOnTouchListener(null);
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        this.controller.recyclerView.setOnTouchListener(ConsumingTouchListener.instance);
        if (this.animateElements) {
            final LauncherScrollController controller = this.controller;
            final View overlayView = this.overlayView;
            // With no child under the list center, findCenterChild picks the nearest one. It
            // throws if the list has no children.
            final View child = controller.findCenterChild();
            if (child != null) {
                final ImageView imageView = (ImageView)overlayView.findViewById(2131427922);
                final View viewById = overlayView.findViewById(2131428410);
                final View viewGroup = (ViewGroup)viewById.getParent();
                // All four animations share RevealAnimations.INTERPOLATOR and 500 ms, so the
                // overlay settles over the center row while its parts return to normal scale and
                // offset.
                imageView.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(RevealAnimations.INTERPOLATOR).setDuration(500L).start();
                viewById.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(RevealAnimations.INTERPOLATOR).setDuration(500L).start();
                viewGroup.animate().translationX(0.0f).setInterpolator(RevealAnimations.INTERPOLATOR).setDuration(500L).start();
                overlayView.animate().x(child.getX()).y(child.getY()).setInterpolator(RevealAnimations.INTERPOLATOR).setDuration(500L).start();
            }
        }
        final MultiTargetHolder ambientController = this.controller.ambientController;
        Preconditions.checkNotNull(ambientController);
        // The pin is toggled at the start, not the end. ambientController must be set here, or
        // checkNotNull throws.
        ambientController.togglePinned(this.position);
    }
    
    public ItemTransitionListener(final LauncherScrollController controller, final boolean animateElements, final View overlayView, final int position, final boolean expanding) {
        this.controller = controller;
        this.animateElements = animateElements;
        this.overlayView = overlayView;
        this.position = position;
        this.expanding = expanding;
    }
}
