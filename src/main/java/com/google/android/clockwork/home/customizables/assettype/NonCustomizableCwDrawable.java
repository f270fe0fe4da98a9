/*
 * Implements CwDrawable with one fixed resource: getDrawable loads resId through the given theme
 * context and ignores the index, so every index returns the same drawable.
 */
package com.google.android.clockwork.home.customizables.assettype;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A Drawable that is not treated as Customizable */
public final class NonCustomizableCwDrawable implements CwDrawable {
    private final int resId;

    public NonCustomizableCwDrawable(int resId) {
        this.resId = resId;
    }

    @Override
    public final Drawable getDrawable(Context themeContext, int index) {
        return themeContext.getDrawable(resId);
    }
}
