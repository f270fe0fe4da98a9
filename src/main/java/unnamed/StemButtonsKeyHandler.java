/*
 * Turns stem key presses into actions. Plain presses go to a StemActionDispatcher, a stem 1 long
 * press broadcasts a long-press intent, and, with double tap enabled, two stem 1 releases within
 * the double-tap timeout broadcast a double-press intent. onKeyDown starts tracking stem 1 so that
 * a long press can arrive through onGlobalKey; that call sets longPressed, and the following key
 * up is swallowed. A first stem 1 release posts a DeferredAction3 with id 0 on the main looper.
 * That action clears awaitingDoubleTap and runs handleSinglePress, unless a second release cancels
 * it first.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.clockwork.sysui.events.DoubleTapStemEvent;
import com.google.android.clockwork.sysui.events.SinglePressStemEvent;

/**
 * A input handler that listens to stem key presses.
 */
final class StemButtonsKeyHandler implements UiModeInputHandler, EventBusListener {
  private static final String TAG = "StemButtonsKeyHandler";
  private final boolean doubleTapEnabled;

  /**
   * Set by a stem 1 long press and cleared by the next stem 1 key up, which it suppresses.
   */
  private boolean longPressed;

  /**
   * True while a single press is posted and waiting. It is public because DeferredAction3 id 0
   * clears it when the timeout fires.
   */
  public boolean awaitingDoubleTap;
  private Runnable pendingSinglePress;

  private final Handler handler = new Handler(Looper.getMainLooper());

  private final boolean longPressEnabled;

    final void sendDoubleTap() {
        StemActionDispatcher stemActionDispatcher = (StemActionDispatcher) this.actionSink;
        Intent intent = new Intent("com.google.android.clockwork.home.action.FROM_HOME_STEM_DOUBLE_PRESSED");
        stemActionDispatcher.controller.sendBroadcast(intent, "com.google.android.permission.STEM_DOUBLE_PRESSED_FROM_HOME");
    }

  @Override
  public boolean onBeforeModeChange(DisplayMode nextMode) {
    return false;
  }

  @Override
  public boolean onKeyDown(DisplayMode mode, int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_STEM_1:
        event.startTracking();
        return true;
      default:
        return false;
    }
  }

  @Override
  public boolean onKeyUp(DisplayMode mode, int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_STEM_1:
      case KeyEvent.KEYCODE_STEM_2:
      case KeyEvent.KEYCODE_STEM_3:

        break;
      default:
        return false;
    }

    LogUtil.debugLoggableFormat(TAG, "Handling keyUp Event: %s", event);

    if (longPressed && keyCode == KeyEvent.KEYCODE_STEM_1) {
      LogUtil.debugLoggable(TAG, "A long press on stem 1 detected, skip this key up event.");

      longPressed = false;
      return true;
    }

    // Example: a release at time t posts the single press for t plus the double-tap timeout. A
    // second release before then removes the post and sends the double tap, so no single press
    // runs. A release after that finds the flag already cleared by the posted action and starts a
    // new wait.
    if (doubleTapEnabled && keyCode == KeyEvent.KEYCODE_STEM_1) {
      if (awaitingDoubleTap) {
        handler.removeCallbacks(pendingSinglePress);
        awaitingDoubleTap = false;
        sendDoubleTap();
        return true;
      }
      else {
        awaitingDoubleTap = true;
        pendingSinglePress = new DeferredAction3(this, event, 0);
        handler.postDelayed(pendingSinglePress, ViewConfiguration.getDoubleTapTimeout());
        return true;
      }
    }
    else {
      return handleSinglePress(event);
    }
  }

    /**
     * Handles only the first event of a key (repeat count 0) and only stem keys 1 to 3. The sink
     * must be a StemActionDispatcher, or the cast throws ClassCastException. Also called by the
     * posted id 0 action and by onSinglePressStemEvent.
     */
    final boolean handleSinglePress(KeyEvent event) {
        if (event.getRepeatCount() == 0) {
            int idx = event.getKeyCode();
            switch (idx) {
                case KeyEvent.KEYCODE_STEM_1:
                    ((StemActionDispatcher) ((StemActionSink) this.actionSink)).launchStemAction(idx);
                    return true;
                case KeyEvent.KEYCODE_STEM_2:
                    ((StemActionDispatcher) ((StemActionSink) this.actionSink)).launchStemAction(idx);
                    return true;
                case KeyEvent.KEYCODE_STEM_3:
                    ((StemActionDispatcher) ((StemActionSink) this.actionSink)).launchStemAction(idx);
                    return true;
            }
        }
        return false;
    }

  @Override
  public boolean onGlobalKey(int keyCode, KeyEvent event) {
    // Returns true to mark the long press as consumed. longPressed then makes the matching key up
    // return true without taking any action.
    if (longPressEnabled && keyCode == KeyEvent.KEYCODE_STEM_1) {
      LogUtil.debugLoggableFormat(TAG, "Handling KeyLongPress Event: %s", event);

      longPressed = true;
      StemActionDispatcher stemActionDispatcher = (StemActionDispatcher) this.actionSink;
      Intent intent = new Intent("com.google.android.clockwork.home.action.FROM_HOME_STEM_LONG_PRESSED");
      stemActionDispatcher.controller.sendBroadcast(intent, "com.google.android.permission.STEM_LONG_PRESSED_FROM_HOME");
      return true;
    }

    return false;
  }

  @Override
  public boolean onFling(DisplayMode mode) {
    return false;
  }

  @Subscriber
  public void onDoubleTapStemEvent(DoubleTapStemEvent event) {
    LogUtil.debugLoggable(TAG, "onDoubleTapStemEvent");

    sendDoubleTap();
  }

  @Subscriber
  public void onSinglePressStemEvent(SinglePressStemEvent event) {
    LogUtil.debugLoggable(TAG, "onSinglePressStemEvent");

    handleSinglePress(event.keyEvent);
  }

  public StemButtonsKeyHandler(
      boolean doubleTapEnabled,
    boolean longPressEnabled,
      StemActionSink actionSink) {
    this.actionSink = actionSink;
    this.doubleTapEnabled = doubleTapEnabled;
    this.longPressEnabled = longPressEnabled;
  }

  private final StemActionSink actionSink;
}
