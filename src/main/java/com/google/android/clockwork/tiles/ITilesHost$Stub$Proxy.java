/*
 * Client-side proxy that turns an ITilesHost call into a Binder transaction on the wrapped
 * IBinder, tagged with the interface descriptor string.
 */
package com.google.android.clockwork.tiles;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public final class ITilesHost$Stub$Proxy extends BaseProxy implements ITilesHost {
    ITilesHost$Stub$Proxy(IBinder binder) {
        super(binder, "com.google.android.clockwork.tiles.ITilesHost");
    }

    public final void updateTileData(int tileId, TileData data) throws RemoteException {
        Parcel dataParcel = obtainAndWriteInterfaceToken();
        dataParcel.writeInt(tileId);
        Codecs.writeParcelable(dataParcel, data);
        // Code 3 must match the TileData case in ITilesHost$Stub.dispatchTransaction, which reads
        // the tile id and then the parcelable in this same order.
        transactAndReadExceptionReturnVoid(3, dataParcel);
    }
}
