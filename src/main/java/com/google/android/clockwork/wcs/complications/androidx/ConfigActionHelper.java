/*
 * Reads a complication provider's config action from its service meta-data. It also holds the
 * context and the empty text that ApplyWatchFaceConfigsRunnable uses to build tap-to-configure
 * placeholders.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationText;

import com.google.android.clockwork.common.logging.LogUtil;

public final class ConfigActionHelper {
  public final Context context;

  public static final ComplicationText EMPTY_TEXT = ComplicationText.plainText("");

  public ConfigActionHelper(Context context) {
    this.context = context;
  }

  /**
   * Returns null when the service is not found (logged with the exception), when it has no
   * meta-data, or when the key is absent.
   */
  public final String getConfigAction(ComponentName provider) {
    Bundle metaData;
    try {
      metaData =
          context
              .getPackageManager()
              .getServiceInfo(provider, PackageManager.GET_META_DATA)
              .metaData;
    } catch (PackageManager.NameNotFoundException e) {
      String flattenToShortString = provider.flattenToShortString();
      LogUtil.logW(
          "ConfigActionHelper",
          e,
          String.valueOf(flattenToShortString)
                  .length()
              != 0
              ? "Could not find package for ".concat(String.valueOf(flattenToShortString))
              : new String("Could not find package for "));
      metaData = null;
    }
    if (metaData != null) {
      return metaData.getString("android.support.wearable.complications.PROVIDER_CONFIG_ACTION");
    }
    return null;
  }
}
