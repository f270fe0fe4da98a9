/*
 * Declares two getters for an integer Bluetooth mode and a setter that takes a boolean.
 */
package com.google.android.clockwork.settings.utils;

public interface BluetoothModeManager {
    int getBluetoothMode();

    int getBluetoothModeStrict();

    void setBluetoothMode(boolean altMode);
}
