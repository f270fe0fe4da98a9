package com.google.android.clockwork.home.customizables.assettype;

import android.content.Context;

/** A boolean that may be provided by a customizable. */
public interface CwBool {
    /** @return the boolean for the given index */
    boolean getBool(Context themeContext, int index);
}
