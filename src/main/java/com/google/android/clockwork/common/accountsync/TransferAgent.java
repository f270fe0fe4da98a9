package com.google.android.clockwork.common.accountsync;

import java.io.Closeable;
import java.util.List;

/** Transfers accounts to or from another device. */
public interface TransferAgent extends Closeable {
    /**
     * Starts a transfer of the given accounts and reports results to the controller; close() ends
     * it.
     */
    void start(List accountsToBootstrap, AccountSyncController$1 controller);
}
