package com.google.android.clockwork.home.common.twinningmode;

/** An interface for querying the current twinning mode status. */
public interface TwinningModeStatusProvider {
  /** Returns true if the device is currently in twinning mode. */
  boolean isTwinningMode();
}
