package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * Chooser callback that carries the controller it reports to.
 */
public final class ChooserCallbackAdapter implements ChooserCallback {
  /**
   * DismissListener3 reads this controller to report send, discard or swipe outcomes.
   */
  public final MultiTargetHolder controller;

  public ChooserCallbackAdapter(MultiTargetHolder controller) {
    this.controller = controller;
  }
}
