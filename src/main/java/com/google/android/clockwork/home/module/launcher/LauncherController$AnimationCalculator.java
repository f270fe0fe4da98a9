package com.google.android.clockwork.home.module.launcher;

/**
 * Animation helper of a launcher controller; the launcher UI reads the item count of its owner's
 * data set to place the entry animation.
 */
public final class LauncherController$AnimationCalculator {
    public final LauncherController owner;

    public LauncherController$AnimationCalculator(LauncherController owner) {
        this.owner = owner;
    }
}
