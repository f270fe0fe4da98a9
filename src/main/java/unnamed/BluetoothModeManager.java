/*
 * Works out an integer Bluetooth mode for the watch from setup, demo-mode and pairing settings,
 * and caches it. On API 28 and below, values come through the injected SettingsReader and contract
 * URIs; above that, they come from Settings.Global via the ContentResolver.
 * getBluetoothModeCurrent delegates to getBluetoothMode, and getBluetoothModeOrDefault wraps it to
 * replace an unresolved 0, while the paired-device getters read fresh on each call.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import com.google.android.clockwork.settings.SettingsContract;

public final class BluetoothModeManager implements BluetoothModeProvider {
    private final ContentResolver resolver;
    public static final SingletonProvider LOG = new SingletonProvider(InstanceFactory2.settingsListener, "BluetoothModeManager");
    private final Object stateLock = new Object();
    /**
     * 0 means not yet resolved; once a non-zero mode is stored, it is returned for the life of
     * this object without rereading settings.
     */
    private int cachedMode = 0;
    private final SettingsReader settings;
    /**
     * Cached setup-skipped flag; a stored 0 looks the same as an unread value, so it is reread on
     * every call until it becomes non-zero.
     */
    private int cachedSetupSkipped = 0;

    @Override
    @Deprecated
    public final int getBluetoothMode() {
        // The lock makes the check-then-fill of both cached fields atomic across threads.
        synchronized (stateLock) {
            int i;
            if (cachedMode != 0) {
                return cachedMode;
            }
            LogUtil.debug("BluetoothModeManager", "getBluetoothMode fetch");
            if (ActivityManager.isUserAMonkey() || ActivityManager.isRunningInTestHarness()) {
                Log.w("BluetoothModeManager", "Monkey/Test mode detected. Bluetooth Mode may not be accurate for this test!");
            }
            // When no setup wizard is required, the mode is fixed at 1 without reading any
            // setting.
            if (WearUtils.isSetupWizardRequired()) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    i = cachedSetupSkipped;
                    if (i == 0) {
                        i = settings.getInt(SettingsContract.SETUP_SKIPPED_URI, "setup_skipped", 0);
                        cachedSetupSkipped = i;
                    }
                    // A skipped setup settles the mode at 1 before demo mode or pairing type is
                    // consulted.
                    if (i == 1) {
                        cachedMode = 1;
                        return cachedMode;
                    }
                } else {
                    i = cachedSetupSkipped;
                    if (i == 0) {
                        i = Settings.Global.getInt(resolver, "setup_skipped", 0);
                        cachedSetupSkipped = i;
                    }
                    if (i == 1) {
                        cachedMode = 1;
                        return cachedMode;
                    }
                }
                ContentResolver contentResolver = resolver;
                boolean isRetailMode;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    isRetailMode = new ContentResolverSettings(contentResolver).isRetailMode(SettingsContract.RETAIL_MODE_URI);
                } else {
                    isRetailMode = Settings.Global.getInt(contentResolver, "device_demo_mode", 0) == 1;
                }
                if (isRetailMode) {
                    cachedMode = 1;
                } else {
                    // On API 28 and below this reads bluetooth_mode; above it, this reads
                    // paired_device_os_type. If the stored value is 0, cachedMode stays 0, so the
                    // next call repeats the whole lookup.
                    cachedMode = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? settings.getInt(SettingsContract.BLUETOOTH_URI,
                            "bluetooth_mode", 0) : Settings.Global.getInt(resolver, "paired_device_os_type", 0);
                    // The first format argument is true when the Global path was used, so the log
                    // shows which source produced the value.
                    LogUtil.debugFormat("BluetoothModeManager", "getBluetoothMode read settings: %s: %s = %s",
                            Build.VERSION.SDK_INT > Build.VERSION_CODES.P, "paired_device_os_type", cachedMode);
                }
            } else {
                cachedMode = 1;
            }
            return cachedMode;
        }
    }

    @Override
    public final int getLegacyPairedDeviceType() {
        return settings.getInt(SettingsContract.PAIRED_DEVICE_OS_TYPE_URI, "paired_device_os_type", 0);
    }

    @Override
    public final int getPairedDeviceType() {
        return Settings.Global.getInt(resolver, "paired_device_os_type", 0);
    }

    @Override
    public final int getBluetoothModeCurrent() {
        return getBluetoothMode();
    }

    @Override
    @Deprecated
    public final int getBluetoothModeOrDefault() {
        int bluetoothMode = getBluetoothMode();
        // For an unresolved mode, "user" builds log a warning and fall back to 1; any other build
        // type throws IllegalStateException.
        if (bluetoothMode == 0) {
            int bluetoothModeDefault;
            if (Build.TYPE.equals("user")) {
                Log.w("BluetoothModeManager", "Bluetooth mode unknown.  Assuming non_alt");
                bluetoothModeDefault = 1;
                return bluetoothModeDefault;
            }
            throw new IllegalStateException("Bluetooth mode should not be unknown");
        }
        return bluetoothMode;
    }
    public BluetoothModeManager(SettingsReader settings, ContentResolver contentResolver) {
        this.settings = settings;
        this.resolver = contentResolver;
    }
}
