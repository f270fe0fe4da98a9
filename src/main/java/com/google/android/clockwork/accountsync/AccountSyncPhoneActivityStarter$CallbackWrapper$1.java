/*
 * Runnable that CallbackWrapper.onResult hands to the ui executor. It holds the relay's result
 * code and the wrapper, and when run turns the code into the boolean passed to the wrapped
 * callback's onStarted.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

final class AccountSyncPhoneActivityStarter$CallbackWrapper$1 extends AbstractCwRunnable {
  private final AccountSyncPhoneActivityStarter$CallbackWrapper wrapper;
  private final int resultCode;

  AccountSyncPhoneActivityStarter$CallbackWrapper$1(
      AccountSyncPhoneActivityStarter$CallbackWrapper wrapper,
      String name,
      int resultCode) {
    super(name);
    this.wrapper = wrapper;
    this.resultCode = resultCode;
  }

  @Override
  public final void run() {
    // A result code of 1 means the host activity was started.
    wrapper.callback.onStarted(resultCode == 1);
  }
}
