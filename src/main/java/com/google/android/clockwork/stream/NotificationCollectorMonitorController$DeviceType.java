package com.google.android.clockwork.stream;

/** Enum for the type of device. */
public enum NotificationCollectorMonitorController$DeviceType {
    /**
     * PHONE covers every device lacking the watch system feature.
     */
    WATCH,
    PHONE;
}
