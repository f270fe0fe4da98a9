package com.google.android.clockwork.accountsync;

import android.content.Context;
import android.os.Bundle;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.companionrelay.Intents;
import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;
import com.google.android.clockwork.common.accountsync.RemoteAccount;
import com.google.android.clockwork.common.accountsync.TransferOptions;
import unnamed.AccountRequestBuilder;

/**
 * Encapsulation of logic for starting the Android Wear Companion's "host activity" remotely from
 * Wear.
 */
public final class AccountSyncPhoneActivityStarter {
    /**
     * Application context only, so an Activity passed to the constructor is not kept alive by this
     * object.
     */
    private final Context appContext;
    private final Executor uiExecutor;

    /** Construct a new instance that runs callbacks on the shared ui executor. */
    public AccountSyncPhoneActivityStarter(Context context) {
        this(context, ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor());
    }

    private AccountSyncPhoneActivityStarter(Context context, Executor uiExecutor) {
        this.appContext = context.getApplicationContext();
        this.uiExecutor = (Executor) Preconditions.checkNotNull(uiExecutor);
    }

    /**
     * Request the phone to start its host activity, default behavior.
     * <p>
     * Use the {@link AccountSyncPhoneActivityStarter$Callback} to be notified whether the start
     * succeeded.
     * <p>
     * Callback will be executed on the ui executor set in the constructor.
     */
    public final void start(AccountSyncPhoneActivityStarter$Callback callback) {
        // Defaults set load remote accounts, trigger changes immediately and exit after a
        // successful change to true; mode and target account keep the builder's initial values.
        startWithTransferOptions(
                AccountSyncPhoneActivityStarter.createTransferOptionsBuilder().build(), callback);
    }

    /**
     * Request the phone to start its host activity with the given transfer options.
     * <p>
     * Use the {@link AccountSyncPhoneActivityStarter$Callback} to be notified whether the start
     * succeeded.
     * <p>
     * Callback will be executed on the ui executor set in the constructor.
     */
    public final void startWithTransferOptions(TransferOptions transferOptions,
            AccountSyncPhoneActivityStarter$Callback callback) {
        // transferOptions must not be null because its fields are read directly. The bundle keys
        // below must match what the phone side reads.
        Bundle args = new Bundle();
        Bundle transferOptionsData = new Bundle();
        RemoteAccount targetAccount = transferOptions.targetAccount;
        // With no target account the "target_account" entry is left out entirely rather than sent
        // as an empty bundle.
        if (targetAccount != null) {
            Bundle remoteAccountData = new Bundle();
            remoteAccountData.putString("name", targetAccount.name);
            remoteAccountData.putString("type", targetAccount.type);
            remoteAccountData.putBoolean("needs_attention",
                    targetAccount.isEnabled());
            transferOptionsData.putBundle("target_account", remoteAccountData);
        }
        transferOptionsData.putBoolean("load_remote_accounts",
                transferOptions.loadRemoteAccounts);
        transferOptionsData.putBoolean("trigger_changes_immediately",
                transferOptions.triggerChangesImmediately);
        transferOptionsData.putBoolean("exit_after_change",
                transferOptions.exitAfterChange);
        transferOptionsData.putInt("mode", transferOptions.accountSyncContext);
        args.putBundle("transfer_options", transferOptionsData);
        // With no callback, no binder is sent, so the phone has no way to report back and the
        // request gets no reply.
        if (callback != null) {
            Bundle capabilities = new Bundle();
            // The wrapper re-posts the phone's result onto uiExecutor, which is what lets callers
            // rely on onStarted running there.
            capabilities.putBinder("callbackBinderKey",
                    new AccountSyncPhoneActivityStarter$CallbackWrapper(uiExecutor, callback)
                            .asBinder());

            // Request that the phone start its host activity
            appContext.startService(Intents.getRelayRpcIntent(
                    Constants.START_HOST_ACTIVITY_MESSAGE_PATH,
                    args,
                    capabilities));
        } else {
            // Request that the phone start its host activity
            appContext.startService(Intents.getRelayRpcIntent(
                    Constants.START_HOST_ACTIVITY_MESSAGE_PATH, args));
        }
    }

    /**
     * Returns an instance of {@link AccountRequestBuilder} with defaults that should be used
     * when starting the phone's host activity remotely from wear.
     */
    public static AccountRequestBuilder createTransferOptionsBuilder() {
        // The three flags default to false on a new builder unless set here.
        AccountRequestBuilder builder = new AccountRequestBuilder();
        builder.exitAfterChange = true;
        builder.loadRemoteAccounts = true;
        builder.triggerChangesImmediately = true;
        return builder;
    }
}
