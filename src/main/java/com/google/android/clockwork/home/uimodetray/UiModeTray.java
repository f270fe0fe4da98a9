package com.google.android.clockwork.home.uimodetray;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.gesture.GestureRecognizer;

/**
 * A tray that is dragged in from a screen edge and, while open, puts the home screen in its UI
 * mode. Puts together the tray's position, its drag and scroll handling, the scrim that follows it,
 * its key and accessibility handling, and the edge swipe that opens it.
 */
public final class UiModeTray {
  private final TrayNestedScrollListener trayController;
  public final TrayEventsHandler trayEventsHandler;
  /** Recognizes the edge swipes that grab the tray; hosts register it for their UI modes. */
  public final GestureRecognizer shadeTouchFilter;

  /**
   * @param watchFaceDragHeightThreshold fraction of the parent's size, measured from the tray's
   *     edge, within which a drag on the watch face may open the tray
   * @param openTrayKeyCode key that opens the tray, or null
   * @param closeTrayKeyCode key that closes the tray, or null
   */
  public UiModeTray(
      Context context,
      UiModeController uiModeController,
      UiMode uiMode,
      View trayView,
      Runnable openActionLogger,
      ScrimUi scrimUi,
      DragDirection dragDirection,
      float watchFaceDragHeightThreshold,
      AccessibilityNodeInfo.AccessibilityAction closeTrayA11yAction,
      Integer openTrayKeyCode,
      Integer closeTrayKeyCode,
      ScrollPositionProvider scrollPositionProvider) {
    ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
    TrayUi trayUi = new TrayUi(trayView, dragDirection);
    trayController =
        new TrayNestedScrollListener(
            trayUi,
            uiModeController,
            openActionLogger,
            viewConfiguration.getScaledMinimumFlingVelocity(),
            viewConfiguration.getScaledTouchSlop(),
            uiMode,
            dragDirection,
            watchFaceDragHeightThreshold);
    trayController.addTrayPositionListener(new ScrimController(scrimUi));
    trayEventsHandler =
        new TrayEventsHandler(
            trayController,
            uiMode,
            closeTrayA11yAction,
            openTrayKeyCode,
            closeTrayKeyCode,
            scrollPositionProvider);
    trayView.setAccessibilityDelegate(trayEventsHandler.accessibilityDelegate);
    shadeTouchFilter =
        new EdgeSwipeGestureRecognizer(
            trayController, viewConfiguration.getScaledTouchSlop(), dragDirection.dragType);
  }

  /** A handle through which other parts open, close and watch this tray. */
  public TrayProxy createProxy() {
    return new TrayProxyImpl(trayController);
  }
}
