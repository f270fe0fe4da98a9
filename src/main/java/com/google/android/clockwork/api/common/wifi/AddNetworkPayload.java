package com.google.android.clockwork.api.common.wifi;

import com.google.android.gms.wearable.DataMap;

public final class AddNetworkPayload {
    public final DataMap dataMap = new DataMap();

    public AddNetworkPayload(DataMap dataMap) {
        // A null map leaves this payload empty instead of throwing.
        if (dataMap != null) {
            // Entries are copied in, so later puts on the caller's map don't change this payload.
            this.dataMap.putAll(dataMap);
        }
    }

    /** Reads a payload sent as a serialized DataMap. */
    public static AddNetworkPayload fromByteArray(byte[] bytes) {
        return new AddNetworkPayload(DataMap.fromByteArray(bytes));
    }

    /** The network name, or an empty string when missing. */
    public final String getSsid() {
        return dataMap.getString("SSID", "");
    }

    /** The security type; a missing or unknown SECURITY number reads as forNumber(0). */
    public final WifiAccessPoint$Security getSecurityType() {
        WifiAccessPoint$Security security = WifiAccessPoint$Security.forNumber(dataMap.getInt("SECURITY", 0));
        return security == null ? WifiAccessPoint$Security.forNumber(0) : security;
    }

    /** The network key, or an empty string when missing. */
    public final String getKey() {
        return dataMap.getString("KEY", "");
    }

    public final boolean getHidden() {
        return dataMap.getBoolean("HIDDEN_NETWORK", false);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AddNetworkPayload)) {
            return false;
        }
        // Equality follows the map contents, matching hashCode below.
        return this.dataMap.equals(((AddNetworkPayload) object).dataMap);
    }

    @Override
    public final int hashCode() {
        return this.dataMap.hashCode();
    }

    @Override
    public final String toString() {
        return this.dataMap.toString();
    }
}
