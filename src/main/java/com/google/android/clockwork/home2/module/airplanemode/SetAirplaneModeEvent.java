/*
 * Request posted on the bus to turn airplane mode on or off; AirplaneModeModule passes the wanted
 * value on to the settings service.
 */
package com.google.android.clockwork.home2.module.airplanemode;

/** Event for enabling/disabling Airplane mode. */
public final class SetAirplaneModeEvent {
  public boolean mAirplaneModeEnabled;
  public SetAirplaneModeEvent(boolean airplaneModeEnabled) {
    mAirplaneModeEnabled = airplaneModeEnabled;
  }
}
