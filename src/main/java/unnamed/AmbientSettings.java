/*
 * Exposes ambient-display switches, which are stored as integer settings, as booleans, and lets
 * callers change three of them. Each read and write picks its store from the SDK level. On API 28
 * and below it goes through the legacySettings cache, which must be assigned first or checkNotNull
 * throws. Above API 28 it uses Settings.Global on resolver. A stored value counts as on only when
 * it equals 1. Listeners kept in listeners are notified by ObserverDispatcher, which walks a copy
 * of the list.
 */
package unnamed;

import android.content.ContentResolver;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class AmbientSettings implements CardController2 {

  private static final String TAG = "AmbientConfig";
  public static final SingletonProvider KEY = new SingletonProvider(ComponentFactory3.SETTINGS_OBSERVER, TAG);
  /**
   * AMBIENT_LEGACY_KEYS below holds the same keys minus ambient_gesture_sensor_id and
   * ambient_sidekick_tilt_to_bright_aod_off, so this list has 11 keys and that one has 9.
   */
  public static final ImmutableList AMBIENT_KEYS = ImmutableList.of("ambient_enabled", "ambient_force_when_docked", "ambient_gesture_sensor_id", "ambient_low_bit_enabled", "ambient_plugged_timeout_min", "ambient_low_bit_enabled_dev", "ambient_tilt_to_wake", "ambient_tilt_to_bright", "ambient_touch_to_wake", "ambient_sidekick_tilt_to_bright_aod_off", "current_watchface_decomposable");
  public static final ImmutableList AMBIENT_LEGACY_KEYS = ImmutableList.of("ambient_enabled", "ambient_force_when_docked", "ambient_low_bit_enabled", "ambient_plugged_timeout_min", "ambient_low_bit_enabled_dev", "ambient_tilt_to_wake", "ambient_tilt_to_bright", "ambient_touch_to_wake", "current_watchface_decomposable");
  public final SettingsCacheProvider provider;
  public final ContentResolver resolver;
  /**
   * Plain ArrayList with no locking. ObserverDispatcher copies it before calling each listener, so
   * a listener that adds or removes itself during onChanged does not disturb that loop.
   */
  public final List listeners;
  /**
   * Read only by needsLegacyWorkaround, where it separates API 28 devices by revision.
   */
  private final int platformRevision;
  public final android.database.ContentObserver observer;
  /**
   * Must be assigned before any call on API 28 or below, because every such read or write passes
   * it through checkNotNull and throws NullPointerException while it is null.
   */
  public UriSettingsCache legacySettings;

  public AmbientSettings(SettingsCacheProvider settingsCacheProvider, android.content.ContentResolver contentResolver, int i) {
    this.listeners = new ArrayList();
    this.provider = settingsCacheProvider;
    this.resolver = contentResolver;
    this.platformRevision = i;
    // Building the Handler on the main Looper makes the observer's change callbacks run on the
    // main thread.
    this.observer = new SettingsChangeObserver(this, new android.os.Handler(android.os.Looper.getMainLooper()));
  }

  @Override
  public final void addListener(AmbientListener ambientListener) {
    listeners.add(ambientListener);
  }

  @Override
  public final boolean isActive() {
    // A missing ambient_enabled reads as on in both stores, because the legacy default is true and
    // the global default is 1.
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      return getLegacyFlag("ambient_enabled");
    }
    return getGlobalFlag("ambient_enabled");
  }

  @Override
  public final boolean isReady() {
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      // Either low-bit key being 1 is enough, and the dev key is not read when the first key is
      // already true.
      return getLegacyFlag("ambient_low_bit_enabled") || getLegacyFlag("ambient_low_bit_enabled_dev");
    }
    return getGlobalFlag("ambient_low_bit_enabled") || getGlobalFlag("ambient_low_bit_enabled_dev");
  }

  @Override
  public final boolean isPaused() {
    // Where needsLegacyWorkaround holds, tilt-to-bright also counts, so ambient_enabled 0 with
    // ambient_tilt_to_bright 1 returns true. On API 28 with revision 2 or more, that flag still
    // comes from the legacy cache. Elsewhere ambient_enabled alone decides.
    if (needsLegacyWorkaround()) {
      return isActive() || (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P ? getLegacyFlag("ambient_tilt_to_bright") : getGlobalFlag("ambient_tilt_to_bright"));
    }
    return isActive();
  }

  @Override
  public final boolean isOnAmbient() {
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      return getLegacyFlag("ambient_tilt_to_wake");
    }
    return getGlobalFlag("ambient_tilt_to_wake");
  }

  @Override
  @Deprecated
  public final boolean isLegacy() {
    // When needsLegacyWorkaround is false the SDK is API 28 or below, so the read below stays on
    // the legacy cache. Newer platforms return false without reading anything.
    if (needsLegacyWorkaround()) {
      return false;
    }
    // Unlike the other ambient flags, this key reads as off when it is absent.
    return getLegacyFlagOrDefault("ambient_sidekick_tilt_to_bright_aod_off", false);
  }

  private boolean getGlobalFlag(String key) {
    // A missing key reads as 1, and any stored value other than 1, such as 2, reads as false.
    return android.provider.Settings.Global.getInt(resolver, key, 1) == 1;
  }

  private boolean getLegacyFlag(String key) {
    return getLegacyFlagOrDefault(key, true);
  }

  private boolean getLegacyFlagOrDefault(String key, boolean defaultValue) {
    UriSettingsCache uriSettingsCache = legacySettings;
    Preconditions.checkNotNull(uriSettingsCache);

    // The boolean default becomes 1 or 0 before the lookup, so an absent key yields true only when
    // defaultValue is true.
    int value = uriSettingsCache.getValue(key, Integer.valueOf(defaultValue ? 1 : 0));
    return value == 1;
  }

  @Override
  public final void removeListener(AmbientListener ambientListener) {
    listeners.remove(ambientListener);
  }

  @Override
  public final void setEnabled(boolean z) {
    // The old value is read before the write only when debug logging is on,
    // so the read has no effect on the write.
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "setAmbientEnabled: " + isActive() + " -> " + z);
    }

    boolean success;
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      // The legacy cache reports success as a boolean, and Settings.Global.putInt does the same on
      // newer platforms, so the failure check below covers both paths.
      success = ((UriSettingsCache) Preconditions.checkNotNull(legacySettings)).updateValue("ambient_enabled", z ? 1 : 0);
    } else {
      success = android.provider.Settings.Global.putInt(resolver, "ambient_enabled", z ? 1 : 0);
    }

    if (!success) {
      // A true z logs ENABLE and a false z logs DISABLE. A failed write is only logged and is not
      // reported to the caller.
      Log.w((String) TAG, (String) ("Failed to " + (true != z ? "DISABLE" : "ENABLE") + " ambient mode."));
    }
  }

  @Override
  public final void setMuted(boolean z) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "setTiltToWake: " + isOnAmbient() + " -> " + z);
    }

    boolean success;
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      success = ((UriSettingsCache) Preconditions.checkNotNull(legacySettings)).updateValue("ambient_tilt_to_wake", z ? 1 : 0);
    } else {
      success = android.provider.Settings.Global.putInt(resolver, "ambient_tilt_to_wake", z ? 1 : 0);
    }

    if (!success) {
      Log.w((String) TAG, (String) ("Failed to " + (true != z ? "DISABLE" : "ENABLE") + " tilt to wake."));
    }
  }

  @Override
  public final void setVisible(boolean z) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      // The old value is read from the same store the write below uses, chosen by the same SDK
      // check.
      Log.d(TAG, "setCurrentWatchfaceDecomposable: " + (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P ? getLegacyFlag("current_watchface_decomposable") : getGlobalFlag("current_watchface_decomposable")) + " -> " + z);
    }

    boolean success;
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      success = ((UriSettingsCache) Preconditions.checkNotNull(legacySettings)).updateValue("current_watchface_decomposable", z ? 1 : 0);
    } else {
      success = android.provider.Settings.Global.putInt(resolver, "current_watchface_decomposable", z ? 1 : 0);
    }

    if (!success) {
      // A true z logs SET and a false z logs UNSET.
      Log.w((String) TAG, (String) ("Failed to " + (true != z ? "UNSET" : "SET") + " watchface as decomposable."));
    }
  }

  public static CardController2 getInstance(android.content.Context context) {
    // Returns whatever KEY yields for the context, cast to CardController2. Any other type throws
    // ClassCastException.
    return (CardController2) KEY.getInstance(context);
  }

  // True above API 28, and on API 28 only from platform revision 2 on.
  private boolean needsLegacyWorkaround() {
    return android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P || (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.P && platformRevision >= 2);
  }
}
