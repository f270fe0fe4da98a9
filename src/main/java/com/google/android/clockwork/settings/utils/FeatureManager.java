/*
 * Works out which watch features and app restrictions apply. It uses package manager system
 * features, system properties read through reflection, and flags retrieved through GKeys.
 * initialize must run before isLocalEditionDevice(), isUnifiedBuild() or isPayCapable(), or those
 * calls throw. INSTANCE calls initialize right after construction, and initialize does its checks
 * only once. iosMode decides whether components are hidden, whether the GKeys package and
 * component blacklists apply and whether BLE priority updates are allowed. dumpState prints the
 * current answers.
 */
package com.google.android.clockwork.settings.utils;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.GKeys;
import com.google.common.primitives.Ints;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(23)
public class FeatureManager implements Dumpable {
    /**
     * Static fields, filled on the first isAppPackageBlacklisted call and shared by all instances.
     */
    private static String carrierName;
    private static String deviceSku;
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public final Object createNewInstance(Context context) {
            FeatureManager manager = new FeatureManager();
            manager.initialize(context);
            return manager;
        }
    }, "FeatureManager");
    private boolean initialized;
    public boolean leMode;
    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates the list.
     */
    public final List<OnFeaturesChangedListener> listeners = new CopyOnWriteArrayList();
    /**
     * Volatile, so a change made on one thread is seen by readers on other threads. It starts out
     * true.
     */
    public volatile boolean iosMode = true;
    private boolean payCapable;
    private boolean unifiedBuild;

    public interface OnFeaturesChangedListener {
        void onFeaturesChanged();
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean dumpAll) {
        writer.increaseIndent();
        writer.printPairLn("allowBlePriorityModeUpdates", allowBlePriorityModeUpdates());
        writer.printPairLn("alternativeLauncher", getProperty("ro.launcher.package"));
        writer.printPairLn("isAutoOverrideEnabled", isAutoOverrideEnabled());
        writer.printPairLn("isLocalEditionDevice", isLocalEditionDevice());
        writer.printPairLn("isPayCapable", isPayCapable());
        // SMS support is reported as the inverse of iosMode.
        writer.printPairLn("isSmsSupported", Boolean.valueOf(!this.iosMode));
        writer.printPairLn("isStem1DoubleTapSupported", Boolean.valueOf(isStem1DoubleTapSupported()));
        writer.printPairLn("isStem1LongPressSupported", Boolean.valueOf(isStem1LongPressSupported()));
        writer.printPairLn("isUnifiedBuild", isUnifiedBuild());
        writer.printPairLn("iosMode", Boolean.valueOf(this.iosMode));
        writer.decreaseIndent();
    }

    public final void initialize(Context context) {
        boolean capable;
        boolean hasNfc;
        // Later calls keep the results of the first call.
        if (!this.initialized) {
            this.leMode = isLocalEditionDevice(context);
            this.unifiedBuild = context.getPackageManager().hasSystemFeature("com.google.clockwork.unified");
            PackageManager pm = context.getPackageManager();
            if (pm.hasSystemFeature("android.hardware.nfc")) {
                hasNfc = true;
            } else {
                hasNfc = pm.hasSystemFeature("android.hardware.nfc.hce");
            }
            // Example: a device that is not local edition and has only NFC HCE is pay capable. A
            // local edition device is never pay capable, whatever its NFC.
            if (isLocalEditionDevice(context) || !hasNfc) {
                capable = false;
            } else {
                capable = true;
            }
            this.payCapable = capable;
            this.initialized = true;
        }
    }

    public final boolean shouldHideComponent(ComponentInfo component) {
        // Components are hidden only in iosMode, and only when their metadata sets the HIDE_IN_ALT
        // flag to true. A component with no metadata is shown.
        return this.iosMode && component.metaData != null && component.metaData.getBoolean("com.google.android.wearable.app.HIDE_IN_ALT", false);
    }

    public static boolean isBlacklistedBy(String blacklistString, ComponentName component) {
        // Matches the flattened component name exactly against each comma-separated entry. Entries
        // are not trimmed, so " a/b" does not match "a/b".
        return arrayContainsValue(TextUtils.split(blacklistString, ","), component.flattenToString());
    }

    public final boolean isAppPackageBlacklisted(Context context, String packageName) {
        // getProperty returns an empty string on failure, and that empty string is cached like any
        // other value.
        if (deviceSku == null) {
            deviceSku = getProperty("ro.boot.hardware.sku");
        }
        if (carrierName == null) {
            carrierName = getProperty("ro.carrier");
        }
        // The telecom package is blacklisted in every mode.
        if (TextUtils.equals(packageName, "com.android.server.telecom")) {
            return true;
        }
        // The messaging package is blacklisted only on the LGW200V SKU, whatever the mode.
        if (TextUtils.equals(packageName, "com.google.android.apps.messaging")) {
            return TextUtils.equals("LGW200V", deviceSku);
        }
        if (TextUtils.equals(packageName, "com.google.android.apps.wearable.phone")) {
            if (this.iosMode) {
                // In iosMode the phone app is blacklisted only when the phone type is 0, which is
                // TelephonyManager.PHONE_TYPE_NONE.
                if (((TelephonyManager) context.getSystemService("phone")).getPhoneType() == 0) {
                    return true;
                }
                return false;
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.audio.output")) {
                return false;
            } else {
                return true;
            }
        } else if (!this.iosMode) {
            return false;
        } else {
            // Other packages are blacklisted only in iosMode, and only if they appear in the
            // comma-separated IOS_APP_PACKAGE_BLACKLIST flag.
            return arrayContainsValue(TextUtils.split((String) GKeys.IOS_APP_PACKAGE_BLACKLIST.retrieve(), ","), packageName);
        }
    }

    public final boolean isAppComponentNameBlacklisted$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D662RJ4E9NMIP1FCDNMST35DPQ2UGRFDLO6URJ5DPQ4SOBDCKTIIMG_0(ComponentName componentName) {
        // Outside iosMode no component is blacklisted. In iosMode, the flattened name is matched
        // against the comma-separated GKeys list.
        if (this.iosMode) {
            return arrayContainsValue(TextUtils.split((String) GKeys.IOS_APP_COMPONENT_NAME_BLACKLIST.retrieve(), ","), componentName.flattenToString());
        }
        return false;
    }

    public final boolean allowBlePriorityModeUpdates() {
        if (this.iosMode) {
            // The property must be exactly the string true. An unset property or a failed read
            // gives false.
            return TextUtils.equals("true", getProperty("ro.bluetooth.ble_priority"));
        }
        return false;
    }

    /**
     * Scans the array in order with TextUtils.equals, so a null value matches a null element. An
     * empty array gives false.
     */
    public static boolean arrayContainsValue(String[] array, String value) {
        for (String str : array) {
            if (TextUtils.equals(str, value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isStem1DoubleTapSupported() {
        return TextUtils.equals("true", getProperty("ro.stem_1.double_tap"));
    }

    public static boolean isStem1LongPressSupported() {
        return TextUtils.equals("true", getProperty("ro.stem_1.long_press"));
    }

    public static String getProperty(String key) {
        try {
            // Calls SystemProperties.get(String) through reflection. Any exception gives an empty
            // string, so checks comparing the result to "true" give false.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class}).invoke(null, new Object[]{key});
        } catch (Exception e) {
            return "";
        }
    }

    /** The platform maintenance release, ro.cw_build.platform_mr; -1 when unset or not a number. */
    public final int getPlatformMrNumber() {
        Integer platformMr = Ints.tryParse(getProperty("ro.cw_build.platform_mr"));
        return platformMr != null ? platformMr : -1;
    }

    public final boolean isLocalEditionDevice() {
        if (this.initialized) {
            return this.leMode;
        }
        // Thrown until initialize has run once on this instance.
        throw new RuntimeException("FeatureManager used without being initialized.");
    }

    public final boolean isUnifiedBuild() {
        if (this.initialized) {
            return this.unifiedBuild;
        }
        throw new RuntimeException("FeatureManager used without being initialized.");
    }

    private static boolean isLocalEditionDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Either of the two system features marks a device as local edition.
        return packageManager.hasSystemFeature("com.google.sidewinder") || packageManager.hasSystemFeature("cn.google");
    }

    public static boolean isAutoOverrideEnabled() {
        // Both the LGW200V SKU and the AUTO_WIFI_OVERRIDE flag are needed. The SKU is read fresh
        // on each call rather than from the cached deviceSku.
        boolean isLgSku = TextUtils.equals("LGW200V", getProperty("ro.boot.hardware.sku"));
        boolean isAutoOverrideGflagEnabled = ((Boolean) GKeys.AUTO_WIFI_OVERRIDE.retrieve()).booleanValue();
        return isLgSku && isAutoOverrideGflagEnabled;
    }

    public final boolean isPayCapable() {
        if (this.initialized) {
            return this.payCapable;
        }
        throw new RuntimeException("FeatureManager used without being initialized.");
    }
}
