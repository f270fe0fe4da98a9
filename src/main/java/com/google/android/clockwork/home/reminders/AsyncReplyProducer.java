/*
 * Lets each AgsaReminderBackend action supply its own service call, which must reply through the
 * given callback.
 */
package com.google.android.clockwork.home.reminders;

import android.os.RemoteException;

import com.google.android.libraries.gsa.wearable.reminders.IHeadlessArpBackendService;

/** Responds asynchronously. */
interface AsyncReplyProducer {
  void reply(IHeadlessArpBackendService service, AsyncReplyCallback asyncReplyCallback)
      throws RemoteException;
}
