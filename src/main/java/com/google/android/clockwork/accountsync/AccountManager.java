package com.google.android.clockwork.accountsync;

import java.util.List;

/** The accounts of this device as account sync sees them: listed as remote accounts, removed by name and type. */
public interface AccountManager {
  void removeAccount(String name, String type);

  List getAccounts();
}
