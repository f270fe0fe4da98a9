/*
 * Long-press handler with two behaviours chosen by mode. In mode 0 the owner is a
 * BaseToggleButton, and a long press launches the activity for its component key. In any other
 * mode the owner is an AppGridAdapter, and the pressed item is pinned or unpinned in a
 * LauncherDataSet built from the recents model and its target position is computed. When animators
 * are on and a centre child exists, the item's view is moved into the list overlay and slid by
 * whole item heights toward that position, while listeners update scrolling and finish the
 * transition.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import android.animation.ValueAnimator;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.common.launcher.ui.LauncherItemView;
import com.google.common.base.Preconditions;

/**
 * Long click listener for toggle buttons and for {@link LauncherItemView}s. A long click on a
 * launcher item pins or unpins it and animates the item to its new position.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * Holds an OnActivityLaunchClick in mode 0 and a RecyclerView.ViewHolder in any other mode.
     */
    public final Object arg;
    /**
     * Mode 0 expects the BaseToggleButton constructor and any other mode the AppGridAdapter one; a
     * mismatch makes the first cast throw ClassCastException.
     */
    private final int mode;
    public final Object owner;

    @Override
    public final boolean onLongClick(View itemView) {
        switch (mode) {
            case 0:
                BaseToggleButton button = (BaseToggleButton) owner;
                OnActivityLaunchClick controller = (OnActivityLaunchClick) arg;
                WearableHelper componentKey = button.componentKey;
                controller.launchActivity(componentKey);
                return true;
            default:
                AppGridAdapter appGridAdapter = (AppGridAdapter) owner;
                // Returning false leaves the long press unconsumed when the grid has no apps.
                if (!appGridAdapter.hasApps()) {
                    return false;
                }

                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arg;
                int position = holder.getPosition();

                // Marks the clicked view so it can be found again among the list's children.
                View parent = itemView;
                parent.setTag(R.id.item_transition_tag, "pin");

                // -1 is RecyclerView's no-position value; the models are left untouched in that
                // case.
                if (position == -1) {
                    return false;
                }

                LauncherItem item = appGridAdapter.appModel.getItem(position);
                MultiTargetHolder ambientController = appGridAdapter.ambientController;
                // Throws IllegalStateException if the recents model and the adapter's model
                // disagree about the item at this position.
                Preconditions.checkState(((DefaultLauncherCtrl) ambientController.a).recentsModel.getItem(position).equals(item));

                ((DefaultLauncherCtrl) ambientController.a).favoritesHelper.set(true);

                LauncherDataSet dataSet = new LauncherDataSet(((DefaultLauncherCtrl) ambientController.a).recentsModel);
                // Toggles the pin: a pinned item is unpinned, and any other item is promoted.
                if (dataSet.isPinnedItem(item, position)) {
                    dataSet.unpinItem(item);
                } else {
                    dataSet.promoteItem(item);
                }
                // Target index in the full list: with 2 recent entries and the item at index 3 of
                // allItems, the new position is 5.
                int newItemPosition = dataSet.allItems.indexOf(item) + dataSet.getRecentCount();

                ((DefaultLauncherCtrl) ambientController.a).launcherView.recyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                // True when the recents model does not report the old position as pinned; passed
                // on to ItemTransitionListener.
                boolean pinning = !((DefaultLauncherCtrl) ambientController.a).recentsModel.isPinned(position);
                LauncherScrollController launcherScrollController = ((DefaultLauncherCtrl) ambientController.a).launcherView;
                View centerView = launcherScrollController.findCenterChild();
                // Without a centre child there is no reference row for the movement, so no
                // animation runs and the method goes straight to hiding the extra item.
                if (centerView != null) {
                    ViewGroup recyclerView = launcherScrollController.recyclerView;
                    int i = 0;
                    while (i < recyclerView.getChildCount()) {
                        View child = recyclerView.getChildAt(i);
                        if ("pin".equals(child.getTag(R.id.item_transition_tag))) {
                            // Only the first marked child is considered.
                            if (!ValueAnimator.areAnimatorsEnabled()) {
                                // With animators disabled, for example by a zero animator duration
                                // scale, the loop stops and neither the badge toggle nor the slide
                                // is started.
                                break;
                            }
                            itemView = child;

                            // Clears the marker so a later long press does not find this view
                            // again.
                            itemView.setTag(R.id.item_transition_tag, null);
                            if (newItemPosition == position) {
                                // The item keeps its position, so only its badge changes.
                                LauncherItemView view = (LauncherItemView) itemView;
                                ImageView iv = view.badgeView;
                                LauncherScrollController.animateIconScale(iv, iv.getVisibility() != View.VISIBLE);
                                MultiTargetHolder ambientController2 = launcherScrollController.ambientController;
                                Preconditions.checkNotNull(ambientController2);
                                // Only this unmoved path calls togglePinned; the moving path
                                // instead passes position and pinning to ItemTransitionListener.
                                ambientController2.togglePinned(position);
                                break;
                            }
                            final View viewToAnimate = itemView;

                            // Records the landing position on the adapter before the slide starts.
                            launcherScrollController.adapter.hiddenPosition = newItemPosition;

                            int centerViewId = launcherScrollController.recyclerView.getChildPosition(centerView);

                            MultiTargetHolder ambientController3 = launcherScrollController.pendingController;
                            Preconditions.checkNotNull(ambientController3);
                            // When the centre view has no adapter position, the second-to-last
                            // item in the recents model stands in as the centre.
                            if (centerViewId == -1) {
                                centerViewId = ((DefaultLauncherCtrl) ambientController3.a).recentsModel.getItemCount() - 2;
                            }

                            // Movement counts whole rows from the centre to the target, e.g.
                            // target 5 and centre 3 give 2. It gains one when the pressed item is
                            // the last one and also appears among the recent entries, and loses
                            // one when both the centre and the pressed item are at 0.
                            int movement = newItemPosition - centerViewId;
                            if (position + 1 == ((DefaultLauncherCtrl) ambientController3.a).recentsModel.getItemCount()) {
                                LauncherDataSet dataSet2 = ((DefaultLauncherCtrl) ambientController3.a).recentsModel;
                                LauncherItem pinned = dataSet2.getItem(position);
                                if (dataSet2.recentItems.contains(new RecentEntry(pinned))) {
                                    movement++;
                                }
                            }

                            final int finalPosition;
                            if (centerViewId == position && position == 0) {
                                movement--;
                                finalPosition = 0;
                            } else {
                                finalPosition = position;
                            }

                            // The pixel distance assumes equal row heights: a 100-pixel view
                            // moving 2 rows slides 200 pixels.
                            int offset = viewToAnimate.getHeight() * movement;

                            int[] range = {0, offset};
                            final boolean shouldAnimateCenterChild = !centerView.equals(viewToAnimate);
                            // Adding the view to the RecyclerView's overlay lets it draw above the
                            // other rows while the animator moves it.
                            recyclerView.getOverlay().add(viewToAnimate);
                            ValueAnimator animator = ValueAnimator.ofInt(range);
                            animator.setInterpolator(new DecelerateInterpolator());
                            animator.addUpdateListener(new ScrollAnimationListener(launcherScrollController));
                            animator.addListener(new ItemTransitionListener(launcherScrollController, shouldAnimateCenterChild, viewToAnimate, finalPosition, pinning));
                            // The 500 ms slide decelerates. ScrollAnimationListener gets each
                            // value from 0 to offset, and ItemTransitionListener gets the
                            // centre-animation flag, the view, the position and pinning.
                            animator.setDuration(500);
                            animator.start();
                            break;
                        }
                        i++;
                    }
                }

                ((DefaultLauncherCtrl) ambientController.a).launcherView.adapter.setExtraItemShown(false);
                // The press is consumed on this path even when no animation was started.
                return true;
        }
    }

    public ItemLongClickListener(AppGridAdapter appGridAdapter, LabelViewHolder2 holder, int i) {
        this.mode = i;
        this.owner = appGridAdapter;
        this.arg = holder;
    }

    public ItemLongClickListener(BaseToggleButton button, OnActivityLaunchClick controller, int i) {
        this.mode = i;
        this.owner = button;
        this.arg = controller;
    }
}
