package com.google.android.clockwork.home.uimodetray;

/**
 * An interface for cross module communication via injection.  This interface should only export
 * methods that must be shared between modules.
 */
public interface TrayProxy {
  /**
   * Closes the tray (if the tray is open and not being dragged).
   *
   * @param animated Indicates whether the close should be animated.
   */
  void requestCloseTray(boolean animated);

  /**
   * Opens the tray (if the tray is closed and not being dragged).
   *
   * @param animated Indicates whether the open should be animated.
   */
  void requestOpenTray(boolean animated);

  /**
   * Locks the tray open, or undoes the effect.
   */
  void setTrayLockedOpen(boolean flag);

  /**
   * Returns if the tray is open.
   */
  boolean isTrayOpen();

  /**
   * Returns if the tray is currently being dragged.
   */
  boolean isTrayBeingDragged();

  /**
   * Returns whether a tray open/close animation is currently in progress.
   */
  boolean isTrayAnimating();

  /**
   * Adds a tray position listener.
   */
  void addTrayPositionListener(TrayPositionListener listener);
}
