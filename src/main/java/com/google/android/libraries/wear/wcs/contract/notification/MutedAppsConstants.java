package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.collect.Sets;

import java.util.Set;


/** Collections of constants used for muting apps on the watch. */
@SuppressWarnings("VisibleForTestingPackagePrivate")
public final class MutedAppsConstants {

  /** Packages that cannot be muted. */
  public static final Set<String> UNMUTABLE_PACKAGES =
      Sets.newHashSet(
          new String[] {
            "android",
            "com.android.shell",
            "com.google.android.gms",
            "com.google.android.wearable.app",
            "com.google.android.apps.wearable.settings",
            "com.google.ios.gm",
            "com.google.android.apps.wearable.phone",
            "com.xiaomi.xmsf"
          });

  private MutedAppsConstants() {
    // Prevent instantiation;
  }
}
