/*
 * After the base class updates each child, shifts a LauncherItemView's icon and title container
 * vertically by an amount derived from the child's distance to the parent's vertical middle.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.Context;
import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import com.google.android.clockwork.home.common.math.MathUtil;

/**
 * Helper for laying out children in the launcher.
 */
public final class LinearLauncherChildLayoutManager extends LauncherChildLayoutManager {

    public LinearLauncherChildLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final void updateChild(View child, WearableRecyclerView recyclerView) {
        super.updateChild(child, recyclerView);
        if (child instanceof LauncherItemView) {
            LauncherItemView launcherItemView = (LauncherItemView) child;
            // Inputs are 4% of the parent height (e.g. 12.8 for a half height of 160), the child
            // height, half the parent height, and the absolute distance from the child's centre to
            // the middle.
            float translation =
                    MathUtil.remap$5134CHI68OKKC___0(
                            0.04f * mHalfParentHeight * 2.0f,
                            child.getHeight(),
                            mHalfParentHeight,
                            Math.abs(
                                    child.getTop()
                                            + child.getHeight() / 2.0f
                                            - mHalfParentHeight));
            // The sign flips when the child's top, not its centre, is below the middle, so items
            // on either side shift in opposite directions.
            if (child.getTop() > mHalfParentHeight) {
                translation *= -1;
            }
            launcherItemView.mIcon.setTranslationY(translation);
            ((View) launcherItemView.mTitle.getParent()).setTranslationY(translation);
        }
    }
}
