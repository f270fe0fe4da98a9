/*
 * Asks the phone to open its account-sync host activity by starting a relay RPC service intent
 * whose extras hold the transfer options as nested Bundles. When a callback is given, the intent
 * also carries a binder, and the phone's result code is forwarded to the
 * AccountOperationController UI on the UI executor. start() sends options from
 * createTransferOptionsBuilder.
 */
package com.google.android.clockwork.common.accountsync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.companionrelay.ICompanionRelayCallback;
import com.google.android.clockwork.companionrelay.Intents;
import com.google.android.clockwork.wcs.accounts.AccountOperationController;
import com.google.android.clockwork.wcs.accounts.AccountOperationController$$ExternalSyntheticLambda1;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

import unnamed.AccountRequestBuilder;

public final class AccountSyncPhoneActivityStarter {
  private final Context appContext;
  private final Executor uiExecutor;

  public AccountSyncPhoneActivityStarter(Context context) {
    // The UI executor is where CallbackWrapper runs its UI updates.
    ListeningExecutorService uiExecutor = ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor();
    // Keeping only the application context means the starter does not hold on to the caller's
    // context.
    Context applicationContext = context.getApplicationContext();
    this.uiExecutor = uiExecutor;
    this.appContext = applicationContext;
  }

  public final void startWithTransferOptions(TransferOptions transferOptions, AccountOperationController$$ExternalSyntheticLambda1 callback) {
    Bundle extras = new Bundle();
    Bundle optionsBundle = new Bundle();
    RemoteAccount targetAccount = transferOptions.targetAccount;
    // Without a target account the options Bundle has no "target_account" entry.
    if (targetAccount != null) {
      Bundle accountBundle = new Bundle();
      accountBundle.putString("name", targetAccount.name);
      accountBundle.putString("type", targetAccount.type);
      // The account's one flag is set when it needs the user's attention (reauthentication).
      accountBundle.putBoolean("needs_attention", targetAccount.isEnabled());
      optionsBundle.putBundle("target_account", accountBundle);
    }
    optionsBundle.putBoolean("load_remote_accounts", transferOptions.loadRemoteAccounts);
    optionsBundle.putBoolean("trigger_changes_immediately", transferOptions.triggerChangesImmediately);
    optionsBundle.putBoolean("exit_after_change", transferOptions.exitAfterChange);
    optionsBundle.putInt("accountSyncContext", transferOptions.accountSyncContext);
    extras.putBundle("transfer_options", optionsBundle);

    // Both branches start the same relay intent; only the callback branch adds "callbackBundle"
    // with the binder under "callbackBinderKey".
    if (callback != null) {
      Bundle callbackExtras = new Bundle();
      callbackExtras.putBinder("callbackBinderKey", new CallbackWrapper(uiExecutor, callback));
      Context appContext = this.appContext;
      Intent intent = Intents.getRelayRpcIntent(Constants.START_HOST_ACTIVITY_MESSAGE_PATH, extras);
      intent.putExtra("callbackBundle", callbackExtras);
      appContext.startService(intent);
    } else {
      this.appContext.startService(Intents.getRelayRpcIntent(Constants.START_HOST_ACTIVITY_MESSAGE_PATH, extras));
    }
  }

  public static AccountRequestBuilder createTransferOptionsBuilder() {
    AccountRequestBuilder builder = new AccountRequestBuilder();
    // All three flags are on by default; accountSyncContext and targetAccount keep whatever the
    // builder starts with.
    builder.exitAfterChange = true;
    builder.loadRemoteAccounts = true;
    builder.triggerChangesImmediately = true;
    return builder;
  }

  public final void start(AccountOperationController$$ExternalSyntheticLambda1 callback) {
    AccountRequestBuilder builder = createTransferOptionsBuilder();
    startWithTransferOptions(builder.build(), callback);
  }

  /**
   * Binder stub the phone calls with a result; onResult may run on a binder thread, so it hands
   * the work to the UI executor.
   */
  static final class CallbackWrapper extends ICompanionRelayCallback.Stub {
    public final AccountOperationController$$ExternalSyntheticLambda1 callback;
    private final Executor uiExecutor;

    public CallbackWrapper(Executor uiExecutor, AccountOperationController$$ExternalSyntheticLambda1 callback) {
      this.uiExecutor = uiExecutor;
      this.callback = callback;
    }

    @Override
    public final void onResult(int resultCode) {
      this.uiExecutor.execute(new AbstractCwRunnable("CompanionRelayCallbackWrapper") {
        @Override
        public final void run() {
          AccountOperationController controller = callback.controller;
          // Result code 1 shows the open-on-phone animation and a spinner; any other code shows an
          // error.
          if (resultCode == 1) {
            controller.ui.showOpenOnPhoneAnimation();
            controller.ui.showSpinner();
          } else {
            controller.ui.showError();
          }
        }
      });
    }
  }
}
