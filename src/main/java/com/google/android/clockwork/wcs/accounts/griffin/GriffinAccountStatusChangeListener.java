/*
 * Reacts to a changed data item that carries per-account parental auth statuses for this watch. It
 * uses those statuses to promote matching hosted Google accounts to a new status, then deletes the
 * data item. onDataChanged freezes the event's item, waits for the local node id on the background
 * executor, and goes on only when the item's path equals the statuses spec path plus "/" plus that
 * id. parseconfigMsg and forEachItem turn the payload into a map keyed by email, and
 * getHostedAccountConfig reads the stored hosted accounts. The rebuilt account list is written
 * back only when at least one account changed.
 */
package com.google.android.clockwork.wcs.accounts.griffin;

import android.text.TextUtils;

import com.google.android.clockwork.api.common.account.AccountStatus;
import com.google.android.clockwork.api.common.account.GriffinAccountParentalAuthStatus;
import com.google.android.clockwork.api.common.account.GriffinAccountsParentalAuthStatuses;
import com.google.android.clockwork.api.common.account.ParentalAuthStatus;
import com.google.android.clockwork.api.common.account.WearGoogleAccountApi;
import com.google.android.clockwork.api.common.account.WearGoogleAccountState;
import com.google.android.clockwork.api.common.account.WearGoogleAccountState$Builder;
import com.google.android.clockwork.api.common.account.WearGoogleAccounts;
import com.google.android.clockwork.api.common.account.WearGoogleAccounts$Builder;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Protobuf;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * A {@link SingleDataEventListener} which, when the
 * {@link WearGoogleAccountApi#DATA_GRIFFIN_ACCOUNTS_PARENTAL_AUTH_STATUSES} data item for the local
 * node changes, updates the status of matching hosted accounts and then deletes that data item.
 */
public final class GriffinAccountStatusChangeListener implements SingleDataEventListener {
    /**
     * Dependencies are held as providers and resolved with get() at each use inside the callback,
     * not in the constructor.
     */
    public final Provider<DataApiReader> dataApiReader;
    public final Provider<DataApiWriter> dataApiWriter;
    private final Provider<IExecutors> executors;
    private final Provider<LocalNodeIdProvider> localNodeIdProvider;
    /**
     * Supplies the current time against which the three-day window for a status change is
     * measured.
     */
    public final MonotoneClock clock;

    public GriffinAccountStatusChangeListener(
            Provider<DataApiReader> dataApiReader,
            Provider<DataApiWriter> dataApiWriter,
            Provider<LocalNodeIdProvider> localNodeIdProvider,
            Provider<IExecutors> executors,
            MonotoneClock clock) {
        this.dataApiReader = dataApiReader;
        this.dataApiWriter = dataApiWriter;
        this.localNodeIdProvider = localNodeIdProvider;
        this.executors = executors;
        this.clock = clock;
    }

    @Override
    public final void onDataChanged(final DataEvent dataEvent) {
        // Deletions and other event types are ignored; freeze() takes a persistent copy of the
        // item so it can still be read after this method returns and the callback runs later.
        if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
            final DataItem item = dataEvent.getDataItem().freeze();

            ListenableFuture localNodeIdFuture = localNodeIdProvider.get().localNodeId();

            // The callback runs on the background executor, so the parsing, reads and writes below
            // happen off the calling thread.
            localNodeIdFuture.addListener(new AbstractCwFutureListener("GriffinStatusChangeLsnr#GetLocalNodeId", localNodeIdFuture) {
                @Override
                public final void onSuccess(Object result) {
                    String localNodeId = (String) result;
                    // Checked before the node-id match so an item without a path is logged instead
                    // of silently skipped.
                    if (TextUtils.isEmpty(item.getUri().getPath())) {
                        LogUtil.logW("GriffinStatusChangeLsnr", "Null/empty data item path");
                        return;
                    }

                    // Generate the path dynamically for the local node.
                    String path = ((AutoValue_DataSpec) WearGoogleAccountApi.DATA_GRIFFIN_ACCOUNTS_PARENTAL_AUTH_STATUSES).path;
                    // For a spec path "/p" and local node id "n1" this gives "/p/n1"; items for
                    // any other node fail the check below and are left untouched, including not
                    // being deleted.
                    String savedConfigPath = path + "/" + localNodeId;

                    // Return if the local node id does not match.
                    if (!savedConfigPath.equals(item.getUri().getPath())) {
                        return;
                    }

                    // A payload that fails to parse yields null here, which forEachItem turns into
                    // an empty map, so no account is updated but the item is still deleted below.
                    final GriffinAccountsParentalAuthStatuses configMsg = parseconfigMsg(item);
                    final ImmutableMap<String, GriffinAccountParentalAuthStatus> griffinAccountParentalAuthStatuses = forEachItem(configMsg);

                    // Get the currently hosted accounts from which we can get the existing
                    // account status.
                    final Optional wearGoogleAccounts = getHostedAccountConfig();

                    // Rebuild the hosted account list with the updated account states.
                    final WearGoogleAccounts$Builder wearGoogleAccountsBuilder = new WearGoogleAccounts$Builder();
                    // Set once any account is rewritten; it gates the write of the rebuilt list,
                    // so an unchanged list causes no data item update.
                    boolean whetherHostedAccountsUpdated = false;
                    if (wearGoogleAccounts.isPresent()) {
                        // Every hosted account is re-added in its original order, either as it was
                        // or as an updated copy, so the rebuilt list has the same length as the
                        // stored one.
                        for (WearGoogleAccountState accountState : (Iterable<WearGoogleAccountState>) ((WearGoogleAccounts) wearGoogleAccounts.get()).accounts_) {
                            boolean accountUpdated = false;
                            // Accounts with no reported status are copied through unchanged.
                            if (!griffinAccountParentalAuthStatuses.containsKey(accountState.googleAccountEmail_)) {
                                wearGoogleAccountsBuilder.addAccounts(accountState);
                            } else if (AccountStatus.forNumber(accountState.accountStatus_) == 3) {
                                // Update the account status by checking the recent GriffinAccountParentalAuthStatus.
                                GriffinAccountParentalAuthStatus griffinAccountParentalAuthStatus = griffinAccountParentalAuthStatuses.get(accountState.googleAccountEmail_);
                                // Only changes from the last three days count: with the clock at
                                // day 10 the cutoff is day 7, so a change stamped at day 8 is
                                // applied and one stamped at day 6 is ignored; the >= keeps a
                                // change exactly at the cutoff.
                                long expirationTimestamp = clock.getCurrentTimeMs() - TimeUnit.DAYS.toMillis(
                                        3);
                                if (griffinAccountParentalAuthStatus.parentalAuthStatusChangeTimestampMs_ >= expirationTimestamp) {
                                    // Only reported statuses 0 and 1 lead to an update; any other
                                    // value leaves the account as stored.
                                    int parentalAuthStatus = ParentalAuthStatus.forNumber(griffinAccountParentalAuthStatus.parentalAuthStatus_);
                                    if (parentalAuthStatus == 0 || parentalAuthStatus == 1) {
                                        // Copy the account state with an updated account status.
                                        GeneratedMessageLite.Builder builder = new WearGoogleAccountState$Builder();
                                        // mergeFrom copies every field of the stored state into a
                                        // fresh builder, so the update below touches a copy and
                                        // the stored message stays unchanged.
                                        builder.mergeFrom(accountState);
                                        // If the builder's instance was already handed out by
                                        // build(), it is copied first so the write does not alter
                                        // a built message.
                                        if (builder.isBuilt) {
                                            builder.copyOnWriteInternal();
                                            builder.isBuilt = false;
                                        }
                                        WearGoogleAccountState updatedState = (WearGoogleAccountState) builder.instance;
                                        // The status is written directly on the copied instance,
                                        // together with a bit in bitField0_, the generated field
                                        // that records which fields are set.
                                        updatedState.accountStatus_ = 1;
                                        updatedState.bitField0_ |= 2;

                                        // Same copy-on-write step for the list builder, so
                                        // appending does not change a list already built from it.
                                        if (wearGoogleAccountsBuilder.isBuilt) {
                                            wearGoogleAccountsBuilder.copyOnWriteInternal();
                                            wearGoogleAccountsBuilder.isBuilt = false;
                                        }
                                        WearGoogleAccounts accountsInstance = (WearGoogleAccounts) wearGoogleAccountsBuilder.instance;
                                        WearGoogleAccountState builtState = (WearGoogleAccountState) builder.build();
                                        Internal.ProtobufList accounts = accountsInstance.accounts_;
                                        // The list held by the instance may be immutable, so it is
                                        // replaced by a mutable copy before the add.
                                        if (!accounts.isModifiable()) {
                                            accountsInstance.accounts_ = GeneratedMessageLite.mutableCopy(accounts);
                                        }
                                        accountsInstance.accounts_.add(builtState);
                                        whetherHostedAccountsUpdated = true;
                                        accountUpdated = true;
                                    }
                                }
                            }
                            // Covers accounts that have a reported status but were not rewritten
                            // (other stored status, stale change or other reported value), keeping
                            // them in the list unchanged.
                            if (!accountUpdated && griffinAccountParentalAuthStatuses.containsKey(accountState.googleAccountEmail_)) {
                                wearGoogleAccountsBuilder.addAccounts(accountState);
                            }
                        }

                        // Update the hosted account entries if necessary.
                        if (whetherHostedAccountsUpdated) {
                            try {
                                DataApiWriter writer = dataApiWriter.get();
                                String accountsPath = ((AutoValue_DataSpec) WearGoogleAccountApi.DATA_WEAR_GOOGLE_ACCOUNTS).path;
                                // build() is called only after the loop, so it includes every
                                // copied and updated account.
                                GeneratedMessageLite updatedAccounts = (WearGoogleAccounts) wearGoogleAccountsBuilder.build();
                                byte[] bytes;
                                try {
                                    // The size is cached on the message; -1 means not yet
                                    // computed, so it is computed from the schema once and stored.
                                    int serializedSize = updatedAccounts.memoizedSerializedSize;
                                    if (serializedSize == -1) {
                                        serializedSize = Protobuf.INSTANCE.schemaFor(updatedAccounts).getSerializedSize(updatedAccounts);
                                        updatedAccounts.memoizedSerializedSize = serializedSize;
                                    }
                                    // The array is sized exactly to the message, and
                                    // checkNoSpaceLeft confirms the writer filled all of it.
                                    bytes = new byte[serializedSize];
                                    CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
                                    Protobuf.INSTANCE.schemaFor(updatedAccounts)
                                            .writeTo(updatedAccounts,
                                                    CodedOutputStreamWriter.forCodedOutput(stream));
                                    stream.checkNoSpaceLeft();
                                } catch (IOException e) {
                                    // An IOException while writing to an in-memory array is
                                    // rethrown unchecked, so it escapes the outer catch below
                                    // instead of being logged.
                                    throw new RuntimeException("Serializing " + updatedAccounts.getClass().getName()
                                            + " to a byte array threw an IOException (should never happen).", e);
                                }
                                // Replaces the hosted accounts item on this node with the rebuilt
                                // list; a failure here is logged and the statuses item is still
                                // deleted.
                                writer.putDataItemForLocalNode(accountsPath, bytes, DataApiWriter.NO_ASSETS);
                            } catch (IOException e) {
                                LogUtil.logE("GriffinStatusChangeLsnr", e, "Exception occurred while writing the data item.");
                            }
                        }
                    }

                    // Clean up the data item hosted by companion.
                    try {
                        // Runs whether or not anything was updated and matches this path on any
                        // node, so a processed statuses item does not remain.
                        dataApiWriter.get().deleteDataItems(
                                DataApiWriter$DeleteMatcher.fromAnyNode().withPath(savedConfigPath));
                    } catch (IOException e) {
                        LogUtil.logE("GriffinStatusChangeLsnr", e, "Unable to delete the data items hosted by companion.");
                    }
                }

                @Override
                public final void onFailure(Throwable t) {
                    // A failure to get the node id only logs; the item is neither processed nor
                    // deleted.
                    LogUtil.logE("GriffinStatusChangeLsnr", t, "Error getting local node id. ");
                }
            }, executors.get().getBackgroundExecutor());
        }
    }

    /**
     * Returns null instead of throwing when the payload is not a valid message; the caller relies
     * on forEachItem accepting null.
     */
    private GriffinAccountsParentalAuthStatuses parseconfigMsg(DataItem item) {
        try {
            return (GriffinAccountsParentalAuthStatuses) GeneratedMessageLite.parseFrom(
                    (GeneratedMessageLite) GriffinAccountsParentalAuthStatuses.DEFAULT_INSTANCE,
                    item.getData(),
                    ExtensionRegistryLite.getGeneratedRegistry());
        } catch (InvalidProtocolBufferException e) {
            LogUtil.logW("GriffinStatusChangeLsnr", e, "Exception occurred while parsing the data item.");
            return null;
        }
    }

    private ImmutableMap<String, GriffinAccountParentalAuthStatus> forEachItem(GriffinAccountsParentalAuthStatuses configMsg) {
        // Starts as the empty map so a null message yields an empty result rather than null.
        ImmutableMap<String, GriffinAccountParentalAuthStatus> griffinAccountParentalAuthStatuses = ImmutableMap.of();
        ImmutableMap.Builder builder = ImmutableMap.builder();
        if (configMsg != null) {
            for (GriffinAccountParentalAuthStatus griffinAccountParentalAuthStatus : (Iterable<GriffinAccountParentalAuthStatus>) configMsg.griffinAccountsParentalAuthStatuses_) {
                // Keyed by account email; two entries with the same email make build() throw
                // IllegalArgumentException, which is not caught here.
                builder.put(griffinAccountParentalAuthStatus.griffinAccountEmail_, griffinAccountParentalAuthStatus);
            }
            griffinAccountParentalAuthStatuses = builder.build();
        }
        return griffinAccountParentalAuthStatuses;
    }

    private Optional getHostedAccountConfig() {
        try {
            // getOnlyElement with a null default returns null when no item matches and throws
            // IllegalArgumentException when more than one does; that case is caught below and
            // treated as absent.
            DataApiReader$DataItem dataItem = (DataApiReader$DataItem) Iterables.getOnlyElement(
                    this.dataApiReader.get().dataItemsWithPath(
                            ((AutoValue_DataSpec) WearGoogleAccountApi.DATA_WEAR_GOOGLE_ACCOUNTS).path).getAsList(), null);
            if (dataItem != null) {
                byte[] payload = dataItem.payload;
                return Optional.of((WearGoogleAccounts) GeneratedMessageLite.parseFrom(
                        (GeneratedMessageLite) WearGoogleAccounts.DEFAULT_INSTANCE,
                        payload, ExtensionRegistryLite.getGeneratedRegistry()));
            }
        } catch (IOException e) {
            // Read errors and parse failures (InvalidProtocolBufferException is an IOException)
            // are logged and turned into absent.
            LogUtil.logW("GriffinStatusChangeLsnr", e, "Exception occurred while reading the data item.");
        } catch (IllegalArgumentException e) {
            LogUtil.logW("GriffinStatusChangeLsnr", e, "Exception occurred while reading the data item.");
        }
        return Optional.absent();
    }
}
