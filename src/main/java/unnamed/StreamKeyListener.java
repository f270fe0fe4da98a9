/*
 * Turns navigation key presses into moves of one item through the compact stream, relative to the
 * first visible position. Only onKeyDown ever handles anything; every other callback returns
 * false.
 */
package unnamed;

import android.view.KeyEvent;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;

public final class StreamKeyListener implements UiModeInputHandler {

  final CompactStreamController controller;

  @Override
  public boolean onGlobalKey(int keyCode, KeyEvent keyEvent) {
    return false;
  }

  @Override
  public boolean onBeforeModeChange(DisplayMode uiMode) {
    return false;
  }

  @Override
  public boolean onKeyDown(DisplayMode uiMode, int keyCode, KeyEvent keyEvent) {
    SysUiStateHolder navigator = controller.navigator;
    // Navigator state is null until the controller's attach sets it, so keys are ignored before
    // that.
    if (navigator.state != null) {
      // Defaults to NEXT, so a NEXT key on the watch face falls through to the NEXT case.
      int navKey = KeyEvent.KEYCODE_NAVIGATE_NEXT;
      // NAVIGATE_IN is accepted in the stream and recorded, but no case below handles it, so it
      // ends up returning false.
      boolean isNavKey = keyCode == KeyEvent.KEYCODE_NAVIGATE_IN
          || keyCode == KeyEvent.KEYCODE_NAVIGATE_NEXT
          || keyCode == KeyEvent.KEYCODE_NAVIGATE_PREVIOUS;
      // On the watch face only the "next" key is handled.
      if (uiMode == DisplayMode.MODE_STREAM && isNavKey) {
        navKey = keyCode;
      } else if (uiMode != DisplayMode.MODE_WATCH_FACE || keyCode != KeyEvent.KEYCODE_NAVIGATE_NEXT) {
        return false;
      }
      ((Shim) navigator.source).recordEvent(navKey);
      switch (navKey) {
        case KeyEvent.KEYCODE_NAVIGATE_PREVIOUS:
          Shim shim = (Shim) navigator.state;
          CompactStreamLayout compactStreamLayout = (CompactStreamLayout) shim.delegate;
          // At position 0 this gives -1, which is passed on unchanged.
          int index = shim.getFirstVisiblePosition() - 1;
          compactStreamLayout.scrollToPositionAligned(index);
          return true;
        case KeyEvent.KEYCODE_NAVIGATE_NEXT:
          shim = (Shim) navigator.state;
          compactStreamLayout = (CompactStreamLayout) shim.delegate;
          index = shim.getFirstVisiblePosition() + 1;
          compactStreamLayout.scrollToPositionAligned(index);
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean onKeyUp(DisplayMode uiMode, int keyCode, KeyEvent keyEvent) {
    return false;
  }

  @Override
  public boolean onFling(DisplayMode uiMode) {
    return false;
  }

  public StreamKeyListener(CompactStreamController compactStreamController) {
    controller = compactStreamController;
  }

}
