/*
 * Numbers the three app-list modes from 1; values() returns a copy so callers can't alter the
 * shared array.
 */
package com.google.android.clockwork.home.notificationsettings;

final class AppListFilter {
  public static final int ALL_NON_SYSTEM_APPS = 1;
  public static final int SYSTEM_APPS = 2;
  public static final int DISABLED_APPS = 3;
  private static final int[] VALUES = new int[] {ALL_NON_SYSTEM_APPS, SYSTEM_APPS, DISABLED_APPS};

  public static int[] values() {
    return (int[]) VALUES.clone();
  }
}
