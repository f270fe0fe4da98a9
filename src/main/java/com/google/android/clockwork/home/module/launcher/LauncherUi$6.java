/*
 * Listens to the animation that promotes a launcher item. At start it blocks touches on the list
 * and, when animateChild is set, animates the given child's icon, title and title container back
 * to full scale and zero shift while moving the child to the focused child's spot, then reports
 * the start with childPosition. At end it shows the adapter's hidden item again, animates that
 * item's favorite icon using isBecomingFavorite, removes the child from the list overlay and
 * restores touch handling.
 */
package com.google.android.clockwork.home.module.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.home.module.oobe.LauncherUiController;
import com.google.android.clockwork.home.view.Animations;
import com.google.android.wearable.app.R;

public final class LauncherUi$6 extends AnimatorListenerAdapter {
    private final LauncherUiController controller;
    private final boolean animateChild;
    private final View child;
    private final int childPosition;
    private final boolean isBecomingFavorite;

    public LauncherUi$6(LauncherUiController launcherUiController, boolean animateChild, View child, int childPosition, boolean isBecomingFavorite) {
        this.controller = launcherUiController;
        this.animateChild = animateChild;
        this.child = child;
        this.childPosition = childPosition;
        this.isBecomingFavorite = isBecomingFavorite;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        // All touches on the list are swallowed until onAnimationEnd clears the listener, so the
        // user cannot scroll while items move.
        this.controller.launcherView.setOnTouchListener(LauncherUi$6$$Lambda$0.$instance);
        if (this.animateChild) {
            LauncherUiController launcherUiController = this.controller;
            View view = this.child;
            View focusedChild = launcherUiController.getFocusedChild();
            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            View title = view.findViewById(R.id.title);
            View titleContainer = (ViewGroup) view.findViewById(R.id.title).getParent();
            // The four view animations share one interpolator and a 500 ms duration so the icon,
            // title, container and item arrive together.
            icon.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500).start();
            title.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500).start();
            titleContainer.animate().translationX(0.0f).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500).start();
            // The target x and y are the focused child's coordinates read once, here at start.
            view.animate().x(focusedChild.getX()).y(focusedChild.getY()).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500).start();
        }
        this.controller.callbacks.onPromoteAnimationStart(this.childPosition);
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        LauncherUiController launcherUiController = this.controller;
        LauncherAdapter launcherAdapter = launcherUiController.adapter;
        // -1 means no item is hidden.
        int i = launcherAdapter.hiddenPosition;
        if (i != -1) {
            // The marker is cleared before the holder lookup, so it is reset even when that item
            // is not laid out.
            launcherAdapter.hiddenPosition = -1;
            RecyclerView.ViewHolder holder = launcherUiController.launcherView.findViewHolderForAdapterPosition(i);
            // The holder is null when the item has no laid-out view; then only the marker is
            // cleared and no favorite animation runs.
            if (holder != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                LauncherUiController.animateFavIcon((ImageView) holder.itemView.findViewById(R.id.fav_icon), this.isBecomingFavorite);
            }
        }
        // Removing the overlay child and clearing the touch listener come last, so touches stay
        // blocked until the hidden item is visible again.
        this.controller.launcherView.getOverlay().remove(this.child);
        this.controller.launcherView.setOnTouchListener(null);
    }
}
