package unnamed;

import com.google.android.clockwork.sysui.mainui.module.watchface.WatchFaceModule;

/**
 * The newer watch face module's handle (split from MultiTargetHolder, where it was the
 * WatchFaceModule meaning): the constructor stores the module in a.
 */
public final class WatchFaceModuleHolder {
  public Object a;

  public WatchFaceModuleHolder(WatchFaceModule module) {
    this.a = module;
  }
}
