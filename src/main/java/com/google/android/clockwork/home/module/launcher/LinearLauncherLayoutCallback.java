/*
 * Layout callback that, after the base class handles each child, moves a LauncherItemView's icon
 * and title container vertically by the same amount. The amount is computed from how far the
 * child's center lies from the list's vertical center, with its sign flipped for children below
 * the center.
 */
package com.google.android.clockwork.home.module.launcher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home2.module.launcher.LauncherItemView;

public final class LinearLauncherLayoutCallback extends LauncherLayoutCallback {
    public LinearLauncherLayoutCallback(Context context) {
        super(context);
    }

    @Override // com.google.android.clockwork.home.module.launcher.LauncherLayoutCallback
    public final void onLayoutFinished(View child, RecyclerView parent) {
        super.onLayoutFinished(child, parent);
        if (child instanceof LauncherItemView) {
            LauncherItemView itemView = (LauncherItemView) child;
            // Four percent of the half height; for halfParentHeight 200 this is 8, so 16 is passed
            // to remap.
            float offsetPosition = this.halfParentHeight * 0.04f;
            float yTranslation = MathUtil.remap$5134CHI68OKKC___0(offsetPosition + offsetPosition, child.getHeight(), this.halfParentHeight, Math.abs((child.getTop() + (((float) child.getHeight()) / 2.0f)) - this.halfParentHeight));
            // The test uses the child's top, not its center, so a child whose top is above the
            // center keeps a positive offset even if it extends below.
            if (((float) child.getTop()) > this.halfParentHeight) {
                yTranslation = -yTranslation;
            }
            itemView.mIcon.setTranslationY(yTranslation);
            ((View) itemView.mTitle.getParent()).setTranslationY(yTranslation);
        }
    }
}
