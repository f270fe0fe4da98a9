/*
 * Lets binder clients subscribe and unsubscribe listeners for companion connection status. Client
 * listeners sit in one RemoteCallbackList inside a nested holder, and that holder is the single
 * subscriber given to the controller: registering into an empty list subscribes it, and an
 * unregistration that leaves the list empty unsubscribes it. Both calls lock on the holder and run
 * inside the metrics logger, which records a counter event and whose return value becomes the
 * method's result. dumpState reports how many listeners are registered.
 */
package com.google.android.clockwork.wcs.service.companion;

import android.os.RemoteCallbackList;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.companion.connectionstatus.CompanionConnectionStatusController;
import com.google.android.clockwork.wcs.api.companion.CompanionConnectionApiListener;
import com.google.android.clockwork.wcs.api.companion.CompanionConnectionStatusApi$Stub;
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;

import dagger.Lazy;

/** Stub for {@link CompanionConnectionStatusApi}. */
public final class CompanionConnectionStatusApiStub extends CompanionConnectionStatusApi$Stub
    implements Dumpable {
  public final CompanionConnectionStatusController companionConnectionStatusController;
  private final Lazy<ApiMetricsLogger> apiLogger;
  /**
   * This one instance is the lock for both API calls and the object handed to the controller, so
   * unsubscribe passes exactly the subscriber that subscribe passed.
   */
  public final WcsCompanionConnectionStatusListener wcsCompanionConnectionStatusListener =
      new WcsCompanionConnectionStatusListener();

  public CompanionConnectionStatusApiStub(
      CompanionConnectionStatusController companionConnectionStatusController,
      Lazy<ApiMetricsLogger> apiLogger) {
    this.companionConnectionStatusController = companionConnectionStatusController;
    this.apiLogger = apiLogger;
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {
    // Only the registration count is dumped; the verbose flag does not change the output.
    writer.printPairLn("Number of registered listeners",
        wcsCompanionConnectionStatusListener.listenerRegisteredCallbackCount());
  }

  @Override
  public int getApiVersion() {
    return 1;
  }

  @Override
  public int subscribeV2(CompanionConnectionApiListener listener) {
    return apiLogger
        .get()
        .log(
            /* callback= */ () -> {
              // Holding the lock across the count check and the register keeps the empty-to-one
              // step atomic; otherwise two concurrent first subscribers could both see zero and
              // subscribe the holder twice.
              synchronized (wcsCompanionConnectionStatusListener) {
              // The count is read before registering, so the controller is only subscribed on the
              // empty-to-one transition; with two clients already registered, a third just joins
              // the list.
              if (wcsCompanionConnectionStatusListener.listenerRegisteredCallbackCount() == 0) {
                companionConnectionStatusController.subscribe(wcsCompanionConnectionStatusListener);
              }
              // 0 on success, 1 on failure.
              return wcsCompanionConnectionStatusListener.listenerRemoteCallbackList.register(listener)
                  ? 0
                  : 1;
              }
            },
            /* eventName= */ WcsCounter.COMPANION_CONNECTION_STATUS_API_SUBSCRIBE_V2,
            /* apiName= */ "CompanionConnectionStatusApi",
            /* apiMethod= */ "subscribeV2");
  }

  @Override
  public int unsubscribeV2(CompanionConnectionApiListener listener) {
    return apiLogger
        .get()
        .log(
            /* callback= */ () -> {
              synchronized (wcsCompanionConnectionStatusListener) {
              // Unregistering happens first so the count checked next already reflects this
              // removal and the last client leaving triggers the unsubscribe.
              boolean isRemoved =
                  wcsCompanionConnectionStatusListener.listenerRemoteCallbackList.unregister(listener);
              // If the list was already empty, the controller unsubscribe still runs even though
              // isRemoved is false and 1 is returned.
              if (wcsCompanionConnectionStatusListener.listenerRegisteredCallbackCount() == 0) {
                companionConnectionStatusController.unsubscribe(
                    wcsCompanionConnectionStatusListener);
              }
              // 0 on success, 1 on failure.
              return isRemoved ? 0 : 1;
              }
            },
            /* eventName= */ WcsCounter.COMPANION_CONNECTION_STATUS_API_UNSUBSCRIBE_V2,
            /* apiName= */ "CompanionConnectionStatusApi",
            /* apiMethod= */ "unsubscribeV2");
  }

  /**
   * Holds the remote client listeners; the controller sees this object as its subscriber.
   */
  public static final class WcsCompanionConnectionStatusListener {
    public final RemoteCallbackList<CompanionConnectionApiListener>
        listenerRemoteCallbackList = new RemoteCallbackList<>();

    /** Gets registered callback count. */
    int listenerRegisteredCallbackCount() {
      return listenerRemoteCallbackList.getRegisteredCallbackCount();
    }
  }
}
