/*
 * Events the launcher UI reports back to the controller: item clicks and favourite toggles, the
 * end or cancel of show and hide transitions, smooth scrolling state, and swipe dismissal.
 */
package com.google.android.clockwork.home2.module.launcher;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;

/**
 * Callbacks from the launcher UI.
 */
public interface LauncherController$UiCallbacks {
    void onLauncherItemClicked(LauncherInfo launcherInfo,
                               int[] boundsOnScreen, int iconWidth, int iconHeight, int position);

    void onPromoteLauncherItem(LauncherInfo launcherInfo,
                               int from, Object viewHolder);

    void onPromoteAnimationStart(int position);

    void onShown();

    void onHidden();

    void onTransitionCancelled();

    void onSmoothScrollStateChanged(boolean isSmoothScrolling);

    void onLauncherDismissed();
}
