package unnamed;

import com.google.android.clockwork.home.oobe.OobeModule;

/**
 * The OOBE module as an observer of the OOBE engine's mode (split from MultiTargetHolder, whose
 * OobeModule constructor and x it was).
 */
public final class OobeModeObserver {
  public final Object a;

  public OobeModeObserver(OobeModule module) {
    a = module;
  }

  /**
   * The mode is stored even when there is no UI controller. The update is posted only when one
   * exists.
   */
  public final void x(EngineMode mode) {
    OobeModule module = (OobeModule) a;
    module.state = mode;
    UiModeController controller = module.uiEngine;
    if (controller != null) {
      controller.postEvent(new EngineModeUpdate(mode));
    }
  }
}
