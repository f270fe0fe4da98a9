/*
 * Mirrors the global theater_mode_on setting into TheaterModeModule.isEnabled, where 1 means
 * enabled and a missing value reads as 0. It calls applyTheaterMode only when the value actually
 * changes.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

final class TheaterModeObserver extends ContentObserver {
  /**
   * Seeds isEnabled without calling applyTheaterMode, so the first onChange applies only if the
   * setting then differs from this value.
   */
  public TheaterModeObserver(TheaterModeModule owner, Handler handler) {
    super(handler);
    this.owner = owner;
    this.owner.isEnabled =
        Settings.Global.getInt(owner.contentResolver, "theater_mode_on", 0) == 1;
  }

  final TheaterModeModule owner;

  @Override
  public final void onChange(boolean selfChange) {
    boolean newIsEnabled =
        Settings.Global.getInt(this.owner.contentResolver, "theater_mode_on", 0) == 1;
    TheaterModeModule currModule = this.owner;
    boolean oldIsEnabled = currModule.isEnabled;
    if (newIsEnabled != oldIsEnabled) {
      this.owner.isEnabled = newIsEnabled;
      this.owner.applyTheaterMode();
    }
  }
}
