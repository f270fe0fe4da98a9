package com.google.android.clockwork.home.uimodetray;

import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.clockwork.home.anim.Easing;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.gesture.DragRecognizerClient;
import com.google.android.clockwork.home.moduleframework.HomeTransition;

/**
 * Drag handler that moves the UI Mode tray along its drag axis and keeps track of whether the tray
 * is open or closed.
 */
final class TrayNestedScrollListener implements DragRecognizerClient {
  // Drag type of a horizontal drag direction.
  private static final int DRAG_HORIZ = 2;

  // Tray positions: 0 is open, 1 is closed and 2 is an absolute offset.
  public final TrayUi trayUi;
  private final UiModeController uiModeController;
  private final Runnable openActionLogger;
  private final UiMode uiMode;
  private final float minFlingVelocity;
  private final float watchFaceDragHeightThreshold;
  private final DragDirection dragDirection;
  public final TrayOpenCloseAnimator trayOpenCloseAnimator;
  // Used to move the tray back under the user's finger if the finger lands inside the tray before
  // it's fully closed.
  private final RelativeTrayPositionAnimator scootUnderFingerAnimator;
  /** Extra distance around the tray's leading edge that still counts as a touch on the tray. */
  private final int fingerFudgeWidth;

  public boolean mostRecentNestedScrollEndedInFling;

  // The tray's logical state, OPEN or CLOSED.
  private int trayStatus = CLOSED;
  private static final int CLOSED = 1;
  private static final int OPEN = 0;

  public boolean lockedOpen;

  // Initialized in the constructor.
  private final HomeTransition homeTransition;

  public boolean dragging = false;

  public TrayNestedScrollListener(
      TrayUi trayUi,
      UiModeController uiModeController,
      Runnable openActionLogger,
      float minFlingVelocity,
      int fingerFudgeWidth,
      UiMode uiMode,
      DragDirection dragDirection,
      float watchFaceDragHeightThreshold) {
    this(
        trayUi,
        uiModeController,
        openActionLogger,
        minFlingVelocity,
        fingerFudgeWidth,
        new TrayOpenCloseAnimator(trayUi),
        new RelativeTrayPositionAnimator(trayUi),
        uiMode,
        dragDirection,
        watchFaceDragHeightThreshold);
  }

  private TrayNestedScrollListener(
      TrayUi trayUi,
      UiModeController uiModeController,
      Runnable openActionLogger,
      float minFlingVelocity,
      int fingerFudgeWidth,
      TrayOpenCloseAnimator trayOpenCloseAnimator,
      RelativeTrayPositionAnimator scootUnderFingerAnimator,
      UiMode uiMode,
      DragDirection dragDirection,
      float watchFaceDragHeightThreshold) {

    // Going home from the tray's mode closes the tray.
    this.homeTransition = () -> closeTray(true);
    this.trayUi = trayUi;
    this.uiModeController = uiModeController;
    this.openActionLogger = openActionLogger;
    this.minFlingVelocity = minFlingVelocity;
    this.fingerFudgeWidth = fingerFudgeWidth;
    this.trayOpenCloseAnimator = trayOpenCloseAnimator;
    this.scootUnderFingerAnimator = scootUnderFingerAnimator;
    this.uiMode = uiMode;
    this.dragDirection = dragDirection;
    this.watchFaceDragHeightThreshold = watchFaceDragHeightThreshold;

    View view = trayUi.view;
    // Registers as scroll handler only for a ScrollableTrayView. Other views get no handler from
    // here.
    if (view instanceof ScrollableTrayView) {
      ((ScrollableTrayView) view).trayController = this;
    }
  }

  /**
   * Shifts the tray by the drag distance along its drag axis and returns the distance it actually
   * moved.
   */
  float dragShadeBy(float dx, float dy) {
    // Read before moving so the return value is the distance actually moved after clamping, not
    // the requested shift.
    float previousPosition = trayUi.getPosition();

    float finalShift = dragDirection.dragType == DRAG_HORIZ ? dx : dy;
    // Range is [-size along drag axis, max position] when signum is 1, else [0, max position].
    // Example: size 320, position -300, shift -50 gives -320, so the method returns -20.
    float newPosition =
        MathUtil.clamp(
            trayUi.getPosition() + finalShift,
            trayUi.dragDirection.signum == 1
                ? -trayUi.dragDirection.getSizeAlongDragAxis(trayUi.view)
                : 0f,
            trayUi.getMaxPosition());
    trayUi.setPosition(2, newPosition);

    return newPosition - previousPosition;
  }

  void snapToStablePosition(float xVelocity, float yVelocity) {
    int nextStatus;

    float velocity = dragDirection.dragType == DRAG_HORIZ ? xVelocity : yVelocity;
    // Only the drag-axis component is compared with minFlingVelocity, but the direction test gets
    // both components.
    if (Math.abs(velocity) > minFlingVelocity) {
      nextStatus =
          dragDirection.isVelocityInOpenDirection(xVelocity, yVelocity) ? OPEN : CLOSED;
    } else {
      float openProgress = trayUi.getTrayOpenProgress();
      switch (trayStatus) {
        case OPEN:
          // Hysteresis: an open tray closes only below about 0.67 progress and a closed tray opens
          // only above 0.33, so a short drag returns to where it started. Example: an open tray
          // let go at 0.5 closes; a closed one let go at 0.5 opens.
          nextStatus = openProgress < 0.66999996f ? CLOSED : OPEN;
          break;
        case CLOSED:
          nextStatus = openProgress > 0.33f ? OPEN : CLOSED;
          break;
        default:
          throw new RuntimeException("Illegal status: " + trayStatus);
      }
    }
    animateToState(nextStatus, 300, Easing.OUT_CUBIC);
  }

  @Override
  public void onDragStart(float xPosition, float yPosition) {
    dragging = true;

    // Stop both animators so neither keeps moving the tray against the finger.
    trayOpenCloseAnimator.animator.cancel();
    scootUnderFingerAnimator.animator.cancel();
    int distanceMissedByFinger =
        fingerFudgeWidth
            * dragDirection.signum;
    float trayEdge = trayUi.getLeadingEdge();

    // Scoot the tray under the finger if the finger is inside the tray bounds.
    float toActualFingerPosition =
        ((dragDirection.dragType == DRAG_HORIZ) ? xPosition : yPosition)
            - distanceMissedByFinger;
    // Positive when the fudge-adjusted touch lies past the leading edge in the signum direction,
    // i.e. inside the tray.
    float distanceFromEdge = dragDirection.signum * (toActualFingerPosition - trayEdge);
    if (distanceFromEdge > 0) {
      scootUnderFingerAnimator.start(distanceFromEdge, Easing.OUT_CUBIC);
    }
  }

  @Override
  public void onDrag(float x, float y, float dx, float dy) {
    // If the user has grabbed the tray by this listener, they should be allowed to interact with
    // it and close it, even if the tray is "locked open".
    if (dragging) {
      dragShadeBy(dx, dy);
    }
  }

  @Override
  public void onDragEnd(float upX, float upY, float xVelocity, float yVelocity, boolean isClick) {
    if (dragging) {
      // Clears dragging and stops the scoot animator before the snap animation starts.
      endDrag();
      snapToStablePosition(xVelocity, yVelocity);
    }
  }

  @Override
  public boolean validateDrag(
      float downX, float downY, float eventTime, float currentX, float currentY) {
    switch (trayStatus) {
      case OPEN:
        // When the tray is open, only a touch on the tray (widened by fingerFudgeWidth) can drag
        // it; other touches reach the views under the tray.
        float touchCoord = (dragDirection.dragType == DRAG_HORIZ) ? downX : downY;
        boolean touchIsOnShade =
            (dragDirection.signum == 1)
                ? (touchCoord - fingerFudgeWidth < trayUi.getLeadingEdge())
                : (touchCoord + fingerFudgeWidth > trayUi.getLeadingEdge());
        // Position 2 means the tray is at an absolute offset, so it can be grabbed in either
        // direction. At a stable position, only a closing drag is allowed, and none when
        // lockedOpen.
        return (trayUi.position == 2
                || (dragDirection.isVelocityInCloseDirection(currentX - downX, currentY - downY)
                    && !lockedOpen))
            && touchIsOnShade;
      case CLOSED:
        {
          // Only allow drags in the direction that opens the tray.
          // Don't allow drags within |watchFaceDragHeightThreshold| of the screen edge
          // against the drag.
          int containerSize =
              trayUi.view.getParent() != null
                  ? trayUi.dragDirection.getSizeAlongDragAxis((View) trayUi.view.getParent())
                  : 0;
          // The threshold is a fraction of the parent's size. Example: 0.2 of 400 px is 80 px.
          // Without a parent the size is 0, so the threshold is 0.
          float dragThreshold = watchFaceDragHeightThreshold * containerSize;
          float openingRegionStartPosition = trayUi.getLeadingEdge();
          float openingRegionEndPosition = trayUi.getMaxPosition();

          float touchPosition =
              dragDirection.dragType == DRAG_HORIZ ? downX : downY;
          boolean touchIsInOpeningRegion;
          if (dragDirection.signum == 1) {
            touchIsInOpeningRegion =
                touchPosition <= Math.max(dragThreshold, openingRegionStartPosition);
          } else {
            touchIsInOpeningRegion =
                touchPosition >= Math.min(openingRegionEndPosition - dragThreshold,
                                          openingRegionStartPosition);
          }

          return touchIsInOpeningRegion
              && dragDirection.isVelocityInOpenDirection(currentX - downX, currentY - downY);
        }
      default:
        throw new RuntimeException("Illegal status: " + trayStatus);
    }
  }

  @Override
  public int onTouchDown() {
    // Returns 1 while an open/close animation has started, else 0. The scoot animator is not
    // checked.
    return trayOpenCloseAnimator.animator.isStarted() ? 1 : 0;
  }

  public void addTrayPositionListener(TrayPositionListener listener) {
    trayUi.listeners.add(listener);
  }

  /** @return whether the tray is open */
  public boolean isTrayOpen() {
    return trayStatus == OPEN;
  }

  /** Closes the tray, animated if requested. */
  public boolean closeTray(boolean animate) {
    // A duration of 0 with a null interpolator places the tray at once instead of animating.
    return !animate
        ? animateToState(CLOSED, 0, null)
        : animateToState(CLOSED, 300, Easing.IN_CUBIC);
  }

  /** Opens the tray. Returns false if the tray's UI mode could not be entered. */
  public boolean openTray(boolean animate) {
    return !animate
        ? animateToState(OPEN, 0, null)
        : animateToState(OPEN, 300, Easing.IN_CUBIC);
  }

  /**
   * Moves the tray to an open or closed state. User code should call {@code openTray()} or
   * {@code closeTray()} instead.
   */
  private boolean animateToState(
      int trayStatus, long durationMillis, TimeInterpolator interpolator) {
    endDrag();

    // The logical status maps to a tray position: OPEN is 0, CLOSED is 1.
    int finalPosition = trayStatus == OPEN ? 0 : 1;
    // At the target position already, nothing moves, but the status change below still runs.
    boolean shouldAnimateToPosition = finalPosition != trayUi.position;
    boolean immediatelyChangePosition = false;

    if (shouldAnimateToPosition) {
      trayOpenCloseAnimator.animator.cancel();
      scootUnderFingerAnimator.animator.cancel();
      if (durationMillis == 0) {
        immediatelyChangePosition = true;
      } else {
        // Without an interpolator the position changes immediately.
        if (interpolator == null) {
          immediatelyChangePosition = true;
        } else {
          // Set before start so onComplete lands on this logical position.
          trayOpenCloseAnimator.targetPosition = finalPosition;
          trayOpenCloseAnimator.start(
              trayOpenCloseAnimator.trayUi.getPosition(),
              trayOpenCloseAnimator.trayUi.getAbsolutePosition(
                  trayOpenCloseAnimator.targetPosition),
              durationMillis,
              interpolator);
        }
      }
    }

    boolean shouldOpen = trayStatus != this.trayStatus;
    boolean didOpen = true;
    if (shouldOpen) {
      switch (trayStatus) {
        case OPEN:
          // If the UI mode cannot be entered, the tray is sent back to CLOSED with the same
          // timing. trayStatus stays unchanged and false is returned.
          didOpen = uiModeController.tryEnterUiMode(uiMode, homeTransition);
          if (!didOpen) {
            trayOpenCloseAnimator.animator.cancel();
            immediatelyChangePosition = false;
            animateToState(CLOSED, durationMillis, interpolator);
          } else {
            // The status changes and the open is logged only after the mode was entered.
            this.trayStatus = trayStatus;
            openActionLogger.run();
          }
          break;
        case CLOSED:
          // Closing always exits the mode. Unlike opening, it cannot fail.
          uiModeController.exitUiMode(uiMode);
          this.trayStatus = trayStatus;
          break;
        default:
          throw new RuntimeException("Illegal target status: " + trayStatus);
      }
    }
    if (immediatelyChangePosition) {
      // Applied after the status change, so a jump happens only once the mode change has run.
      trayUi.setPosition(finalPosition, 0);
    }
    return didOpen;
  }

  private void endDrag() {
    dragging = false;
    scootUnderFingerAnimator.animator.cancel();
  }
}
