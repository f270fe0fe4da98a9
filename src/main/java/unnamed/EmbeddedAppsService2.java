package unnamed;

import android.os.IInterface;

public interface EmbeddedAppsService2 extends IInterface {
    void downloadAndInstall(String str, AssetSyncCallback assetSyncCallback);
}
