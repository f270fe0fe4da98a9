/*
 * Callback with one method that takes no arguments and carries no data.
 */
package com.google.android.gms.location;

public interface DeviceOrientationListener {
    public void onDeviceOrientationChanged();
}
