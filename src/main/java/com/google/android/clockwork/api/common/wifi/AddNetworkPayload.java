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
