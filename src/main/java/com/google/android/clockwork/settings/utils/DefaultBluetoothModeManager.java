/*
 * Caches the watch's Bluetooth mode behind a lock: 0 means not yet known, 1 is non-alt and 2 is
 * alt. getBluetoothMode fills the cache when it is needed. The emulator, a skipped setup or retail
 * mode force 1; otherwise the stored bluetooth_mode setting is used. setBluetoothMode updates the
 * cache under the lock and then writes the value to the settings provider. getBluetoothModeStrict
 * turns a mode that is still unknown into 1 on user builds and throws on other build types.
 * INSTANCE supplies instances built from a context's content resolver.
 */
package com.google.android.clockwork.settings.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;

public final class DefaultBluetoothModeManager implements BluetoothModeManager {
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public final Object createNewInstance(Context context) {
            return new DefaultBluetoothModeManager(new SettingsContentResolver(context.getContentResolver()),
                    new Environment());
        }
    }, "BluetoothModeManager");
    private final Object lock = new Object();
    /**
     * A stored value of 0 is not kept, so each call reads the settings again until a nonzero mode
     * is found.
     */
    private int bluetoothMode = 0;
    /**
     * Cached setup_skipped flag. A value of 0 is read again on each lookup, so only a nonzero
     * value stays.
     */
    private int setupSkipped = 0;
    private final SettingsContentResolver settings;
    private final Environment environment;

    static final class Environment {}

    DefaultBluetoothModeManager(SettingsContentResolver resolver, Environment environment) {
        this.settings = resolver;
        this.environment = environment;
    }

    @Override
    public final int getBluetoothMode() {
        synchronized (this.lock) {
            if (this.bluetoothMode == 0) {
                // This only logs a warning; the mode is still worked out as usual.
                if (ActivityManager.isUserAMonkey() || ActivityManager.isRunningInTestHarness()) {
                    Log.w("BluetoothModeManager", "Monkey/Test mode detected. Bluetooth Mode may not be accurate for this test!");
                }
                if (CalendarFilter.inEmulator()) {
                    this.bluetoothMode = 1;
                } else {
                    boolean forceNonAlt;
                    int skipped = this.setupSkipped;
                    if (skipped == 0) {
                        skipped = this.settings.getIntValueForKey(SettingsContract.SETUP_SKIPPED_URI, "setup_skipped", 0);
                        this.setupSkipped = skipped;
                    }
                    // Example: setup_skipped equal to 1 gives mode 1 without reading
                    // bluetooth_mode. Retail mode does the same.
                    if (skipped == 1 || WifiSettingsListenerV2$CapabilityApiSetter.isInRetailMode(this.settings)) {
                        forceNonAlt = true;
                    } else {
                        forceNonAlt = false;
                    }
                    if (forceNonAlt) {
                        this.bluetoothMode = 1;
                    } else {
                        this.bluetoothMode = this.settings.getIntValueForKey(SettingsContract.BLUETOOTH_URI, "bluetooth_mode", 0);
                    }
                }
            }
            return this.bluetoothMode;
        }
    }

    @Override
    public final int getBluetoothModeStrict() {
        int mode = getBluetoothMode();
        if (mode != 0) {
            return mode;
        }
        // Example: a mode still at 0 returns 1 with a warning on a build of type user, and throws
        // on any other build type.
        if (Build.TYPE.equals("user")) {
            Log.w("BluetoothModeManager", "Bluetooth mode unknown.  Assuming non_alt");
            return 1;
        }
        throw new IllegalStateException("Bluetooth mode should not be unknown");
    }

    @Override
    public final void setBluetoothMode(boolean altMode) {
        int bluetoothMode;
        synchronized (this.lock) {
            bluetoothMode = this.bluetoothMode;
            // Logs the cached value from before the change, which may still be 0 if it was never
            // read.
            Log.d("BluetoothModeManager", "Updating Alt mode to: " + altMode + " while Bluetooth mode is: " + bluetoothMode);
            if (altMode) {
                bluetoothMode = 2;
            } else {
                bluetoothMode = 1;
            }
            this.bluetoothMode = bluetoothMode;
        }
        // The provider write runs after the lock is released, so readers of the cache are not held
        // up by it.
        this.settings.putIntValueForKey(SettingsContract.BLUETOOTH_URI, "bluetooth_mode", bluetoothMode);
    }
}
