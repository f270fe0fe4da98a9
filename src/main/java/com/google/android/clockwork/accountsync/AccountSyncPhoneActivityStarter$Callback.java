package com.google.android.clockwork.accountsync;

/**
 * Callback for the start phone's host activity call.
 *
 * @see AccountSyncPhoneActivityStarter#start(AccountSyncPhoneActivityStarter$Callback)
 */
public interface AccountSyncPhoneActivityStarter$Callback {
  /** Called with whether the phone's host activity was started. */
  void onStarted(boolean successful);
}
