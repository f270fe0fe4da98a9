/*
 * Exposes a tray's drag listener to other modules by forwarding each call to it. Open and close
 * requests are dropped while the user is dragging or when the tray already has the requested
 * status. Lock, drag and animation state are read or written directly on the listener's public
 * fields.
 */
package com.google.android.clockwork.home.uimodetray;

/**
 * Implements functionality required to implement {@link TrayProxy}.
 */
final class TrayProxyImpl implements TrayProxy {

  private final TrayNestedScrollListener trayListener;

  public TrayProxyImpl(TrayNestedScrollListener trayListener) {
    this.trayListener = trayListener;
  }

  // Cross module APIs

  @Override
  public void requestCloseTray(boolean animated) {
    if (trayListener.isTrayOpen()
        && !trayListener.dragging) {
      trayListener.closeTray(animated);
    }
  }

  @Override
  public void requestOpenTray(boolean animated) {
    if (!trayListener.isTrayOpen()
        && !trayListener.dragging) {
      trayListener.openTray(animated);
    }
  }

  @Override
  public boolean isTrayOpen() {
    return trayListener.isTrayOpen();
  }

  @Override
  public void setTrayLockedOpen(boolean flag) {
    // While locked, the listener refuses new drags that start on an open, resting tray and move in
    // the closing direction; a drag already under way can still move and close it.
    trayListener.lockedOpen = flag;
  }

  @Override
  public boolean isTrayBeingDragged() {
    return trayListener.dragging;
  }

  @Override
  public boolean isTrayAnimating() {
    return trayListener.trayOpenCloseAnimator.animator.isStarted();
  }

  @Override
  public void addTrayPositionListener(TrayPositionListener listener) {
    trayListener.addTrayPositionListener(listener);
  }
}
