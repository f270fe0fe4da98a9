package com.google.android.libraries.wear.protogen.manager;

import com.google.android.libraries.wear.common.stream.impl.SingleValueStreamImpl;
import com.google.android.libraries.wear.common.stream.impl.ValueStreamImpl;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;

/**
 * Gets, sets and subscribes to shared and watch-specific settings.
 */
public interface SettingManager {

  /** Returns a stream of the value of a shared setting. */
  ValueStreamImpl subscribeTo(SharedSetting setting);

  /** Returns a stream of the value of a watch-specific setting for the watch at the given path. */
  ValueStreamImpl subscribeTo(WatchSpecificSetting setting, String watchPath);

  /** Gets the current value of a shared setting. */
  SingleValueStreamImpl get(SharedSetting sharedSetting);

  /** Sets the value for a shared setting. */
  SingleValueStreamImpl set(SharedSetting setting, Object value);

  /** Sets the value for a watch-specific setting. */
  void set(WatchSpecificSetting setting, String watchPath, Object value);
}
