package com.google.android.clockwork.stream.bridger;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.CalendarAppPackageSet;
import com.google.android.clockwork.common.enterprise.EnterpriseSyncPolicy;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * Utility methods to identify notifications that should be considered when making decisions about
 * bridging.
 *
 * @hide
 */
public final class BridgedNotificationFilter {
  /**
   * Notifications from these system packages are excluded from bridging decisions.
   */
  public static final Set<String> BLACKLIST_PACKAGE_NAMES =
      ImmutableSet.of("android", "com.android.systemui", "com.android.vending");

  public final Context mContext;
  public final CalendarAppPackageSet mCalendarAppPackageSet = new CalendarAppPackageSet();
  public final EnterpriseSyncPolicy mEnterpriseSyncPolicy;
  public Integer mCachedDeskClockVersionCode;

  public BridgedNotificationFilter(
      Context context, EnterpriseSyncPolicy enterpriseSyncPolicy) {
    this.mContext = context;
    this.mEnterpriseSyncPolicy = enterpriseSyncPolicy;
  }

  /**
   * Returns true if the StreamItem was sent by a user which we do not run as and thus, should be
   * ignored.
   */
  static boolean isForAnotherUser(StreamItem streamItem) {
    // An item with no user is treated as belonging to the user this process runs as.
    return (streamItem.data.getUser() != null
        && !streamItem.data.getUser().equals(android.os.Process.myUserHandle()));
  }

  /**
   * Retrieves and returns the package version code of DeskClock.
   *
   * <p>If there is an error and information about DeskClock cannot be retrieved, 0 is returned and
   * logcat is notified about the exception.
   */
  final int getDeskClockVersionCode() {
    // Stays 0 when the package is missing. Callers cannot tell that apart from a real version code
    // of 0.
    int versionCode = 0;
    try {
      versionCode =
          mContext.getPackageManager().getPackageInfo(DESKCLOCK_PACKAGE_NAME, 0).versionCode;
    } catch (PackageManager.NameNotFoundException ex) {
      Log.w(TAG, "Failed to retrieve DeskClock package info", ex);
    }
    return versionCode;
  }

  private static final String TAG = "BridgedNotiFilter";

  private static final String DESKCLOCK_PACKAGE_NAME = "com.google.android.deskclock";
}
