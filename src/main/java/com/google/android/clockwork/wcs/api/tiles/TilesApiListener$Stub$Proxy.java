/*
 * Sends TilesApiListener callbacks to a remote listener binder as one-way transactions with codes
 * 1 to 3. The sender never waits for a reply and gets back no result or exception. Each method
 * writes the interface token and its arguments in the order TilesApiListener$Stub reads them.
 */
package com.google.android.clockwork.wcs.api.tiles;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData;
import java.util.List;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of TilesApiListener: writes each call in the order TilesApiListener$Stub reads it, with the same codes. Calls are one-way. */
public class TilesApiListener$Stub$Proxy extends BaseProxy implements TilesApiListener {
  public TilesApiListener$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.tiles.TilesApiListener");
  }

  @Override
  public void onTileUpdated(int tileId, WcsTileData tileData, long timeStampMs) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // onTileUpdated writes the id, then the tile data, then the timestamp as a long, and the stub
    // reads them back in this order.
    data.writeInt(tileId);
    Codecs.writeParcelable(data, tileData);
    data.writeLong(timeStampMs);
    transactOneway(1, data);
  }

  @Override
  public void onVisibleTilesUpdated(List visibleTiles) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeTypedList(visibleTiles);
    transactOneway(2, data);
  }

  @Override
  public void onJoviTileProviderUpdated(TileInstanceConfig tileConfig) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, tileConfig);
    transactOneway(3, data);
  }
}
