package unnamed;

public final class SettingsSnapshot {
    public final hqe settings = new hqe();

    public SettingsSnapshot(hqe dataMap) {
        settings.o(dataMap);
    }

    public static SettingsSnapshot fromBytes(byte[] bArr) {
        return new SettingsSnapshot(hqe.i(bArr));
    }

    public final int getCompanionAndroidVersion() {
        return settings.b("settings.COMPANION_ANDROID_VERSION", 0);
    }

    public final long getOffsetCalcDate() {
        return settings.e("settings.OFFSET_CALC_DATE", 0L);
    }

    public final String getCountry() {
        return settings.L("settings.locale.COUNTRY");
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
