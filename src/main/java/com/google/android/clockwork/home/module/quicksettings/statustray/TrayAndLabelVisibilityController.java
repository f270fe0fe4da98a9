/*
 * Keeps the tray-and-label transitioner in step with the tray and times how long a label stays up.
 * The constructor registers with the proxy, and whenever the tray fully retracts the controller
 * snaps back to the tray with no animation. onLabelShown arms a 1600 ms timer on the main-thread
 * handler, and when it fires the label fades back to the tray.
 */
package com.google.android.clockwork.home.module.quicksettings.statustray;

import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.home.module.quicksettings.shared.QuickSettingsTrayProxy;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;

public final class TrayAndLabelVisibilityController {
  private static final long LINGER_MILLIS = 1600;
  public final Handler handler = new Handler(Looper.getMainLooper());
  private final TrayPositionListener trayPositionListener =
      new TrayPositionListener() {
        @Override
        public final void onBeforeTrayOpen() {}

        @Override
        public final void onTrayFullyOpen() {}

        @Override
        public final void onTrayPartiallyOpen(float progress) {}

        @Override
        public final void onTrayFullyRetracted() {
          TrayAndLabelTransitioner transitioner =
              TrayAndLabelVisibilityController.this.transitioner;

          // Clearing drops any queued target. The zero-duration show and hide below also cancel
          // running fades on both views, so their end actions do not fire later.
          transitioner.clearPending();

          // Reset to the system tray being visible.
          transitioner.state = 2;
          transitioner.animation = 0;

          transitioner.ui.showSystemTray(0, null);
          transitioner.ui.hideLabel(0, null);
        }
      };
  public final Runnable onLabelShown =
      new Runnable() {
        @Override
        public final void run() {
          handler.removeCallbacks(onLabelLingerTimeout);
          // Removing first restarts the timer, so a label shown again stays up 1600 ms from the
          // latest call instead of ending early.
          handler.postDelayed(onLabelLingerTimeout, LINGER_MILLIS);
        }
      };
  /**
   * startState 3 turns this into a no-op if the label was already replaced or reset. The 0 string
   * id goes unused, because showing the tray reads no string.
   */
  public final Runnable onLabelLingerTimeout =
      new Runnable() {
        @Override
        public final void run() {
          // We're showing the string right now. Animate from LABEL_VISIBLE to SYSTEM_TRAY_VISIBLE,
          // do nothing after that completes.
          transitioner.animateBetween(3,
              2, 0, null);
        }
      };

  public final TrayAndLabelTransitioner transitioner;

  public TrayAndLabelVisibilityController(
      TrayAndLabelTransitioner transitioner, QuickSettingsTrayProxy proxy) {
    this.transitioner = transitioner;

    proxy.addTrayPositionListener(trayPositionListener);
  }
}
