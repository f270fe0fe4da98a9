/*
 * Holds an enabled flag and thirteen counters, one per outcome of a smart device transfer, such as
 * a cancelled bootstrap, a message timeout or a target mode that is already enabled. All fields
 * are final and public, so a built instance never changes.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.common.logging.defs.Counter;

public final class SmartDeviceCounters {
    /**
     * Stored as given; nothing in this class reads it, so the code that uses the counters decides
     * what the flag changes.
     */
    public final boolean countersEnabled;
    /**
     * Counter for outcomes that none of the named counters cover.
     */
    public final Counter other;
    public final Counter bootstrapCancelled;
    public final Counter accountBootstrapError;
    public final Counter wifiBootstrapError;
    public final Counter remoteDeviceError;
    public final Counter directTransferPipeError;
    public final Counter encryptionSetupError;
    public final Counter accountChallengeServerError;
    public final Counter accountTransferSetupError;
    public final Counter messageTimeoutError;
    public final Counter sessionTerminated;
    public final Counter targetModeAlreadyEnabled;
    public final Counter targetModeNotEnabled;

    /**
     * Package-private, so only code in this package builds instances. Each argument goes to the
     * field of the same name in order, and as twelve of them share the Counter type, swapping two
     * still compiles.
     */
    SmartDeviceCounters(final boolean countersEnabled, final Counter other, final Counter bootstrapCancelled, final Counter accountBootstrapError, final Counter wifiBootstrapError, final Counter remoteDeviceError, final Counter directTransferPipeError, final Counter encryptionSetupError, final Counter accountChallengeServerError, final Counter accountTransferSetupError, final Counter messageTimeoutError, final Counter sessionTerminated, final Counter targetModeAlreadyEnabled, final Counter targetModeNotEnabled) {
        this.countersEnabled = countersEnabled;
        this.other = other;
        this.bootstrapCancelled = bootstrapCancelled;
        this.accountBootstrapError = accountBootstrapError;
        this.wifiBootstrapError = wifiBootstrapError;
        this.remoteDeviceError = remoteDeviceError;
        this.directTransferPipeError = directTransferPipeError;
        this.encryptionSetupError = encryptionSetupError;
        this.accountChallengeServerError = accountChallengeServerError;
        this.accountTransferSetupError = accountTransferSetupError;
        this.messageTimeoutError = messageTimeoutError;
        this.sessionTerminated = sessionTerminated;
        this.targetModeAlreadyEnabled = targetModeAlreadyEnabled;
        this.targetModeNotEnabled = targetModeNotEnabled;
    }
}
