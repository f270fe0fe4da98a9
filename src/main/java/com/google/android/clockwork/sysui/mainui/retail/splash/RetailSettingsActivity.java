/*
 * Fills ComponentBase8's splash hooks and, in onCreate, wires a touch handler. A
 * FiveFingerTouchDetector holding a RetailSettingsOpenAction for this activity is fed the touches
 * of one view through a RetailSettingsTouchListener.
 */
package com.google.android.clockwork.sysui.mainui.retail.splash;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.common.base.Preconditions;

import unnamed.ComponentBase8;
import unnamed.RetailSettingsTouchListener;
import unnamed.FiveFingerTouchDetector;
import unnamed.RetailSettingsOpenAction;
import unnamed.WearUtils;

public class RetailSettingsActivity extends ComponentBase8 {
    /**
     * This is null until onCreate runs. The touch listener installed there holds the same
     * instance, so this field reaches the detector that sees the touches.
     */
    public FiveFingerTouchDetector settingsController;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.settingsController = new FiveFingerTouchDetector(new RetailSettingsOpenAction(this, 2));
        // The view is looked up after super.onCreate. If the layout has no such view,
        // setOnTouchListener throws a NullPointerException.
        findViewById(2131428205).setOnTouchListener(new RetailSettingsTouchListener(this.settingsController, 8));
    }

    /**
     * The icon tint is one colour for all view states, resolved by WearUtils from a theme
     * attribute.
     */
    @Override
    protected final void onIconViewReady(ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(WearUtils.resolveColorAttribute(this, 2130970051)));
    }

    /**
     * This returns a resource id, not an ARGB colour.
     */
    @Override
    protected final int getBackgroundColor() {
        return android.R.color.black;
    }

    @Override
    protected final int getTitleResId() {
        return 2132018195;
    }

    @Override
    protected final int getSubtitleResId() {
        return 2132018196;
    }

    /**
     * A missing drawable surfaces as a NullPointerException, never as a null return.
     */
    @Override
    protected final Drawable getIconDrawable() {
        Drawable drawable = getDrawable(2131231435);
        Preconditions.checkNotNull(drawable);
        return drawable;
    }
}
