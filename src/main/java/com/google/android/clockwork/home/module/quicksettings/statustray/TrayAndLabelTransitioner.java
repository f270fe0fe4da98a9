/*
 * Moves a status area between three states: tray shown (2), label shown (3) and both hidden (1).
 * It does this by chaining fades on TrayAndLabelUi, and it never cross-fades. animateBetween first
 * fades out whatever is shown and stores the target in pendingState. onHideComplete then re-enters
 * animateBetween from state 1 to start the fade-in. pendingCallback is carried along and runs once
 * the last hide or show fade ends.
 */
package com.google.android.clockwork.home.module.quicksettings.statustray;

// This mostly keeps the state for tray and label animation.
public final class TrayAndLabelTransitioner {
  private static final int ANIMATION_BETWEEN_HIDE = 2;
  private static final int ANIMATION_BETWEEN_NONE = 0;
  private static final int ANIMATION_BETWEEN_SHOW = 1;
  private static final long LABEL_HIDE_DURATION_MILLIS = 200;
  private static final long LABEL_SHOW_DURATION_MILLIS = 200;
  private static final long TRAY_HIDE_DURATION_MILLIS = 200;
  private static final long TRAY_SHOW_DURATION_MILLIS = 200;

  // Current state and animation is modified by the onHideComplete/onShowComplete callbacks.
  // States: 0 unknown, 1 tray and label hidden, 2 system tray visible, 3 label visible.
  public int state;
  /**
   * Holds which fade is running: ANIMATION_BETWEEN_NONE, _SHOW or _HIDE. The bare literals 1 and 2
   * used below compare against these same values.
   */
  public int animation;
  public Integer pendingState;
  public int pendingLabel;
  public Runnable pendingCallback;

  /**
   * The pending fields are passed as arguments before animateBetween clears them, so the queued
   * target and callback survive the re-entry.
   */
  private final Runnable onHideComplete = new Runnable() {
    @Override
    public final void run() {
      state = 1;
      animation = ANIMATION_BETWEEN_NONE;

      if (pendingState != null) {
        animateBetween(state, pendingState, pendingLabel, pendingCallback);
      } else {
        Runnable callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
          callback.run();
        }
      }
    }
  };

  private final Runnable onShowComplete = new Runnable() {
    @Override
    public final void run() {
      animation = ANIMATION_BETWEEN_NONE;

      Runnable callback = pendingCallback;
      pendingCallback = null;
      if (callback != null) {
        callback.run();
      }
    }
  };

  public final TrayAndLabelUi ui;

  public TrayAndLabelTransitioner(TrayAndLabelUi ui) {
    this.state = 2;
    this.animation = ANIMATION_BETWEEN_NONE;
    this.pendingState = null;
    this.pendingLabel = 0;
    this.pendingCallback = null;
    this.ui = ui;
  }

  public final void animateBetween(
      int startState, int targetState, int uiString, Runnable callback) {
    // A startState of 0 matches any current state. Otherwise a request made for a state that has
    // already been left, such as a linger timeout after the label was replaced, is dropped.
    if (startState == state || startState == 0) {
      // Only attempt this transition if we are currently in the expected starting state.
      clearPending();
      pendingCallback = callback;

      if(state != 1) {
        if (targetState != 2
            || state != 2) {
          boolean inHidingState = (animation == ANIMATION_BETWEEN_HIDE);
          // If the target is hidden and a hide fade is already running, that fade finishes the job
          // and its completion runs the newly stored callback.
          if (targetState != 1 || animation != 2) {
            // Note that if we are in the middle of an animation, our interpretation of current
            // state is stale.
            if (!inHidingState) {
              switch (state) {
                case 2:
                  TrayAndLabelUi trayUi = ui;
                  long trayHide = TRAY_HIDE_DURATION_MILLIS;
                  Runnable trayCallback = onHideComplete;
                  TrayAndLabelUi.hideView(trayUi.trayView, trayHide, trayCallback);
                  break;
                case 3:
                  ui.hideLabel(LABEL_HIDE_DURATION_MILLIS, onHideComplete);
                  break;
                default:
                  throw new RuntimeException(
                      new StringBuilder(
                              46)
                          .append("Cannot hide this visibility state: ")
                          .append(state)
                          .toString());
              }
              animation = ANIMATION_BETWEEN_HIDE;
            }

            // Example, tray (2) to label (3): the tray fades out over 200 ms. onHideComplete then
            // sets state 1 and calls animateBetween(1, 3, ...), which sets state 3 and fades the
            // label in over another 200 ms.
            if (targetState != 1) {
              pendingState = targetState;
              pendingLabel = uiString;
            }
          }
        } else if (animation == ANIMATION_BETWEEN_HIDE) {
          // The tray was fading out but the tray is wanted again. showView cancels that fade, so
          // onHideComplete does not fire and state stays 2.
          callAppropriateShow(targetState, uiString);
          animation = ANIMATION_BETWEEN_SHOW;
        }
      } else if (targetState != 1) {
        // state is set to the target when the fade-in starts, not when it completes;
        // onShowComplete only clears animation and runs the callback.
        state = targetState;
        animation = 1;
        callAppropriateShow(targetState, uiString);
      }
    }
  }

  final void clearPending() {
    pendingState = null;
    pendingLabel = 0;
    pendingCallback = null;
  }

  private final void callAppropriateShow(int state, int uiString) {
    switch (state) {
      case 2:
        ui.showSystemTray(TRAY_SHOW_DURATION_MILLIS, onShowComplete);
        break;
      case 3:
        TrayAndLabelUi trayAndLabelUi = ui;
        long showDuration = LABEL_SHOW_DURATION_MILLIS;
        Runnable callback = onShowComplete;
        // uiString is a string resource id and is read only here. Requests that show the tray can
        // pass 0.
        trayAndLabelUi.labelView.setText(trayAndLabelUi.context.getString(uiString));
        TrayAndLabelUi.showView(trayAndLabelUi.labelView, showDuration, callback);
        break;
      default:
        break;
    }
  }
}
