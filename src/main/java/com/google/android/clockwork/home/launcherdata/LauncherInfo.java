package com.google.android.clockwork.home.launcherdata;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

/** Contains information about one possible action on the launcher activity. */
public abstract class LauncherInfo {
  public final String label;
  private final String launcherClassName;
  private final String launcherPackageName;
  /** Status text a launcher activity reports for itself; set by the launcher manager. */
  public String mStatus;

  public LauncherInfo(String label, String launcherClassName, String launcherPackageName) {
    this.label = label;
    this.launcherClassName = launcherClassName;
    this.launcherPackageName = launcherPackageName;
  }

  public final ComponentName getComponentName() {
    return new ComponentName(getLauncherPackageName(), getLauncherClassName());
  }

  /**
   * Null names read as empty, so these getters never return null and null matches "" as a target.
   */
  public final String getLauncherClassName() {
    String str = this.launcherClassName;
    return str == null ? "" : str;
  }

  public final String getLauncherPackageName() {
    String str = this.launcherPackageName;
    return str == null ? "" : str;
  }

  /**
   * Equal only for the same concrete class, same label and same class and package names.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof LauncherInfo) {
      LauncherInfo launcherInfo = (LauncherInfo) obj;
      if (getClass().equals(launcherInfo.getClass())
          && TextUtils.equals(this.label, launcherInfo.label)
          && hasSameTarget(launcherInfo)) {
        return true;
      }
    }
    return false;
  }

  public abstract void getIcon(LauncherInfo$IconReadyCallback callback);

  /**
   * 0 when no splash color is known.
   */
  public int getSplashColor() {
    return 0;
  }

  /**
   * Ignores label and concrete class, unlike equals.
   */
  public final boolean hasSameTarget(LauncherInfo launcherInfo) {
    return TextUtils.equals(getLauncherClassName(), launcherInfo.getLauncherClassName())
        && TextUtils.equals(getLauncherPackageName(), launcherInfo.getLauncherPackageName());
  }

  @Override
  public int hashCode() {
    // Uses label, class and package, as equals does, e.g. ((17 * 31 + h(label)) * 31 + h(class)) *
    // 31 + h(package).
    return hashCodeHelper(
        hashCodeHelper(hashCodeHelper(17, this.label), getLauncherClassName()),
        getLauncherPackageName());
  }

  public abstract boolean launch(Context context);

  /** Whether launching starts an activity, so the launcher plays its launch transition. */
  public boolean isActivity() {
    return true;
  }

  /** Whether the launcher closes as soon as this item is launched. */
  public boolean closeLauncherAfterLaunch() {
    return false;
  }

  /**
   * A null value leaves the running hash unchanged.
   */
  private static int hashCodeHelper(int i, Object obj) {
    if (obj != null) {
      return (i * 31) + obj.hashCode();
    }
    return i;
  }
}
