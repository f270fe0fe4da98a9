/*
 * Takes remote-action Intents from binder clients, sends them on, and reports the outcome through
 * each client's callback. Intents with the deep-link-with-phone action go to the lazily resolved
 * OpenDeepLink sender; any other intent is first run through
 * RemoteActionConfirmationActivity.maybePopulateIntent with the package manager and then sent by a
 * new RemoteActionRpc. Both paths wrap the client callback in RemoteActionRpcCallback, and the
 * whole call runs inside the metrics logger under its counter event.
 */
package com.google.android.clockwork.wcs.service.companion;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.companion.remoteaction.OpenDeepLink;
import com.google.android.clockwork.home.companion.RemoteActionConfirmationActivity;
import com.google.android.clockwork.home.companion.remoteaction.RemoteActionRpc;
import com.google.android.clockwork.home.companion.remoteaction.RemoteActionRpc$Callback;
import com.google.android.clockwork.wcs.api.companion.CompanionRemoteActionApi$Stub;
import com.google.android.clockwork.wcs.api.companion.RemoteActionApiCallback;
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;

import dagger.Lazy;

import java.util.Objects;

/** Stub for {@link CompanionRemoteActionApi}. */
public final class CompanionRemoteActionApiStub extends CompanionRemoteActionApi$Stub {
  public final Context context;
  private final Lazy<ApiMetricsLogger> apiLogger;
  public final Lazy<OpenDeepLink> openDeepLink;

  public CompanionRemoteActionApiStub(
      Context context, Lazy<ApiMetricsLogger> apiLogger, Lazy<OpenDeepLink> openDeepLink) {
    this.context = context;
    this.apiLogger = apiLogger;
    this.openDeepLink = openDeepLink;
  }

  @Override
  public int getApiVersion() {
    return 1;
  }

  @Override
  public int sendRemoteAction(Intent intent, RemoteActionApiCallback callback) {
    return apiLogger
        .get()
        .log(
            /* callback= */ () -> {
              // Objects.equals tolerates an intent with no action, which then takes the
              // RemoteActionRpc branch.
              if (Objects.equals(intent.getAction(), "com.google.android.wearable.action.DEEP_LINK_WITH_PHONE")) {
                openDeepLink.get().send(intent, new RemoteActionRpcCallback(callback));
              } else {
                // A fresh RemoteActionRpc is built per request, unlike the deep-link sender, which
                // is shared through the Lazy.
                new RemoteActionRpc(
                        RemoteActionConfirmationActivity.maybePopulateIntent(
                            intent, context.getPackageManager()), context)
                    .send(new RemoteActionRpcCallback(callback));
              }
              // This return value does not depend on how the action turns out; the client learns
              // that only through the callback.
              return 0;
            },
            /* eventName= */ WcsCounter.COMPANION_REMOTE_ACTION_API_SEND_REMOTE_ACTION,
            /* apiName= */ "CompanionRemoteActionApi",
            /* apiMethod= */ "sendRemoteAction");
  }

  /**
   * Converts the RPC's success and error message ids into calls on the client's binder callback.
   */
  static final class RemoteActionRpcCallback implements RemoteActionRpc$Callback {
    private static final String TAG = "RemoteActionRpcCallback";

    private final RemoteActionApiCallback callback;

    RemoteActionRpcCallback(RemoteActionApiCallback callback) {
      this.callback = callback;
    }

    @Override
    public void showSuccess(int msgId) {
      // A RemoteException here, for example when the client process has died, is logged as a
      // warning and not rethrown, so it never reaches the code that reported the result.
      try {
        callback.success(msgId);
      } catch (RemoteException e) {
        LogUtil.logW(TAG, e, "Failed to call callback#success.");
      }
    }

    @Override
    public void showError(int msgId) {
      try {
        callback.error(msgId);
      } catch (RemoteException e) {
        LogUtil.logW(TAG, e, "Failed to call callback#error.");
      }
    }
  }
}
