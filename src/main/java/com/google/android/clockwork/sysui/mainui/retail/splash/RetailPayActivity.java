package com.google.android.clockwork.sysui.mainui.retail.splash;

import android.graphics.drawable.Drawable;

import com.google.common.base.Preconditions;

import unnamed.ComponentBase6;

/**
 * Fills ComponentBase6's hooks for a splash screen with a black background and fixed title,
 * subtitle and icon resources, and adds no icon tint.
 */
public class RetailPayActivity extends ComponentBase6 {
    /**
     * This is the resource id of the framework black colour, not a colour value.
     */
    @Override
    protected final int getBackgroundColor() {
        return android.R.color.black;
    }

    @Override
    protected final int getTitleResId() {
        return 2132018189;
    }

    @Override
    protected final int getSubtitleResId() {
        return 2132017622;
    }

    /**
     * A drawable that cannot be loaded raises a NullPointerException, so the result is never null.
     */
    @Override
    protected final Drawable getIconDrawable() {
        Drawable drawable = getDrawable(2131820560);
        Preconditions.checkNotNull(drawable);
        return drawable;
    }
}
