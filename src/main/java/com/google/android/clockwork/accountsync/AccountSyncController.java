/*
 * Drives one account sync session by trading AccountMessage protos with the remote side. On
 * connect, queued operations are taken from the front one at a time. Each sends a command, and the
 * matching reply event (or a local transfer success) records a Result and starts the next
 * operation. When the queue is empty, onComplete receives the collected results. Incoming commands
 * are served in the other direction: removing accounts, starting a TransferAgent transfer, listing
 * accounts or acknowledging a stop. Errors from either side become failure results, and local ones
 * are forwarded to the peer while connected. Counters are updated along the way, but only recorded
 * when enabled.
 */
package com.google.android.clockwork.accountsync;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.accountsync.nano.Account;
import com.google.android.clockwork.accountsync.nano.AccountMessage;
import com.google.android.clockwork.accountsync.nano.Command;
import com.google.android.clockwork.accountsync.nano.Event;
import com.google.android.clockwork.accountsync.nano.SmartDevicePayload;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.protocomm.BaseController;
import com.google.android.clockwork.common.protocomm.Controller;
import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.clockwork.common.streams.StreamWriter;
import com.google.android.gms.smartdevice.d2d.BootstrapAccount;
import com.google.android.gms.smartdevice.d2d.SmartDeviceD2DStatusCodes;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;
import com.google.android.clockwork.common.protocomm.Controller$Callback;
import com.google.android.clockwork.common.accountsync.AccountSyncError;
import com.google.android.clockwork.common.accountsync.Operation;
import com.google.android.clockwork.common.accountsync.RemoteAccount;
import com.google.android.clockwork.common.accountsync.Result;
import com.google.android.clockwork.common.accountsync.Result$Builder;

/**
 * Runs account sync operations over a connection.
 *
 * <p>Once connected, operations are executed one at a time until the list of operations is
 * exhausted, after which the session completes.  Both sides communicate by exchanging
 * {@link AccountMessage} protos.
 */
public class AccountSyncController extends BaseController {
    /**
     * Log tag, also used by AccountMessageBuilder when it warns about an unknown message type.
     */
    public static final String TAG = AccountSyncController.class.getSimpleName();

    /** Processes operations sequentially on this connection. */
    private static final int MODE_MULTI_SHOT = 1;

    /** Has no operations of its own and only answers the remote side. */
    private static final int MODE_SINGLE_SHOT = 2;

    private final AccountSyncCounters counters;
    private final CwEventLogger eventLogger;
    private final SmartDeviceCounters smartDeviceCounters;
    private final AccountManager accountManager;
    /**
     * When true, an incoming start-transfer command is answered with event 4 instead of starting a
     * transfer.
     */
    private final boolean isAccountManagementRestricted;

    /** Operations still to be executed. */
    private final List operations;

    /**
     * Results are appended in the order operations finish, and this same list object is handed to
     * onComplete.
     */
    private final List results;
    /**
     * Created once in the constructor from this controller and passed to both transferAgent.start
     * calls, on the receiving and the sending side.
     */
    private final TransferAgent$Callback transferCallback;
    public final TransferAgent transferAgent;

    /**
     * Prefix for lines written by logIUncond and logD, built from this instance and the remote id.
     */
    public final String logId;

    /** Current mode of this controller, set from the initial list of operations. */
    private int mode;

    /**
     * Receives the results in notifyComplete; the same object is also passed to the base class.
     */
    private Callback callback;
    /**
     * Operation whose reply is awaited; results created by events, successes and errors are
     * attributed to it. It is only assigned in processNextOperation, so in single-shot mode it
     * stays null and results carry a null operation.
     */
    private Operation currentOperation;

    /**
     * Creates a new controller.
     *
     * @param ioProvider the I/O provider facilitating communication between the phone and watch
     * @param list list of operations to execute; if empty, the controller only answers the
     *     remote side
     * @param callback callback for events on this controller
     */
    public AccountSyncController(CwEventLogger eventLogger, IOProvider ioProvider,
            TransferAgent transferAgent, AccountManager accountManager, List list,
            Callback callback, boolean isAccountManagementRestricted,
            AccountSyncCounters counters, SmartDeviceCounters smartDeviceCounters) {
        super(ioProvider, callback);

        this.transferCallback = new TransferAgent$Callback(this);
        this.eventLogger = eventLogger;
        this.counters = counters;
        this.smartDeviceCounters = smartDeviceCounters;
        // Mode is fixed here: zero operations gives single-shot, so processNextOperation does
        // nothing and the controller only reacts to the peer.
        this.mode = list.isEmpty() ? MODE_SINGLE_SHOT : MODE_MULTI_SHOT;

        this.transferAgent = transferAgent;
        this.accountManager = accountManager;
        this.operations = new ArrayList<>();
        this.isAccountManagementRestricted = isAccountManagementRestricted;
        // The operations are copied into a fresh list, so removing from its front never touches
        // the caller's list.
        this.operations.addAll(list);
        this.callback = callback;
        this.results = new ArrayList<>();
        logId = CalendarFilter.instancePrefix(this, ioProvider.remoteId);
    }

    @Override
    public final void handleConnected() {
        logIUncond("connected");
        // Starts the first operation. In single-shot mode this returns at once and the controller
        // waits for the remote side.
        processNextOperation();
    }

    /**
     * Sends the command that matches the head operation: type 1 sends command 1 with its accounts,
     * type 2 sends command 2, and type 3 sends command 5. The reply event or the local transfer
     * success calls back here, so operations run strictly one after another. An unknown type is
     * only logged, so no command goes out and nothing advances.
     */
    private final void processNextOperation() {
        if (mode != MODE_MULTI_SHOT) {
            // Ignore extra processNextOperation calls in single shot mode.
            return;
        }

        if (!operations.isEmpty()) {
            // remove(0) gives first-in, first-out order; the popped operation stays current until
            // the next pop.
            currentOperation = (Operation) operations.remove(0);
            switch (currentOperation.operationType) {
                case 1:
                    sendCommand(1, currentOperation.entries);
                    break;
                case 2:
                    sendCommand(2, null);
                    break;
                case 3:
                    sendCommand(5, null);
                    break;
                default:
                    Log.e(TAG, "Unknown operation: " + currentOperation.operationType,
                            new IllegalStateException());
            }
        } else {
            logD("no more operations, stopping");
            // An empty queue ends the session, including when the last reply has just been
            // recorded.
            notifyComplete();
        }
    }

    /**
     * Handles the success of a transfer.  For a local transfer, adds an operation result for the
     * current operation and continues processing the next operation.
     */
    public final void handleSuccess(boolean local) {
        // Only a local success records a result and advances. A remote success, reached through
        // event 3 in processEvent, only logs.
        logIUncond("success - %s", local ? "local" : "remote");

        if (local) {
            incrementCounter(counters.localTransferSuccess);

            Result$Builder builder = new Result$Builder();
            builder.operation = currentOperation;
            builder.code = 1;
            addResult(builder.build());

            // Event 3 tells the peer that its transfer succeeded here, so it can count a remote
            // success.
            sendEvent(3, null);
            if (mode == MODE_MULTI_SHOT) {
                // Only execute next operation if this transfer was successful.
                processNextOperation();
            }
        }
    }

    /**
     * Handles the failure of a local or remote AccountSync operation.  Adds an operation failure
     * for the current operation and sends an error.
     */
    final void handleError(AccountSyncError error) {
        logIUncond("error (%d) - %s", error.code, error);

        // Only local errors are counted. A SmartDevice status code goes to its own counter;
        // without one, code 16 counts as a stream error.
        if (error.local) {
            if (error.smartDeviceErrorCode != 0) {
                incrementSmartDeviceFailure(error.smartDeviceErrorCode);
            } else if (error.code == 16) {
                incrementCounter(counters.streamError);
            }
        }

        List<AccountSyncError> errors = new ArrayList<>();
        errors.add(error);

        Result$Builder builder = new Result$Builder();
        builder.operation = currentOperation;
        // Error code 7 yields result code 3 and any other code yields result code 2; for example,
        // code 16 gives 2.
        builder.code = error.code == 7 ? 3 : 2;
        builder.errors = errors;
        addResult(builder.build());

        // Only local errors are forwarded, so an error received from the peer through processError
        // is never echoed back. When disconnected there is no one to tell, so the session
        // completes immediately.
        if (error.local && isConnected()) {
            logD("sendError: %s", error);
            AccountMessageBuilder messageBuilder = new AccountMessageBuilder(this);
            messageBuilder.type = 4;
            messageBuilder.error = new com.google.android.clockwork.accountsync.nano.Error();
            com.google.android.clockwork.accountsync.nano.Error errorProto = messageBuilder.error;
            errorProto.source = error.source;
            errorProto.code = error.code;
            errorProto.description = error.description;
            errorProto.timestamp = error.fireTime;
            // The error is written as a type-4 message with its source, code, description and fire
            // time copied into the proto.
            writeMessage(messageBuilder.build());

            if (mode == MODE_MULTI_SHOT) {
                // Ask the remote side to stop.
                sendCommand(3, null);
            }
        } else if (!isConnected()) {
            // If not connected, we shouldn't try to send a command or an error.
            notifyComplete();
        }
    }

    /**
     * Each listed status code maps to its own counter. Any other code, or a listed code whose
     * counter is null, falls back to other. As in incrementCounter, the increment is recorded and
     * flushed only when SmartDevice counters are enabled; otherwise it is only logged.
     */
    private final void incrementSmartDeviceFailure(int errorCode) {
        // Map the SmartDevice status code to its failure counter.
        Counter failureCounter;
        switch (errorCode) {
            case 10551:
                failureCounter = smartDeviceCounters.targetModeAlreadyEnabled;
                break;
            case 10552:
                failureCounter = smartDeviceCounters.targetModeNotEnabled;
                break;
            case 10564:
                failureCounter = smartDeviceCounters.bootstrapCancelled;
                break;
            case 10573:
                failureCounter = smartDeviceCounters.accountBootstrapError;
                break;
            case 10574:
                failureCounter = smartDeviceCounters.wifiBootstrapError;
                break;
            case 10575:
                failureCounter = smartDeviceCounters.remoteDeviceError;
                break;
            case 10576:
                failureCounter = smartDeviceCounters.directTransferPipeError;
                break;
            case 10577:
                failureCounter = smartDeviceCounters.encryptionSetupError;
                break;
            case 10578:
                failureCounter = smartDeviceCounters.accountChallengeServerError;
                break;
            case 10579:
                failureCounter = smartDeviceCounters.accountTransferSetupError;
                break;
            case 10580:
                failureCounter = smartDeviceCounters.messageTimeoutError;
                break;
            case 10583:
                failureCounter = smartDeviceCounters.sessionTerminated;
                break;
            default:
                failureCounter = smartDeviceCounters.other;
                break;
        }
        // A mapped counter may be absent, so a null counter falls back to other.
        if (failureCounter == null) {
            failureCounter = smartDeviceCounters.other;
        }
        if (smartDeviceCounters.countersEnabled) {
            logD("Incrementing SmartDevice Status (%d - %s) %s", errorCode,
                    SmartDeviceD2DStatusCodes.getStatusCodeString(errorCode), failureCounter);
            eventLogger.incrementCounter(failureCounter);
            eventLogger.flushCounters();
        } else {
            logD("Would increment SmartDevice Status (%d - %s) %s", errorCode,
                    SmartDeviceD2DStatusCodes.getStatusCodeString(errorCode), failureCounter);
        }
    }

    /** Notifies listener that this session has completed. */
    final void notifyComplete() {
        // Reached from four places: an empty queue, an error while disconnected, the written stop
        // acknowledgement, and event 4 from the peer. It hands over the controller's own results
        // list.
        logIUncond("complete");
        callback.onComplete(results);
    }

    /**
     * Counts the request by command type (2 is transfer start, 1 is remove, 5 is fetch; 3 is not
     * counted), then writes a type-1 message. A null or empty account list leaves command.accounts
     * unset.
     */
    private final void sendCommand(int command, List accounts) {
        logD("sendCommand: %d, accounts: %s", command, accounts);
        switch (command) {
            case 2:
                incrementCounter(counters.transferStartRequest);
                break;
            case 1:
                incrementCounter(counters.removeRequest);
                break;
            case 5:
                incrementCounter(counters.fetchRequest);
                break;
            default:
                break;
        }
        AccountMessageBuilder builder = new AccountMessageBuilder(this);
        builder.type = 1;
        builder.command = new Command();
        builder.command.type = command;
        if (accounts != null && !accounts.isEmpty()) {
            builder.command.accounts = convert(accounts);
        }
        writeMessage(builder.build());
    }

    /**
     * setEvent converts the accounts only when they are non-null, so an empty list still goes out
     * as a zero-length array.
     */
    private final void sendEvent(int event, List accounts) {
        logD("sendEvent: %d, accounts: %s", event, accounts);
        writeMessage(new AccountMessageBuilder(this).setEvent(event, accounts).build());
    }

    /**
     * Adds a result.  The results are handed to the callback when the session completes.
     *
     * @param result operation execution result
     */
    private final void addResult(Result result) {
        logD("addResult: %s", result);
        results.add(result);
    }

    /**
     * Copies only the name and type of each RemoteAccount into a new Account proto, keeping the
     * order. An empty list gives a zero-length array, and an element that is not a RemoteAccount
     * makes the cast throw ClassCastException.
     */
    static Account[] convert(List list) {
        Account[] accounts = new Account[list.size()];
        for (int i = 0; i < accounts.length; i++) {
            RemoteAccount remoteAccount = (RemoteAccount) list.get(i);
            Account account = new Account();
            account.name = remoteAccount.name;
            account.type = remoteAccount.type;
            accounts[i] = account;
        }
        return accounts;
    }

    /**
     * A null counter is skipped. When counting is disabled, the increment is only logged;
     * otherwise each increment is flushed straight away.
     */
    private final void incrementCounter(Counter counter) {
        if (counter != null) {
            if (counters.countersEnabled) {
                logD("Incrementing %s", counter);
                eventLogger.incrementCounter(counter);
                eventLogger.flushCounters();
            } else {
                logD("Would increment %s", counter);
            }
        }
    }

    /**
     * Always calls Log.i, formatting with String.format and prefixing logId. For example, ("error
     * (%d) - %s", 7, err) becomes logId followed by "error (7) - " and the error text.
     */
    private final void logIUncond(String str, Object... args) {
        String tag = TAG;
        String str2 = logId;
        String valueOf = String.valueOf(String.format(str, args));
        Log.i(tag, str2.concat(valueOf));
    }

    final void logD(String str, Object... objArr) {
        // Passes the tag, the logId prefix, the format and the arguments on unchanged; whether
        // anything prints is decided there.
        CalendarFilter.pLogDOrNotUser(TAG, logId, str, objArr);
    }

    @Override
    public final void handleMessage(MessageNano message) {
        AccountMessage accountMessage = (AccountMessage) message;
        switch (accountMessage.type) {
            case 1:
                processCommand(accountMessage.command);
                break;
            case 2:
                processEvent(accountMessage.event);
                break;
            case 3:
                processSmartDevicePayload(accountMessage.smartDevicePayload);
                break;
            case 4:
                processError(AccountSyncError.from(
                        accountMessage.error));
                break;
            default:
                Log.e(TAG, "Unknown message type: " + accountMessage.type,
                        new IllegalStateException());
        }
    }

    private final void processCommand(Command command) {
        logD("processCommand, type: %d", command.type);
        switch (command.type) {
            // Removes each listed account through the AccountManager, then acknowledges with event
            // 1, which makes the requester record a success and move on.
            case 1:
                Account[] accounts = command.accounts;
                for (Account account : accounts) {
                    accountManager.removeAccount(account.name, account.type);
                }
                sendEvent(1, null);
                break;
            case 2:
                // A restricted device refuses with event 4, which the requester handles by
                // completing.
                if (isAccountManagementRestricted) {
                    sendEvent(4, null);
                } else {
                    // Otherwise the receiving transfer starts with no account list, and event 2
                    // tells the peer to start its sending transfer.
                    transferAgent.start(null, transferCallback);
                    incrementCounter(counters.transferRequest);
                    sendEvent(2, null);
                }
                break;
            case 3:
                // Acknowledge the stop, then complete once the event has been sent.
                AccountMessage message = new AccountMessageBuilder(this)
                        .setEvent(4, null)
                        .build();
                // Completion is passed to the writer together with the stopped event, so the
                // session ends only after that write, rather than before the acknowledgement goes
                // out.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        logD("successfully sent stopped event, completing.");
                        notifyComplete();
                    }
                };
                CalendarFilter.logDOrNotUser("ProtoCommController", "writeMessage");
                // While disconnected, only a warning is logged, and neither the event nor the
                // runnable is passed to the writer.
                if (!isConnected()) {
                    CalendarFilter.logW("ProtoCommController", new IllegalStateException(),
                            "Tried to writeMessage while not connected");
                } else {
                    writer.write(message, runnable);
                }
                break;
            case 5:
                // Replies with event 6 carrying the name and type of each local account.
                List<RemoteAccount> accs = accountManager.getAccounts();
                sendEvent(6, accs);
                break;
            default:
                Log.e(TAG, "Unknown command type: " + command.type, new IllegalStateException());
        }
    }

    private final void processEvent(Event event) {
        logD("processEvent, type: %d", event.type);
        switch (event.type) {
            case 1:
                // The remote side confirmed the removal, so a success is recorded for the current
                // operation and the queue moves on.
                Result$Builder builder = new Result$Builder();
                builder.operation = currentOperation;
                builder.code = 1;
                addResult(builder.build());
                incrementCounter(counters.removeSuccess);
                processNextOperation();
                break;
            case 2:
                // The peer has accepted the transfer. transferRequest is counted here on the
                // sending side, as it is on the receiving side in processCommand.
                incrementCounter(counters.transferStartSuccess);
                incrementCounter(counters.transferRequest);
                List<BootstrapAccount> bootstrapAccounts = new ArrayList<>();
                List<RemoteAccount> remoteAccounts = currentOperation.entries;
                int i = 0;
                // The current operation's accounts become BootstrapAccounts in order, and the
                // transfer starts once the index passes the last entry; for example, with two
                // accounts, i=0 and i=1 are added and the start happens at i=2.
                while (true) {
                    int i2 = i;
                    if (i2 >= remoteAccounts.size()) {
                        transferAgent.start(bootstrapAccounts, transferCallback);
                        break;
                    } else {
                        RemoteAccount remoteAccount = (RemoteAccount) remoteAccounts.get(i2);
                        bootstrapAccounts.add(
                                new BootstrapAccount(remoteAccount.name, remoteAccount.type));
                        i = i2 + 1;
                    }
                }
                break;
            case 3:
                incrementCounter(counters.remoteTransferSuccess);
                handleSuccess(false);
                break;
            case 4:
                // The remote side has stopped, so this session can complete.
                notifyComplete();
                break;
            case 6:
                // Fetched accounts become RemoteAccounts with the third argument false and are
                // attached to a success result for the current operation.
                Result$Builder resultBuilder = new Result$Builder();
                resultBuilder.operation = currentOperation;
                Account[] gmsAccounts = event.accounts;
                List<RemoteAccount> accounts = new ArrayList<>();
                for (Account account : gmsAccounts) {
                    accounts.add(new RemoteAccount(account.name, account.type, false));
                }
                resultBuilder.accounts = accounts;
                resultBuilder.code = 1;
                addResult(resultBuilder.build());
                incrementCounter(counters.fetchSuccess);
                processNextOperation();
                break;
            default:
                Log.e(TAG, "Unknown event type: " + event.type, new IllegalStateException());
        }
    }

    /**
     * Writes the smartDevicePayload bytes to the TransferAgent's internal writer.
     *
     * @param smartDevicePayload smartDevicePayload message
     */
    private final void processSmartDevicePayload(SmartDevicePayload smartDevicePayload) {
        logD("processSmartDevicePayload, length: %d", smartDevicePayload.data.length);
        TransferAgent transferAgent = this.transferAgent;
        byte[] bArr = smartDevicePayload.data;
        transferAgent.logD("receive bytes, length: %d", bArr.length);
        StreamWriter streamWriter = transferAgent.writer;
        // Bytes that arrive before the transfer agent's writer exists are dropped, with only a
        // debug log line.
        if (streamWriter == null) {
            transferAgent.logD("writer isn't ready, ignoring data");
        } else {
            streamWriter.write(bArr, null);
        }
    }

    /**
     * Processes an error from the remote side.  Passes the error to
     * {@link #handleError(AccountSyncError)} to be handled locally.
     *
     * @param error the error message from the remote side
     */
    private final void processError(AccountSyncError error) {
        logD("processError: %s", error);
        handleError(error);
    }

    /** Builder for {@link AccountMessage}s sent by a controller. */
    static final class AccountMessageBuilder {
        /**
         * Used only for its logId when build() meets an unknown type.
         */
        private final AccountSyncController controller;
        private Event event;
        public com.google.android.clockwork.accountsync.nano.Error error;
        public Command command;
        /**
         * Chooses which one of command, event, smartDevicePayload or error build() copies into the
         * message; the others stay unset.
         */
        public int type;
        public SmartDevicePayload smartDevicePayload;

        /**
         * Creates an AccountMessageBuilder.
         *
         * @param controller account sync controller
         */
        AccountMessageBuilder(AccountSyncController controller) {
            this.controller = controller;
        }

        /**
         * Sets an event message.
         *
         * @param eventType event type
         * @param accounts accounts attached to the event, may be null
         * @return self
         */
        final AccountMessageBuilder setEvent(int eventType, List accounts) {
            // Forces the message type to event, overriding any type set earlier.
            this.type = 2;
            this.event = new Event();
            event.type = eventType;
            if (accounts != null) {
                this.event.accounts = AccountSyncController.convert(accounts);
            }
            return this;
        }

        /**
         * Copies only the payload that matches type. An unknown type logs a warning and still
         * returns a message with that type and no payload.
         */
        final AccountMessage build() {
            AccountMessage message = new AccountMessage();
            message.type = this.type;
            switch (message.type) {
                case 1:
                    message.command = this.command;
                    break;
                case 2:
                    message.event = this.event;
                    break;
                case 3:
                    message.smartDevicePayload = this.smartDevicePayload;
                    break;
                case 4:
                    message.error = this.error;
                    break;
                default:
                    AccountSyncController accountSyncController = this.controller;
                    int i = this.type;
                    CalendarFilter.pLogW(AccountSyncController.TAG,
                            accountSyncController.logId,
                            "AccountMessageBuilder.build() encountered unknown message type: %d",
                            new Object[] {Integer.valueOf(i)});
                    break;
            }
            return message;
        }
    }

    /** Handles connection events from the transport layer. */
    public abstract static class Callback implements Controller$Callback {
        /** The session is over; results holds one entry per operation run. */
        public abstract void onComplete(List results);
    }
}
