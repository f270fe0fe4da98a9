/*
 * Wraps its own copy of a wearable DataMap, built directly or from bytes, and reads three settings
 * keys from it; equality, hashing and printing all delegate to that map.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;

public final class SettingsSnapshot {
    public final DataMap settings = new DataMap();

    public SettingsSnapshot(DataMap dataMap) {
        // Entries are copied into a fresh map, so later puts on the caller's map do not appear
        // here.
        settings.putAll(dataMap);
    }

    public static SettingsSnapshot fromBytes(byte[] bArr) {
        return new SettingsSnapshot(DataMap.fromByteArray(bArr));
    }

    public final int getCompanionAndroidVersion() {
        return settings.getInt("settings.COMPANION_ANDROID_VERSION", 0);
    }

    public final long getOffsetCalcDate() {
        return settings.getLong("settings.OFFSET_CALC_DATE", 0L);
    }

    public final String getCountry() {
        // No default is given, so a missing key returns null.
        return settings.getString("settings.locale.COUNTRY");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingsSnapshot)) {
            return false;
        }
        return settings.equals(((SettingsSnapshot) obj).settings);
    }

    @Override
    public final int hashCode() {
        return settings.hashCode();
    }

    @Override
    public final String toString() {
        return settings.toString();
    }
}
