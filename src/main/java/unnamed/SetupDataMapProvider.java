/*
 * Supplies the map for the setup data item in one of two modes. Mode 0 wraps an OemSetupData and
 * builds a new map at SetupPaths.oemSetupInfoPath on each getDataMap call, copying dataItem and
 * attaching the product and watch frame images. Any other mode returns the single map built by the
 * SystemInfo constructor, which sets has_oem_info to false.
 */
package unnamed;

import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.gms.wearable.DataMap;

public final class SetupDataMapProvider implements DataMapProvider {
    private final int mode;
    public final Object value;

    @Override
    public final WearableHelper getDataMap() {
        switch (mode) {
            case 0:
                Object setupData = this.value;
                // Both images use the same imagePackage, and each is skipped when its resource id
                // is -1 or the resource can't be opened.
                WearableHelper fromPath = WearableHelper.create(SetupPaths.oemSetupInfoPath);
                ((DataMap) fromPath.primary).putAll(((OemSetupData) setupData).dataItem);
                OemSetupData.putAsset(((OemSetupData) setupData).assetLoader, ((OemSetupData) setupData).imagePackage, ((OemSetupData) setupData).imageResId, fromPath, "product_image");
                OemSetupData.putAsset(((OemSetupData) setupData).assetLoader, ((OemSetupData) setupData).imagePackage, ((OemSetupData) setupData).watchFrameResId, fromPath, "watch_frame_image");
                return fromPath;
            default:
                // Returns the same object on every call, so keys added to it, such as source_mac,
                // remain for later writes and retries.
                return (WearableHelper) this.value;
        }
    }

    public SetupDataMapProvider(OemSetupData oemSetupData, int mode) {
        this.mode = mode;
        this.value = oemSetupData;
    }

    public SetupDataMapProvider(SystemInfo systemInfo, int mode) {
        this.mode = mode;
        String[] colorKeys = OemSetupData.COLOR_KEYS;
        WearableHelper fromPath = WearableHelper.create(SetupPaths.oemSetupInfoPath);
        ((DataMap) fromPath.primary).putBoolean("has_oem_info", false);
        WearUtils.addSystemInfo(systemInfo, (DataMap) fromPath.primary);
        this.value = fromPath;
    }
}
