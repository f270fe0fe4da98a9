/*
 * Binder interface with a single call: a download-and-install request that is answered through an
 * AssetSyncCallback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface EmbeddedAppsService2 extends IInterface {
    void downloadAndInstall(String str, AssetSyncCallback assetSyncCallback) throws RemoteException;
}
