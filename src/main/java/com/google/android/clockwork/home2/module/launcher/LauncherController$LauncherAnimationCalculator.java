/*
 * Returns an item's animation offset as the destination center index minus the original center
 * index. When the original center is -1, it uses the controller's item count minus two instead. It
 * subtracts one more when the resolved original center and the item position are both zero.
 */
package com.google.android.clockwork.home2.module.launcher;

final class LauncherController$LauncherAnimationCalculator implements LauncherController$AnimationCalculator {
    private final LauncherController controller;

    LauncherController$LauncherAnimationCalculator(LauncherController launcherController) {
        this.controller = launcherController;
    }

    @Override
    public final int getItemAnimationDelta(int position, int originalCenterIndex, int newCenterIndex) {
        int centerItemPosition;
        int delta;
        LauncherController launcherController = this.controller;
        if (originalCenterIndex == -1) {
            centerItemPosition = launcherController.mLauncherDataSet.getItemCount() - 2;
            delta = position;
        } else {
            delta = position;
            centerItemPosition = originalCenterIndex;
        }
        int delta2 = newCenterIndex - centerItemPosition;
        // Example: with item count 2 and original center -1, the center resolves to 0, so position
        // 0 with new center 4 gives 4 - 0 - 1 = 3, while position 1 gives 4.
        if (centerItemPosition == delta && delta == 0) {
            return delta2 - 1;
        }
        return delta2;
    }
}
