/*
 * Launches the settings package's stem-press handler when a stem key goes down. On devices that
 * support it, two quick presses of stem 1 instead send a permission-guarded double-press
 * broadcast. A first stem-1 press is held back for the system double-tap timeout on a main-looper
 * Handler. A second press inside that window cancels the delay and broadcasts; otherwise the
 * delayed runnable performs the single press. mStemDoubleTapPending and
 * mStemDoubleTapTimeoutRunnable are the state shared between key handling and that runnable.
 */
package com.google.android.clockwork.home2.module.stembuttons;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.wearable.input.WearableButtons;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.settings.utils.FeatureManager;

/** Launches the appropriate activity when stem buttons are pressed. */
public final class StemButtonsKeyHandler implements KeyEventHandler {
  private final Context mContext;
  /**
   * Fixed at construction; later changes to button count or feature support are not picked up.
   */
  private final boolean mDoubleTapStemEnabled;

  private final Handler mHandler;

  /**
   * Kept so that a second press can cancel the pending single press with removeCallbacks.
   */
  private Runnable mStemDoubleTapTimeoutRunnable;

  private boolean mStemDoubleTapPending;

  /**
   * Double tap is offered only on devices reporting exactly two buttons, and only when
   * FeatureManager reports stem-1 double-tap support; any other button count yields false.
   */
  private static boolean isDoubleTapStemEnabled(Context context) {
    boolean doubleTapStemEnabled = false;
    if (WearableButtons.getButtonCount(context) == 2) {
      FeatureManager.INSTANCE.get(context);
      doubleTapStemEnabled = FeatureManager.isStem1DoubleTapSupported();
    }
    return doubleTapStemEnabled;
  }

  public StemButtonsKeyHandler(Context context) {
    this(context, Boolean.valueOf(isDoubleTapStemEnabled(context)));
  }

  private StemButtonsKeyHandler(Context context, Boolean doubleTapStemSettingEnabled) {
    this.mContext = context;
    mHandler = new Handler(Looper.getMainLooper());
    mDoubleTapStemEnabled = doubleTapStemSettingEnabled.booleanValue();
  }

  @Override
  public boolean handleHomeFocus(UiMode mode) {
    return false;
  }

  @Override
  public boolean handleMainButtonPress(UiMode buttonMode) {
    return false;
  }

  /** Key downs and key ups both come here with the event's own action. */
  @Override
  public boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event) {
    return handleKeyEvent(event.getAction(), keyCode, event);
  }

  @Override
  public boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent event) {
    return handleKeyEvent(event.getAction(), keyCode, event);
  }

  @Override
  public boolean handleKeyLongPress(int keyCode, KeyEvent event) {
    return false;
  }

  public boolean handleKeyEvent(int action, int keyCode, KeyEvent event) {
    // Action 0 is ACTION_DOWN, so key ups and non-stem keys are left to other handlers.
    if (action != 0
        || (keyCode != KeyEvent.KEYCODE_STEM_1 && keyCode != KeyEvent.KEYCODE_STEM_2 && keyCode != KeyEvent.KEYCODE_STEM_3)) {
      return false;
    }

    if (Log.isLoggable("StemButtonsKeyHandler", Log.DEBUG)) {
      StringBuilder logMsg = new StringBuilder(19);
      logMsg.append("Handling keyEvent: ").append(event);
      Log.d("StemButtonsKeyHandler", logMsg.toString());
    }
    // Stems 2 and 3, and stem 1 when double tap is off, act at once with no delay.
    if (!mDoubleTapStemEnabled || keyCode != KeyEvent.KEYCODE_STEM_1) {
      return handleSinglePressEvent(event);
    }

    // Any stem-1 key down that arrives while a press is pending counts as the second tap.
    if (mStemDoubleTapPending) {
      mHandler.removeCallbacks(mStemDoubleTapTimeoutRunnable);
      mStemDoubleTapPending = false;
      Intent broadcastIntent =
          new Intent("com.google.android.clockwork.home.action.FROM_HOME_STEM_DOUBLE_PRESSED");
      mContext.sendBroadcast(
          broadcastIntent, "com.google.android.permission.STEM_DOUBLE_PRESSED_FROM_HOME");
    } else {
      mStemDoubleTapPending = true;
      // The runnable captures the first press's event, so the delayed single press uses that
      // event's key code and repeat count.
      mStemDoubleTapTimeoutRunnable =
          new Runnable() {
            @Override
            public void run() {
              mStemDoubleTapPending = false;
              handleSinglePressEvent(event);
            }
          };
      mHandler.postDelayed(
          mStemDoubleTapTimeoutRunnable, (long) ViewConfiguration.getDoubleTapTimeout());
    }
    // Both branches report the event as consumed, even though a single stem-1 press is only
    // carried out later by the runnable.
    return true;
  }

  boolean handleSinglePressEvent(KeyEvent event) {
    // A repeat count above zero comes from a held key's auto-repeat; such events are ignored and
    // reported as unhandled.
    if (event.getRepeatCount() != 0) {
      return false;
    }

    // setPackage limits the intent to the settings package. stem_id carries the stem number taken
    // from event.getKeyCode(); for example, KEYCODE_STEM_3 (267) gives stem_id 3.
    Intent targetIntent =
        new Intent("com.google.android.clockwork.home.action.FROM_HOME_STEM_PRESSED")
            .setPackage("com.google.android.apps.wearable.settings");
    switch (event.getKeyCode()) {
      case 265:
        targetIntent.putExtra("stem_id", 1);
        break;
      case 266:
        targetIntent.putExtra("stem_id", 2);
        break;
      case 267:
        targetIntent.putExtra("stem_id", 3);
        break;
      default:
        throw new IllegalStateException();
    }

    mContext.startActivity(targetIntent);
    return true;
  }
}
