/*
 * Caller-side proxy for AssetSyncCallback. Each method writes the interface token and its
 * arguments into a parcel and sends it one-way, so the call returns without waiting for a reply.
 * The transaction codes 1 to 4 and the order of the arguments must stay in step with the switch in
 * AssetSyncCallbackStub.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.aidl.BaseProxy;

public final class AssetSyncCallbackProxy extends BaseProxy implements AssetSyncCallback {
    public AssetSyncCallbackProxy(IBinder iBinder) {
        // This is the same descriptor string that AssetSyncCallbackStub passes to its base class,
        // so both ends name one interface.
        super(iBinder, "com.google.android.clockwork.appsync.IAssetSyncCallback");
    }

    @Override
    public final void onAssetDone(String str) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(str);
        // A fixed 200 follows the name. The stub's case for code 4 reads a string and then an int,
        // so the two sides must change together.
        obtainAndWriteInterfaceToken.writeInt(200);
        transactOneway(4, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void onAssetFailed(String str) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(str);
        transactOneway(3, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void onAssetProgress(String str, int i) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeInt(i);
        transactOneway(2, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void onAssetStarted(String str) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(str);
        transactOneway(1, obtainAndWriteInterfaceToken);
    }
}
