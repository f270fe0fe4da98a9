/*
 * Binder stub that carries an AccountSyncPhoneActivityStarter$Callback across to the companion
 * relay. When the relay calls onResult, the call does not reach the callback directly. Instead a
 * CallbackWrapper$1 runnable is queued on the ui executor, so the callback runs there rather than
 * on the thread that delivered the result.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.companionrelay.ICompanionRelayCallback;
import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;

/**
 * Adapter for {@link com.google.android.clockwork.companionrelay.ICompanionRelayCallback},
 * wraps {@link AccountSyncPhoneActivityStarter$Callback}.
 */
final class AccountSyncPhoneActivityStarter$CallbackWrapper extends ICompanionRelayCallback.Stub {
  private final Executor uiExecutor;
  public final AccountSyncPhoneActivityStarter$Callback callback;

  public AccountSyncPhoneActivityStarter$CallbackWrapper(
      Executor executor, AccountSyncPhoneActivityStarter$Callback callback) {
    // Both arguments are null-checked here. A missing executor or callback therefore fails at
    // construction instead of later inside onResult.
    uiExecutor = (Executor) Preconditions.checkNotNull(executor);
    this.callback =
        (AccountSyncPhoneActivityStarter$Callback) Preconditions.checkNotNull(
            callback);
  }

  @Override
  public final void onResult(final int resultCode) {
    // The result code is passed through unchanged. Only CallbackWrapper$1 maps it to success, and
    // only a code of 1 counts as success.
    uiExecutor.execute(new AccountSyncPhoneActivityStarter$CallbackWrapper$1(this,
            "CompanionRelayCallbackWrapper",
            resultCode));
  }
}
