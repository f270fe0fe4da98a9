package unnamed;

/**
 * One wearable APK that a companion app's package data item lists under "wearables": its package
 * name and "unbundled" flag, with the "checksum" and "apk_count" entries that
 * WearablePackageInfoProvider copies in. An apkCount of 0 means there is nothing to install.
 */
public final class WearableApkInfo {
    public final String packageName;
    public final boolean unbundled;
    public String checksum;
    public int apkCount;

    public WearableApkInfo(String packageName, boolean unbundled) {
        this.packageName = packageName;
        this.unbundled = unbundled;
    }
}
