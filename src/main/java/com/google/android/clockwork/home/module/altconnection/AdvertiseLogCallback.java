/*
 * Reports the outcome of the BLE advertising start that ReverseCapabilityCallback requests through
 * the manager's shared advertiseCallback, noting success at debug level and failure with its error
 * code.
 */
package com.google.android.clockwork.home.module.altconnection;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

import com.google.android.clockwork.calendar.CalendarFilter;

/** Logs the results of our BLE advertising start request. */
final class AdvertiseLogCallback extends AdvertiseCallback {

  @Override
  public final void onStartSuccess(AdvertiseSettings settingsInEffect) {
    CalendarFilter.logDOrNotUser("IosReverseConnection",
        "Advertising onStartSuccess callback received.");
  }

  @Override
  public final void onStartFailure(int errorCode) {
    // errorCode is one of the platform AdvertiseCallback ADVERTISE_FAILED constants.
    CalendarFilter.logE("IosReverseConnection",
        "Advertising onStartFailure callback received. error=%d", errorCode);
  }

}
