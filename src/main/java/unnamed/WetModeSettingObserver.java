/*
 * Reacts to changes of the platform wet-mode setting by rereading it. When the new value differs
 * from the module's flag, it updates the flag and starts or ends wet mode; a value matching the
 * flag is only logged, so a change made by this module is not handled twice.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class WetModeSettingObserver extends ContentObserver {
  public WetModeSettingObserver(WetModeModule module, Handler executor) {
    super(executor);
    this.module = module;
  }

  @Override
  public final void onChange(boolean selfChange) {
    boolean isEnabled = module.isWetModeOn();
    if (isEnabled == module.wetModeOn) {
      LogUtil.infoFormat("WetModeModule", "Wet Mode state is %s: matches current state.",
          module.wetModeOn);
      return;
    }
    module.wetModeOn = isEnabled;
    LogUtil.infoFormat("WetModeModule", "Wet Mode state is %s: does not match current state.",
        isEnabled);
    if (module.wetModeOn) {
      // A null intent means no relaunch component is recorded for starts that come from the
      // setting.
      module.startWetMode(null);
    } else {
      module.endWetMode();
    }
  }

  final WetModeModule module;
}
