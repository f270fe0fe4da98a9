/*
 * Reads the quick-actions foreground color once, at construction, from the CustomColorConfig,
 * which is handed the app's quickactions_foreground_color value; later config changes are not
 * picked up.
 */
package com.google.android.clockwork.home.quickactions.statustray;

import android.content.Context;

import com.google.android.clockwork.settings.CustomColorConfig;
import com.google.android.clockwork.settings.DefaultCustomColorConfig;
import com.google.android.wearable.app.R;

public final class OemColors {
  public final int foregroundColor;

  public OemColors(Context context) {
    CustomColorConfig config = DefaultCustomColorConfig.getInstance(context);
    this.foregroundColor = config.getForegroundColor(context.getColor(R.color.quickactions_foreground_color));
  }
}
