package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

/**
 * Describes the Bluetooth state of the device.
 */
public final class BluetoothStateEvent implements SysUiEvent {
    /**
     * Whether Bluetooth is enabled and on.
     */
    public final boolean bluetoothOn;
    /**
     * Whether the device is connected via Bluetooth to a remote device for audio.
     */
    public final boolean bluetoothAudioConnected;
    /**
     * Whether the device is connected via Bluetooth to a remote device for telephony.
     */
    public final boolean bluetoothPhoneConnected;
    /**
     * The name of the paired handset; empty when none was found.
     */
    public final String pairedHandsetDeviceName;

    /**
     * Argument order matches field order: power, audio link, phone link. The flags are
     * independent, and nothing checks that a connection implies bluetoothOn.
     */
    public BluetoothStateEvent(
            boolean bluetoothOn,
            boolean bluetoothAudioConnected,
            boolean bluetoothPhoneConnected) {
        this.bluetoothOn = bluetoothOn;
        this.bluetoothAudioConnected = bluetoothAudioConnected;
        this.bluetoothPhoneConnected = bluetoothPhoneConnected;
        this.pairedHandsetDeviceName = "";
    }

    public BluetoothStateEvent(
            boolean bluetoothOn,
            boolean bluetoothAudioConnected,
            boolean bluetoothPhoneConnected,
            String pairedHandsetDeviceName) {
        this.bluetoothOn = bluetoothOn;
        this.bluetoothAudioConnected = bluetoothAudioConnected;
        this.bluetoothPhoneConnected = bluetoothPhoneConnected;
        this.pairedHandsetDeviceName = pairedHandsetDeviceName;
    }
}
