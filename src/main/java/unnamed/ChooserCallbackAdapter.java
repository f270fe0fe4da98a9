package unnamed;

import androidx.wear.ambient.AmbientModeSupport$AmbientController;

/**
 * Chooser callback that carries the controller it reports to.
 */
public final class ChooserCallbackAdapter implements ChooserCallback {
  /**
   * DismissListener3 reads this controller to report send, discard or swipe outcomes.
   */
  public final AmbientModeSupport$AmbientController controller;

  public ChooserCallbackAdapter(AmbientModeSupport$AmbientController controller) {
    this.controller = controller;
  }
}
