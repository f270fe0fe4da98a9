package com.google.android.clockwork.home.customizables.assettype;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A drawable that may be provided by a customizable. */
public interface CwDrawable {
    /** @return the drawable for the given index */
    Drawable getDrawable(Context themeContext, int index);
}
