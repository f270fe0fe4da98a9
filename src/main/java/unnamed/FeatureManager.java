/*
 * Answers device-capability questions for the watch from system features and read-only system
 * properties. init must run once with a Context before isChinaDevice, isKiosk, hasNfc,
 * getWearAppPackage or dumpState, which otherwise throw RuntimeException; later init calls do
 * nothing. Property-based answers are read fresh on each call through getSystemProperty, which
 * reaches the hidden SystemProperties.get by reflection, and dumpState prints them as key-value
 * pairs.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FeatureManager implements StateDumpable {
    public static final SingletonProvider LOG = new SingletonProvider(InstanceFactory2.deviceInfo, "FeatureManager");
    /**
     * Set only by init; it guards the cached feature fields below.
     */
    private boolean initialized;
    private boolean isCn;
    /**
     * Public and volatile, so a value stored by another thread is seen on the next read; it starts
     * as true.
     */
    public volatile boolean iosMode = true;
    private boolean isUnifiedDevice;
    private boolean isKiosk;
    private boolean hasNfc;
    public final List listeners = new CopyOnWriteArrayList();

    /**
     * Splits the comma-separated property into a set, so duplicates collapse; an empty or
     * unreadable property yields an empty set.
     */
    public static Set getNotificationWhitelist() {
        return new HashSet(Arrays.asList(TextUtils.split(
            getSystemProperty("ro.notification.whitelist"), ",")));
    }

    /**
     * Parses the property as a signed decimal. It returns -1 when the value is empty, holds any
     * non-digit, overflows a long or falls outside int range. For example, "3" gives 3, "-" gives
     * -1 and "12a" gives -1, while "5000000000" parses as a long but fails the int check and gives
     * -1.
     */
    public static int getPlatformMr() {
        String buildPlatformMr = getSystemProperty("ro.cw_build.platform_mr");
        Preconditions.checkNotNull(buildPlatformMr);
        Long parsed;
        if (buildPlatformMr.isEmpty()) {
            parsed = null;
        } else {
            int i = 0;
            char firstChar = buildPlatformMr.charAt(0);
            if (firstChar == '-') {
                i = 1;
            }
            if (i == buildPlatformMr.length()) {
                parsed = null;
            } else {
                i++;
                int digit = Character.digit(buildPlatformMr.charAt(i - 1), 10);
                if (digit >= 0) {
                    if (digit < 10) {
                        // Accumulates negatively so that Long.MIN_VALUE fits.
                        long accumulated = (long) (-digit);
                        while (i < buildPlatformMr.length()) {
                            digit = Character.digit(buildPlatformMr.charAt(i), 10);
                            i++;
                            // -922337203685477580 is Long.MIN_VALUE / 10; any value below it would
                            // overflow when multiplied by 10.
                            if (digit < 0 || digit >= 10 || accumulated < -922337203685477580L) {
                                return ((Integer) MoreObjects.firstNonNull(null, -1)).intValue();
                            }
                            long scaled = accumulated * 10;
                            long digitValue = (long) digit;
                            // Rejects the step if subtracting the digit would go below
                            // Long.MIN_VALUE.
                            if (scaled < Long.MIN_VALUE + digitValue) {
                                return ((Integer) MoreObjects.firstNonNull(null, -1)).intValue();
                            }
                            accumulated = scaled - digitValue;
                        }
                        if (firstChar == '-') {
                            parsed = accumulated;
                        } else {
                            // A positive input equal in magnitude to Long.MIN_VALUE cannot be
                            // negated, so it is rejected.
                            parsed = accumulated == Long.MIN_VALUE ? null : -accumulated;
                        }
                    } else {
                        parsed = null;
                    }
                } else {
                    parsed = null;
                }
            }
        }
        // Only values that survive the long-to-int round trip are kept; anything else becomes -1
        // through firstNonNull.
        Integer result = parsed != null && parsed.longValue() == parsed.intValue() ? Integer.valueOf(parsed.intValue()) : null;
        return ((Integer) MoreObjects.firstNonNull(result, -1)).intValue();
    }

    /**
     * The ro.jovi.package property wins when it is non-empty. Otherwise the choice depends on
     * isChinaDevice, which throws before init, and on Build.DEVICE, where only one device name has
     * its own package.
     */
    public final String getWearAppPackage() {
        String wearPackage = getSystemProperty("ro.jovi.package");
        if (TextUtils.isEmpty(wearPackage)) {
            if (isChinaDevice()) {
                switch (Build.DEVICE) {
                    case "baiji":
                        wearPackage = "com.xiaomi.wear.xiaoai";
                        break;
                    default:
                        wearPackage = "com.mobvoi.ticwear.sidewearvoicesearch";
                        break;
                }
            } else {
                wearPackage = "com.google.android.wearable.app";
            }
        }
        return wearPackage;
    }

    public final void init(Context context) {
        boolean initialized = this.initialized;
        if (!initialized) {
            // The China flag is cached in a static field, so it is looked up once per process and
            // shared by every instance.
            if (ProtoBundleConverter.cachedFlag == null) {
                ProtoBundleConverter.cachedFlag = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            }
            this.isCn = ProtoBundleConverter.cachedFlag.booleanValue();
            this.isUnifiedDevice = context.getPackageManager().hasSystemFeature("com.google.clockwork.unified");
            this.isKiosk = context.getPackageManager().hasSystemFeature("com.google.health.kiosk");
            context.getPackageManager().hasSystemFeature("com.google.clockwork.hardware.display_offload");
            PackageManager pm = context.getPackageManager();
            // NFC counts as present if either plain NFC or host card emulation is declared.
            hasNfc = pm.hasSystemFeature("android.hardware.nfc") || pm.hasSystemFeature("android.hardware.nfc.hce");
            this.initialized = true;
        }
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        indentingPrinter.increaseIndent();
        // BLE priority updates are reported as allowed only when iosMode is set and the property
        // reads exactly "true"; SMS support is reported as the inverse of iosMode.
        indentingPrinter.printlnKeyValue("allowBlePriorityModeUpdates", this.iosMode && TextUtils.equals("true", getSystemProperty("ro.bluetooth.ble_priority")));
        indentingPrinter.printlnKeyValue("alternativeLauncher", getLauncherPackage());
        for (String str : (Set<String>) getNotificationWhitelist()) {
            indentingPrinter.printlnKeyValue("foregoundNotificationWhitelistedPackage", str);
        }
        // Before init, the exception comes from this isChinaDevice call, after the first keys are
        // already printed and with the indent still raised.
        indentingPrinter.printlnKeyValue("isLocalEditionDevice", isChinaDevice());
        indentingPrinter.printlnKeyValue("isPayCapable", hasNfc());
        indentingPrinter.printlnKeyValue("isSmsSupported", this.iosMode ^ true);
        indentingPrinter.printlnKeyValue("isStem1DoubleTapSupported", isStem1DoubleTapSupported());
        indentingPrinter.printlnKeyValue("isStem1LongPressSupported", isStem1LongPressSupported());
        if (initialized) {
            indentingPrinter.printlnKeyValue("isUnifiedBuild", isUnifiedDevice);
            indentingPrinter.printlnKeyValue("iosMode", iosMode);
            indentingPrinter.decreaseIndent();
            return;
        }
        throw new RuntimeException("FeatureManager used without being initialized.");
    }

    /**
     * The watch counts as standalone when the companion phone app has no launch intent. Otherwise,
     * in iosMode, it is standalone when the phone type is 0 (TelephonyManager.PHONE_TYPE_NONE);
     * outside iosMode, it is standalone when no audio output feature is declared.
     */
    public final boolean isStandalone(Context context) {
        if (context.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.wearable.phone") == null) {
            return true;
        }
        if (iosMode) {
            return ((TelephonyManager) context.getSystemService("phone")).getPhoneType() == 0;
        }
        return true ^ context.getPackageManager().hasSystemFeature("android.hardware.audio.output");
    }

    /**
     * Any reflection failure, including the class or method being absent, yields an empty string
     * rather than an exception.
     */
    public static String getSystemProperty(String str) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", new Class[]
                {
                    String.class
                }).invoke(null, new Object[]{str});
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLauncherPackage() {
        return getSystemProperty("ro.launcher.package");
    }

    public final boolean isKiosk() {
        if (initialized) {
            return isKiosk;
        }
        throw new RuntimeException("FeatureManager used without being initialized.");
    }

    public final boolean isChinaDevice() {
        if (initialized) {
            return isCn;
        }
        throw new RuntimeException("FeatureManager used without being initialized.");
    }

    public final boolean hasNfc() {
        if (initialized) {
            return hasNfc;
        }
        throw new RuntimeException("FeatureManager used without being initialized.");
    }

    /**
     * Only the exact string "true" counts, so "1" or "TRUE" read as false.
     */
    public final boolean isStem1DoubleTapSupported() {
        return TextUtils.equals("true", getSystemProperty("ro.stem_1.double_tap"));
    }

    public final boolean isStem1LongPressSupported() {
        return TextUtils.equals("true", getSystemProperty("ro.stem_1.long_press"));
    }
}
