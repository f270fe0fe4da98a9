/*
 * Rejects every stream item while the global theater mode setting is on, reading the setting anew
 * on each check.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

/** Filters out all notifications while theater mode is on. */
public final class TheaterModeFilter implements StreamItemConverter, StateDumpable {

  private final ContentResolver contentResolver;

  public TheaterModeFilter(Context context) {
    this.contentResolver = context.getContentResolver();
  }

  private boolean isTheaterModeOn() {
    // A missing setting counts as 0, so theater mode is off unless the value is nonzero.
    return Settings.Global.getInt(contentResolver, "theater_mode_on", 0) != 0;
  }

  @Override
  public ValidationResult convert(StreamItem input) {
    if (isTheaterModeOn()) {
      return ValidationResult.failure("Theater mode is enabled");
    }
    return ValidationResult.success();
  }

  @Override
  public void dumpState(IndentingPrinter printer, boolean verbose) {
    // Uses the same live read, so the dump shows the setting at dump time.
    printer.printKeyValue("mutedByTheaterMode", isTheaterModeOn());
  }
}
