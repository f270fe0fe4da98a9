/*
 * Passes a TransferAgent's events to an AccountSyncController. send wraps outgoing bytes in a type
 * 3 account message, onComplete reports success, and both onError forms end in handleError, the
 * Error form after becoming an AccountSyncError.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.accountsync.nano.SmartDevicePayload;

import java.util.Arrays;
import java.util.regex.Matcher;
import com.google.android.clockwork.common.accountsync.AccountSyncError;

public final class TransferAgent$Callback {
    public final AccountSyncController controller;

    TransferAgent$Callback(final AccountSyncController controller) {
        this.controller = controller;
    }

    /** Bytes the transfer wrote go to the remote side as a smart device payload. */
    public final void send(final byte[] data) {
        this.controller.logD("sendSmartDevicePayload, length: %d", data.length);
        final AccountSyncController.AccountMessageBuilder builder = new AccountSyncController.AccountMessageBuilder(this.controller);
        builder.type = 3;
        builder.smartDevicePayload = new SmartDevicePayload();
        // The payload gets its own copy, so later changes to the caller's buffer don't alter the
        // message.
        builder.smartDevicePayload.data = Arrays.copyOf(data, data.length);
        this.controller.writeMessage(builder.build());
    }

    /** The local transfer finished. */
    public final void onComplete() {
        this.controller.handleSuccess(true);
    }

    /**
     * A local transfer error; its smart device code is the one its description carries
     * ("... (code:N) ..."), or 0.
     */
    public final void onError(final Error error) {
        int smartDeviceErrorCode = 0;
        // String.valueOf turns a null description into the text "null" rather than a null the
        // matcher would reject. matches needs the whole text to fit the pattern, not just part of
        // it.
        final Matcher matcher = Error.CODE_PATTERN.matcher(String.valueOf(error.mDescription));
        if (matcher.matches()) {
            smartDeviceErrorCode = Integer.parseInt(matcher.group(1));
        }
        // Every field but the code is carried over unchanged.
        onError(new AccountSyncError(error.version, error.mError, error.mSource, error.mDescription,
                error.mFireTimeMS, error.mLocal, smartDeviceErrorCode));
    }

    public final void onError(final AccountSyncError accountSyncError) {
        this.controller.handleError(accountSyncError);
    }
}
