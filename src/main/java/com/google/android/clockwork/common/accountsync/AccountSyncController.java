/*
 * Runs one account-sync session over a message channel and records the outcome of each step in the
 * shared results list. With a non-empty operation list, handleConnected starts the first
 * operation, and each reply event that confirms it records a Result and starts the next, until the
 * list runs out and notifyComplete is called. With no operations, the controller only answers
 * incoming commands: it removes accounts, lists accounts, starts an account transfer through the
 * sink service, or stops. Smart-device payloads go straight to the transfer agent's stream writer,
 * or are queued under this object's lock while isStartingTransfer is set. Errors from the peer or
 * from the transfer agent all pass through handleError, which records a failed Result and decides
 * whether to send a stop command or finish.
 */
package com.google.android.clockwork.common.accountsync;

import android.accounts.AccountManager;
import android.net.NetworkRequest;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.accountsync.nano.Account;
import com.google.android.clockwork.accountsync.nano.AccountMessage;
import com.google.android.clockwork.accountsync.nano.Command;
import com.google.android.clockwork.accountsync.nano.Event;
import com.google.android.clockwork.accountsync.nano.SmartDevicePayload;
import com.google.android.clockwork.common.accountsyncsink.ChannelAccountSinkService;
import com.google.android.clockwork.common.accountsyncsink.ChannelAccountSinkService$1;
import com.google.android.clockwork.common.accountsyncsink.ChannelAccountSinkService$1$$ExternalSyntheticLambda0;
import com.google.android.clockwork.common.accountsyncsink.WifiRequestController;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.protocomm.BaseController;
import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.clockwork.common.streams.DefaultStreamWriter;
import com.google.android.gms.smartdevice.d2d.BootstrapAccount;
import com.google.common.logging.Cw$CwAccountSyncEvent;
import com.google.common.logging.Cw$CwAccountSyncEvent$Builder;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwPairedDeviceInfo$PairedAndroidDevice$Builder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

/** Controller for account sync. */
public final class AccountSyncController extends BaseController {
    private static final String TAG = AccountSyncController.class.getSimpleName();

    /**
     * Its connection is checked against the service controller's current connection before a
     * transfer start or completion is acted on, so a stale connection is ignored.
     */
    private final AccountSyncConnection$1 callback;
    /** 1 when there are operations to send, 2 otherwise. */
    private final int mode;
    private final CwEventLogger eventLogger;
    private final DefaultAccountManager accountManager;
    /**
     * Set only by processNextOperation and copied into every Result built here, so it stays null
     * in mode 2.
     */
    private Operation currentOperation;
    private final String logId;
    private final boolean isAccountManagementRestricted;
    /**
     * Only addResult appends to this list, and nothing here clears it; notifyComplete hands this
     * same list object to setResults.
     */
    public final List results;
    /**
     * Private copy of the constructor list; processNextOperation removes from its front, so the
     * caller's list is never changed.
     */
    private final List operations;
    public final TransferAgent transferAgent;
    /**
     * Guarded by this object's lock; it fills while isStartingTransfer is true and is emptied by
     * notifyComplete.
     */
    public final Queue pendingPayloads;
    /**
     * Handed to transferAgent.start, so failures of the transfer reach handleError.
     */
    public final AccountSyncController$1 transferCallback = new AccountSyncController$1(this);
    /**
     * Written through setStartingTransfer under the lock and read under the same lock in
     * processSmartDevicePayload.
     */
    public boolean isStartingTransfer;

    public AccountSyncController(
            CwEventLogger eventLogger,
            IOProvider ioProvider,
            TransferAgent transferAgent,
            DefaultAccountManager accountManager,
            List operations,
            AccountSyncConnection$1 callback,
            boolean isAccountManagementRestricted) {
        super(ioProvider, callback);
        this.eventLogger = eventLogger;
        // This is the same as !operations.isEmpty(); for example, an empty list gives false and
        // therefore mode 2.
        boolean hasOperations = true != operations.isEmpty();
        mode = hasOperations ? 1 : 2;
        this.transferAgent = transferAgent;
        this.accountManager = accountManager;
        this.operations = new ArrayList();
        this.isAccountManagementRestricted = isAccountManagementRestricted;
        this.operations.addAll(operations);
        this.callback = callback;
        results = new ArrayList();
        // Prefix put in front of every message from logIUncond and logD, so lines from different
        // sessions can be told apart.
        this.logId = LogUtil.instancePrefix(this, ioProvider.remoteId);
        this.isStartingTransfer = false;
        this.pendingPayloads = new ArrayDeque();
    }

    public final void setStartingTransfer(boolean startingTransfer) {
        synchronized (this) {
            isStartingTransfer = startingTransfer;
        }
    }

    /**
     * Keeps only name and type from each RemoteAccount, so the flag given to the RemoteAccount
     * constructor is not sent. An empty list gives a zero-length array, and any element that is
     * not a RemoteAccount throws ClassCastException.
     */
    public static Account[] convert(List accounts) {
        int size = accounts.size();
        Account[] result = new Account[size];
        for (int i = 0; i < size; i++) {
            RemoteAccount account = (RemoteAccount) accounts.get(i);
            Account instance = new Account();
            instance.name = account.name;
            instance.type = account.type;
            result[i] = instance;
        }
        return result;
    }

    @Override
    public final void handleMessage(MessageNano message) {
        AccountMessage am = (AccountMessage) message;
        int messageType = am.type;
        // Dispatches on the message type the same way the builder fills it: 0 and 1 are commands,
        // 2 events, 4 errors, and any other type a smart-device payload.
        switch (messageType) {
            case 0:
            case 1:
                // A missing part is replaced by a fresh default instance, so the inner switch
                // still runs instead of failing on null.
                Command command = am.command == null ? new Command() : am.command;
                int commandType = command.type;
                // Type 0 is logged as 1 because both are handled by the same case.
                Object[] args = {Integer.valueOf(commandType == 0 ? 1 : commandType)};
                logD("processCommand, type: %d", args);
                switch (commandType) {
                    case 0:
                    // Commands 0 and 1 remove accounts. Each name is matched exactly among the
                    // accounts of its type, and only the first match is removed. Event 1 is sent
                    // after the loop whether or not anything was found.
                    case 1:
                        // Removes each given account from this device.
                        for (Account account : command.accounts) {
                            String name = account.name;
                            String type = account.type;
                            AccountManager manager = accountManager.accountManager;
                            // An empty name skips only this entry, and the loop continues with the
                            // next.
                            if (TextUtils.isEmpty(name)) {
                                Log.w("AccountUtils", "Remove failed, need username.");
                                continue;
                            }
                            android.accounts.Account found = null;
                            for (android.accounts.Account candidate : manager.getAccountsByType(type)) {
                                if (name.equals(candidate.name)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            if (found != null) {
                                Log.d("AccountUtils", "Removing account: " + found.name);
                                // The removal is asynchronous and no callback is given, so event 1
                                // can go out before the account is actually gone.
                                manager.removeAccount(found, null, null, null);
                                continue;
                            }
                            Log.d("AccountUtils", "Account not found.");
                        }
                        sendEvent(1);
                        break;
                    // Command 5 replies with event 6 listing every account on this device, each
                    // wrapped with the flag false.
                    case 5:
                        android.accounts.Account[] accounts =
                                accountManager.accountManager.getAccounts();
                        List remoteAccounts = new ArrayList();
                        for (android.accounts.Account ac : accounts) {
                            remoteAccounts.add(new RemoteAccount(ac.name, ac.type, false));
                        }
                        sendEvent(6, remoteAccounts);
                        break;
                    // Command 3 replies with the stopped event (4) and finishes only from the
                    // write-completion callback, after the message has gone out. When not
                    // connected, it warns and does not complete here.
                    case 3:
                        AccountSyncController$AccountMessageBuilder amb = new AccountSyncController$AccountMessageBuilder();
                        amb.setEvent(4, null);
                        AccountMessage stopMessage = amb.build();
                        LogUtil.logDOrNotUser("ProtoCommController", "writeMessage");
                        if (!isConnected()) {
                            LogUtil.logW("ProtoCommController", new IllegalStateException(),
                                    "Tried to writeMessage while not connected");
                            break;
                        }
                        writer.write(stopMessage, () -> {
                            logD("successfully sent stopped event, completing.");
                            notifyComplete();
                        });
                        break;
                    // Command 2 starts a transfer. When account management is restricted, it
                    // replies with the stopped event instead. Otherwise it first sets
                    // isStartingTransfer, so payloads that arrive while the transfer is being set
                    // up are queued rather than written.
                    case 2:
                        if (isAccountManagementRestricted) {
                            sendEvent(4);
                            break;
                        } else {
                            setStartingTransfer(true);
                            AccountSyncConnection connection = callback.this$0;
                            ConnectionCallback callbackServer = connection.callback;
                            // A command from a connection that is no longer current is ignored,
                            // but the analytics event below is still logged.
                            if (connection != callbackServer.serviceController.currentConnection.get()) {
                                callbackServer.serviceController.logD("Received onComplete for a different connection, ignoring");
                            } else {
                                ChannelAccountSinkService$1 accountTransferCallback = callbackServer.serviceController.accountTransferCallback;
                                if (accountTransferCallback == null) {
                                    LogUtil.logE("AccountSyncSvcCtrl", "ERROR: Companion shouldn't call onStartTransfer");
                                } else {
                                    ChannelAccountSinkService service = accountTransferCallback.this$0;
                                    // A null sinkSession means the service has stopped, so nothing
                                    // is started.
                                    if (service.sinkSession == null) {
                                        Log.w("ChannelAcctSinkService", "serviceController stopped unexpectedly!");

                                    } else if (service.shouldRequestWifi()) {
                                        ChannelAccountSinkService service2 = accountTransferCallback.this$0;
                                        WifiRequestController wifiRequestController = service2.wifiRequestController;
                                        if (wifiRequestController == null) {
                                            Log.w("ChannelAcctSinkService", "wifiRequestController does not exist!");
                                        } else {
                                            // Cleared before the new request is made, so state
                                            // from an earlier request is not carried over.
                                            service2.wifiRequestActive = false;
                                            ChannelAccountSinkService$1$$ExternalSyntheticLambda0 runnable =
                                                    new ChannelAccountSinkService$1$$ExternalSyntheticLambda0(
                                                            accountTransferCallback);
                                            wifiRequestController.runnable = runnable;
                                            List configuredNetworks = wifiRequestController.wifiManager.getConfiguredNetworks();
                                            if (configuredNetworks == null || configuredNetworks.isEmpty()) {
                                                wifiRequestController.handler.post(runnable);
                                            } else {
                                                LogUtil.logDOrNotUser(
                                                        "WifiRequestController", "Requesting wifi connection...");
                                                NetworkRequest networkRequest =
                                                        new NetworkRequest.Builder()
                                                                .addTransportType(1)
                                                                .build();
                                                wifiRequestController.connectivityManager.requestNetwork(
                                                        networkRequest,
                                                        wifiRequestController.networkCallback);
                                                wifiRequestController.handler.postDelayed(
                                                        runnable,
                                                        WifiRequestController.WIFI_REQUEST_TIMEOUT_MS);
                                            }
                                        }
                                    } else {
                                        // No Wi-Fi needed, so the sink session starts the account
                                        // transfer right away.
                                        accountTransferCallback.this$0.sinkSession.startAccountTransferOnSink();
                                    }
                                }
                            }
                            Cw$CwAccountSyncEvent$Builder amsEvent = newAccountSyncEvent(2, 1);
                            logEvent(amsEvent);
                            break;
                        }
                    default:
                        break;
                }
                break;
            case 2:
                Event event = am.event == null ? new Event() : am.event;
                int eventType = event.type;
                Object[] args2 = {Integer.valueOf(eventType == 0 ? 1 : eventType)};
                logD("processEvent, type: %d", args2);
                switch (eventType) {
                    // Events 0 and 1 confirm removal: a success Result is recorded for the current
                    // operation, and the next operation is started.
                    case 0:
                    case 1:
                        Result$Builder startResult = new Result$Builder();
                        startResult.operation = currentOperation;
                        startResult.code = 1;
                        addResult(startResult.build());
                        Cw$CwAccountSyncEvent$Builder amsEvent = newAccountSyncEvent(3, 3);
                        logEvent(amsEvent);
                        processNextOperation();
                        break;
                    // The peer has stopped, so the session finishes.
                    case 4:
                        notifyComplete();
                        break;
                    // Event 6 carries the peer's account list; it is stored in a success Result
                    // before moving to the next operation.
                    case 6:
                        Result$Builder result = new Result$Builder();
                        result.operation = currentOperation;
                        List remoteAccounts = new ArrayList();
                        for (Account account : event.accounts) {
                            remoteAccounts.add(new RemoteAccount(account.name, account.type, false));
                        }
                        result.accounts = remoteAccounts;
                        result.code = 1;
                        addResult(result.build());
                        Cw$CwAccountSyncEvent$Builder amsEvent2 = newAccountSyncEvent(1, 3);
                        logEvent(amsEvent2);
                        processNextOperation();
                        break;
                    // A remote success only logs inside handleSuccess, so no Result is added and
                    // the session does not advance here.
                    case 3:
                        handleSuccess(false);
                        break;
                    // Event 2 starts the local transfer agent with the current operation's
                    // entries. Failures come back through transferCallback, and a local success
                    // through handleSuccess(true).
                    case 2:
                        Cw$CwAccountSyncEvent$Builder amsEvent3 = newAccountSyncEvent(2, 2);
                        logEvent(amsEvent3);
                        List bootstrapAccounts = new ArrayList();
                        // The entries must be RemoteAccount instances, and currentOperation must
                        // already be set, which only processNextOperation does.
                        for (RemoteAccount account : (List<RemoteAccount>) currentOperation.entries) {
                            bootstrapAccounts.add(
                                    new BootstrapAccount(account.name, account.type));
                        }
                        transferAgent.start(bootstrapAccounts, transferCallback);
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                com.google.android.clockwork.accountsync.nano.Error errorProto =
                        am.error == null ? new com.google.android.clockwork.accountsync.nano.Error() : am.error;
                // Errors received from the peer take the same path as errors raised on this side.
                AccountSyncError error = AccountSyncError.from(errorProto);
                logD("processError: %s", error);
                handleError(error);
                break;
            default:
                SmartDevicePayload payload =
                        am.smartDevicePayload == null
                                ? new SmartDevicePayload()
                                : am.smartDevicePayload;
                processSmartDevicePayload(payload);
                break;
        }
    }

    @Override
    public final void handleConnected() {
        // In mode 2, processNextOperation returns at once, so the controller waits for the peer's
        // commands.
        logIUncond("connected");
        processNextOperation();
    }

    /**
     * Failure codes map to Result codes: code 7 becomes 3, and any other code becomes 2.
     */
    public final void handleError(AccountSyncError error) {
        logIUncond("error (%d) - %s", error.code, error);

        if (error.local) {
            // For local errors, the logged code is smartDeviceErrorCode when it is non-zero,
            // otherwise error.code only when it is 16, otherwise -1. Examples: smart code 8 logs
            // 8; smart code 0 with code 16 logs 16; smart code 0 with code 5 logs -1.
            int statusCode = error.smartDeviceErrorCode;
            if (statusCode == 0) {
                statusCode = error.code;
                if (statusCode != 16) {
                    statusCode = -1;
                }
            }
            Cw$CwAccountSyncEvent$Builder amsEvent = newAccountSyncEvent(2, 4);
            copyOnWrite(amsEvent);
            Cw$CwAccountSyncEvent amsInstance = (Cw$CwAccountSyncEvent) amsEvent.instance;
            // Bit 8 marks errorCode_ as set in the message's presence bits.
            amsInstance.bitField0_ |= 8;
            amsInstance.errorCode_ = statusCode;
            logEvent(amsEvent);
        }

        List errors = new ArrayList();
        errors.add(error);

        Result$Builder resultBuilder = new Result$Builder();
        resultBuilder.operation = currentOperation;
        resultBuilder.code = error.code == 7 ? 3 : 2;
        resultBuilder.errors = errors;
        addResult(resultBuilder.build());

        // A local error is also sent to the peer. In mode 1, a stop command follows, and
        // completion waits for the peer's stopped event; in mode 2, the session finishes at once.
        // A remote error while connected records its Result and ends nothing here.
        if (error.local && isConnected()) {
            logD("sendError: %s", error);
            AccountSyncController$AccountMessageBuilder amb = new AccountSyncController$AccountMessageBuilder();
            amb.type = 4;
            com.google.android.clockwork.accountsync.nano.Error errorInstance =
                    new com.google.android.clockwork.accountsync.nano.Error();
            errorInstance.source = error.source;
            errorInstance.code = error.code;
            errorInstance.description = error.description;
            errorInstance.timestamp = error.fireTime;
            amb.error = errorInstance;
            writeMessage(amb.build());
            if (mode == 1) {
                sendCommand(3);
                return;
            }
            notifyComplete();
            return;
        }

        // Without a connection, no reply can arrive, so the session finishes now.
        if (!isConnected()) {
            notifyComplete();
        }
    }

    /**
     * Only a local success adds a Result and sends the success event (3). Afterward, mode 1 moves
     * on to the next operation and mode 2 finishes.
     */
    public final void handleSuccess(boolean local) {
        logIUncond("success - %s", local ? "local" : "remote");
        if (local) {
            Cw$CwAccountSyncEvent$Builder amsEvent = newAccountSyncEvent(2, 3);
            logEvent(amsEvent);
            Result$Builder resultBuilder = new Result$Builder();
            resultBuilder.operation = currentOperation;
            resultBuilder.code = 1;
            addResult(resultBuilder.build());
            sendEvent(3);
            if (mode == 1) {
                processNextOperation();
                return;
            }
            notifyComplete();
        }
    }

    /**
     * Operation types map to commands: 1 becomes command 1 with the operation's entries, 2 becomes
     * command 2, and 3 becomes command 5. An unknown type is logged, and nothing is sent for it.
     * An empty list ends the session.
     */
    private final void processNextOperation() {
        if (mode != 1) {
            return;
        }
        if (!operations.isEmpty()) {
            Operation curOp = (Operation) operations.remove(0);
            currentOperation = curOp;
            int opType = curOp.operationType;
            switch (opType) {
                case 1:
                    sendCommand(1, currentOperation.entries);
                    break;
                case 2:
                    sendCommand(2);
                    break;
                case 3:
                    sendCommand(5);
                    break;
                default:
                    IllegalStateException illegalStateException =
                            new IllegalStateException();
                    int type = currentOperation.operationType;
                    LogUtil.logE(
                            TAG, illegalStateException, new StringBuilder(30).append("Unknown operation: ").append(type).toString());
                    break;
            }
            return;
        }
        logD("no more operations, stopping");
        notifyComplete();
    }

    private final void sendCommand(int type) {
        sendCommand(type, null);
    }

    /**
     * First logs an analytics event for known command types: (3,1) for 1, (2,1) for 2, (1,1) for
     * 5. Then it writes a type-1 message carrying the command.
     */
    private final void sendCommand(int type, List accounts) {
        logD("sendCommand: %d, accounts: %s", Integer.valueOf(type), accounts);
        switch (type) {
            case 1:
                Cw$CwAccountSyncEvent$Builder amsEvent3 = newAccountSyncEvent(3, 1);
                logEvent(amsEvent3);
                break;
            case 2:
                Cw$CwAccountSyncEvent$Builder amsEvent2 = newAccountSyncEvent(2, 1);
                logEvent(amsEvent2);
                break;
            case 5:
                Cw$CwAccountSyncEvent$Builder amsEvent = newAccountSyncEvent(1, 1);
                logEvent(amsEvent);
                break;
            default:
                break;
        }

        AccountSyncController$AccountMessageBuilder builder = new AccountSyncController$AccountMessageBuilder();
        builder.type = 1;
        Command command = new Command();
        builder.command = command;
        command.type = type;
        // A null or empty list leaves command.accounts at its default instead of an empty array.
        if (accounts != null && !accounts.isEmpty()) {
            command.accounts = convert(accounts);
        }
        writeMessage(builder.build());
    }

    public final void sendEvent(int type) {
        sendEvent(type, null);
    }

    /**
     * setEvent sets the message type to 2, and accounts are attached only when the list is
     * non-null.
     */
    private final void sendEvent(int type, List accounts) {
        logD("sendEvent: %d, accounts: %s", Integer.valueOf(type), accounts);
        AccountSyncController$AccountMessageBuilder amb = new AccountSyncController$AccountMessageBuilder();
        amb.setEvent(type, accounts);
        writeMessage(amb.build());
    }

    /**
     * Queued payloads are dropped under the lock first. Results are delivered only while the
     * connection is active and still current.
     */
    public final void notifyComplete() {
        logIUncond("complete");
        synchronized (this) {
            pendingPayloads.clear();
        }
        AccountSyncConnection$1 connectionCallback = callback;
        List list = results;
        if (connectionCallback.this$0.active) {
            AccountSyncConnection connection = connectionCallback.this$0;
            ConnectionCallback callbackServer = connection.callback;
            callbackServer.serviceController.logD("connect - onComplete");
            if (connection != callbackServer.serviceController.currentConnection.get()) {
                callbackServer.serviceController.logD("Received onComplete for a different connection, ignoring");
            } else {
                // The list is read later on the service controller's handler thread, so Results
                // added after this call may still be seen.
                callbackServer.serviceController.handler.post(() -> callbackServer.serviceController.setResults(list));
                ChannelAccountSinkService$1 accountTransferCallback = callbackServer.serviceController.accountTransferCallback;
                if (accountTransferCallback != null) {
                    LogUtil.logDOrNotUser("ChannelAcctSinkService", "transfer completed");
                    // A Wi-Fi request made for the transfer is released once it is over.
                    ChannelAccountSinkService service = accountTransferCallback.this$0;
                    // When the transfer used a Wi-Fi request, it is released once the session is
                    // complete.
                    if (service.shouldRequestWifi()) {
                        service.releaseWifi();
                    }
                }
            }
        }
    }

    /**
     * Payload bytes are written to the agent's stream while the lock is held, so they are not
     * interleaved with flag changes. If the writer is not ready, the bytes are dropped. This path
     * requires transferAgent to be a SmartDeviceAgent.
     */
    public final void processSmartDevicePayload(SmartDevicePayload payload) {
        Object[] args = {Integer.valueOf(payload.data.length)};
        logD("processSmartDevicePayload, length: %d", args);
        synchronized (this) {
            if (isStartingTransfer) {
                pendingPayloads.add(payload);
            } else {
                SmartDeviceAgent agent = (SmartDeviceAgent) transferAgent;
                byte[] bytes = payload.data;
                agent.logD("receive bytes, length: %d", new Object[] {bytes.length});
                DefaultStreamWriter streamWriter = agent.writer;
                if (streamWriter != null) {
                    streamWriter.write(bytes, null);
                } else {
                    agent.logD("writer isn't ready, ignoring data", new Object[0]);
                }
            }
        }
    }

    private final void logEvent(Cw$CwAccountSyncEvent$Builder amsEventBuilder) {
        Cw$CwEvent$Builder eventBuilder = new Cw$CwEvent$Builder();
        if (mode == 1) {
            // TextUtils.isEmpty(null) is always true, so this mode always throws here.
            Cw$CwPairedDeviceInfo$PairedAndroidDevice$Builder target = new Cw$CwPairedDeviceInfo$PairedAndroidDevice$Builder();
            if (TextUtils.isEmpty(null)) {
                throw null;
            }
            copyOnWrite(target);
            throw null;
        }

        // Sets requestContext_ to 0, marked set by presence bit 4. The built account event is then
        // placed in the wrapper event, marked by bit 1 of bitField1_, and sent to the event
        // logger.
        copyOnWrite(amsEventBuilder);
        Cw$CwAccountSyncEvent amsEvent = (Cw$CwAccountSyncEvent) amsEventBuilder.instance;
        amsEvent.requestContext_ = 0;
        amsEvent.bitField0_ |= 4;
        copyOnWrite(eventBuilder);
        Cw$CwEvent event = (Cw$CwEvent) eventBuilder.instance;
        event.accountSyncEvent_ = (Cw$CwAccountSyncEvent) amsEventBuilder.build();
        event.bitField1_ |= 1;
        eventLogger.logEvent(eventBuilder);
    }

    /** Creates an account sync event builder with the given request type and status. */
    private static Cw$CwAccountSyncEvent$Builder newAccountSyncEvent(int requestType, int requestStatus) {
        Cw$CwAccountSyncEvent$Builder builder = new Cw$CwAccountSyncEvent$Builder();
        copyOnWrite(builder);
        Cw$CwAccountSyncEvent instance = (Cw$CwAccountSyncEvent) builder.instance;
        // Bits 1 and 2 mark the request type and status as set; for example, (2,1) is logged when
        // a start-transfer command is sent or handled.
        instance.requestType_ = requestType;
        instance.bitField0_ |= 1;
        instance.requestStatus_ = requestStatus;
        instance.bitField0_ |= 2;
        return builder;
    }

    /** Makes the builder's message writable again if it was already built. */
    static void copyOnWrite(GeneratedMessageLite.Builder builder) {
        // Without the copy, editing instance after build() would also change the message already
        // returned. Clearing isBuilt makes later edits on the same builder skip another copy.
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
    }

    private final void addResult(Result result) {
        logD("addResult: %s", result);
        // This is the only place Results are added, and each one is logged as it is added.
        results.add(result);
    }

    private final void logIUncond(String format, Object... args) {
        // Formats right away with String.format and always logs at info level, prefixed with
        // logId.
        String message = logId.concat(String.format(format, args));
        LogUtil.logI(TAG, message);
    }

    public final void logD(String format, Object... args) {
        // The format and arguments are passed through unformatted, along with the logId prefix.
        LogUtil.pLogDOrNotUser(TAG, logId, format, args);
    }
}
