package com.google.android.clockwork.home.module.launcher;

import com.google.android.clockwork.home.launcherdata.LauncherInfoProvider;
import com.google.android.clockwork.home.module.oobe.LauncherCallbacks;

/**
 * The launcher list UI as the controller drives it: showing, hiding, scrolling and animating the
 * items of a {@link LauncherInfoProvider}.
 */
interface LauncherController$Ui {
    void updateAnimationStartingLocation();

    /** Wires the item provider, the callbacks and the animation calculator. */
    void initialize(LauncherInfoProvider launcherInfoProvider, LauncherCallbacks uiCallbacks,
            LauncherController$AnimationCalculator animationCalculator);

    void show();

    void hideLaunchTransition();

    void hide(boolean animate);

    void notifyItemMoved();

    void notifyItemsChanged();

    void moveChildToPosition(int newPosition, int oldPosition, Object tag,
            boolean addingToFavorites);

    boolean mimicFocusedItemLaunch();

    boolean smoothScrollToNextPosition();

    boolean smoothScrollToPreviousPosition();

    boolean fling$514KIAAQ0(int velocity);

    void stopScroll();

    void showFavEdu();

    void hideFavEdu();

    void prepareEntryAnimationOfItemsToSetPosition(int position);

    /** The item launches only when {@code startItemLaunchCallback} runs. */
    void startLaunchTransition(int[] startBoundsLeftTopWidthHeight, int startScrollOffset,
            int endScrollOffset, int itemColor, Runnable startItemLaunchCallback);

    void scrollBy(int distance);

    void performLongPressVibration();

    void showInfo$514IILG_0();
}
