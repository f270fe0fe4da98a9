package com.google.android.clockwork.home2.module.quicksettings.radial.button;

/**
 * Public interface for events worth "reporting" to the coordinator.
 */
public interface RadialLayoutButtonUi$Listener {
  /**
   * Called once per view click, on each registered listener in turn.
   */
  void onClick();
}
