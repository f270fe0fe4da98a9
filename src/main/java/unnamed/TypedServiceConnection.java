/*
 * Uses one ServiceConnection class for nine kinds of client, dispatching each connect and
 * disconnect on type to logic for the client held in target. Several connect branches turn the
 * binder into a typed interface, then store it on the client and start work that was waiting for
 * the connection: a replayed request, a released latch or queued commands. The interface is the
 * in-process object from queryLocalInterface when it already has the expected type, and otherwise
 * a proxy wrapping the binder. Most disconnect branches clear the stored service and reset flags
 * on the client; type 2 only logs.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.hotword.service.IHotwordService;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.offbody.OnBodyDetectionConnectionlessService;
import com.google.android.clockwork.home.packagemanager.PackageChangesIntentService;

import com.google.android.clockwork.home.wifi.WifiSettingsListener;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Consumer;

/** Service connection shared by several owners; {@code type} selects the owner's behaviour. */
public final class TypedServiceConnection
    implements ServiceConnection {

  /**
   * Selects which target is cast in each callback: 1 ServiceBinder, 2
   * AssistantAccountOracle, 3 GoogleHotwordClient, 4 LeHotwordClient, 5 HeadsUpNotificationModule,
   * 6 OffBodyDetectionManager, 7 PackageChangesIntentService, 9
   * SettingsServiceBinding, and any other value OngoingChipClient. Nothing checks that type matches the
   * constructor used, and a mismatch throws ClassCastException on connect. (0, the heads-up remote
   * input activity's connection, is HunRemoteInputServiceConnection; 8, the reminder request
   * service's, is ArpBackendServiceConnection.)
   */
  private final int type;
  /**
   * Only read by casting it to the class that type selects.
   */
  public final Object target;

  /**
   * Each overload just stores its argument and the given type. The branch is picked by the type
   * number, not by the argument's class.
   */
  public TypedServiceConnection(SettingsServiceBinding delegate, int type) {
    this.type = type;
    this.target = delegate;
  }

  public TypedServiceConnection(PackageChangesIntentService service, int type) {
    this.type = type;
    this.target = service;
  }

  public TypedServiceConnection(ServiceBinder serviceBinder, int type) {
    this.type = type;
    this.target = serviceBinder;
  }

  public TypedServiceConnection(AssistantAccountOracle oracle, int type) {
    this.type = type;
    this.target = oracle;
  }

  public TypedServiceConnection(GoogleHotwordClient client, int type) {
    this.type = type;
    this.target = client;
  }

  public TypedServiceConnection(LeHotwordClient client, int type) {
    this.type = type;
    this.target = client;
  }

  public TypedServiceConnection(HeadsUpNotificationModule module, int type) {
    this.type = type;
    this.target = module;
  }

  public TypedServiceConnection(OffBodyDetectionManager manager, int type) {
    this.type = type;
    this.target = manager;
  }

  public TypedServiceConnection(OngoingChipClient client, int type) {
    this.type = type;
    this.target = client;
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder binder) {
    switch (type) {
      case 1:
        // The ServiceBinder wraps the raw binder before its callbacks receive it.
        ServiceBinder sb = (ServiceBinder) target;
        sb.callbacks.onConnected(sb.wrapBinder(binder));
        break;
      case 2:
        AssistantAccountProviderProxy provider;
        // A null binder leaves provider null. That skips both account queries, but the oracle is
        // still unbound and the task is still scheduled, with null values.
        if (binder != null) {
          final IInterface accountProviderInterface = binder
              .queryLocalInterface("com.google.android.wearable.libraries.assistant.account.IAssistantAccountProvider");
          if ((accountProviderInterface instanceof AssistantAccountProviderProxy)) {
            provider = (AssistantAccountProviderProxy) accountProviderInterface;
          } else {
            provider = new AssistantAccountProviderProxy(binder);
          }
        } else {
          provider = null;
        }
        // One-shot use: read two strings, unbind the oracle's own connection, then hand the
        // results to OnServiceConnectedTask on the background executor.
        LogUtil.debugLoggable("AccountOracle", "AssistantAccountService connected");

        String accountInfo = null;
        String accountType = null;

        if (provider != null) {
          try {
            // Transaction 1 yields the account info and transaction 2 the account type, and each
            // reply is recycled after reading. If the first transaction throws, the second never
            // runs, so both values stay null.
            Parcel reply = provider.transactAndReadException(1, provider.obtainAndWriteInterfaceToken());
            accountInfo = reply.readString();
            reply.recycle();
            reply = provider.transactAndReadException(2, provider.obtainAndWriteInterfaceToken());
            accountType = reply.readString();
            reply.recycle();
            LogUtil.debugLoggable("AccountOracle", "Assistant account information fetched");
          } catch (RemoteException e) {
            LogUtil.errorWithThrowable("AccountOracle", e, "Failed to fetch assistant account information");
          }
        }

        ((AssistantAccountOracle) target).context.unbindService(((AssistantAccountOracle) target).serviceConnection);

        LogUtil.debugLoggable("AccountOracle", "AssistantAccountService unbound");

        ((AssistantAccountOracle) target).executors.getBackgroundExecutor().execute(new OnServiceConnectedTask(this, accountType, accountInfo));

        break;
      case 3:
        LogUtil.info("GoogleHotwordClient", "Hotword service connected");

        // A null binder stores a null service on the client, but internalRequestHotword still
        // runs.
        IHotwordService hotwordService = null;
        if (binder != null) {
          final IInterface hotwordInterface =
              binder.queryLocalInterface("com.google.android.hotword.service.IHotwordService");
          hotwordService = hotwordInterface instanceof IHotwordService
              ? (IHotwordService) hotwordInterface
              : new com.google.android.hotword.service.IHotwordService$Stub$Proxy(binder);
        }
        ((GoogleHotwordClient) target).hotwordService = hotwordService;

        ((GoogleHotwordClient) target).internalRequestHotword();
        break;
      case 4:
        LogUtil.debugLoggable("WearLeHotwordClient", "onServiceConnected");

        // The new remote state immediately applies the client's listeningRequested flag, so a
        // listening request made before the connect takes effect now.
        com.google.android.clockwork.hotwordle.service.IHotwordService$Stub$Proxy hotwordServiceProxy = null;
        if (binder != null) {
          final IInterface hotwordleInterface =
              binder.queryLocalInterface("com.google.android.clockwork.hotwordle.service.IHotwordService");
          hotwordServiceProxy = hotwordleInterface instanceof com.google.android.clockwork.hotwordle.service.IHotwordService$Stub$Proxy
              ? (com.google.android.clockwork.hotwordle.service.IHotwordService$Stub$Proxy) hotwordleInterface
              : new com.google.android.clockwork.hotwordle.service.IHotwordService$Stub$Proxy(binder);
        }
        ((LeHotwordClient) target).serviceState = new RemoteHotwordState(
            (LeHotwordClient) target,
            hotwordServiceProxy);
        ((LeHotwordClient) target).serviceState.setListening(((LeHotwordClient) target).listeningRequested);
        break;
      // The binder is cast straight to HunLocalBinder, which works only for a binder from the same
      // process. The window-focus state recorded so far is pushed to it at once.
      case 5:
        ((HeadsUpNotificationModule) target).hunController =
            (HunLocalBinder) binder;
        ((HeadsUpNotificationModule) target).hunController.setInteractive(((HeadsUpNotificationModule) target).hasWindowFocus);
        break;
      case 6:
        OobeServiceBinder oobeServiceBinder = (OobeServiceBinder) binder;
        // The direct cast lets a null binder through, and the null check then skips all
        // registration.
        if (oobeServiceBinder != null) {
          ((OffBodyDetectionManager) target).callback = oobeServiceBinder;
          OobeServiceBinder oobeServiceBinder2 = ((OffBodyDetectionManager) target).callback;
          int source = ((OffBodyDetectionManager) target).sourceId;
          // Both sampling periods are read from their suppliers at connect time; unboxing throws
          // NullPointerException if either yields null.
          long slowIntervalMs = (long) (Long) ((OffBodyDetectionManager) target).slowSamplingPeriod.get();
          long fastIntervalMs = (long) (Long) ((OffBodyDetectionManager) target).fastSamplingPeriod.get();
          String sourceName = OffBodyDetectionManager.getIdName(source);
          Service attachedService = oobeServiceBinder2.service;
          LogUtil.debugLoggableFormat("OnBodyDetection",
              "Register id[%s] at slowIntervalMs[%d] and fastIntervalMs[%d]",
              sourceName, slowIntervalMs, fastIntervalMs);
          // The binder's service is cast to OnBodyDetectionConnectionlessService, and its client
          // list and flags are changed directly from here.
          OnBodyDetectionConnectionlessService connectableService = ((OnBodyDetectionConnectionlessService)attachedService);
          Context context = connectableService.context;

          ActivityDetectionRequest activityDetectionRequest = new ActivityDetectionRequest(
              context, source, slowIntervalMs, fastIntervalMs);
          // A request whose code is already listed is not added again, so repeated connects do not
          // duplicate a client.
          if (connectableService.findClientIndex(activityDetectionRequest.requestCode) == -1) {
            connectableService.clients.add(activityDetectionRequest);
          }

          // If the service is already registered, dynamic intervals reset every client and
          // reschedule the alarm; otherwise only this request is connected. If it is not
          // registered yet, a non-empty client list triggers receiver registration, a reset of all
          // clients and an alarm.
          if (connectableService.registered) {
            if (connectableService.dynamicIntervalEnabled) {
              connectableService.resetAllClients();
              connectableService.scheduleAlarm();
            } else {
              connectableService.connectClient(activityDetectionRequest, false);
            }
          } else if (!connectableService.clients.isEmpty()) {
            connectableService.registered = true;
            LogUtil.debugLoggable("OnBodyDetection", "Registering receivers");
            connectableService.receiverRegistrar.register(connectableService.context);
            connectableService.resetAllClients();
            connectableService.scheduleAlarm();
          }
        }


        break;
      case 7:
        // The service is stored before the latch is counted down, so a thread released by
        // connectedLatch sees it. A null binder stores null and still releases the latch.
        EmbeddedAppsService2 embeddedAppsService = null;
        if (binder != null) {
          final IInterface embeddedAppsInterface =
              binder.queryLocalInterface("com.google.android.clockwork.appsync.IEmbeddedAppsService");
          embeddedAppsService = embeddedAppsInterface instanceof EmbeddedAppsService2
              ? (EmbeddedAppsService2) embeddedAppsInterface
              : new EmbeddedAppsServiceProxy(binder);
        }
        ((PackageChangesIntentService) target).embeddedAppsService = embeddedAppsService;
        ((PackageChangesIntentService) target).connectedLatch.countDown();

        break;
      case 9:
        // The settings binding's field is cast to MultiTargetHolder, and that holder's field to
        // AmbientMessengerClient. The Messenger wraps the raw binder with no interface check.
        final MultiTargetHolder connectedController =
            (MultiTargetHolder) ((SettingsServiceBinding) target).a;
        Messenger messageService = new Messenger(binder);
        LogUtil.debugLoggable("WifiSettings.Listener", "onServiceConnected");

        ((AmbientMessengerClient) connectedController.a).serviceMessenger = messageService;
        // The connected flag is set and queued commands are drained under the client's own lock,
        // each handed to onMessageReceived in the order poll returns them.
        synchronized (connectedController.a) {
          ((AmbientMessengerClient) connectedController.a).serviceConnected = true;

          while (!((AmbientMessengerClient) connectedController.a).pendingCommands.isEmpty()) {
            ((AmbientMessengerClient) connectedController.a)
                .onMessageReceived(((AmbientMessengerClient) connectedController.a).pendingCommands.poll());
          }
        }
        break;
      default:
        if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
          Log.d("OngoingChipClient", "Connected to OngoingChip service");
        }
        Queue<Runnable> pendingActions;
        // The service, state and a copy of the pending actions change under the client's lock. The
        // copied actions are then posted to the handler outside the lock, so they run later on the
        // handler's thread.
        synchronized (((OngoingChipClient) target).lock) {
          OngoingChipService chipService = null;
          if (binder != null) {
            final IInterface chipInterface =
                binder.queryLocalInterface(
                    "com.google.android.wearable.libraries.ongoingchips.IOngoingChipService");
            chipService = chipInterface instanceof OngoingChipService
                ? (OngoingChipService) chipInterface
                : new OngoingChipServiceProxy(binder);
          }
          ((OngoingChipClient) target).service = chipService;
          ((OngoingChipClient) target).state = 3;
          // Copying and clearing under the same lock hands each action queued so far to exactly
          // one drain.
          pendingActions = new ArrayDeque<>(((OngoingChipClient) target).pendingActions);
          ((OngoingChipClient) target).pendingActions.clear();
        }
        while (!pendingActions.isEmpty()) {
          ((OngoingChipClient) target).handler.post(pendingActions.poll());
        }
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
    switch (this.type) {
      case 1:
        // Each disconnect branch casts target the same way as its connect branch.
        ServiceBinder sb = (ServiceBinder) target;
        sb.callbacks.onDisconnected();
        break;
      case 2:
        LogUtil.error("AccountOracle", "AssistantAccountProvider disconnected unexpectedly");
        break;
      case 3:
        // Both bound and the service are cleared, so the client no longer holds a disconnected
        // service.
        LogUtil.info("GoogleHotwordClient", "Hotword service disconnected");

        ((GoogleHotwordClient) target).bound = false;
        ((GoogleHotwordClient) target).hotwordService = null;
        break;
      case 4:
        // The client's state is replaced with a RetryingBindHotwordState built on the client.
        LogUtil.debugLoggable("WearLeHotwordClient", "onServiceDisconnected");
        ((LeHotwordClient) target).serviceState = new RetryingBindHotwordState(((LeHotwordClient) target));
        break;
      case 5:
        ((HeadsUpNotificationModule) target).hunController = null;
        break;
      case 6:
        // The callback is cleared only while the manager is not registered, checked under the
        // manager's lock.
        synchronized (((OffBodyDetectionManager) target).lock) {
          if (!((OffBodyDetectionManager) target).registered) {
            ((OffBodyDetectionManager) target).callback = null;
          }
        }
        break;
      case 7:
        ((PackageChangesIntentService) target).embeddedAppsService = null;
        break;
      case 9:
        MultiTargetHolder ambientController = ((MultiTargetHolder) ((SettingsServiceBinding) target).a);
        // Both the messenger and the connected flag are cleared. Unlike on connect, this happens
        // without holding the client's lock.
        LogUtil.debugLoggable("WifiSettings.Listener", "onServiceDisconnected");

        ((AmbientMessengerClient) ambientController.a).serviceMessenger = null;
        ((AmbientMessengerClient) ambientController.a).serviceConnected = false;
        break;
      default:
        if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
          Log.d("OngoingChipClient", "Disconnected from OngoingChip service");
        }
        // Uses the same lock as connect. Pending actions are not touched here.
        synchronized (((OngoingChipClient) target).lock) {
          ((OngoingChipClient) target).state = 1;
          ((OngoingChipClient) target).service = null;
        }
    }
  }
}
