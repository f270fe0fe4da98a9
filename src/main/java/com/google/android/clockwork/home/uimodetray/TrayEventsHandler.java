/*
 * Routes key presses, the main button and accessibility actions to the tray position controller,
 * the TrayNestedScrollListener given to the constructor. Each key decision compares the mode it is
 * called with to this handler's own mode. In the tray's mode, the close key or the main button
 * closes the tray; from the watch face, the open key opens it. The key codes, close action and
 * scroll provider may each be null, which turns off the matching path.
 */
package com.google.android.clockwork.home.uimodetray;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;

/**
 * Handles open / close triggers that aren't from drag gestures.
 */
final class TrayEventsHandler {
  /**
   * Home focus is claimed only for the tray's own mode.
   */
  public final KeyEventHandler keyEventHandler = new KeyEventHandler() {
    @Override
    public final boolean handleHomeFocus(UiMode uiMode) {
      return uiMode == TrayEventsHandler.this.uiMode;
    }

    @Override
    public final boolean handleKeyUp(UiMode uiMode, int i, KeyEvent keyEvent) {
      // The close key is checked first, so if both key codes are equal the open branch can never
      // run. A close key in the tray's mode closes only when there is no scroll provider or the
      // list is at its start; otherwise it falls through and returns false.
      if (TrayEventsHandler.this.closeTrayKeyCode != null
          && i == TrayEventsHandler.this.closeTrayKeyCode.intValue()) {
        if (uiMode == TrayEventsHandler.this.uiMode) {
          ScrollPositionProvider scrollPositionProvider =
              TrayEventsHandler.this.scrollPositionProvider;
          if (scrollPositionProvider == null || scrollPositionProvider.isAtStart()) {
            TrayEventsHandler.this.trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0.closeTray(true);
            return true;
          }
        }
      } else if (TrayEventsHandler.this.openTrayKeyCode != null
          && i == TrayEventsHandler.this.openTrayKeyCode.intValue()) {
        // An open key pressed while already in the tray's mode is consumed without doing anything.
        // From the watch face, the result of openTray is returned; in other modes the key is not
        // handled.
        if (uiMode == TrayEventsHandler.this.uiMode) {
          return true;
        }
        if (uiMode == UiMode.MODE_WATCH_FACE) {
          return TrayEventsHandler.this.trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0.openTray(true);
        }
      }
      return false;
    }

    @Override
    public final boolean handleKeyLongPress(int i, KeyEvent keyEvent) {
      return false;
    }

    @Override
    public final boolean handleKeyDown(UiMode uiMode, int i, KeyEvent keyEvent) {
      return false;
    }

    @Override
    public final boolean handleMainButtonPress(UiMode uiMode) {
      // Outside the tray's mode the main button is left for other handlers.
      if (uiMode != TrayEventsHandler.this.uiMode) {
        return false;
      }
      TrayEventsHandler.this.trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0.closeTray(true);
      return true;
    }
  };
  public final View.AccessibilityDelegate accessibilityDelegate =
      new View.AccessibilityDelegate() {
        @Override // android.view.View.AccessibilityDelegate
        public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
          // The optional custom close action is matched before 64, the platform's
          // accessibility-focus action id, so giving the view accessibility focus opens the tray.
          if (TrayEventsHandler.this.closeTrayA11yAction != null
              && i == TrayEventsHandler.this.closeTrayA11yAction.getId()) {
            TrayEventsHandler.this.trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0.closeTray(true);
            return true;
          } else if (i == 64) {
            TrayEventsHandler.this.trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0.openTray(true);
            return true;
          } else {
            // Any other action id falls back to the platform's default handling.
            return super.performAccessibilityAction(view, i, bundle);
          }
        }

        @Override // android.view.View.AccessibilityDelegate
        public final void onInitializeAccessibilityNodeInfo(View view,
            AccessibilityNodeInfo accessibilityNodeInfo) {
          super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
          // An open tray advertises the close action, if one is set, and reports itself as
          // scrollable; a closed tray is only marked visible to the user.
          if (TrayEventsHandler.this.trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0.isTrayOpen()) {
            if (TrayEventsHandler.this.closeTrayA11yAction != null) {
              accessibilityNodeInfo.addAction(TrayEventsHandler.this.closeTrayA11yAction);
            }
            accessibilityNodeInfo.setScrollable(true);
            return;
          }
          accessibilityNodeInfo.setVisibleToUser(true);
        }
      };
  public final AccessibilityNodeInfo.AccessibilityAction closeTrayA11yAction;
  /**
   * Null means no key opens the tray.
   */
  public final Integer openTrayKeyCode;
  /**
   * Null means no key closes the tray.
   */
  public final Integer closeTrayKeyCode;
  /**
   * Null means the close key closes the tray without checking the scroll position.
   */
  public final ScrollPositionProvider scrollPositionProvider;
  public final TrayNestedScrollListener trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0;
  public final UiMode uiMode;

  public TrayEventsHandler(TrayNestedScrollListener trayNestedScrollListener, UiMode uiMode2,
      AccessibilityNodeInfo.AccessibilityAction accessibilityAction, Integer num, Integer num2,
      ScrollPositionProvider scrollPositionProvider2) {
    this.trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0 = trayNestedScrollListener;
    this.uiMode = uiMode2;
    this.closeTrayA11yAction = accessibilityAction;
    this.openTrayKeyCode = num;
    this.closeTrayKeyCode = num2;
    this.scrollPositionProvider = scrollPositionProvider2;
  }
}
