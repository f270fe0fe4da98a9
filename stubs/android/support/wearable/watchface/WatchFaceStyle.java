// Stand-in for the wearable support library's WatchFaceStyle (not served by any registry).
package android.support.wearable.watchface;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * How the system draws its own elements over a watch face. Newer settings travel in the compat
 * bundle under their field names, e.g. "hideStatusBar".
 */
public final class WatchFaceStyle implements Parcelable {
  public static final int PROTECT_STATUS_BAR = 1;
  public static final int PROTECT_HOTWORD_INDICATOR = 2;
  public static final int PROTECT_WHOLE_SCREEN = 4;

  public static final Creator<WatchFaceStyle> CREATOR =
      new Creator<WatchFaceStyle>() {
        @Override
        public WatchFaceStyle createFromParcel(Parcel in) {
          return new WatchFaceStyle(in.readBundle(WatchFaceStyle.class.getClassLoader()));
        }

        @Override
        public WatchFaceStyle[] newArray(int size) {
          return new WatchFaceStyle[size];
        }
      };

  public final ComponentName component;
  public final int viewProtectionMode;
  public final int statusBarGravity;
  public final int accentColor;
  public final boolean showUnreadCountIndicator;
  public final boolean hideNotificationIndicator;
  public final boolean acceptsTapEvents;
  public final boolean hideStatusBar;
  public final boolean showSystemUiTime;
  public final Bundle compatBundle;

  /**
   * Library callers build a style with WatchFaceStyle.Builder; this stub has no builder and takes
   * the values directly. It also keeps fewer settings than the library's style, which holds more,
   * such as the hotword indicator's gravity.
   */
  public WatchFaceStyle(
      ComponentName component,
      int viewProtectionMode,
      int statusBarGravity,
      int accentColor,
      boolean showUnreadCountIndicator,
      boolean hideNotificationIndicator,
      boolean acceptsTapEvents,
      Bundle compatBundle) {
    this.component = component;
    this.viewProtectionMode = viewProtectionMode;
    this.statusBarGravity = statusBarGravity;
    this.accentColor = accentColor;
    this.showUnreadCountIndicator = showUnreadCountIndicator;
    this.hideNotificationIndicator = hideNotificationIndicator;
    this.acceptsTapEvents = acceptsTapEvents;
    this.compatBundle = compatBundle == null ? new Bundle() : compatBundle;
    this.hideStatusBar = this.compatBundle.getBoolean("hideStatusBar", false);
    this.showSystemUiTime = this.compatBundle.getBoolean("showSystemUiTime", false);
  }

  private WatchFaceStyle(Bundle bundle) {
    this(
        bundle.getParcelable("component"),
        bundle.getInt("viewProtectionMode"),
        bundle.getInt("statusBarGravity"),
        bundle.getInt("accentColor", -1),
        bundle.getBoolean("showUnreadIndicator"),
        bundle.getBoolean("hideNotificationIndicator"),
        bundle.getBoolean("acceptsTapEvents"),
        bundle.getBundle("compatBundle"));
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("component", component);
    bundle.putInt("viewProtectionMode", viewProtectionMode);
    bundle.putInt("statusBarGravity", statusBarGravity);
    bundle.putInt("accentColor", accentColor);
    bundle.putBoolean("showUnreadIndicator", showUnreadCountIndicator);
    bundle.putBoolean("hideNotificationIndicator", hideNotificationIndicator);
    bundle.putBoolean("acceptsTapEvents", acceptsTapEvents);
    bundle.putBundle("compatBundle", compatBundle);
    return bundle;
  }

  public ComponentName getComponent() {
    return component;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeBundle(toBundle());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof WatchFaceStyle)) {
      return false;
    }
    WatchFaceStyle other = (WatchFaceStyle) o;
    return Objects.equals(component, other.component)
        && viewProtectionMode == other.viewProtectionMode
        && statusBarGravity == other.statusBarGravity
        && accentColor == other.accentColor
        && showUnreadCountIndicator == other.showUnreadCountIndicator
        && hideNotificationIndicator == other.hideNotificationIndicator
        && acceptsTapEvents == other.acceptsTapEvents
        && hideStatusBar == other.hideStatusBar
        && showSystemUiTime == other.showSystemUiTime;
  }

  @Override
  public int hashCode() {
    return Objects.hash(component, viewProtectionMode, statusBarGravity, accentColor,
        showUnreadCountIndicator, hideNotificationIndicator, acceptsTapEvents, hideStatusBar, showSystemUiTime);
  }

  @Override
  public String toString() {
    return "WatchFaceStyle{" + component + ", protection=" + viewProtectionMode + ", gravity="
        + statusBarGravity + ", hideStatusBar=" + hideStatusBar + "}";
  }
}
