/*
 * Ties each access-point security type to its wire number; forNumber maps a number back to its
 * constant.
 */
package com.google.android.clockwork.api.common.wifi;

/** Security type of a WifiAccessPoint; value is its wire number. */
public enum WifiAccessPoint$Security {
    SECURITY_UNKNOWN(0),
    SECURITY_NONE(1),
    SECURITY_WEP(2),
    SECURITY_PSK(3),
    SECURITY_EAP(4);

    public final int value;

    WifiAccessPoint$Security(int value) {
        this.value = value;
    }

    public static WifiAccessPoint$Security forNumber(int value) {
        for (WifiAccessPoint$Security security : values()) {
            if (security.value == value) {
                return security;
            }
        }
        // Numbers outside 0 to 4, such as 5, get null rather than SECURITY_UNKNOWN.
        return null;
    }
}
