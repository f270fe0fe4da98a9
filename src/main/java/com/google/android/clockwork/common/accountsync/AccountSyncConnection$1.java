package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.common.protocomm.Controller$Callback;

/**
 * The controller callback of an AccountSyncConnection: a controller timeout always ends the
 * connection, even when it is no longer active.
 */
public final class AccountSyncConnection$1 implements Controller$Callback {
  public final AccountSyncConnection this$0;

  public AccountSyncConnection$1(AccountSyncConnection connection) {
    this.this$0 = connection;
  }

  @Override
  public void onConnected() {
  }

  @Override
  public void onTimeout() {
    this$0.callback.onStopped();
  }
}
