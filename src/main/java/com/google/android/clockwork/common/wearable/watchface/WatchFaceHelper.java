/*
 * Resolves the fallback watch face component name once, in the constructor, and turns it into a
 * ComponentName on request. On R and later it reads the platform's "image_wallpaper_component"
 * string; earlier releases read the app's own resource.
 */
package com.google.android.clockwork.common.wearable.watchface;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.google.android.wearable.app.R;

public final class WatchFaceHelper {
  private final String fallbackWatchFaceComponentName;

  public WatchFaceHelper(Context context) {
    int resId;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      resId = Resources.getSystem().getIdentifier("image_wallpaper_component", "string", "android");
    } else {
      resId = R.string.fallback_watchface_component;
    }
    fallbackWatchFaceComponentName = context.getString(resId);
  }

  public ComponentName getFallbackWatchFaceComponent() {
    // An empty name means no fallback is configured, so this fails loudly instead of returning an
    // unusable component.
    if (fallbackWatchFaceComponentName.isEmpty()) {
      throw new IllegalStateException("Fallback watchface must be specified.");
    }
    return ComponentName.unflattenFromString(fallbackWatchFaceComponentName);
  }
}
