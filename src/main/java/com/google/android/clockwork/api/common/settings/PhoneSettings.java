/*
 * Read-only view over a wearable DataMap of phone settings, built from serialized bytes. Equality,
 * hashing and text all delegate to that map, and the typed getters read fixed keys with defaults.
 */
package com.google.android.clockwork.api.common.settings;

import com.google.android.gms.wearable.DataMap;

public final class PhoneSettings {
    public final DataMap dataMap = new DataMap();

    /**
     * A null map yields empty settings; otherwise its entries are put into this instance's own
     * DataMap.
     */
    private PhoneSettings(DataMap map) {
        if (map != null) {
            this.dataMap.putAll(map);
        }
    }

    public static PhoneSettings fromByteArray(byte[] bytes) {
        return new PhoneSettings(DataMap.fromByteArray(bytes));
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PhoneSettings)) {
            return false;
        }
        return this.dataMap.equals(((PhoneSettings) obj).dataMap);
    }

    public final int hashCode() {
        return this.dataMap.hashCode();
    }

    public final String toString() {
        return this.dataMap.toString();
    }

    /**
     * Missing keys fall back to 0 here and in the other numeric getters, and to an empty string
     * for the alt version.
     */
    public final int getCompanionAppVersionCode() {
        return this.dataMap.getInt("settings.COMPANION_APP_VERSION_CODE", 0);
    }

    public final String getAltCompanionVersionCode() {
        return this.dataMap.getString("settings.ALT_COMPANION_VERSION", "");
    }

    public final long getOffsetCalcDateMs() {
        return this.dataMap.getLong("settings.OFFSET_CALC_DATE", 0);
    }

    /**
     * Lets callers tell an absent version from a stored 0, since getCompanionAndroidVersion
     * returns 0 for both.
     */
    public final boolean hasCompanionAndroidVersion() {
        return this.dataMap.containsKey("settings.COMPANION_ANDROID_VERSION");
    }

    public final int getCompanionAndroidVersion() {
        return this.dataMap.getInt("settings.COMPANION_ANDROID_VERSION", 0);
    }
}
