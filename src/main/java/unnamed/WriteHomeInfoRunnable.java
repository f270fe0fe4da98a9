/*
 * Collects version, screen, hardware and build facts about the watch into a SimpleDataMap and
 * writes it as a data item on the local node at HOME_INFO_URI. Each package lookup falls back to 0
 * or an empty string when the package is not found, so one missing value does not stop the write.
 * Some keys depend on the SDK level: SIM_MCCMNC appears only below R, and BUILD_NUMBER and
 * SERIAL_NUMBER only from R. The write's outcome goes to WriteHomeInfoCallback, which logs through
 * eventLoggerProvider.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import android.os.SystemProperties;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import javax.inject.Provider;

public final class WriteHomeInfoRunnable extends NamedRunnable {
    /**
     * Yields a Shim whose delegate is used as the Context for every lookup below.
     */
    private final Provider contextProvider;
    private final Provider dataClientProvider;
    private final Provider protoConverterProvider;
    public final Provider eventLoggerProvider;

    public WriteHomeInfoRunnable(
            Provider contextProvider,
            Provider dataClientProvider,
            Provider protoConverterProvider,
            Provider eventLoggerProvider) {
        super("WriteHomeInfoRunnable");

        this.contextProvider = contextProvider;
        this.dataClientProvider = dataClientProvider;
        this.protoConverterProvider = protoConverterProvider;

        Preconditions.checkNotNull(eventLoggerProvider);
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public final void run() {
        Shim contextHolder = (Shim) this.contextProvider.get();
        SimpleDataMap bundle = new SimpleDataMap();

        int versionCode;
        // Looks up the version code and name of this app's own package, each in its own try, so a
        // failure defaults only that key.
        try {
            PackageManager pm = ((Context) contextHolder.delegate).getPackageManager();
            String pkgName = ((Context) contextHolder.delegate).getPackageName();
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("HomeConfig", "Home package version code not found.");
            versionCode = 0;
        }
        bundle.putInt("HOME_VERSION_CODE", versionCode);

        String versionName;
        try {
            PackageManager pm = ((Context) contextHolder.delegate).getPackageManager();
            String pkgName = ((Context) contextHolder.delegate).getPackageName();
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("HomeConfig", "Home package version name not found.");
            versionName = "";
        }
        bundle.putString("HOME_VERSION_NAME", versionName);

        // Runs the same lookups for the Google Play services package; on devices without it both
        // keys get 0 and an empty string.
        int gmsVersionCode;
        try {
            PackageManager pm = ((Context) contextHolder.delegate).getPackageManager();
            String pkgName = "com.google.android.gms";
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            gmsVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("HomeConfig", "GMS package version code not found.");
            gmsVersionCode = 0;
        }
        bundle.putInt("GMS_CORE_VERSION_CODE", gmsVersionCode);

        String gmsVersionName;
        try {
            PackageManager pm = ((Context) contextHolder.delegate).getPackageManager();
            String pkgName = "com.google.android.gms";
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            gmsVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("HomeConfig", "GMS package version name not found.");
            gmsVersionName = "";
        }
        bundle.putString("GMS_CORE_VERSION_NAME", gmsVersionName);

        android.content.res.Configuration config =
                ((Context) contextHolder.delegate).getResources().getConfiguration();
        // Configuration.isScreenRound reports whether the display is round.
        bundle.putBoolean("IS_CIRCULAR", config.isScreenRound());

        bundle.putString("BUILD_TYPE", Build.TYPE);
        bundle.putString("BUILD_FINGERPRINT", Build.FINGERPRINT);
        // The minimum companion version comes from an integer resource of this app.
        bundle.putInt("COMPANION_MINIMUM_VERSION_CODE",
                ((Context) contextHolder.delegate).getResources().getInteger(2131492897));

        PackageManager pm2 = ((Context) contextHolder.delegate).getPackageManager();
        bundle.putBoolean("HAS_WIFI", pm2.hasSystemFeature("android.hardware.wifi"));

        boolean supportsEsim = false;
        // eSIM support is checked only from Android P; older releases report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageManager pm3 = ((Context) contextHolder.delegate).getPackageManager();
            supportsEsim = pm3.hasSystemFeature("android.hardware.telephony.euicc");
        }
        bundle.putBoolean("SUPPORTS_ESIM", supportsEsim);

        bundle.putInt("WEAR_ANDROID_SDK_VERSION", Build.VERSION.SDK_INT);
        bundle.putStringArray("SUPPORTED_ABIS", Build.SUPPORTED_ABIS);

        // Only below Android R; from R this key is absent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            TelephonyManager tm = (TelephonyManager) ((Context) contextHolder.delegate)
                    .getSystemService("phone");
            String mccmnc = tm.getSimOperator();
            String value = "";
            if (!TextUtils.isEmpty(mccmnc)) {
                // Pad a two-digit MNC to three digits
                if (mccmnc.length() == 5) {
                    // For example, "31026" becomes "310026"; a six-digit value passes through
                    // unchanged.
                    value = mccmnc.substring(0, 3) + "0" + mccmnc.substring(3);
                } else {
                    value = mccmnc;
                }
            } else {
                // With no SIM operator the subscriber ID is used; a SecurityException leaves the
                // empty string.
                try {
                    value = tm.getSubscriberId();
                } catch (SecurityException e) {
                    // ignored
                }
            }
            bundle.putString("SIM_MCCMNC", value);
        }

        // WATCH_SKU is null when the property is unset, since null is the default passed.
        bundle.putString("WATCH_SKU", SystemProperties.get("ro.oem.sku", null));

        // From Android R the display build ID and the serial number are added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bundle.putString("BUILD_NUMBER", Build.DISPLAY);
            bundle.putString("SERIAL_NUMBER", Build.getSerial());
        }

        ListenableDataApiWriter dataClient = (ListenableDataApiWriter) this.dataClientProvider.get();
        String path = SettingsUris.HOME_INFO_URI;
        WearUtils serializer = (WearUtils) this.protoConverterProvider.get();

        // The map is serialized with WearUtils.serializeBundle and written with no assets. The
        // callback runs on the completing thread through the direct executor.
        ListenableFuture future = dataClient.putDataItemOnLocalNode(path, WearUtils.serializeBundle(bundle), ListenableDataApiWriter.NO_ASSETS);
        WriteHomeInfoCallback callback = new WriteHomeInfoCallback(this, future);

        future.addListener(callback, MoreExecutors.directExecutor());
    }
}
