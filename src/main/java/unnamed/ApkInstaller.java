package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.clockwork.packagemanager.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * Installs the wearable APKs that the phone syncs as data item assets: writes an asset to a
 * temporary APK file, and hands a package's data item to the system installer.
 */
public final class ApkInstaller {

    private ApkInstaller() {}

    /**
     * Copies the asset behind the descriptor to a new file in the cache directory, unpacking it
     * when the phone sent it gzip-compressed. The descriptor is closed. Returns null when the
     * file cannot be written.
     */
    public static File createTempApk(Context context, ParcelFileDescriptor pfd, String packageName, String algorithm) {
        File file = null;
        try (InputStream raw = new ParcelFileDescriptor.AutoCloseInputStream(pfd)) {
            file = File.createTempFile(packageName, ".apk", context.getCacheDir());
            InputStream in = "gzip".equalsIgnoreCase(algorithm) ? new GZIPInputStream(raw) : raw;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException e) {
            LogUtil.errorWithThrowable("PkgMgrPvtUtil", e, "Could not write temp apk for " + packageName);
            if (file != null) {
                file.delete();
            }
            return null;
        }
    }

    /**
     * Asks the system installer to install the APK of a package's data item. The installer reads
     * the asset from the item itself; the extras say how it is compressed and which companion
     * sent it, and whether it is another app than this one. Without an installer on the device nothing is sent.
     */
    public static void installApk(Context context, String packageName, String wearablePackageName, boolean thirdParty, String algorithm, int companionSdkVersion, int companionDeviceVersion) {
        String installer = CompanionUtil.getRequiredInstallerPackage(context);
        if (installer == null) {
            LogUtil.error("PkgMgrPvtUtil", "No installer for ".concat(String.valueOf(wearablePackageName)));
            return;
        }
        Uri itemUri = Uri.parse("wear://*" + Constants.PACKAGE_PREPEND_PATH + "/" + packageName);
        Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE", itemUri)
                .setPackage(installer)
                .putExtra("android.intent.extra.INSTALLER_PACKAGE_NAME", packageName)
                .putExtra("wearable_package_name", wearablePackageName)
                .putExtra("third_party", thirdParty)
                .putExtra("compression_alg", algorithm)
                .putExtra("companion_sdk_version", companionSdkVersion)
                .putExtra("companion_device_version", companionDeviceVersion)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CompanionUtil.startActivitySafely(context, intent);
    }
}
