/*
 * Fills ComponentBase7's hooks for a splash screen with a fixed-colour icon tint, a black
 * background and fixed title, subtitle and icon resources.
 */
package com.google.android.clockwork.sysui.mainui.retail.splash;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.common.base.Preconditions;

import unnamed.ComponentBase7;

public class RetailPayLeActivity extends ComponentBase7 {
    /**
     * The tint comes from a colour resource rather than a theme attribute. It is applied on every
     * API level as one colour for all view states.
     */
    @Override
    protected final void onIconViewReady(ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(getColor(2131101456)));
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
        return 2132018193;
    }

    @Override
    protected final int getSubtitleResId() {
        return 2132018194;
    }

    /**
     * checkNotNull turns a failed load into a NullPointerException.
     */
    @Override
    protected final Drawable getIconDrawable() {
        Drawable drawable = getDrawable(2131231773);
        Preconditions.checkNotNull(drawable);
        return drawable;
    }
}
