/*
 * Fills ComponentBase10's hooks for a splash screen with a theme-derived icon tint, a black
 * background and fixed title, subtitle and icon resources.
 */
package com.google.android.clockwork.sysui.mainui.retail.splash;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.common.base.Preconditions;

import unnamed.ComponentBase10;
import unnamed.WearUtils;

public class RetailTouchLockActivity extends ComponentBase10 {
    /**
     * The colour WearUtils resolves for this activity is applied as one tint for all view states.
     */
    @Override
    protected final void onIconViewReady(ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(WearUtils.resolveColorAttribute(this, 2130970053)));
    }

    /**
     * This returns a colour resource id, not ARGB.
     */
    @Override
    protected final int getBackgroundColor() {
        return android.R.color.black;
    }

    @Override
    protected final int getTitleResId() {
        return 2132018199;
    }

    @Override
    protected final int getSubtitleResId() {
        return 2132018200;
    }

    /**
     * A drawable that fails to load raises a NullPointerException instead of returning null.
     */
    @Override
    protected final Drawable getIconDrawable() {
        Drawable drawable = getDrawable(2131231158);
        Preconditions.checkNotNull(drawable);
        return drawable;
    }
}
