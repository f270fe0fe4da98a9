/*
 * Content observer that forwards outside changes of tracked settings to the sync manager.
 * SystemSettingsController$1 fills systemSettingsInfoMap and registers this observer on the three
 * settings URIs. onChange maps a change URI back to its SystemSettingsInfo, re-reads the value and
 * calls syncManager.set. The map is a ConcurrentHashMap, so puts and gets from different threads
 * need no external lock.
 */
package com.google.android.clockwork.wcs.settingsync;

import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SystemSettingsObserver extends ContentObserver {

  public final DefaultSystemSettingContentResolver contentResolver;
  public final WatchSettingSyncManager syncManager;
  public final SharedPreferences sharedPreferences;
  /**
   * Keyed by "settingsPath/systemKey", as built by getProviderPathAppendedSystemKey.
   */
  public final Map<String, SystemSettingsInfo> systemSettingsInfoMap =
      new ConcurrentHashMap<>();
  public final SystemSettingsObserver$$ExternalSyntheticLambda0 callback;


  public SystemSettingsObserver(
      Handler handler,
      DefaultSystemSettingContentResolver contentResolver,
      WatchSettingSyncManager settingSyncManager,
      SharedPreferences sharedPreferences) {
    super(handler);
    this.contentResolver = contentResolver;
    this.syncManager = settingSyncManager;
    this.sharedPreferences = sharedPreferences;
    callback = new SystemSettingsObserver$$ExternalSyntheticLambda0(this, contentResolver);
  }

  @Override
  public final void onChange(boolean selfChange, Uri uri) {
    // Notifications flagged as self changes are skipped without a lookup.
    if (selfChange) {
      return;
    }
    List<String> segments = uri.getPathSegments();
    Preconditions.checkArgument(segments.size() == 2, "expected 2 path segments in uri {%s}", uri);
    String providerPath = segments.get(0);
    boolean supported = false;
    for (SystemSettingsInfo$SettingsProviderType providerType :
        SystemSettingsInfo$SettingsProviderType.values()) {
      if (providerType.settingsPath.equals(providerPath)) {
        supported = true;
        break;
      }
    }
    // A first segment other than "global", "system" or "secure" also throws
    // IllegalArgumentException.
    Preconditions.checkArgument(supported, "unsupported settingPath %s in uri {%s}",
        providerPath, uri);

    SystemSettingsInfo systemSettingsInfo =
        systemSettingsInfoMap.get(
            getProviderPathAppendedSystemKey(providerPath, segments.get(1)));
    // Keys not in the map are ignored. The re-read value is passed to set as it is, even when it
    // is null.
    if (systemSettingsInfo != null) {
      String settingValue = contentResolver.getString(systemSettingsInfo);
      syncManager.set(systemSettingsInfo, settingValue);
    }
  }

  // Builds the lookup key used in systemSettingsInfoMap, e.g. "global/<systemKey>".
  public static String getProviderPathAppendedSystemKey(
      String providerPath,
      String systemKey) {
    return providerPath + "/" + systemKey;
  }
}
