package com.google.android.clockwork.home.uimodetray;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The tray's view and where it sits along its drag axis. Position 0 is open (no offset), 1 is
 * closed (moved off screen by its size towards the edge it is dragged in from) and 2 an absolute
 * offset in between. Listeners hear of every move.
 */
final class TrayUi {
  public final View view;
  public final DragDirection dragDirection;
  public final List<TrayPositionListener> listeners = new ArrayList<>();
  public int position = 1;

  TrayUi(View view, DragDirection dragDirection) {
    this.view = view;
    this.dragDirection = dragDirection;
    // The offsets of the stable positions depend on the view's size, so they are applied again
    // whenever the layout changes.
    view.addOnLayoutChangeListener(
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
          if (position != 2) {
            applyOffset(getAbsolutePosition(position));
          }
        });
    applyOffset(getAbsolutePosition(position));
  }

  private int getSize() {
    return dragDirection.getSizeAlongDragAxis(view);
  }

  /** The current offset along the drag axis. */
  float getPosition() {
    return dragDirection.dragType == 2 ? view.getTranslationX() : view.getTranslationY();
  }

  /** The largest offset: 0 (open) for a tray from the top or left, its size for the others. */
  float getMaxPosition() {
    return dragDirection.signum == 1 ? 0f : getSize();
  }

  /** The offset of a stable position: 0 when open, off screen by the tray's size when closed. */
  float getAbsolutePosition(int stablePosition) {
    return stablePosition == 0 ? 0f : -dragDirection.signum * getSize();
  }

  /** The tray's edge facing the screen's middle, where a finger grabs it. */
  float getLeadingEdge() {
    return dragDirection.signum == 1 ? getPosition() + getSize() : getPosition();
  }

  /** 0 when closed, 1 when open. */
  float getTrayOpenProgress() {
    int size = getSize();
    return size == 0 ? (position == 0 ? 1f : 0f) : 1f - Math.abs(getPosition()) / size;
  }

  /** Moves to a stable position (0 or 1), or to the given offset with position 2. */
  void setPosition(int newPosition, float offset) {
    int oldPosition = position;
    position = newPosition;
    applyOffset(newPosition == 2 ? offset : getAbsolutePosition(newPosition));
    if (oldPosition == 1 && newPosition != 1) {
      for (TrayPositionListener listener : listeners) {
        listener.onBeforeTrayOpen();
      }
    }
    for (TrayPositionListener listener : listeners) {
      if (newPosition == 0) {
        listener.onTrayFullyOpen();
      } else if (newPosition == 1) {
        listener.onTrayFullyRetracted();
      } else {
        listener.onTrayPartiallyOpen(getTrayOpenProgress());
      }
    }
  }

  private void applyOffset(float offset) {
    if (dragDirection.dragType == 2) {
      view.setTranslationX(offset);
    } else {
      view.setTranslationY(offset);
    }
  }
}
