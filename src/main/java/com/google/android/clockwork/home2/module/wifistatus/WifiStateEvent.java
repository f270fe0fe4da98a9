/*
 * Holds one Wi-Fi state reading that WifiModule.produceEvent builds and emits: a status code, the
 * Wi-Fi NetworkInfo (null if none has been seen yet) and the signal strength.
 */
package com.google.android.clockwork.home2.module.wifistatus;

import android.net.NetworkInfo;

public final class WifiStateEvent {
    public final int status;
    public final NetworkInfo networkInfo;
    public final int signalStrength;

    WifiStateEvent(int status, NetworkInfo networkInfo, int signalStrength) {
        this.status = status;
        this.networkInfo = networkInfo;
        this.signalStrength = signalStrength;
    }
}
