/*
 * Fills a wearable launcher list from a LauncherInfoProvider. Each launcher entry gets one row, an
 * optional pin-education row can follow the last one, and six loading rows are shown while the
 * provider is empty. onCreateViewHolder inflates either the education layout or an item view, and
 * gives each item view tap and long-press listeners that read the row's current adapter position
 * and then hand off to the LauncherCallbacks controller. A tap logs a launch intent and starts the
 * controller's launch transition from the icon's window location. A long press toggles the entry's
 * favorite state and animates the row toward its new slot. launcherInfoProvider must be assigned
 * before the list queries the adapter, because every path dereferences it.
 */
package com.google.android.clockwork.home.module.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.wear.widget.WearableRecyclerView;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.launcherdata.LauncherHistory$HistoryRecord;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.launcherdata.LauncherInfoProvider;
import com.google.android.clockwork.home.module.oobe.LauncherCallbacks;
import com.google.android.clockwork.home.module.oobe.LauncherLoggerRecipe;
import com.google.android.clockwork.home.module.oobe.LauncherUiController;

import com.google.common.base.Preconditions;
import com.google.android.clockwork.home2.module.launcher.LauncherItemView;
import com.google.android.clockwork.home.launcherdata.LauncherDataSet;

public final class LauncherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Controller bridge that both listeners use; it is read only when a tap or long press happens.
     */
    public LauncherCallbacks uiCallbacks;

    /**
     * Source of rows; isDataAvailable treats a count of zero as still loading.
     */
    public LauncherInfoProvider launcherInfoProvider;

    /**
     * Reused two-element buffer that getLocationInWindow fills on each tap with the icon's x and
     * y, which are then passed to the launch transition.
     */
    public final int[] iconLocation = new int[2];
    /**
     * Adapter position bound as INVISIBLE while a moved row animates in the overlay; the
     * long-press path sets it through the controller's adapter.
     */
    public int hiddenPosition = RecyclerView.NO_POSITION;
    /**
     * Whether the pin-education row follows the last entry; it changes only through setShowFavEdu.
     */
    private boolean shouldShowPinEdu = false;

    private final IconStore iconStore;

    public LauncherAdapter(IconStore iconStore) {
        this.iconStore = iconStore;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 1 is the pin-education row chosen by getItemViewType; every other type gets a
        // launcher item view with listeners.
        switch (viewType) {
            case 1:
                View pinEduView = LayoutInflater.from(parent.getContext()).inflate(
                        com.google.android.wearable.app.R.layout.w2_launcher_pin_edu, parent, false);
                // The education row binds no data, so an anonymous holder is enough.
                holder = new RecyclerView.ViewHolder(pinEduView) {};
                break;
            default:
                final LauncherItemView view = (LauncherItemView) LayoutInflater.from(parent.getContext())
                        .inflate((com.google.android.wearable.app.R.layout.w2_launcher_item), parent, false);
                final LauncherAdapter$LauncherItemViewHolder itemHolder = new LauncherAdapter$LauncherItemViewHolder(view);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // The position is read at click time rather than captured at creation,
                        // because recycled holders move between rows; NO_POSITION means the row is
                        // not currently placed in the adapter.
                        int position = itemHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION || !LauncherAdapter.this.isDataAvailable()) {
                            return;
                        }
                        LauncherInfo launcherInfo = LauncherAdapter.this.launcherInfoProvider.getLauncherInfo(position);
                        View iconView = view.mIcon;
                        // Size of the icon as drawn, rounded up: a 48-pixel icon at scale 0.9
                        // gives ceil(43.2) = 44.
                        double width = Math.ceil(iconView.getScaleX() * iconView.getWidth());
                        double height = Math.ceil(iconView.getScaleY() * iconView.getHeight());

                        iconView.getLocationInWindow(LauncherAdapter.this.iconLocation);
                        LauncherCallbacks launcherCallbacks = LauncherAdapter.this.uiCallbacks;
                        int[] iArr = LauncherAdapter.this.iconLocation;
                        int i = (int) width;
                        int i2 = (int) height;
                        LauncherItemLaunchTask launchBoth =
                                new LauncherItemLaunchTask(launcherCallbacks, launcherInfo);
                        LauncherLogger$LaunchAppIntentBuilder builder = new LauncherLogger$LaunchAppIntentBuilder();
                        builder.componentName = launcherInfo.getComponentName();
                        builder.position = position;
                        // Recents fill the top of the list, so the position doubles as the recent
                        // index only below the displayed recent count: with 3 recents, position 1
                        // logs 1 and position 5 logs -1.
                        builder.recentPosition = position
                                >= launcherCallbacks.launcherController.launcherDataSet.getDisplayedRecentCount()
                                ? -1 : position;
                        LauncherDataSet dataSet = launcherCallbacks.launcherController.launcherDataSet;
                        // The favorite index comes from favoriteLauncherInfos, not from the list
                        // position, and -1 marks a non-favorite.
                        builder.favoritePosition = dataSet.isFavorite(launcherInfo, position)
                                ? dataSet.favoriteLauncherInfos.indexOf(launcherInfo) : -1;
                        builder.displayedRecentCount = launcherCallbacks.launcherController.launcherDataSet.getDisplayedRecentCount();
                        // Caps the reported recent pool at 3, so seven stored recents are logged
                        // as 3.
                        builder.availableRecentCount = Math.min(3,
                                launcherCallbacks.launcherController.launcherDataSet.allRecents.size());
                        builder.favoritesCount = launcherCallbacks.launcherController.launcherDataSet.favoriteLauncherInfos.size();
                        builder.uniqueItemCount = launcherCallbacks.launcherController.launcherDataSet.getUniqueItemCount();
                        LauncherLoggerRecipe launcherLogger = launcherCallbacks.launcherController.launcherLogger;
                        Context context = launcherLogger.context;
                        // Required fields are checked before the intent is built; position cannot
                        // be -1 here because NO_POSITION was already rejected above.
                        if (builder.componentName == null) {
                            throw new RuntimeException("ComponentName must be set");
                        }
                        if (builder.position == -1) {
                            throw new RuntimeException("Position must be set");
                        }
                        if (builder.uniqueItemCount == -1) {
                            throw new RuntimeException("UniqueItemCount must be set");
                        }
                        Intent intent = new Intent("com.google.android.wear.home.launcher.ACTION_LAUNCH_APP");
                        intent.putExtra("app_package_name", builder.componentName.getPackageName())
                                .putExtra("app_class_name", builder.componentName.getClassName())
                                .putExtra("launch_app_position", builder.position)
                                .putExtra("num_unique_items", builder.uniqueItemCount);
                        // Optional extras are only added when set.
                        if (builder.displayedRecentCount != -1) {
                            intent.putExtra("launch_app_num_displayed_recents", builder.displayedRecentCount);
                        }
                        if (builder.availableRecentCount != -1) {
                            intent.putExtra("launch_app_num_available_recents", builder.availableRecentCount);
                        }
                        if (builder.favoritePosition != -1) {
                            intent.putExtra("launch_app_favorites_position", builder.favoritePosition);
                        }
                        if (builder.favoritesCount != -1) {
                            intent.putExtra("launch_app_num_favorites", builder.favoritesCount);
                        }
                        if (builder.recentPosition != -1) {
                            intent.putExtra("launch_app_recents_position", builder.recentPosition);
                        }
                        if (builder.promoPosition != -1) {
                            intent.putExtra("launch_app_promo_position", builder.promoPosition);
                        }
                        // Logging goes through the logger's enqueueWork with the logger's own
                        // context, before any transition starts.
                        launcherLogger.enqueueWork(context, intent);
                        LauncherUiController launcherUiController = launcherCallbacks.launcherController.launcherUi;
                        int splashColor = launcherInfo.getSplashColor();
                        // A transition whose drawable is already showing is left alone, so
                        // repeated taps during a launch do not restart it; when there is no
                        // transition object, the tap only logs.
                        if (launcherUiController.launchTransition != null &&
                                !launcherUiController.launchTransition.drawable.isShowing()) {
                            // A splash color of 0 falls back to the controller's default; the
                            // launch task built from the callbacks and the entry is handed to the
                            // transition together with the icon's location and rounded size.
                            launcherUiController.launchTransition.start(
                                    iArr,
                                    i,
                                    i2,
                                    splashColor == 0 ? launcherUiController.splashColor : splashColor,
                                    launcherUiController.clipBackgroundColor,
                                    launchBoth);
                        }
                    }
                });

                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public final boolean onLongClick(View view) {
                        // Returning false leaves the long press unconsumed when no data is loaded
                        // or the row has no position.
                        if (!LauncherAdapter.this.isDataAvailable()) {
                            return false;
                        }

                        int position = itemHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return false;
                        }

                        // Tags the pressed view so the scan below can find it among launcherView's
                        // children after the favorite change; the tag is cleared once it is found.
                        view.setTag(com.google.android.wearable.app.R.id.fav_tag_key, "pin");

                        LauncherInfo launcherInfo = LauncherAdapter.this.launcherInfoProvider.getLauncherInfo(position);
                        LauncherCallbacks launcherCallbacks = LauncherAdapter.this.uiCallbacks;
                        // Requires the provider and the controller's data set to agree on this row
                        // before the controller's set is used for the toggle.
                        Preconditions.checkState(
                                launcherCallbacks.launcherController.launcherDataSet.getLauncherInfo(position).equals(launcherInfo));
                        // A long press counts as having learned the pin gesture, so the education
                        // is stored as dismissed and its row is removed at the end.
                        launcherCallbacks.launcherController.favEduDismissed.storeValue(true);
                        // The toggle is applied to a copy, which leaves the live data set
                        // unchanged and is used only to learn where the entry would land.
                        LauncherDataSet launcherInfoProvider = new LauncherDataSet(launcherCallbacks.launcherController.launcherDataSet);
                        if (launcherInfoProvider.isFavorite(launcherInfo, position)) {
                            launcherInfoProvider.removeItemFromFavorites(launcherInfo);
                        } else {
                            launcherInfoProvider.addItemToFavorites(launcherInfo);
                        }
                        // The new position is the entry's index among all launcher infos, offset
                        // by the recents shown above them: index 4 with 2 displayed recents gives
                        // 6.
                        int positionInNewList = launcherInfoProvider.allLauncherInfos.indexOf(launcherInfo) +
                                launcherInfoProvider.getDisplayedRecentCount();

                        launcherCallbacks.launcherController.launcherUi.launcherView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                        // Read from the unmodified data set, so isFavorite is the state before the
                        // toggle and isPromoted is true when the entry is being added to
                        // favorites.
                        boolean isFavorite = LauncherAdapter.this.uiCallbacks
                                .launcherController.launcherDataSet.isFavorite(position);
                        LauncherUiController launcherUiController = LauncherAdapter.this.uiCallbacks.launcherController.launcherUi;
                        boolean isPromoted = !isFavorite;
                        View focusedView = launcherUiController.getFocusedChild();
                        // Find the child tagged by the long press.
                        View view2 = null;
                        int i = 0;
                        // Linear scan for the first child that carries the pin tag; view2 ends as
                        // null when no child has it.
                        while (true) {
                            if (i >= launcherUiController.launcherView.getChildCount()) {
                                view2 = null;
                                break;
                            }
                            view2 = launcherUiController.launcherView.getChildAt(i);
                            if ("pin".equals(view2.getTag(com.google.android.wearable.app.R.id.fav_tag_key))) {
                                break;
                            }
                            i++;
                        }
                        View launchView = view2;
                        // The animation runs only when the list is attached and the tagged child
                        // was found; otherwise only the education row is hidden.
                        if (launchView != null && launcherUiController.launcherView.isAttachedToWindow()) {
                            launchView.setTag(com.google.android.wearable.app.R.id.fav_tag_key, null);
                            // If the entry keeps its slot, only the favorite badge animates,
                            // toward visible when it is currently not visible.
                            if (positionInNewList == position) {
                                ImageView favIcon = ((LauncherItemView) launchView).mFavIcon;
                                LauncherUiController.animateFavIcon(
                                        favIcon,
                                        favIcon.getVisibility() != View.VISIBLE);
                                launcherUiController.callbacks.onPromoteAnimationStart(position);
                            } else {
                                // Hides the destination row so its rebinding stays invisible while
                                // the overlay copy travels to it.
                                launcherUiController.adapter.hiddenPosition = positionInNewList;

                                // Movement is measured from the focused child's adapter position;
                                // when that child has none, itemCount - 2 is used instead.
                                int curPosition = launcherUiController.launcherView.getChildAdapterPosition(focusedView);
                                if (curPosition == RecyclerView.NO_POSITION) {
                                    curPosition = launcherUiController.animationCalculator.owner.launcherDataSet.getItemCount() - 2;
                                }
                                int movement = positionInNewList - curPosition;
                                // Pressing the last row when that entry is among the recents adds
                                // one step to the movement.
                                if (position + 1 == launcherUiController.animationCalculator.owner.launcherDataSet.getItemCount()) {
                                    LauncherDataSet animationDataSet =
                                            launcherUiController.animationCalculator.owner.launcherDataSet;
                                    LauncherInfo lastLauncherInfo = animationDataSet.getLauncherInfo(position);
                                    if (animationDataSet.recents.contains(new LauncherHistory$HistoryRecord(lastLauncherInfo))) {
                                        movement++;
                                    }
                                }
                                // When the focused row is the pressed row at position 0, the
                                // movement shrinks by one step.
                                if (curPosition == position) {
                                    if (position == 0) {
                                        movement--;
                                    }
                                }
                                // The offset in pixels is row height times steps: a 60-pixel row
                                // moving 3 steps animates from 0 to 180.
                                int offset = launchView.getHeight() * movement;
                                boolean isFocusedView = focusedView.equals(launchView);
                                // Adding the view to the overlay lets it be drawn and moved
                                // outside the RecyclerView's own layout.
                                launcherUiController.launcherView.getOverlay().add(launchView);
                                ValueAnimator values = ValueAnimator.ofInt(0, offset);
                                values.setInterpolator(new DecelerateInterpolator());
                                values.addUpdateListener(new LauncherUi$5(launcherUiController));
                                // The end listener receives whether the pressed row was not the
                                // focused one, the view, the original position and the promotion
                                // flag.
                                values.addListener(new LauncherUi$6(launcherUiController,
                                        !isFocusedView, launchView, position, isPromoted));
                                values.setDuration(500L);
                                values.start();
                            }
                        }
                        LauncherAdapter.this.uiCallbacks.launcherController.launcherUi.adapter.setShowFavEdu(false);
                        // Returning true consumes the long press.
                        return true;
                    }
                });
                holder = itemHolder;
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The education row binds nothing.
        switch (getItemViewType(position)) {
            case 1:
                break;
            default:
                LauncherAdapter$LauncherItemViewHolder itemHolder = (LauncherAdapter$LauncherItemViewHolder) holder;

                // While the provider is empty, each of the six rows from getItemCount is shown in
                // its loading state.
                if (!isDataAvailable()) {
                    itemHolder.launcherItemView.setLoading(true);
                    return;
                }

                LauncherInfo launcherInfo = launcherInfoProvider.getLauncherInfo(position);
                boolean isRecent = launcherInfoProvider.isRecent(position);
                boolean isFavorite = launcherInfoProvider.isFavorite(position);


                IconStore iconStore = this.iconStore;
                LauncherItemView launcherItemView = itemHolder.launcherItemView;
                IconReadyHandler iconCallback = new IconReadyHandler(iconStore, launcherItemView, isRecent);
                // The icon callback is stored in iconStore under this view before the icon is
                // requested, and getIcon then delivers the icon through that callback.
                iconStore.iconRequests.put(launcherItemView, iconCallback);
                launcherInfo.getIcon(iconCallback);

                LauncherItemView view = itemHolder.launcherItemView;
                view.mFavIcon.setVisibility(isFavorite ? View.VISIBLE : View.GONE);
                view.mSubtitle.setVisibility(isRecent ? View.VISIBLE : View.GONE);
                view.mTitle.setText(launcherInfo.label);

                // Recents also show a subtitle, so their title is limited to one line instead of
                // three.
                view.mTitle.setMaxLines(isRecent ? 1 : 3);
                // Visibility is set on every bind because holders are recycled; only
                // hiddenPosition stays invisible during a move animation.
                itemHolder.launcherItemView.setVisibility(position == hiddenPosition ? View.INVISIBLE : View.VISIBLE);
                itemHolder.launcherItemView.setLoading(false);
        }
    }

    @Override
    public final int getItemCount() {
        // The education row adds one row after the entries: ten entries with the row showing give
        // 11, and no data gives six loading rows.
        return this.isDataAvailable() ? (this.launcherInfoProvider.getItemCount() +
                (this.shouldShowPinEdu ? 1 : 0)) : 6;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 is returned only at the index equal to the entry count, the slot just after the
        // last entry; all other rows use the default type.
        return this.shouldShowPinEdu && this.isDataAvailable() &&
                position == this.launcherInfoProvider.getItemCount() ? 1 :
                super.getItemViewType(position);
    }

    public final void setShowFavEdu(boolean show) {
        // Must run on the main thread because it notifies the RecyclerView of structural changes.
        ThreadUtils.checkOnMainThread();
        if (this.shouldShowPinEdu != show) {
            this.shouldShowPinEdu = show;
            if (this.shouldShowPinEdu) {
                // After showing, the new row is at the last index: ten entries give a count of 11
                // and an insertion at 10.
                notifyItemInserted(getItemCount() - 1);
            } else {
                // After hiding, the count has already dropped, so it equals the removed index: ten
                // entries give a removal at 10.
                notifyItemRemoved(getItemCount());
            }
        }
    }

    final boolean isDataAvailable() {
        // An empty provider is treated as data not yet loaded.
        return this.launcherInfoProvider.getItemCount() > 0;
    }

}
