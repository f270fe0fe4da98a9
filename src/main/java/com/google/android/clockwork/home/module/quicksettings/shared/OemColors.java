/*
 * Resolves the quick-settings foreground colour once, at construction: the resource colour is
 * passed to the device's custom colour config, and whatever that config returns is stored in
 * foregroundColor.
 */
package com.google.android.clockwork.home.module.quicksettings.shared;

import android.content.Context;

import com.google.android.clockwork.settings.CustomColorConfig;
import com.google.android.clockwork.settings.DefaultCustomColorConfig;
import com.google.android.wearable.app.R;

public final class OemColors {
    public final int foregroundColor;

    public OemColors(Context context) {
        CustomColorConfig config = DefaultCustomColorConfig.getInstance(context);
        int overlayForegroundColor = context.getColor(R.color.quick_settings_foreground_color);
        this.foregroundColor = config.getForegroundColor(overlayForegroundColor);
    }
}
