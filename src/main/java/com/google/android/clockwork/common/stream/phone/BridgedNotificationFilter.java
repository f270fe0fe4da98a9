/*
 * Holds the constants and shared state that the FilterReason predicates read: the DeskClock
 * package and minimum version, a package blacklist, the context, calendar packages, the enterprise
 * policy and a lazily filled version cache. Two static helpers decide whether an item targets
 * another user and look up DeskClock's installed version code.
 */
package com.google.android.clockwork.common.stream.phone;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Process;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.CalendarAppPackageSet;
import com.google.android.clockwork.common.enterprise.EnterpriseSyncPolicy;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.common.collect.ImmutableSet;

/** Exclude certain notifications from being bridged off the phone. */
public final class BridgedNotificationFilter {

  static final String TAG = "BridgedNotiFilter";

  static final String DESK_CLOCK_PACKAGE_NAME = "com.google.android.deskclock";

  /** DeskClock builds older than this version code post notifications that are not bridged. */
  static final int MIN_DESK_CLOCK_VERSION_CODE_TO_BRIDGE = 303;

  /**
   * Items are matched by exact package name through contains.
   */
  public static final ImmutableSet<String> BLACKLIST_PACKAGE_NAMES =
      ImmutableSet.of("android", "com.android.systemui", "com.android.vending");

  public final Context context;
  public final CalendarAppPackageSet calendarAppPackageSet = new CalendarAppPackageSet();
  public final EnterpriseSyncPolicy enterpriseSyncPolicy;
  /**
   * Null means DeskClock's version has not been looked up yet. The LEGACY_DESK_CLOCK_NOTIFICATION
   * predicate sets it once.
   */
  public Integer cachedDeskClockVersionCode;

  public BridgedNotificationFilter(Context context, EnterpriseSyncPolicy enterpriseSyncPolicy) {
    this.context = context;
    this.enterpriseSyncPolicy = enterpriseSyncPolicy;
  }

  static boolean isForAnotherUser(StreamItem item) {
    // An item with no user handle counts as the current user. Otherwise its handle is compared
    // with the calling process's own user.
    return item.data.getUser() != null && !item.data.getUser().equals(Process.myUserHandle());
  }

  static int getDeskClockVersionCode(Context context) {
    // Stays 0 when the package is not found, which is below the minimum bridging version.
    int versionCode = 0;
    try {
      versionCode =
          context
              .getPackageManager()
              .getPackageInfo(DESK_CLOCK_PACKAGE_NAME, /* flags= */ 0)
              .versionCode;
    } catch (NameNotFoundException e) {
      // The exception is only logged, so a missing DeskClock yields 0 rather than an error.
      Log.w(TAG, "Failed to retrieve DeskClock package info", e);
    }
    return versionCode;
  }
}
