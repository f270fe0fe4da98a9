/*
 * Wraps a DataMap of platform version entries. The constructor copies the caller's entries into a
 * new map, so later puts or removes on the caller's map do not change this one. Equality, hash and
 * string form all come from that copy.
 */
package com.google.android.clockwork.api.common.setup;

import com.google.android.gms.wearable.DataMap;

public final class WearPlatformVersions {
    public final DataMap dataMap;

    public WearPlatformVersions(DataMap dataMap) {
        this.dataMap = new DataMap();
        this.dataMap.putAll(dataMap);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WearPlatformVersions)) {
            return false;
        }
        // Two wrappers are equal when their copied maps are equal, which matches hashCode below.
        return this.dataMap.equals(((WearPlatformVersions) obj).dataMap);
    }

    public final int hashCode() {
        return this.dataMap.hashCode();
    }

    public final String toString() {
        return this.dataMap.toString();
    }
}
