package com.google.android.libraries.wear.wcs.client.systemsetting;

import com.google.common.util.concurrent.ListeningExecutorService;

import com.google.common.util.concurrent.ListenableFuture;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.clockwork.wcs.api.systemsetting.SystemSettingApi;
import com.google.android.clockwork.wcs.api.systemsetting.SystemSettingApi$Stub;
import com.google.android.clockwork.wcs.api.systemsetting.SystemSettingListener$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.ipc.client.internal.ListenerKey;

import java.util.concurrent.atomic.AtomicReference;


/** Default implementation of {@link SystemSettingClient}. */
public final class DefaultSystemSettingClient extends Client<SystemSettingApi> implements SystemSettingClient {

  /**
   * One key shared by subscribe and unsubscribe, since both use the single service-side stub.
   */
  private static final ListenerKey SYSTEM_SETTING_LISTENER_KEY =
      new ListenerKey("wcs.sdk.systemsetting.system_setting_listener");

  private SystemSettingListener$Stub systemSettingsListenerForService;
  /**
   * Holds at most one listener, so a later subscribe replaces the earlier one.
   */
  final AtomicReference<SystemSettingListener> systemSettingListener =
      new AtomicReference<>();
  private final ListeningExecutorService uiExecutorService;

  public DefaultSystemSettingClient(
      ClientConfiguration clientConfiguration,
      ConnectionManager connectionManager,
      ListeningExecutorService uiExecutorService) {
    super(
        clientConfiguration,
        connectionManager,
        SystemSettingApi$Stub::asInterface,
        SystemSettingApi::getApiVersion);
    this.uiExecutorService = uiExecutorService;
    // This must run in the constructor so the stub exists before subscribe or unsubscribe hands it
    // to the service.
    initializeServiceListeners();
  }

  /** Run the input Runnable on the main/ui thread for service callbacks. */
  final void runOnMainThread(Runnable runnable) {
    // Callbacks already on the main thread run inline, and all others are posted to the UI
    // executor.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      uiExecutorService.execute(runnable);
    }
  }

  /** Convert to the external API result codes which are intended for developers of the client app. */
  private static int convertApiResponseToAptResultCode(int internalResultCode) {
    // Only 1 is a failure, and every other value, including unknown ones, reports SUCCESS.
    switch (internalResultCode) {
      case 1:
        return SystemSettingApiResult.FAILURE;
      default:
        return SystemSettingApiResult.SUCCESS;
    }
  }

  /** A unit of work on the {@link SystemSettingApi} that returns a result. */
  interface RemoteFunction {
    Object apply(Object o) throws RemoteException;
  }

  /** Creates an asynchronous operation to interact with the Wear system settings service. */
  private static RemoteOperation<SystemSettingApi, Integer> createServiceOperation(RemoteFunction remoteFunction) {
    // The remote function must return an Integer, or the cast throws before the future is set.
    return api -> {
      int stateResult = (Integer) remoteFunction.apply(api);
      @SystemSettingApiResult int apiResultCode = convertApiResponseToAptResultCode(stateResult);
      return apiResultCode;
    };
  }

  private void initializeServiceListeners() {
    // Setup method-specific listeners for async calls to the service binder
    systemSettingsListenerForService =
        new SystemSettingListener$Stub() {
          @Override
          public void onUnreadDotSettingChanged(final boolean unreadDotEnabled) {
            if (systemSettingListener.get() != null) {
              runOnMainThread(() ->
                  systemSettingListener.get().onUnreadDotSettingChanged(unreadDotEnabled));
            }
          }
        };
  }

  @Override
  public ListenableFuture getUnreadDotSetting() {
    return execute((RemoteOperation<SystemSettingApi, Boolean>) SystemSettingApi::getUnreadDotSetting);
  }

  @Override
  public ListenableFuture subscribe(SystemSettingListener systemSettingListener) {
    // The listener is stored before registering so that callbacks arriving during registration can
    // reach it.
    this.systemSettingListener.set(systemSettingListener);
    return registerListener(
        SYSTEM_SETTING_LISTENER_KEY,
        createServiceOperation(
              api -> ((SystemSettingApi) api)
                  .subscribe(systemSettingsListenerForService)));
  }

  @Override
  public ListenableFuture unsubscribe(SystemSettingListener systemSettingListener) {
    // Clears the stored listener first so later callbacks are dropped, whatever listener is passed
    // in.
    this.systemSettingListener.set(null);
    return unregisterListener(
        SYSTEM_SETTING_LISTENER_KEY,
        createServiceOperation(
              api -> ((SystemSettingApi) api)
                  .unsubscribe(systemSettingsListenerForService)));
  }
}
