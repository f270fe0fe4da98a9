package com.google.android.clockwork.home.uimodetray;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.ScrollHandler;

/**
 * Implements a {@link ScrollHandler} which interprets a rotary {@link MotionEvent} to open, close
 * or scroll the tray.
 */
public final class TrayRotaryScrollHandler implements ScrollHandler {
  private final UiMode trayUiMode;
  private final DragDirection trayDragDirection;
  private final RotaryInputReader rotaryInputReader;

  /* Rotary state tracking. */
  private long lastScrollEventTimestamp;
  private long lastWatchFaceScrollEventTimestamp;
  private float accumulatedScrollDistance;

  private final ScrollPositionProvider scrollPositionProvider;
  private final TrayOpenCloseCoordinator trayOpenCloseCoordinator;

  private final View scrollableView;
  private final TrayProxy trayProxy;

  public TrayRotaryScrollHandler(
      TrayProxy trayProxy,
      ScrollPositionProvider scrollPositionProvider,
      View scrollableView,
      DragDirection trayDragDirection,
      UiMode trayUiMode,
      TrayOpenCloseCoordinator coordinator,
      RotaryInputReader rotaryInputReader) {
    this.trayProxy = trayProxy;
    this.scrollPositionProvider = scrollPositionProvider;
    this.scrollableView = scrollableView;
    this.trayDragDirection = trayDragDirection;
    this.trayUiMode = trayUiMode;
    this.trayOpenCloseCoordinator = coordinator;
    this.rotaryInputReader = rotaryInputReader;
  }

  @Override
  public boolean handleScrollEvent(UiMode uiMode, MotionEvent ev) {
    // Measured from the last event that was acted on. The timestamp is updated only when an event
    // opens, closes or is forwarded.
    long timeSinceLastEvent = ev.getEventTime() - lastScrollEventTimestamp;
    // Rotary input is dropped while the tray is opening or closing.
    if (trayProxy.isTrayAnimating()) {
      return false;
    }

    float axisValue = ev.getAxisValue(MotionEvent.AXIS_SCROLL);

    if (uiMode == UiMode.MODE_WATCH_FACE
        && trayDragDirection.isVelocityInOpenDirection( /* dx */ 0,  /* dy */ axisValue)) {
      long timeSinceLastDeltaEvent = ev.getEventTime() - lastWatchFaceScrollEventTimestamp;

      float rotationDegrees = rotaryInputReader.getScrollDistance(ev);

      /* Reset accumulatedScrollDistance if the events are too far apart */
      boolean fastEnough = timeSinceLastDeltaEvent <= 120;

      if (fastEnough) {
        accumulatedScrollDistance += rotationDegrees;
      } else {
        accumulatedScrollDistance = rotationDegrees;
      }
      lastWatchFaceScrollEventTimestamp = ev.getEventTime();

      /* Minimum accumulated rotation needed to open the tray */
      float minRotationToOpenTray = 48;
      if (Math.abs(accumulatedScrollDistance) < minRotationToOpenTray) {
        return false;
      }

      /* Small delay between closing a tray and showing the next one */
      long traySwitchDelay = 500;
      // Keeps a rotary close from being followed at once by a reopen. Example: closed at 1000 ms,
      // rotation at 1400 ms is ignored, at 1501 ms it opens.
      boolean recentlyClosedTray =
          ev.getEventTime() <= trayOpenCloseCoordinator.lastTrayCloseMs + traySwitchDelay;

      if (!recentlyClosedTray) {
        trayProxy.requestOpenTray(true);
        lastScrollEventTimestamp = ev.getEventTime();
      }

      return !recentlyClosedTray;

    } else if (uiMode == trayUiMode) {
      /* Only close the tray on the ScrollView at bottom if the scrolling slows down */
      long scrollTrayDownClosingThreshold = 300;

      if (scrollPositionProvider.isAtStart()
          && trayDragDirection.isVelocityInCloseDirection( /* dx= */ 0, /* dy= */ axisValue)) {
        // Closes only after more than 300 ms since the last handled event, so a fast scroll that
        // reaches the list start does not also close the tray.
        boolean slowEnough = timeSinceLastEvent > scrollTrayDownClosingThreshold;
        if (slowEnough) {
          trayOpenCloseCoordinator.lastTrayCloseMs = ev.getEventTime();
          trayProxy.requestCloseTray( /* animated= */ true);
          lastScrollEventTimestamp = ev.getEventTime();
          return true;
        }
        // Not consumed, and the timestamp stays as it was, so the 300 ms keeps counting from the
        // last handled event.
        return false;
      }

      /* Let the tray view handle the scroll */
      lastScrollEventTimestamp = ev.getEventTime();
      return scrollableView.onGenericMotionEvent(ev);
    }

    // Other UI modes are not handled and the event is not consumed.
    return false;
  }
}
