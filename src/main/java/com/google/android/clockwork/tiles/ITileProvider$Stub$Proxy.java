package com.google.android.clockwork.tiles;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

/**
 * Sends the calls of {@link ITileProvider} over the binder as one-way transactions: code 1 update,
 * 2 focus, 3 blur, 5 add, 6 remove; code 4 asks for the API version and waits for the reply. The provider's stub in TileProviderService reads them in the same order.
 */
public final class ITileProvider$Stub$Proxy extends BaseProxy implements ITileProvider {
    public ITileProvider$Stub$Proxy(IBinder binder) {
        super(binder, "com.google.android.clockwork.tiles.ITileProvider");
    }

    @Override
    public final void onTileUpdate(int tileId, IBinder host) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(tileId);
        data.writeStrongBinder(host);
        transactOneway(1, data);
    }

    @Override
    public final void onTileFocus(int tileId, IBinder host) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(tileId);
        data.writeStrongBinder(host);
        transactOneway(2, data);
    }

    @Override
    public final void onTileBlur(int tileId) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(tileId);
        transactOneway(3, data);
    }

    @Override
    public final int getApiVersion() throws RemoteException {
        Parcel reply = transactAndReadException(4, obtainAndWriteInterfaceToken());
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    @Override
    public final void onTileAdd(int tileId) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(tileId);
        transactOneway(5, data);
    }

    @Override
    public final void onTileRemove(int tileId) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(tileId);
        transactOneway(6, data);
    }
}
