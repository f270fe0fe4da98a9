package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/** The battery level (of its scale), whether the watch is plugged in, and battery saver. */
public final class BatteryChargeStateEvent implements SysUiEvent {
  /** The platform's default low battery warning level, as a fraction of a full charge. */
  private static final float LOW_BATTERY_LEVEL = 0.15f;

  public final int batteryLevel;
  public final int batteryLevelScale;
  public final boolean isCharging;
  public final boolean batterySaverOn;
  public final boolean isLowBattery;

  public BatteryChargeStateEvent(
      int batteryLevel, int batteryLevelScale, boolean isCharging, boolean batterySaverOn) {
    this.batteryLevel = batteryLevel;
    this.batteryLevelScale = batteryLevelScale;
    this.isCharging = isCharging;
    this.batterySaverOn = batterySaverOn;
    this.isLowBattery = !isCharging && getChargeLevel() <= LOW_BATTERY_LEVEL;
  }

  /** The level from 0 to 1, e.g. 45 of 100 gives 0.45; NaN when level and scale are both 0. */
  public final float getChargeLevel() {
    return batteryLevel / (float) batteryLevelScale;
  }

  @Override
  public final String toString() {
    return "BatteryChargeStateEvent(batteryLevel=" + this.batteryLevel + ", batteryLevelScale="
        + this.batteryLevelScale + ", isCharging=" + this.isCharging + ", batterySaverOn="
        + this.batterySaverOn + ')';
  }
}
