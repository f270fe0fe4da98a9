package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

import android.net.NetworkInfo;

/**
 * Describes the Wifi state of the device.
 */
public final class WifiStateEvent implements SysUiEvent {
    /**
     * The status of the Wifi connectivity, as determined and described by
     * {@link android.net.wifi.WifiManager}, with fields prefixed by "WIFI_".
     */
    public final int status;
    /**
     * See {@link android.net.wifi.WifiManager#EXTRA_NETWORK_INFO}.
     */
    public final NetworkInfo networkInfo;
    /**
     * The Wifi signal strength level.
     */
    public final int signalStrength;

    /**
     * All three values are stored as given without validation, and networkInfo is held by
     * reference, not copied.
     */
    public WifiStateEvent(int status, NetworkInfo networkInfo, int signalStrength) {
        this(status, networkInfo, signalStrength, null);
    }

    /** The SSID of the network, or null where the producer does not know it. */
    public final String ssid;

    public WifiStateEvent(int status, NetworkInfo networkInfo, int signalStrength, String ssid) {
        this.status = status;
        this.networkInfo = networkInfo;
        this.signalStrength = signalStrength;
        this.ssid = ssid;
    }
}
