/*
 * Account sync service contract: clients register or unregister a listener and fetch the list of
 * results.
 */
package com.google.android.clockwork.accountsync;

import android.os.IInterface;

import java.util.List;

public interface IAccountSyncService extends IInterface
{
  public abstract void registerListener(IAccountSyncServiceListener listener);
  
  public abstract List getResults();
  
  public abstract void unregisterListener(IAccountSyncServiceListener listener);
}
