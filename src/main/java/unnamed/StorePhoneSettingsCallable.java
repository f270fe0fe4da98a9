/*
 * call fetches a settings snapshot through HomeHelper and writes one value, the companion OS
 * version, under PHONE_SETTINGS through SettingsReader, returning true only when a snapshot was
 * obtained.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads phone-side settings, and stores the values to companion prefs.
 */
public final class StorePhoneSettingsCallable extends NamedCallable {
    private final HomeHelper settingsClient;
    private final SettingsReader settingsWriter;

    public StorePhoneSettingsCallable(HomeHelper settingsClient, SettingsReader settingsWriter) {
        super("StorePhoneSettingsCallable");
        this.settingsClient = settingsClient;
        this.settingsWriter = settingsWriter;
    }

    @Override
    public final Object call() {
        boolean z = false;
        HomeHelper client = this.settingsClient;
        SettingsReader writer = this.settingsWriter;
        SettingsSnapshot snapshot = null;
        try {
            // An IOException is logged and leaves snapshot null, so call returns false instead of
            // throwing.
            snapshot = client.fetchPhoneSettings(null);
        } catch (IOException e) {
            LogUtil.errorWithThrowable("PhoneSettingsProvider", e, "Error getting phone settings");
        }
        if (snapshot != null) {
            // -1 is stored when the snapshot has no COMPANION_ANDROID_VERSION setting.
            writer.putInt(ChannelContract.PHONE_SETTINGS, "wear_companion_os_version", snapshot.settings.containsKey("settings.COMPANION_ANDROID_VERSION") ? snapshot.getCompanionAndroidVersion() : -1);
            z = true;
        }
        return z;
    }
}
