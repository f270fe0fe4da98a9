/*
 * Supplies the pieces for one account-sync connection over a Wearable Channel and builds the
 * AccountSyncController that drives it. The side is fixed at construction by whether the builder
 * carried a channel. The target already has an open channel and takes the peer's node id from it.
 * The source has only a node id and opens its stream on the SYNC_CHANNEL path. Each getController
 * call builds a new TransferAgent, IOProvider and set of counters. The account manager, client
 * provider, executors and event logger from the builder are shared by every controller made.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.protocomm.ConnectionStateListener;
import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.clockwork.common.protocomm.channel.GoogleApiClientProvider;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.wearable.Channel;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;
import com.google.android.clockwork.common.accountsync.AccountMessageParser;
import com.google.android.clockwork.common.accountsync.DisplayOptions;

/** Channel-specific functionality. */
public class ChannelResources implements Connection$Resources {
    public static final String TAG = ChannelResources.class.getSimpleName();

    private final CwEventLogger eventLogger;
    /**
     * True exactly when the builder had no channel. It selects the TransferAgent mode (1 or 2),
     * how the IOProvider reaches the peer, and whether the COMPANION or the HOME counter ids are
     * used.
     */
    private final boolean isSource;
    private final DisplayOptions displayOptions;
    private final AccountManager accountManager;
    private final List operations;
    private final GoogleApiClientProvider clientProvider;
    private final IExecutors executors;
    private final Channel channel;
    private final String logId;
    /**
     * On the target this is the channel's node id. On the source it is whatever the builder held,
     * which may be null or empty. In that case getController fails its state check.
     */
    private final String remoteNodeId;
    private final boolean isAccountManagementRestricted;

    /**
     * Values are copied out of the builder once, so changing the builder afterwards has no effect
     * on this instance.
     */
    public ChannelResources(ChannelResources$Builder builder) {
        eventLogger = builder.eventLogger;
        displayOptions = null;
        accountManager = builder.accountManager;
        operations = null;
        clientProvider = builder.clientProvider;
        executors = builder.executors;
        channel = builder.channel;
        isAccountManagementRestricted = builder.isAccountManagementRestricted;
        isSource = channel == null;
        // On the source side this comes from the builder, since there is no channel yet.
        remoteNodeId = channel != null ? channel.getNodeId() : builder.remoteNodeId;
        // The log prefix records the side ("Source" or "Target") and the remote node id.
        logId = CalendarFilter.instancePrefix(
                this,
                isSource ? "Source" : "Target",
                remoteNodeId);
    }

    /**
     * For a target whose account management is not restricted, the output starts with
     * "Side:Target" and ends with "Account management restricted:false".
     */
    @Override
    public final void dump(IndentingPrintWriter writer) {
        writer.println("Side:" + (isSource ? "Source" : "Target"));
        writer.println("Remote node:" + remoteNodeId);
        writer.println("Account management restricted:" + isAccountManagementRestricted);
    }

    /**
     * May be null on the source side when the builder's remoteNodeId was never set.
     */
    @Override
    public final String getRemoteId() {
        return remoteNodeId;
    }

    /**
     * Builds a fresh controller on each call, in this order: transfer agent, a state check, the
     * IOProvider bound to the given listener, the side's counters, then the controller itself.
     */
    @Override
    public final AccountSyncController getController(
            AccountSyncController.Callback callback, ConnectionStateListener listener) {
        // The mode is 1 on the source and 2 on the target. It is derived from isSource, so it
        // always matches the counter set chosen below.
        TransferAgent agent =
                new TransferAgent(
                        clientProvider.getBuilder(),
                        isSource ? 1 : 2,
                        null,
                        executors);

        // The source has no channel yet, so the provider gets the SYNC_CHANNEL path instead. The
        // target hands over its existing channel. Either a channel or a node id and path is
        // needed.
        Preconditions.checkState(channel != null
                || (!android.text.TextUtils.isEmpty(remoteNodeId) && !android.text.TextUtils.isEmpty(Constants.SYNC_CHANNEL)));
        // Exactly one way of reaching the peer is given. With a channel, the node id and path
        // arguments are null. Without one, the channel is null and the node id plus SYNC_CHANNEL,
        // which pathWithFeature builds as "/accounts/sync", are passed instead.
        IOProvider channelWriter = new IOProvider(clientProvider, new AccountMessageParser(), executors, channel,
                channel == null ? remoteNodeId : null, channel == null ? Constants.SYNC_CHANNEL : null, listener);

        // Created empty here and handed to the controller as its client list. The log line below
        // reports its size at this point.
        List clients = new ArrayList<>();
        AccountSyncCounters accountSyncCounters;
        SmartDeviceCounters smartDeviceCounters;
        // The two branches fill the same two counter objects with the same slot layout. Only the
        // counter ids differ: COMPANION names on the source and HOME names on the target.
        if (isSource) {
            // The flag is read on every getController call, so a change to the key applies to the
            // next controller built. The cast unboxes the retrieved value.
            boolean countersEnabled = (Boolean) GKeys.ACCOUNT_SYNC_COUNTERS_ENABLED.retrieve();
            accountSyncCounters =
                    new AccountSyncCounters(
                            countersEnabled,
                            Counter.ACCOUNT_SYNC_COMPANION_FETCH_ACCOUNTS_REQUEST,
                            Counter.ACCOUNT_SYNC_COMPANION_FETCH_ACCOUNTS_SUCCESS,
                            Counter.ACCOUNT_SYNC_COMPANION_REMOVE_ACCOUNTS_REQUEST,
                            Counter.ACCOUNT_SYNC_COMPANION_REMOVE_ACCOUNTS_SUCCESS,
                            Counter.ACCOUNT_SYNC_COMPANION_TRANSFER_ACCOUNTS_START_REQUEST,
                            Counter.ACCOUNT_SYNC_COMPANION_TRANSFER_ACCOUNTS_START_SUCCESS,
                            Counter.ACCOUNT_SYNC_COMPANION_TRANSFER_ACCOUNTS_REQUEST,
                            Counter.ACCOUNT_SYNC_COMPANION_REMOTE_TRANSFER_ACCOUNTS_SUCCESS,
                            Counter.ACCOUNT_SYNC_COMPANION_LOCAL_TRANSFER_ACCOUNTS_SUCCESS,
                            Counter.ACCOUNT_SYNC_COMPANION_STREAM_ERROR);
            // The smart-device counters have thirteen slots, filled in the same order on both
            // sides.
            boolean smartDeviceCountersEnabled = (Boolean) GKeys.ACCOUNT_SYNC_SMART_DEVICE_COUNTERS_ENABLED.retrieve();
            smartDeviceCounters =
                    new SmartDeviceCounters(
                            smartDeviceCountersEnabled,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_OTHER,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_BOOTSTRAP_CANCELED,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ACCOUNT_BOOTSTRAP_ERROR,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_WIFI_BOOTSTRAP_ERROR,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_REMOTE_DEVICE_ERROR,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_DIRECT_TRANSFER_PIPE_ERROR,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ENCRYPTION_SETUP_ERROR,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ACCOUNT_CHALLENGE_SERVER_ERROR,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ACCOUNT_TRANSFER_SETUP_ERROR,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_MESSAGE_TIMEOUT_ERROR,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_SESSION_TERMINATED,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_TARGET_MODE_ALREADY_ENABLED,
                            Counter.ACCOUNT_SYNC_COMPANION_SMART_DEVICE_TARGET_MODE_NOT_ENABLED);
        } else {
            boolean countersEnabled = (Boolean) GKeys.ACCOUNT_SYNC_COUNTERS_ENABLED.retrieve();
            // On the target, six of the leading slots (fetch, remove and transfer-start, each
            // request and success) are null, and so is the remote-transfer success slot. Only the
            // transfer request, local transfer success and stream error slots get HOME counters.
            accountSyncCounters =
                    new AccountSyncCounters(
                            countersEnabled,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            Counter.ACCOUNT_SYNC_HOME_LOCAL_TRANSFER_ACCOUNTS_REQUEST,
                            null,
                            Counter.ACCOUNT_SYNC_HOME_LOCAL_TRANSFER_ACCOUNTS_SUCCESS,
                            Counter.ACCOUNT_SYNC_HOME_STREAM_ERROR);
            boolean smartDeviceCountersEnabled = (Boolean) GKeys.ACCOUNT_SYNC_SMART_DEVICE_COUNTERS_ENABLED.retrieve();
            // Same thirteen slots as the source branch, each with the HOME counterpart of the
            // COMPANION id used there.
            smartDeviceCounters =
                    new SmartDeviceCounters(
                            smartDeviceCountersEnabled,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_OTHER,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_BOOTSTRAP_CANCELED,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_ACCOUNT_BOOTSTRAP_ERROR,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_WIFI_BOOTSTRAP_ERROR,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_REMOTE_DEVICE_ERROR,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_DIRECT_TRANSFER_PIPE_ERROR,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_ENCRYPTION_SETUP_ERROR,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_ACCOUNT_CHALLENGE_SERVER_ERROR,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_ACCOUNT_TRANSFER_SETUP_ERROR,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_MESSAGE_TIMEOUT_ERROR,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_SESSION_TERMINATED,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_TARGET_MODE_ALREADY_ENABLED,
                            Counter.ACCOUNT_SYNC_HOME_SMART_DEVICE_TARGET_MODE_NOT_ENABLED);
        }

        // The count is passed inside an Object array to fill the %d placeholder.
        CalendarFilter.pLogDOrNotUser(TAG, logId, "Creating controller, %d operations",
                new Object[] {clients.size()});
        // Make the AccountSyncController
        return new AccountSyncController(
                        eventLogger,
                        channelWriter,
                        agent,
                        accountManager,
                        clients,
                        callback,
                        isAccountManagementRestricted,
                        accountSyncCounters,
                        smartDeviceCounters);
    }
}
