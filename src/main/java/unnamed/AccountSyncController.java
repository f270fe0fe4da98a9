/*
 * Runs an account sync exchange over a proto channel in one of two roles, chosen by whether the
 * constructor got operations. With operations (mode 1), processNextOperation hands them one at a
 * time to sendCommand. With none (mode 2), the controller only reacts to what the peer sends.
 * onMessage is the entry point for every incoming SyncMessage and dispatches to the event, error,
 * command and raw-byte handlers. Status records go to transport through sendRequest, and outcomes
 * collect in results, which finish posts to the connection's controller. Raw smart-device bytes go
 * to bootstrapSession unless buffering holds them in pendingPayloads.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

import com.google.protobuf.GeneratedMessageLite;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkRequest;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.accountsync.AccountSyncError;
import com.google.android.clockwork.common.accountsync.Operation;
import com.google.android.clockwork.common.accountsync.RemoteAccount;
import com.google.android.clockwork.common.accountsync.Result;
import com.google.android.clockwork.common.accountsync.Result$Builder;
import com.google.android.clockwork.common.accountsyncsink.WifiRequestController;
import com.google.android.clockwork.home.accountsyncsink.ChannelAccountSinkService;
import com.google.android.gms.smartdevice.d2d.BootstrapAccount;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.regex.Matcher;

/**
 * Runs queued account sync operations (add, remove and list) over a proto channel and records
 * their results.
 */
public final class AccountSyncController extends ProtoCommController {

    private static final String TAG = AccountSyncController.class.getSimpleName();
    /**
     * Receives each SyncCommand status record, wrapped in a CwSettings builder by sendRequest.
     */
    private final SyncManager transport;
    /**
     * 1 when the constructor got a non-empty operation list, 2 when it got an empty one. Mode 1
     * lets processNextOperation run. After a local success or a local error, the mode decides
     * between sending a further command and finishing.
     */
    private final int mode;
    /**
     * Started with the current operation's accounts on event 2. Fed raw smart-device bytes while
     * buffering is off.
     */
    public final BootstrapSession bootstrapSession;
    /**
     * Set only when processNextOperation dequeues an operation, so it stays null in mode 2. Copied
     * into every Result, and its entries are read on event 2.
     */
    private Operation currentOperation;
    /**
     * While true, processSmartDevicePayload queues payloads instead of writing them. setBuffering
     * and processSmartDevicePayload both access it under this object's monitor.
     */
    public boolean buffering;
    /**
     * Holds SyncOperation payloads set aside while buffering. finish empties it under the same
     * monitor.
     */
    public final Queue pendingPayloads;
    /**
     * Its delegate is cast to AccountManager to list local accounts for command 5 and to remove
     * accounts for command types 0 and 1.
     */
    private final Shim accountManagerRef;
    /**
     * Holds this controller and is passed to startBootstrap as the callback holder for the
     * bootstrap session.
     */
    public final MultiTargetHolder ambientController =
            new MultiTargetHolder(this);
    /**
     * Private queue of the operations still to run, consumed from the front, one per
     * processNextOperation call.
     */
    private final List pendingOperations;
    /**
     * When true, command 2 is answered with event 4 instead of starting a transfer.
     */
    private final boolean isRemoteInitiated;
    /**
     * Gates every sendIosStatus broadcast.
     */
    private final boolean iosStatusEnabled;
    private final Context context;
    private final ControllerTask connection;
    /**
     * Results in the order addResult recorded them. finish passes this list to a CompletionTask.
     */
    public final List results;
    /**
     * Built once from this object and the delegate key. It is prefixed to the output of logInfo
     * and logDebug.
     */
    private final String logPrefix;

    public AccountSyncController(
            SyncManager transport,
            ChannelIoProvider controllerDelegate,
            BootstrapSession bootstrapSession,
            Shim accountManagerRef,
            List operations,
            ControllerTask connection,
            boolean isRemoteInitiated,
            boolean iosStatusEnabled,
            Context context) {

        super(controllerDelegate, connection);

        this.transport = transport;
        // The mode is taken from the caller's list itself. An empty list gives mode 2, where
        // processNextOperation never dequeues anything.
        mode = operations.isEmpty() ? 2 : 1;
        this.bootstrapSession = bootstrapSession;
        this.accountManagerRef = accountManagerRef;
        pendingOperations = new ArrayList();
        this.isRemoteInitiated = isRemoteInitiated;
        this.iosStatusEnabled = iosStatusEnabled;
        this.context = context;
        // addAll copies the elements into a new list, so later changes to the caller's list do not
        // reach the queue.
        pendingOperations.addAll(operations);
        this.connection = connection;
        this.results = new ArrayList();
        logPrefix = LogUtil.describe(this, controllerDelegate.key);
        // Buffering starts off, so smart-device payloads go straight to bootstrapSession until
        // command 2 turns it on.
        buffering = false;
        pendingPayloads = new ArrayDeque();
    }

    /**
     * Converts each RemoteAccount into a SyncAccount that carries its name (presence bit 1) and
     * type (presence bit 2), keeping list order. An empty list gives an empty array. Any element
     * that is not a RemoteAccount fails the cast with ClassCastException.
     */
    public static SyncAccount[] toAccountProtos(List accounts) {
        int size = accounts.size();
        SyncAccount[] protos = new SyncAccount[size];

        for (int i = 0; i < size; ++i) {
            RemoteAccount account = (RemoteAccount) accounts.get(i);
            SyncAccount defaultAccount = SyncAccount.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder builder = new SyncAccountBuilder();
            String name = account.name;
            // Copy the message before writing if the builder no longer holds a mutable instance.
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            SyncAccount namedProto = (SyncAccount) builder.instance;
            // getClass() on a null name throws NullPointerException, so every account must have a
            // name. The same check on type below requires a type as well.
            name.getClass();
            namedProto.presenceBits |= 1;
            namedProto.name = name;
            String type = account.type;
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            SyncAccount typedProto = (SyncAccount) builder.instance;
            type.getClass();
            typedProto.presenceBits |= 2;
            typedProto.type = type;
            // A new builder is made for each account, so no fields carry over from one account's
            // message to the next.
            protos[i] = (SyncAccount) builder.build();
        }

        return protos;
    }

    /**
     * Sets attempt to 0 with presence bit 4 on the given command, builds it, and stores it as
     * accountSync (bit 2) of a CwSettings builder. The settings builder, not a built message, is
     * then passed to transport.removeEntry.
     */
    private final void sendRequest(SyncCommandBuilder builder) {
        CwSettings defaultSettings = CwSettings.DEFAULT_INSTANCE;
        CwSettingsBuilder settingsBuilder = new CwSettingsBuilder();
        if (mode == 1) {
            DeviceInfo defaultDeviceInfo = DeviceInfo.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder deviceInfoBuilder = new DeviceInfoBuilder();
            if (TextUtils.isEmpty(null)) {
                throw null;
            }
            if ((deviceInfoBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                deviceInfoBuilder.copyOnWrite();
            }
            DeviceInfo deviceInfo = (DeviceInfo) deviceInfoBuilder.instance;
            throw null;
        }
        SyncManager transport = this.transport;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        SyncCommand command = (SyncCommand) builder.instance;
        SyncCommand defaultCommand = SyncCommand.DEFAULT_INSTANCE;
        // This overwrites any attempt value the caller's builder held.
        command.attempt = 0;
        command.presenceBits |= 4;
        if ((settingsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            settingsBuilder.copyOnWrite();
        }
        CwSettings settings = (CwSettings) settingsBuilder.instance;
        SyncCommand builtCommand = (SyncCommand) builder.build();
        builtCommand.getClass();
        settings.accountSync = builtCommand;
        settings.bitField0 |= 2;
        transport.removeEntry(settingsBuilder);
    }

    /**
     * Dequeues the oldest operation and passes it to sendCommand, or calls finish when the queue
     * is empty. Operation type 1 becomes command 1 with the operation's entries. Type 2 becomes
     * command 2 and type 3 becomes command 5, both without accounts. Any other type is only logged
     * and no command is issued, though it still stays current.
     */
    private final void processNextOperation() {
        // Mode 2 has no queue, so calls from the event handlers, onSuccess and onDisconnected do
        // nothing there.
        if (mode != 1) {
            return;
        }

        if (pendingOperations.isEmpty()) {
            logDebug("no more operations, stopping");
            // Emptying the queue is how a mode 1 run reaches finish through this path.
            finish();

        } else {
            // remove(0) takes the front element, so operations run in the caller's order.
            Operation operation = (Operation) pendingOperations.remove(0);
            currentOperation = operation;

            switch (operation.operationType) {
                case 1:
                    sendCommand(1, operation.entries);
                    break;
                case 2:
                    sendCommandWithoutAccounts(2);
                    break;
                case 3:
                    sendCommandWithoutAccounts(5);
                    break;
                default:
                    LogUtil.errorWithThrowable(
                            TAG,
                            new IllegalStateException(),
                            "Unknown operation: " + currentOperation.operationType);
                    break;
            }
        }
    }

    /**
     * For command types 1, 2 and 5, first passes a stage 1 SyncCommand to sendRequest. It then
     * writes a messageType 1 SyncMessage whose SyncResult holds commandType and any accounts. The
     * status record uses its own numbering: command 1 is recorded as operation 3, 2 as 2, and 5 as
     * 1. Type 3, used by handleError, has no record.
     */
    private final void sendCommand(int commandType, List accounts) {
        logDebug("sendCommand: %d, accounts: %s", new Object[] {commandType, accounts});

        switch (commandType) {
            case 1:
                {
                    SyncCommand defaultCommand = SyncCommand.DEFAULT_INSTANCE;
                    SyncCommandBuilder addBuilder = new SyncCommandBuilder();
                    if ((addBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        addBuilder.copyOnWrite();
                    }
                    SyncCommand command = (SyncCommand) addBuilder.instance;
                    command.operationType = 3;
                    command.presenceBits |= 1;
                    if ((addBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        addBuilder.copyOnWrite();
                    }
                    SyncCommand stagedCommand = (SyncCommand) addBuilder.instance;
                    stagedCommand.stage = 1;
                    stagedCommand.presenceBits |= 2;
                    sendRequest(addBuilder);
                    break;
                }
            case 2:
                {
                    SyncCommand defaultCommand = SyncCommand.DEFAULT_INSTANCE;
                    SyncCommandBuilder removeBuilder = new SyncCommandBuilder();
                    if ((removeBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        removeBuilder.copyOnWrite();
                    }
                    SyncCommand command = (SyncCommand) removeBuilder.instance;
                    command.operationType = 2;
                    command.presenceBits |= 1;
                    if ((removeBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        removeBuilder.copyOnWrite();
                    }
                    SyncCommand stagedCommand = (SyncCommand) removeBuilder.instance;
                    stagedCommand.stage = 1;
                    stagedCommand.presenceBits |= 2;
                    sendRequest(removeBuilder);
                    break;
                }
            case 5:
                {
                    SyncCommand defaultCommand = SyncCommand.DEFAULT_INSTANCE;
                    SyncCommandBuilder listBuilder = new SyncCommandBuilder();
                    if ((listBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        listBuilder.copyOnWrite();
                    }
                    SyncCommand command = (SyncCommand) listBuilder.instance;
                    command.operationType = 1;
                    command.presenceBits |= 1;
                    if ((listBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        listBuilder.copyOnWrite();
                    }
                    SyncCommand stagedCommand = (SyncCommand) listBuilder.instance;
                    stagedCommand.stage = 1;
                    stagedCommand.presenceBits |= 2;
                    sendRequest(listBuilder);
                    break;
                }
            // Unlisted types, such as 3, skip the status record and go straight on to building the
            // message below.
            default:
                break;
        }

        OperationBuilder operationBuilder = new OperationBuilder();
        operationBuilder.messageType = 1;
        SyncResult defaultResult = SyncResult.DEFAULT_INSTANCE;
        operationBuilder.commandBuilder = new SyncFieldBuilder();
        GeneratedMessageLite.Builder commandBuilder = operationBuilder.commandBuilder;
        if ((commandBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            commandBuilder.copyOnWrite();
        }
        SyncResult command = (SyncResult) commandBuilder.instance;
        command.commandType = commandType;
        command.presenceBits |= 1;

        // A null or empty list leaves the accounts field of the SyncResult unset.
        if (accounts != null && !accounts.isEmpty()) {
            GeneratedMessageLite.Builder accountsBuilder = operationBuilder.commandBuilder;
            if ((accountsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                accountsBuilder.copyOnWrite();
            }
            ((SyncResult) accountsBuilder.instance).accounts = ProtobufArrayList.EMPTY_LIST;
            List accountProtos = Arrays.asList(toAccountProtos(accounts));
            if ((0x80000000 & accountsBuilder.instance.memoizedSerializedSize) == 0) {
                accountsBuilder.copyOnWrite();
            }
            SyncResult commandWithAccounts = (SyncResult) accountsBuilder.instance;
            Internal.ProtobufList accountList = commandWithAccounts.accounts;
            // EMPTY_LIST is not modifiable, so after the reset above this branch always runs. A
            // size of 0 gives capacity 10, where a list of 4 would have grown to 8.
            if (!accountList.isModifiable()) {
                int size = accountList.size();
                commandWithAccounts.accounts =
                        accountList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
            }
            AbstractMessageLite.Builder.addAll(accountProtos, commandWithAccounts.accounts);
        }

        // The status record, if any, was handed to transport before this write to the peer.
        writeMessage(operationBuilder.build());
    }

    /**
     * Records one failed Result. Its code is 3 when the error code is 7 and 2 for any other code.
     * A local error also sends a stage 4 record and, while the channel runs, a SyncStatus message
     * to the peer. Errors decoded from the peer in onMessage reach this method as well.
     */
    public final void handleError(AccountSyncError error) {
        logInfo("error (%d) - %s", Integer.valueOf(error.code), error);

        if (error.local) {
            // Uses smartDeviceErrorCode when it is non-zero. Otherwise, error code 16 passes
            // through and any other code becomes -1. Example: with smartDeviceErrorCode 0, code 7
            // sends -1 and code 16 sends 16.
            int statusCode = error.smartDeviceErrorCode;

            if (statusCode == 0) {
                statusCode = error.code;
                if (statusCode != 16) {
                    statusCode = -1;
                }
            }

            SyncCommand defaultCommand = SyncCommand.DEFAULT_INSTANCE;
            SyncCommandBuilder errorBuilder = new SyncCommandBuilder();
            if ((errorBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                errorBuilder.copyOnWrite();
            }
            SyncCommand command = (SyncCommand) errorBuilder.instance;
            command.operationType = 2;
            command.presenceBits |= 1;
            if ((errorBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                errorBuilder.copyOnWrite();
            }
            SyncCommand stagedCommand = (SyncCommand) errorBuilder.instance;
            // Stage 4 is used only here. Other records use stage 1, 2 or 3.
            stagedCommand.stage = 4;
            stagedCommand.presenceBits |= 2;
            if ((errorBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                errorBuilder.copyOnWrite();
            }
            SyncCommand failedCommand = (SyncCommand) errorBuilder.instance;
            failedCommand.presenceBits |= 8;
            failedCommand.errorCode = statusCode;
            sendRequest(errorBuilder);
        }

        // A new one-element list, so each Result gets its own error list.
        ArrayList errors = new ArrayList();
        errors.add(error);
        Result$Builder resultBuilder = new Result$Builder();
        // In mode 2 this is null, so the Result carries no operation.
        resultBuilder.operation = currentOperation;
        resultBuilder.code = error.code == 7 ? 3 : 2;
        resultBuilder.errors = errors;
        addResult(resultBuilder.build());

        // Only a local error on a running channel is described to the peer. The stage 4 record
        // above is issued before this check.
        if (error.local && isRunning()) {
            logDebug("sendError: %s", error);

            OperationBuilder operationBuilder = new OperationBuilder();
            operationBuilder.messageType = 4;
            SyncStatus defaultStatus = SyncStatus.DEFAULT_INSTANCE;
            operationBuilder.errorBuilder = new SyncStatusBuilder();
            GeneratedMessageLite.Builder descriptionBuilder = operationBuilder.errorBuilder;
            // The SyncStatus description field takes error.source and its message field takes
            // error.description. A null in either throws NullPointerException at its getClass()
            // check.
            String description = error.source;
            if ((descriptionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                descriptionBuilder.copyOnWrite();
            }
            SyncStatus describedStatus = (SyncStatus) descriptionBuilder.instance;
            description.getClass();
            describedStatus.presenceBits |= 8;
            describedStatus.description = description;
            GeneratedMessageLite.Builder codeBuilder = operationBuilder.errorBuilder;
            int errorCode = error.code;
            if ((codeBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                codeBuilder.copyOnWrite();
            }
            SyncStatus codedStatus = (SyncStatus) codeBuilder.instance;
            codedStatus.presenceBits |= 1;
            codedStatus.errorCode = errorCode;
            GeneratedMessageLite.Builder messageBuilder = operationBuilder.errorBuilder;
            String errorMessage = error.description;
            if ((messageBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                messageBuilder.copyOnWrite();
            }
            SyncStatus messageStatus = (SyncStatus) messageBuilder.instance;
            errorMessage.getClass();
            messageStatus.presenceBits |= 2;
            messageStatus.message = errorMessage;
            GeneratedMessageLite.Builder timestampBuilder = operationBuilder.errorBuilder;
            long timestamp = error.fireTime;
            if ((timestampBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                timestampBuilder.copyOnWrite();
            }
            SyncStatus timedStatus = (SyncStatus) timestampBuilder.instance;
            timedStatus.presenceBits |= 4;
            timedStatus.timestamp = timestamp;

            writeMessage(operationBuilder.build());
            // Mode 1 then issues command 3 to the peer instead of dequeuing the next operation.
            // Mode 2 broadcasts status 2 and ends the run.
            if (mode == 1) {
                sendCommand(3, null);
            } else {
                sendIosStatus(2);
                finish();
            }
        } else if (!isRunning()) {
            sendIosStatus(4);
            finish();
        }
    }

    /**
     * Dispatches on the payload case. Case 2 is an event, 4 is an error, and 0 and 1 fall through
     * to command handling at the end. Any other case is a raw smart-device payload. For both
     * events and commands, an unset type (0) is handled the same way as type 1.
     */
    @Override
    public final void onMessage(MessageLite protoMessage) {
        SyncMessage message = (SyncMessage) protoMessage;
        int type = SyncMessage.forNumberType(message.payloadCase);

        if (type != 0) {
            switch (type) {
                case 1:
                    break;
                case 2:
                    {
                        SyncRequest request = message.event;
                        if (request == null) {
                            // A missing event reads as the default instance, so its type is 0 and
                            // its account list is empty.
                            request = SyncRequest.DEFAULT_INSTANCE;
                        }

                        Object[] eventArgs = new Object[1];
                        int loggedEventType = SyncRequest.forNumberType(request.eventType);
                        // Logs 1 for an unset type, matching how type 0 is handled below.
                        eventArgs[0] = loggedEventType == 0 ? 1 : loggedEventType;
                        logDebug("processEvent, type: %d", eventArgs);

                        int eventType = SyncRequest.forNumberType(request.eventType);
                        if (eventType != 0) {
                            switch (eventType) {
                                case 1:
                                    break;
                                // Issues a stage 2 record, then gives bootstrapSession one
                                // BootstrapAccount per entry of the current operation. This needs
                                // currentOperation, which only processNextOperation sets; without
                                // it, reading entries throws NullPointerException.
                                case 2:
                                    {
                                        SyncCommand defaultCommand = SyncCommand.DEFAULT_INSTANCE;
                                        SyncCommandBuilder addCommandBuilder =
                                                new SyncCommandBuilder();
                                        if ((addCommandBuilder.instance.memoizedSerializedSize & 0x80000000)
                                                == 0) {
                                            addCommandBuilder.copyOnWrite();
                                        }
                                        SyncCommand command =
                                                (SyncCommand) addCommandBuilder.instance;
                                        command.operationType = 2;
                                        command.presenceBits |= 1;
                                        if ((addCommandBuilder.instance.memoizedSerializedSize & 0x80000000)
                                                == 0) {
                                            addCommandBuilder.copyOnWrite();
                                        }
                                        SyncCommand stagedCommand =
                                                (SyncCommand) addCommandBuilder.instance;
                                        stagedCommand.stage = 2;
                                        stagedCommand.presenceBits |= 2;
                                        sendRequest(addCommandBuilder);
                                        List bootstrapAccounts = new ArrayList();
                                        for (RemoteAccount account :
                                                (List<RemoteAccount>) currentOperation.entries) {
                                            bootstrapAccounts.add(
                                                    new BootstrapAccount(account.name, account.type));
                                        }
                                        this.bootstrapSession.startBootstrap(
                                                bootstrapAccounts, this.ambientController);
                                        return;
                                    }
                                // Event 3 goes to onSuccess(false), which only broadcasts status
                                // 3.
                                case 3:
                                    onSuccess(false);
                                    return;
                                // Event 4 ends the run without adding a result.
                                case 4:
                                    finish();
                                    return;
                                // Event 6 carries the peer's account list. It becomes a code 1
                                // Result holding each account's name and type, followed by a stage
                                // 3 record and a request for the next operation.
                                case 6:
                                    {
                                        Result$Builder listSyncBuilder =
                                                new Result$Builder();
                                        listSyncBuilder.operation = currentOperation;
                                        SyncAccount[] syncAccounts =
                                                (SyncAccount[])
                                                        request.accounts.toArray(new SyncAccount[0]);
                                        List remoteAccounts = new ArrayList();
                                        for (int i = 0; i < syncAccounts.length; i++) {
                                            SyncAccount syncAccount = syncAccounts[i];
                                            remoteAccounts.add(
                                                    new RemoteAccount(
                                                            syncAccount.name, syncAccount.type, false));
                                        }
                                        listSyncBuilder.accounts = remoteAccounts;
                                        listSyncBuilder.code = 1;
                                        addResult(listSyncBuilder.build());

                                        SyncCommand defaultCommand = SyncCommand.DEFAULT_INSTANCE;
                                        SyncCommandBuilder syncCommandBuilder =
                                                new SyncCommandBuilder();
                                        if ((syncCommandBuilder.instance.memoizedSerializedSize & 0x80000000)
                                                == 0) {
                                            syncCommandBuilder.copyOnWrite();
                                        }
                                        SyncCommand command =
                                                (SyncCommand) syncCommandBuilder.instance;
                                        command.operationType = 1;
                                        command.presenceBits |= 1;
                                        if ((syncCommandBuilder.instance.memoizedSerializedSize & 0x80000000)
                                                == 0) {
                                            syncCommandBuilder.copyOnWrite();
                                        }
                                        SyncCommand stagedCommand =
                                                (SyncCommand) syncCommandBuilder.instance;
                                        stagedCommand.stage = 3;
                                        stagedCommand.presenceBits |= 2;
                                        sendRequest(syncCommandBuilder);
                                        processNextOperation();
                                        return;
                                    }
                                // Event type 5 and types above 6 are ignored.
                                default:
                                    return;
                            }
                        }

                        // Event types 0 and 1 arrive here. The current operation gets a code 1
                        // Result, a stage 3 record is issued, and processNextOperation is called.
                        Result$Builder addSuccessBuilder = new Result$Builder();
                        addSuccessBuilder.operation = currentOperation;
                        addSuccessBuilder.code = 1;
                        addResult(addSuccessBuilder.build());

                        SyncCommand defaultCommand = SyncCommand.DEFAULT_INSTANCE;
                        SyncCommandBuilder successCommandBuilder = new SyncCommandBuilder();
                        if ((successCommandBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                            successCommandBuilder.copyOnWrite();
                        }
                        SyncCommand command = (SyncCommand) successCommandBuilder.instance;
                        command.operationType = 3;
                        command.presenceBits |= 1;
                        if ((successCommandBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                            successCommandBuilder.copyOnWrite();
                        }
                        SyncCommand stagedCommand = (SyncCommand) successCommandBuilder.instance;
                        stagedCommand.stage = 3;
                        stagedCommand.presenceBits |= 2;
                        sendRequest(successCommandBuilder);
                        processNextOperation();
                        return;
                    }
                case 4:
                    {
                        SyncStatus status = message.error;
                        if (status == null) {
                            status = SyncStatus.DEFAULT_INSTANCE;
                        }
                        Parcelable.Creator creator = AccountSyncError.CREATOR;
                        // The status code comes from statusCode. When that is 0, it comes from
                        // group 1 of smartDeviceErrorPattern matched against the message. No
                        // match, or a non-numeric group, leaves it at 0.
                        int errorCode = status.errorCode;
                        int statusCode = status.statusCode;
                        if (statusCode == 0) {
                            Matcher matcher =
                                    AccountSyncError.smartDeviceErrorPattern.matcher(status.message);
                            if (matcher.matches()) {
                                String code = matcher.group(1);
                                statusCode = 0;
                                try {
                                    statusCode = Integer.parseInt(code);
                                } catch (NumberFormatException e) {
                                    // Not a numeric status code; keep 0.
                                }
                            } else {
                                statusCode = 0;
                            }
                        }
                        // Status 10500 replaces the error code with 15. Example: statusCode 0 with
                        // a message whose group parses to 10500 gives code 15, while any other
                        // status keeps status.errorCode.
                        int resolvedCode = statusCode == 10500 ? 15 : errorCode;
                        AccountSyncError error =
                                new AccountSyncError(
                                        1,
                                        resolvedCode,
                                        status.description,
                                        status.message,
                                        status.timestamp,
                                        false,
                                        statusCode);
                        logDebug("processError: %s", error);
                        handleError(error);
                        return;
                    }
                default:
                    {
                        // An unset payload reads as the default instance, so an empty payload is
                        // routed the same way.
                        SyncOperation operation = message.smartDevicePayload;
                        processSmartDevicePayload(
                                operation == null ? SyncOperation.DEFAULT_INSTANCE : operation);
                        return;
                    }
            }
        }

        // Only payload cases 0 and 1 reach this point. An empty message gives a default command
        // with no accounts, so the loop below removes nothing and event 1 is still sent.
        SyncResult result = message.command;
        if (result == null) {
            result = SyncResult.DEFAULT_INSTANCE;
        }

        Object[] commandArgs = new Object[1];
        int loggedCommandType = SyncResult.forNumberType(result.commandType);
        // Logs 1 for an unset type, as the event branch does.
        commandArgs[0] = loggedCommandType == 0 ? 1 : loggedCommandType;
        logDebug("processCommand, type: %d", commandArgs);

        int commandType = SyncResult.forNumberType(result.commandType);
        if (commandType != 0) {
            switch (commandType) {
                case 1:
                    break;
                // Command 2 starts a transfer unless the peer initiated this sync. In that case
                // event 4 is sent and nothing else happens.
                case 2:
                    {
                        if (isRemoteInitiated) {
                            notifyEvent(4);
                            return;
                        }
                        // Buffering is turned on before the transfer listener is told, so
                        // smart-device payloads that arrive from now on are queued in
                        // pendingPayloads instead of written.
                        setBuffering(true);
                        Object callback = this.connection.target;
                        AccountSyncServiceController controller = ((SyncConnection) callback).controller;
                        // Only the connection that is still current may start the transfer. A
                        // stale one is logged and skipped, but status 1 and the stage 1 record
                        // below follow either way.
                        if (callback
                                != controller.currentConnection.get()) {
                            controller.log(
                                            "Received onComplete for a different connection, ignoring",
                                            new Object[0]);
                        } else {
                            MultiTargetHolder transferListener =
                                    controller.transferListener;
                            if (transferListener == null) {
                                LogUtil.error(
                                        "AccountSyncSvcCtrl",
                                        "ERROR: Companion shouldn't call onStartTransfer");
                            } else {
                                ChannelAccountSinkService service =
                                        (ChannelAccountSinkService) transferListener.a;
                                AccountSyncServiceController serviceController =
                                        service.serviceController;
                                if (serviceController == null) {
                                    LogUtil.warn(
                                            "ChannelAcctSinkService",
                                            "serviceController stopped unexpectedly!");
                                } else if (service.isWifiRequestEnabled()) {
                                    WifiRequestController wifiRequestController =
                                            service.wifiRequestController;
                                    if (wifiRequestController == null) {
                                        LogUtil.warn(
                                                "ChannelAcctSinkService",
                                                "wifiRequestController does not exist!");
                                    } else {
                                        // wifiConnected is reset to false, and onWifiResult is
                                        // installed as the controller's runnable before any
                                        // request is made.
                                        service.wifiConnected = false;
                                        ControllerCallback onWifiResult =
                                                new ControllerCallback(transferListener);
                                        wifiRequestController.runnable = onWifiResult;
                                        // With at least one configured network, a network with
                                        // transport type 1 (NetworkCapabilities.TRANSPORT_WIFI) is
                                        // requested, and onWifiResult is also scheduled after
                                        // WIFI_REQUEST_TIMEOUT_MS. With a null or empty list,
                                        // onWifiResult is posted at once and no request is made.
                                        if (wifiRequestController.wifiManager.getConfiguredNetworks()
                                                        != null
                                                && !wifiRequestController
                                                        .wifiManager
                                                        .getConfiguredNetworks()
                                                        .isEmpty()) {
                                            LogUtil.debug(
                                                    "WifiRequestController",
                                                    "Requesting wifi connection...");
                                            NetworkRequest request =
                                                    new NetworkRequest.Builder()
                                                            .addTransportType(1)
                                                            .build();
                                            wifiRequestController.connectivityManager.requestNetwork(
                                                    request, wifiRequestController.networkCallback);
                                            wifiRequestController.handler.postDelayed(
                                                    onWifiResult,
                                                    WifiRequestController.WIFI_REQUEST_TIMEOUT_MS);
                                        } else {
                                            wifiRequestController.handler.post(onWifiResult);
                                        }
                                    }
                                } else {
                                    // When Wi-Fi requests are disabled, the transfer continues
                                    // immediately.
                                    serviceController.continueTransfer();
                                }
                            }
                        }
                        sendIosStatus(1);
                        SyncCommand defaultCommand = SyncCommand.DEFAULT_INSTANCE;
                        SyncCommandBuilder transferCommandBuilder = new SyncCommandBuilder();
                        if ((transferCommandBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                            transferCommandBuilder.copyOnWrite();
                        }
                        SyncCommand command = (SyncCommand) transferCommandBuilder.instance;
                        command.operationType = 2;
                        command.presenceBits |= 1;
                        if ((transferCommandBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                            transferCommandBuilder.copyOnWrite();
                        }
                        SyncCommand stagedCommand = (SyncCommand) transferCommandBuilder.instance;
                        stagedCommand.stage = 1;
                        stagedCommand.presenceBits |= 2;
                        sendRequest(transferCommandBuilder);
                        return;
                    }
                // Command 3 is answered with event 4, written directly through writer with a
                // MessageCallback instead of through writeMessage. On a stopped channel the reply
                // is dropped with a warning.
                case 3:
                    {
                        OperationBuilder operationBuilder = new OperationBuilder();
                        operationBuilder.setEvent(4, null);
                        SyncMessage reply = operationBuilder.build();
                        MessageCallback onWritten = new MessageCallback(this);
                        LogUtil.debug("ProtoCommController", "writeMessage");
                        if (!isRunning()) {
                            LogUtil.warnWithThrowable(
                                    "ProtoCommController",
                                    new IllegalStateException(),
                                    "Tried to writeMessage while not connected");
                            return;
                        }
                        writer.write(reply, onWritten);
                        return;
                    }
                // Command 5 is answered with event 6, listing every account the AccountManager
                // returns, each with its name and type.
                case 5:
                    {
                        Account[] accounts =
                                ((AccountManager) this.accountManagerRef.delegate).getAccounts();
                        ArrayList remoteAccounts = new ArrayList();
                        for (Account account : accounts) {
                            remoteAccounts.add(
                                    new RemoteAccount(account.name, account.type, false));
                        }
                        sendEvent(6, remoteAccounts);
                        return;
                    }
                // Command type 4 and types above 5 are ignored.
                default:
                    return;
            }
        }

        // Command types 0 and 1 remove each listed account from this device and then reply with
        // event 1. An account is matched by exact name within its type. One without a name is
        // skipped with a warning, and one that is not found is only logged.
        for (SyncAccount syncAccount : (Iterable<SyncAccount>) result.accounts) {
            Shim accountManagerRef = this.accountManagerRef;
            String name = syncAccount.name;
            String accountType = syncAccount.type;
            Object target = accountManagerRef.delegate;
            if (TextUtils.isEmpty(name)) {
                Log.w("AccountUtils", "Remove failed, need username.");
                continue;
            }
            AccountManager manager = (AccountManager) target;
            Account[] accountsByType = manager.getAccountsByType(accountType);
            int length = accountsByType.length;
            int i = 0;
            Account account;
            // Linear scan for the first account of this type with the same name, leaving null when
            // none matches.
            while (true) {
                if (i >= length) {
                    account = null;
                    break;
                }
                account = accountsByType[i];
                if (name.equals(account.name)) {
                    break;
                }
                i++;
            }
            if (account != null) {
                Log.d("AccountUtils", "Removing account: ".concat(String.valueOf(account.name)));
                // removeAccount is given no activity, callback or handler, so the loop moves on
                // without waiting for the removal to finish.
                manager.removeAccount(account, null, null, null);
                continue;
            }
            Log.d("AccountUtils", "Account not found.");
        }
        // Event 1 is sent even when no account was removed.
        notifyEvent(1);
    }

    /**
     * Broadcasts status 3 on every call. A local success also issues a stage 3 record, adds a code
     * 1 Result and sends event 3, then calls processNextOperation in mode 1 or finishes in mode 2.
     * A remote success, arriving through event 3, does nothing more.
     */
    public final void onSuccess(boolean isLocal) {
        logInfo("success - %s", isLocal ? "local" : "remote");
        sendIosStatus(3);
        if (isLocal) {
            SyncCommand defaultCommand = SyncCommand.DEFAULT_INSTANCE;
            SyncCommandBuilder successBuilder = new SyncCommandBuilder();
            if ((successBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                successBuilder.copyOnWrite();
            }
            SyncCommand command = (SyncCommand) successBuilder.instance;
            command.operationType = 2;
            command.presenceBits |= 1;
            if ((successBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                successBuilder.copyOnWrite();
            }
            SyncCommand stagedCommand = (SyncCommand) successBuilder.instance;
            stagedCommand.stage = 3;
            stagedCommand.presenceBits |= 2;
            sendRequest(successBuilder);
            Result$Builder successId = new Result$Builder();
            successId.operation = currentOperation;
            successId.code = 1;
            addResult(successId.build());
            notifyEvent(3);
            if (mode == 1) {
                processNextOperation();
            } else {
                finish();
            }
        }
    }

    /**
     * Drops any buffered payloads. Then, if the connection is connected and still current, posts
     * the results to its controller and tells any transfer listener that the transfer completed. A
     * disconnected connection gets nothing; a stale one is logged and skipped.
     */
    public final void finish() {
        logInfo("complete");

        // Cleared under the monitor that processSmartDevicePayload holds, so the clear cannot
        // interleave with a queue add.
        synchronized (this) {
            pendingPayloads.clear();
        }

        ControllerTask connection = this.connection;
        List results = this.results;
        if (((SyncConnection) connection.target).connected) {
            Object callback = connection.target;
            AccountSyncServiceController controller = ((SyncConnection) callback).controller;
            controller.log("connect - onComplete", new Object[0]);
            if (callback
                    != controller.currentConnection.get()) {
                controller.log(
                                "Received onComplete for a different connection, ignoring",
                                new Object[0]);
                return;
            }
            // CompletionTask runs later through controller.handler, not within this call.
            controller.handler
                    .post(new CompletionTask(controller, results));
            MultiTargetHolder transferListener =
                    controller.transferListener;
            if (transferListener != null) {
                LogUtil.debug("ChannelAcctSinkService", "transfer completed");
                ((ChannelAccountSinkService) transferListener.a).onTransferCompleted();
            }
        }
    }

    /**
     * Queues one raw payload while buffering is on. Otherwise its bytes go straight to
     * bootstrapSession's writer, or are dropped with a log line when no writer exists yet. The
     * whole step holds this object's monitor, so it cannot interleave with setBuffering or
     * finish's clear.
     */
    public final void processSmartDevicePayload(SyncOperation payload) {
        logDebug("processSmartDevicePayload, length: %d", payload.data.size());

        synchronized (this) {
            if (buffering) {
                pendingPayloads.add(payload);
            } else {
                BootstrapSession bootstrapSession = this.bootstrapSession;
                byte[] payloadBytes = payload.data.toByteArray();
                bootstrapSession.log("receive bytes, length: %d", payloadBytes.length);

                BytesWriter writer = bootstrapSession.writer;
                if (writer != null) {
                    writer.write(payloadBytes, null);
                } else {
                    bootstrapSession.log("writer isn't ready, ignoring data");
                }
            }
        }
    }

    /**
     * Appends without taking the monitor, unlike the buffering state.
     */
    private final void addResult(Result result) {
        logDebug("addResult: %s", result);
        results.add(result);
    }

    /**
     * String.format runs eagerly, so a format string that does not match its arguments throws
     * here.
     */
    private final void logInfo(String format, Object... args) {
        LogUtil.info(TAG, logPrefix.concat(String.format(format, args)));
    }

    /**
     * Broadcasts the status only to this app's own package, and only when iosStatusEnabled. The
     * values sent are 1 on command 2, 2 for a local error in mode 2, 3 on any success, and 4 for
     * an error on a stopped channel.
     */
    private final void sendIosStatus(int status) {
        if (!iosStatusEnabled) {
            return;
        }

        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("account_sync_ios_status_action");
        intent.putExtra("account_sync_ios_status_value_extra", status);
        context.sendBroadcast(intent);
    }

    private final void sendCommandWithoutAccounts(int commandType) {
        // Null accounts leave the SyncResult's account list unset.
        sendCommand(commandType, null);
    }

    /**
     * Builds the event with setEvent and writes it. Unlike sendCommand, no status record goes to
     * transport.
     */
    private final void sendEvent(int eventType, List payload) {
        logDebug("sendEvent: %d, accounts: %s", new Object[] {eventType, payload});
        OperationBuilder operationBuilder = new OperationBuilder();
        operationBuilder.setEvent(eventType, payload);
        writeMessage(operationBuilder.build());
    }

    /**
     * In mode 1, the first queued operation starts as soon as the channel connects. The base
     * class calls this once the channel's streams are ready.
     */
    @Override
    public final void onDisconnected() {
        // In mode 2, processNextOperation returns at once, so only the log line has any effect.
        logInfo("connected");
        processNextOperation();
    }

    public final void logDebug(String message, Object... args) {
        LogUtil.debugWithPrefix(TAG, logPrefix, message, args);
    }

    /**
     * Synchronized, so processSmartDevicePayload sees either the old or the new flag for its whole
     * step.
     */
    public final void setBuffering(boolean buffering) {
        synchronized (this) {
            this.buffering = buffering;
        }
    }

    /**
     * Used without accounts for event 1 after removals, event 3 on a local success, and event 4
     * for a remote-initiated command 2.
     */
    public final void notifyEvent(int eventType) {
        sendEvent(eventType, null);
    }
}
