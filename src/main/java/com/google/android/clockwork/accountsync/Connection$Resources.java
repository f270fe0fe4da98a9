package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.protocomm.ConnectionStateListener;

/** The resources available for a Connection. */
public interface Connection$Resources {
  /** Returns the string remote id for talking to the target, if it is known. */
  String getRemoteId();

  /** Returns a suitable controller for the configuration of this Connection. */
  AccountSyncController getController(AccountSyncController.Callback callback,
          ConnectionStateListener listener);

  /** Writes the resources' settings for a service dump. */
  void dump(IndentingPrintWriter writer);
}
