package com.google.android.clockwork.tiles;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The calls a tiles host makes on a tile provider service. The host passes its own ITilesHost
 * binder, to which the provider sends the tile's data.
 */
public interface ITileProvider extends IInterface {
    /** Asks for fresh data for the tile; the provider answers through the given host. */
    void onTileUpdate(int tileId, IBinder host) throws RemoteException;

    /** The tile became visible; the provider may answer through the given host. */
    void onTileFocus(int tileId, IBinder host) throws RemoteException;

    /** The tile is no longer visible. */
    void onTileBlur(int tileId) throws RemoteException;

    /** The provider's API version; providers above 0 are told when their tiles are added and removed. */
    int getApiVersion() throws RemoteException;

    /** The tile was added to the host's tiles. */
    void onTileAdd(int tileId) throws RemoteException;

    /** The tile was removed from the host's tiles. */
    void onTileRemove(int tileId) throws RemoteException;
}
