/*
 * Resolves the quick settings foreground and background colors once, at construction, by asking
 * the custom color config for each one and handing it the matching color resource from the app.
 */
package com.google.android.clockwork.home2.module.quicksettings;

import android.content.Context;

import com.google.android.clockwork.settings.CustomColorConfig;
import com.google.android.clockwork.settings.DefaultCustomColorConfig;
import com.google.android.wearable.app.R;

/** Determines and holds the foreground and background color that should be used for quick settings. */
public final class OemColors {
    public final int mForegroundColor;
    public final int mBackgroundColor;

    public OemColors(Context context) {
        // Both fields are final, so a change to the color config after construction is not picked
        // up by this instance.
        CustomColorConfig colorConfig = DefaultCustomColorConfig.getInstance(context);
        mForegroundColor = colorConfig.getForegroundColor(
                context.getColor(R.color.quick_settings_foreground_color));
        mBackgroundColor = colorConfig.getBackgroundColor(
                context.getColor(R.color.quick_settings_background_color));
    }
}
