package com.google.android.clockwork.home.dataproviders;

import android.os.RemoteException;

/** Action that will run using a binder with an initialized provider connection. */
public interface ProviderAction {
  /** Runs the provider action. */
  void doWithProvider(Object binder) throws RemoteException;
}
