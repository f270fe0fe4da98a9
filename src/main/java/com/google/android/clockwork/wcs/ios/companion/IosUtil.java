package com.google.android.clockwork.wcs.ios.companion;

import android.content.Context;

import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;

/**
 * Provides utility methods.
 */
public final class IosUtil {
  /** Returns whether the watch is in the iOS Bluetooth mode. */
  @Deprecated
  public static boolean isIos(Context context) {
    // Bluetooth mode 2 is the iOS mode.
    return ((BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context)).getBluetoothMode()
        == 2;
  }
}
