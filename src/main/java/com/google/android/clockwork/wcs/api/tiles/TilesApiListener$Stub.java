/*
 * Listener side of TilesApiListener: dispatchTransaction reads the arguments for each of three
 * one-way callbacks and calls the matching abstract method on a subclass. No reply is written,
 * since the proxy sends these calls one-way. asInterface yields the local listener for an
 * in-process binder or a TilesApiListener$Stub$Proxy otherwise.
 */
package com.google.android.clockwork.wcs.api.tiles;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData;
import java.util.List;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of TilesApiListener: reads each call in the order TilesApiListener$Stub$Proxy writes it. */
public abstract class TilesApiListener$Stub extends BaseStub implements TilesApiListener {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.tiles.TilesApiListener";

  /**
   * These must match the codes used by TilesApiListener$Stub$Proxy.
   */
  static final int TRANSACTION_onTileUpdated = 1;
  static final int TRANSACTION_onVisibleTilesUpdated = 2;
  static final int TRANSACTION_onJoviTileProviderUpdated = 3;

  public TilesApiListener$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static TilesApiListener asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof TilesApiListener) {
      return (TilesApiListener) iin;
    }
    return new TilesApiListener$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onTileUpdated:
        {
          int tileId = data.readInt();
          WcsTileData tileData = (WcsTileData) Codecs.createParcelable(data, WcsTileData.CREATOR);
          // The timestamp is a long read after the parcelable, matching writeLong in the proxy;
          // reading it as an int would misread the remaining bytes.
          long timeStampMs = data.readLong();
          enforceNoDataAvail(data);
          onTileUpdated(tileId, tileData, timeStampMs);
          return true;
        }
      case TRANSACTION_onVisibleTilesUpdated:
        {
          // Elements are rebuilt as TileInstance, the same type getVisibleTiles returns, and a
          // null list arrives as null.
          List visibleTiles = data.createTypedArrayList(TileInstance.CREATOR);
          enforceNoDataAvail(data);
          onVisibleTilesUpdated(visibleTiles);
          return true;
        }
      case TRANSACTION_onJoviTileProviderUpdated:
        {
          TileInstanceConfig tileConfig = (TileInstanceConfig) Codecs.createParcelable(data, TileInstanceConfig.CREATOR);
          enforceNoDataAvail(data);
          onJoviTileProviderUpdated(tileConfig);
          return true;
        }
      default:
        {
          // Unknown codes return false and nothing is dispatched.
          return false;
        }
    }
  }
}
