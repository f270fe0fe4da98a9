/*
 * Binder interface for sending a tile's TileData, keyed by tile id.
 */
package com.google.android.clockwork.tiles;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITilesHost extends IInterface {
    void updateTileData(int tileId, TileData data) throws RemoteException;
}
