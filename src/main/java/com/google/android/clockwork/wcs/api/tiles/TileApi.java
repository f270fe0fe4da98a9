package com.google.android.clockwork.wcs.api.tiles;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * One tile's remote side: the host tells it when it gains or loses focus and asks it to update.
 */
public interface TileApi extends IInterface {
  int setFocus() throws RemoteException;

  int setBlur() throws RemoteException;

  int update() throws RemoteException;
}
