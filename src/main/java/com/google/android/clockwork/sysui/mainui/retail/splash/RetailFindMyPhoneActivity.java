/*
 * Fills ComponentBase5's hooks for a splash screen with a version-dependent icon tint, a black
 * background and fixed title, subtitle and icon resources.
 */
package com.google.android.clockwork.sysui.mainui.retail.splash;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.google.common.base.Preconditions;

import unnamed.ComponentBase5;

public class RetailFindMyPhoneActivity extends ComponentBase5 {
    /**
     * Below API level 30 (Android R), the icon gets a single-colour tint read from a colour
     * resource. From R on, the method does nothing and the icon keeps whatever tint it already
     * has.
     */
    @Override
    protected final void onIconViewReady(ImageView imageView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            imageView.setImageTintList(ColorStateList.valueOf(getColor(2131101455)));
        }
    }

    /**
     * The framework black colour is returned as a resource id.
     */
    @Override
    protected final int getBackgroundColor() {
        return android.R.color.black;
    }

    @Override
    protected final int getTitleResId() {
        return 2132018187;
    }

    @Override
    protected final int getSubtitleResId() {
        return 2132018188;
    }

    /**
     * checkNotNull makes a missing drawable fail with a NullPointerException.
     */
    @Override
    protected final Drawable getIconDrawable() {
        Drawable drawable = getDrawable(2131231296);
        Preconditions.checkNotNull(drawable);
        return drawable;
    }
}
