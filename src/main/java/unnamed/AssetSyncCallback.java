/*
 * Binder callback that reports on one asset, named by a string: it has started, it has made
 * progress (with an int), it is done, or it has failed.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AssetSyncCallback extends IInterface {
    void onAssetDone(String str) throws RemoteException;

    void onAssetFailed(String str) throws RemoteException;

    void onAssetProgress(String str, int i) throws RemoteException;

    void onAssetStarted(String str) throws RemoteException;
}
