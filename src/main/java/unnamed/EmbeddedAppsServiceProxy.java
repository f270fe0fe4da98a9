/*
 * Caller-side proxy that sends downloadAndInstall one-way as transaction code 1. It writes the
 * string first and the callback second, which is the order EmbeddedAppsServiceStub reads them.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.aidl.BaseProxy;

public final class EmbeddedAppsServiceProxy extends BaseProxy implements EmbeddedAppsService2 {
    public EmbeddedAppsServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.clockwork.appsync.IEmbeddedAppsService");
    }

    @Override
    public final void downloadAndInstall(String str, AssetSyncCallback assetSyncCallback) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(str);
        // The callback is sent as a binder so that the receiving process can call methods back on
        // it.
        com.google.android.aidl.Codecs.writeStrongBinder(obtainAndWriteInterfaceToken, assetSyncCallback);
        transactOneway(1, obtainAndWriteInterfaceToken);
    }
}
