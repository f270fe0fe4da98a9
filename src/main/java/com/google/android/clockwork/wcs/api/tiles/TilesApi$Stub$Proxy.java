/*
 * Sends TilesApi calls to a remote binder, with one transaction code per method from 1 to 11
 * matching TilesApi$Stub. Each method writes the interface token and then its arguments in a fixed
 * order, transacts, reads one result and recycles the reply. List results are rebuilt with the
 * CREATOR of their element type: TileInstance for visible tiles and TileProvider for available
 * tiles. Listeners go across as binders so the service can call them back.
 */
package com.google.android.clockwork.wcs.api.tiles;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.content.ComponentName;
import com.google.android.libraries.wear.wcs.contract.tiles.ProtoTilesSchemaVersion;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import java.util.List;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of TilesApi: writes each call in the order TilesApi$Stub reads it, with the same codes. */
public class TilesApi$Stub$Proxy extends BaseProxy implements TilesApi {
  public TilesApi$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.tiles.TilesApi");
  }

  @Override
  public int getApiVersion() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(1, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int subscribe(TilesApiListener tilesApiListener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // The listener goes across as its binder, and the stub rebuilds it with
    // TilesApiListener$Stub.asInterface.
    Codecs.writeStrongBinder(data, tilesApiListener);
    Parcel reply = transactAndReadException(2, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int unsubscribe(TilesApiListener tilesApiListener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(data, tilesApiListener);
    Parcel reply = transactAndReadException(3, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public List getVisibleTiles() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(4, data);
    // createTypedArrayList builds new element objects, so the list stays usable after the reply is
    // recycled; a null list from the service comes back as null.
    List result = reply.createTypedArrayList(TileInstance.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public List getAvailableTiles() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(5, data);
    // Unlike getVisibleTiles, the elements here are TileProvider objects.
    List result = reply.createTypedArrayList(TileProvider.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public int getMaxTileCount() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // Like getApiVersion, this sends only the token and reads one int.
    Parcel reply = transactAndReadException(6, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int addTile(TileProvider tileProvider, int id) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // The provider is written before the id and the stub reads them in this order, so swapping the
    // two writes would mix up the fields.
    Codecs.writeParcelable(data, tileProvider);
    data.writeInt(id);
    Parcel reply = transactAndReadException(7, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int removeTile(int tileId) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(tileId);
    Parcel reply = transactAndReadException(8, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int moveTile(int origPosition, int newPosition) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // origPosition is written first; for example, moveTile(2, 0) arrives at the stub as
    // origPosition 2 and newPosition 0.
    data.writeInt(origPosition);
    data.writeInt(newPosition);
    Parcel reply = transactAndReadException(9, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int sendRemoteViewsTileNotice(int id, ComponentName tileProviderName, int noticeType) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // Three fields go in the order id, component name, notice type, matching the reads in
    // TilesApi$Stub.
    data.writeInt(id);
    Codecs.writeParcelable(data, tileProviderName);
    data.writeInt(noticeType);
    Parcel reply = transactAndReadException(10, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int setSupportedProtoTilesSchemaVersions(ProtoTilesSchemaVersion minVersion, ProtoTilesSchemaVersion maxVersion) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // minVersion goes before maxVersion, because the stub assigns the first parcelable it reads to
    // minVersion.
    Codecs.writeParcelable(data, minVersion);
    Codecs.writeParcelable(data, maxVersion);
    Parcel reply = transactAndReadException(11, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
}
