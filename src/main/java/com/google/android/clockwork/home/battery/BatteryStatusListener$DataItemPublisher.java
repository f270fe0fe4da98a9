/*
 * Holds no state; the listener only requires a non-null instance.
 */
package com.google.android.clockwork.home.battery;

public final class BatteryStatusListener$DataItemPublisher {
}
