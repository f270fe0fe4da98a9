/*
 * Fills ComponentBase11's hooks for a splash screen with a black background and fixed title,
 * subtitle and icon resources, and adds no icon tint.
 */
package com.google.android.clockwork.sysui.mainui.retail.splash;

import android.graphics.drawable.Drawable;

import com.google.common.base.Preconditions;

import unnamed.ComponentBase11;

public final class RetailVoiceInputActivity extends ComponentBase11 {
    /**
     * This is the framework black colour's resource id, not a packed colour.
     */
    @Override
    protected final int getBackgroundColor() {
        return android.R.color.black;
    }

    @Override
    protected final int getTitleResId() {
        return 2132018379;
    }

    @Override
    protected final int getSubtitleResId() {
        return 2132018380;
    }

    /**
     * checkNotNull makes a failed drawable load throw a NullPointerException rather than return
     * null.
     */
    @Override
    protected final Drawable getIconDrawable() {
        Drawable drawable = getDrawable(2131231525);
        Preconditions.checkNotNull(drawable);
        return drawable;
    }
}
