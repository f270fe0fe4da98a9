/*
 * Operations the controller calls on the launcher view. They cover setup with its data provider,
 * callbacks and animation calculator, scrolling and flinging, showing and hiding, change notices,
 * launch transitions and the favourites education hint.
 */
package com.google.android.clockwork.home2.module.launcher;

/**
 * A UI Object controlled by the module, eg: a view with an adapter.
 */
public interface LauncherController$Ui {
    void initialize(LauncherController$LauncherInfoProvider launcherInfoProvider,
                    LauncherController$UiCallbacks uiCallbacks,
                    LauncherController$AnimationCalculator animationCalculator);

    void moveChildToPosition(int toPosition, int fromPosition, Object viewHolder);

    void scrollBy(int delta);

    boolean smoothScrollToPreviousPosition();

    boolean smoothScrollToNextPosition();

    boolean fling(int velocityX);

    void stopScroll();

    void showInfo();

    void hide(boolean animate);

    void show();

    void notifyItemsChanged();

    void notifyItemMoved();

    void prepareEntryAnimationOfItems();

    void reset();

    void hideLaunchTransition();

    boolean mimicFocusedItemLaunch();

    void performLongPressVibration();

    /**
     * The click callback passes here the runnable that launches the item, logs the launch and
     * saves it as recent.
     */
    void startLaunchTransition(int[] boundsOnScreen, int iconWidth, int iconHeight, Runnable runnable);

    void setDismissable(boolean dismissable);

    void showFavEdu();

    void hideFavEdu();
}
