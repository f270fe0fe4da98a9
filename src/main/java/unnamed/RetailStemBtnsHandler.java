/*
 * Handles stem key releases on retail devices by passing the stem 1, 2 and 3 key codes to a
 * RetailStemActionDispatcher. Every other input callback returns false, so this handler claims
 * nothing else.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * A input handler that listens to key presses for retail devices.
 */
final class RetailStemBtnsHandler implements UiModeInputHandler {
  private static final String TAG = "RetailStemBtnsHandler";
  private final StemActionSink actionSink;
  @Override public boolean onBeforeModeChange(DisplayMode nextMode) {
    return false;
  }
  @Override public boolean onKeyDown(DisplayMode mode, int keyCode, KeyEvent event) {
    return false;
  }
  /**
   * Only the first release of a stem key (repeat count 0) is handled, and the return value is the
   * dispatcher's: false when no retail activity resolves. The sink must be a
   * RetailStemActionDispatcher, or the cast throws ClassCastException.
   */
  @Override public boolean onKeyUp(DisplayMode mode, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_STEM_1 || keyCode == KeyEvent.KEYCODE_STEM_2 || keyCode == KeyEvent.KEYCODE_STEM_3) {
      LogUtil.debugLoggableFormat(TAG, "Handling keyEvent: %s", event);

      if (event.getRepeatCount() == 0) {
        int idx = event.getKeyCode();

        switch (idx) {
          case 265:
            return ((RetailStemActionDispatcher)actionSink).launchRetailStem(idx);
          case 266:
            return ((RetailStemActionDispatcher)actionSink).launchRetailStem(idx);
          case 267:
            return ((RetailStemActionDispatcher)actionSink).launchRetailStem(idx);
        }
      }
    }

    return false;
  }
  @Override public boolean onGlobalKey(int keyCode, KeyEvent event) {
    return false;
  }
  @Override public boolean onFling(DisplayMode mode) {
    return false;
  }

  public RetailStemBtnsHandler(StemActionSink actionSink) {
    this.actionSink = actionSink;
  }
}
