/*
 * Serves reminder requests through a Messenger whose handler runs on a dedicated worker thread.
 * onCreate builds an RPC client and a RequestRouter from injected providers. It reads
 * componentProvider and ambientProvider, so both must be set beforehand. The first bind after
 * setup tries to bind the external reminders service, logs metrics about the attempt and records
 * in the router whether it succeeded. onUnbind releases that connection and clears the router's
 * setup flag, so a later onBind tries again.
 */
package com.google.android.clockwork.home.reminders;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Messenger;


import java.util.Objects;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.host.WearableServiceRegistry;

import unnamed.AbstractReminderRequestService;
import unnamed.ArpBackendServiceConnection;
import unnamed.AgsaReminderBackendFactory;
import unnamed.LogUtil;
import unnamed.Provider2;
import unnamed.ProviderBase;
import unnamed.ReminderRpc;
import unnamed.ReminderRpcClient;
import unnamed.RequestMessageHandler;
import unnamed.RequestRouter;
import unnamed.Shim;
import com.google.android.gms.common.GoogleSignatureVerifier;
import unnamed.SyncManager;
import unnamed.WearEventCode;

import androidx.wear.ambient.MultiTargetHolder;

/** Microapp implementation of {@link AbstractReminderRequestService}. */
public final class ReminderRequestService extends AbstractReminderRequestService {

  /**
   * Holds the isSetUp and isAgsa flags across binds; it is created in onCreate, which must run
   * before onBind or onUnbind.
   */
  public RequestRouter bindingController;
  public Provider2 ambientProvider;
  public Provider2 componentProvider;
  public Provider2 metricsProvider;
  public Provider2 auxiliaryProvider;
  public GoogleSignatureVerifier configHelper;
  private HandlerThread workerThread;
  private Messenger messenger;
  public ReminderRpc reminderBackend;

  /**
   * The same connection instance is passed to bindService and unbindService.
   */
  public final ServiceConnection agsaConnection = new ArpBackendServiceConnection(this);

  public ReminderRequestService() {}

  @Override
  public final IBinder onBind(Intent intent) {
    RequestRouter bindingController = this.bindingController;
    // Only the first bind since creation or the last onUnbind attempts the external bind; isSetUp
    // is set first, so a failed attempt is not retried until onUnbind.
    if (!bindingController.isSetUp) {
      bindingController.isSetUp = true;
      boolean boundToAgsaService = false;
      MultiTargetHolder ambientController = bindingController.ambientController;
      ((SyncManager) ((ReminderRequestService) ambientController.a).metricsProvider.get())
          .logEvent(WearEventCode.WEAR_REMINDERS_AGSA_SERVICE_BIND);
      try {
        // Binds by action, restricted to an explicit package, and creates that service if needed.
        boundToAgsaService =
            ((ReminderRequestService) ambientController.a)
                .bindService(
                    new Intent("com.google.android.googlequicksearchbox.REMINDERS_SERVICE")
                        .setPackage("com.google.android.googlequicksearchbox"),
                    ((ReminderRequestService) ambientController.a).agsaConnection,
                    Context.BIND_AUTO_CREATE);
        // On a false return the connection is still unbound and an error event is logged; isAgsa
        // stays false, and the log names the companion backend as the fallback.
        if (!boundToAgsaService) {
          LogUtil.warn("ReminderReqService", "Failed to bind to Agsa service, using companion backend.");
          ((SyncManager) ((ReminderRequestService) ambientController.a).metricsProvider.get())
              .logEvent(WearEventCode.WEAR_REMINDERS_AGSA_SERVICE_ERROR);
          ((ReminderRequestService) ambientController.a).unbindService(
              ((ReminderRequestService) ambientController.a).agsaConnection);
        }
      } catch (SecurityException e) {
        // A SecurityException is logged as unavailable; boundToAgsaService stays false.
        LogUtil.warnWithThrowable(
            "ReminderReqService", e, "Failed to bind to Agsa service, using companion backend.");
        ((SyncManager) ((ReminderRequestService) ambientController.a).metricsProvider.get())
            .logEvent(WearEventCode.WEAR_REMINDERS_AGSA_SERVICE_UNAVAILABLE);
      }
      // Recorded so that onUnbind unbinds only a connection that was actually bound.
      bindingController.isAgsa = boundToAgsaService;
    }
    // The messenger binder is returned on every bind, whether or not the external bind succeeded.
    return messenger.getBinder();
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    workerThread = new HandlerThread("reminders-request");
    workerThread.start();
    // Incoming messages are handled on the worker thread's looper, not the main thread.
    messenger = new Messenger(new RequestMessageHandler(this, workerThread.getLooper()));
    WearableServiceRegistry peerNodeProvider = (WearableServiceRegistry) WearableServiceRegistry.INSTANCE.get(this);
    WearableHostWithRpcCallback peerNodeRequester = WearableHostWithRpcCallback.getInstance(this, "reminders");
    configHelper = GoogleSignatureVerifier.getInstance(this);
    Shim component = (Shim) this.componentProvider.get();
    // Built from the service registry, an RPC host named "reminders" and the component's provider;
    // requireNonNull throws if that provider is null.
    reminderBackend =
        new ReminderRpcClient(
            peerNodeProvider,
            peerNodeRequester,
            (Provider2)
                Objects.requireNonNull(((ProviderBase) component.delegate).getProvider()));
    // component is reused for the ambientProvider's Shim, whose provider goes to the router.
    component = (Shim) this.ambientProvider.get();
    MultiTargetHolder adapter = new MultiTargetHolder(this);
    ReminderRpc reminderBackend2 = this.reminderBackend;
    AgsaReminderBackendFactory callbackAdapter = new AgsaReminderBackendFactory(this);
    bindingController =
        new RequestRouter(
            adapter,
            Objects.requireNonNull(reminderBackend2),
            callbackAdapter,
            (Provider2)
                Objects.requireNonNull(((ProviderBase) component.delegate).getProvider()));
  }

  @Override
  public final void onDestroy() {
    // quitSafely lets messages already due be handled before the looper stops.
    workerThread.quitSafely();
    super.onDestroy();
  }

  @Override
  public final boolean onUnbind(Intent intent) {
    RequestRouter bindingController = this.bindingController;
    // Unbinds only when the external bind succeeded during the current setup.
    if (bindingController.isSetUp && bindingController.isAgsa) {
      ReminderRequestService service = (ReminderRequestService) bindingController.ambientController.a;
      service.unbindService(service.agsaConnection);
    }
    // Reset even when nothing was bound, so the next onBind runs setup again; returning false asks
    // the system not to call onRebind.
    bindingController.isSetUp = false;
    return false;
  }
}
