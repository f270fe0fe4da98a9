/*
 * Service side of TilesApi: dispatchTransaction decodes each of the eleven codes and reads the
 * arguments in the order TilesApi$Stub$Proxy wrote them. It then calls the matching abstract
 * method on a subclass and writes the no-exception marker followed by the result. asInterface
 * returns the local object when the binder lives in this process and a TilesApi$Stub$Proxy
 * otherwise. Listener arguments are unwrapped with TilesApiListener$Stub.asInterface so the
 * service can send one-way tile updates back.
 */
package com.google.android.clockwork.wcs.api.tiles;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.content.ComponentName;
import com.google.android.libraries.wear.wcs.contract.tiles.ProtoTilesSchemaVersion;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import java.util.List;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of TilesApi: reads each call in the order TilesApi$Stub$Proxy writes it. */
public abstract class TilesApi$Stub extends BaseStub implements TilesApi {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.tiles.TilesApi";

  /**
   * Codes 1 to 11 are shared with the proxy by value, so renumbering one side alone sends calls to
   * the wrong method.
   */
  static final int TRANSACTION_getApiVersion = 1;
  static final int TRANSACTION_subscribe = 2;
  static final int TRANSACTION_unsubscribe = 3;
  static final int TRANSACTION_getVisibleTiles = 4;
  static final int TRANSACTION_getAvailableTiles = 5;
  static final int TRANSACTION_getMaxTileCount = 6;
  static final int TRANSACTION_addTile = 7;
  static final int TRANSACTION_removeTile = 8;
  static final int TRANSACTION_moveTile = 9;
  static final int TRANSACTION_sendRemoteViewsTileNotice = 10;
  static final int TRANSACTION_setSupportedProtoTilesSchemaVersions = 11;

  public TilesApi$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static TilesApi asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // A binder from this process returns its own object here, so calls on it skip parceling
    // entirely.
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof TilesApi) {
      return (TilesApi) iin;
    }
    return new TilesApi$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_getApiVersion:
        {
          int result = getApiVersion();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_subscribe:
        {
          // A null binder gives a null listener, which is passed to subscribe as is.
          TilesApiListener tilesApiListener = TilesApiListener$Stub.asInterface(data.readStrongBinder());
          // This runs only after the last argument is read and before the implementation is
          // called.
          enforceNoDataAvail(data);
          int result = subscribe(tilesApiListener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_unsubscribe:
        {
          TilesApiListener tilesApiListener = TilesApiListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = unsubscribe(tilesApiListener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_getVisibleTiles:
        {
          List result = getVisibleTiles();
          reply.writeNoException();
          // A null result is written as a null list, which the proxy's createTypedArrayList reads
          // back as null.
          reply.writeTypedList(result);
          return true;
        }
      case TRANSACTION_getAvailableTiles:
        {
          List result = getAvailableTiles();
          reply.writeNoException();
          reply.writeTypedList(result);
          return true;
        }
      case TRANSACTION_getMaxTileCount:
        {
          int result = getMaxTileCount();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_addTile:
        {
          // createParcelable with TileProvider.CREATOR mirrors Codecs.writeParcelable in the
          // proxy, and the provider is read before the int id.
          TileProvider tileProvider = (TileProvider) Codecs.createParcelable(data, TileProvider.CREATOR);
          int id = data.readInt();
          enforceNoDataAvail(data);
          int result = addTile(tileProvider, id);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_removeTile:
        {
          int tileId = data.readInt();
          enforceNoDataAvail(data);
          int result = removeTile(tileId);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_moveTile:
        {
          // Positions are read in the order they were written; for example, moveTile(3, 1) gives
          // origPosition 3 and newPosition 1.
          int origPosition = data.readInt();
          int newPosition = data.readInt();
          enforceNoDataAvail(data);
          int result = moveTile(origPosition, newPosition);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_sendRemoteViewsTileNotice:
        {
          int id = data.readInt();
          // The component name sits between the two ints, so id, name and notice type must be read
          // in exactly this order.
          ComponentName tileProviderName = (ComponentName) Codecs.createParcelable(data, ComponentName.CREATOR);
          int noticeType = data.readInt();
          enforceNoDataAvail(data);
          int result = sendRemoteViewsTileNotice(id, tileProviderName, noticeType);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_setSupportedProtoTilesSchemaVersions:
        {
          // Both versions use the same CREATOR, so only the read order tells minVersion from
          // maxVersion.
          ProtoTilesSchemaVersion minVersion = (ProtoTilesSchemaVersion) Codecs.createParcelable(data, ProtoTilesSchemaVersion.CREATOR);
          ProtoTilesSchemaVersion maxVersion = (ProtoTilesSchemaVersion) Codecs.createParcelable(data, ProtoTilesSchemaVersion.CREATOR);
          enforceNoDataAvail(data);
          int result = setSupportedProtoTilesSchemaVersions(minVersion, maxVersion);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      default:
        {
          // Codes outside 1 to 11 return false without reading data or writing a reply.
          return false;
        }
    }
  }
}
