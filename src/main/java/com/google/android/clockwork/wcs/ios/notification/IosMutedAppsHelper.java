/*
 * Mutes a fixed list of default denylisted apps on the first run, then sets a SharedPreferences
 * flag so later calls do nothing. For each app it first stores the localized app name in the
 * friendly name map under its bundle id. It then asks the muted apps list to mute that bundle id,
 * passing a callback that logs failed writes.
 */
package com.google.android.clockwork.wcs.ios.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.mutedapps.FriendlyAppNameMap;
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList;
import com.google.common.collect.ImmutableList;

/** A helper class that mutes the default denylisted apps once. */
public final class IosMutedAppsHelper {
  /**
   * Read by the failure callback to resolve app names, so it must stay accessible.
   */
  public final Context context;
  private final MutedAppsList mutedAppsList;
  private final FriendlyAppNameMap friendlyAppNameMap;
  private final ImmutableList<App> defaultDenylistedApps;
  private final SharedPreferences sharedPreferences;

  public IosMutedAppsHelper(
      Context context,
      MutedAppsList mutedAppsList,
      FriendlyAppNameMap friendlyAppNameMap,
      ImmutableList<App> defaultDenylistedApps,
      SharedPreferences sharedPreferences) {
    this.context = context;
    this.mutedAppsList = mutedAppsList;
    this.friendlyAppNameMap = friendlyAppNameMap;
    this.defaultDenylistedApps = defaultDenylistedApps;
    this.sharedPreferences = sharedPreferences;
  }

  /**
   * Synchronized so two threads using this instance cannot both see the flag unset and issue the
   * mute requests twice.
   */
  public final synchronized void maybeProcessAppsInDefaultDenylist() {
    if (!sharedPreferences.getBoolean("AltModeHelper.BlacklistSet", false)) {
      LogUtil.logD("AltModeHelper", "Processing apps in the default denylist.");
      for (final App app : defaultDenylistedApps) {
        // Add the friendly name to map.
        String friendlyName = context.getString(app.getAppNameResourceIdentifier());
        // The name is mapped before the mute is requested, so the map already holds the friendly
        // name when the mute result arrives.
        friendlyAppNameMap.put(app.getBundleId(), friendlyName);
        mutedAppsList.muteApp(
            app.getBundleId(),
            new IosMutedAppsHelper$$ExternalSyntheticLambda0(this, app));
      }
      // The flag is set once every request has been issued, without waiting for the callbacks, so
      // an app whose mute fails is not tried again. apply() updates the in-memory value at once
      // and writes to disk asynchronously.
      sharedPreferences.edit().putBoolean("AltModeHelper.BlacklistSet", true).apply();
    }
  }
}
