package com.google.android.clockwork.wcs.dataproviders;

import android.os.RemoteException;

/** Interface for sending a call to a provider. */
public interface ProviderAction {

  /** Performs this action with the given provider connection. */
  public abstract void doWithProvider(Object binderWrapper) throws RemoteException;
}
