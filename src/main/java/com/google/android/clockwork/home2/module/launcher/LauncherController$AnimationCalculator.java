/*
 * Maps an item index and two center positions to an animation offset.
 */
package com.google.android.clockwork.home2.module.launcher;

public interface LauncherController$AnimationCalculator {
    int getItemAnimationDelta(int indexToBeAnimated, int centerItemPosition, int destContainerPosition);
}
