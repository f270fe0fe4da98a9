/*
 * Carries the enable flag and the counters for account sync. AccountSyncController reads them and
 * increments each one through its incrementCounter, which skips null counters and only logs when
 * counting is disabled.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.common.logging.defs.Counter;

/** Collection of Counters logged by the AccountSync system. */
public final class AccountSyncCounters {
    /**
     * When false, increments are written to the log as would-be increments but not recorded.
     */
    public final boolean countersEnabled;

    /**
     * fetchRequest counts each fetch command sent, and fetchSuccess counts each event 6 reply
     * handled.
     */
    public final Counter fetchRequest;
    public final Counter fetchSuccess;
    // Incremented in AccountSyncController.sendCommand.
    public final Counter removeRequest;
    /**
     * Incremented when the remote side acknowledges a removal with event 1.
     */
    public final Counter removeSuccess;
    // Incremented in AccountSyncController.sendCommand.
    public final Counter transferStartRequest;
    // Incremented in AccountSyncController#processEvent when the remote side
    // is accepting accounts.
    public final Counter transferStartSuccess;

    // Incremented whenever a transfer is started via TransferAgent#start().
    public final Counter transferRequest;

    /**
     * Incremented when event 3 reports a successful transfer on the remote side.
     */
    public final Counter remoteTransferSuccess;

    // AccountSyncController.handleSuccess#local=true
    public final Counter localTransferSuccess;

    // AccountSyncController.handleError
    public final Counter streamError;

    /**
     * The constructor is package-private, so instances are built within this package; the
     * arguments map to the fields in order.
     */
    AccountSyncCounters(boolean countersEnabled, Counter fetchRequest, Counter fetchSuccess,
            Counter removeRequest, Counter removeSuccess, Counter transferStartRequest,
            Counter transferStartSuccess, Counter transferRequest, Counter remoteTransferSuccess,
            Counter localTransferSuccess, Counter streamError) {
        this.countersEnabled = countersEnabled;
        this.fetchRequest = fetchRequest;
        this.fetchSuccess = fetchSuccess;
        this.removeRequest = removeRequest;
        this.removeSuccess = removeSuccess;
        this.transferStartRequest = transferStartRequest;
        this.transferStartSuccess = transferStartSuccess;
        this.transferRequest = transferRequest;
        this.remoteTransferSuccess = remoteTransferSuccess;
        this.localTransferSuccess = localTransferSuccess;
        this.streamError = streamError;
    }
}
