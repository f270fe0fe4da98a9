/*
 * Background service that, on Android R and newer builds other than WearOpen, registers the lock
 * screen change receiver, and that builds a tile manager on a daemon executor to request setup
 * defaults when started with the gather-OEM-data action. The receiver's registered flag is shared
 * between start and destroy, so unregistering happens only after a registration in this service. A
 * start with any other action, or with a null intent, stops the service at once.
 */
package com.google.android.clockwork.home.setup;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.BroadcastRegistrar;
import unnamed.ExecutorProvider;
import unnamed.LockScreenChangeReceiver;
import unnamed.LogUtil;
import unnamed.OemDataGatherer;
import unnamed.OemSetupServiceBase;
import unnamed.Provider2;

/** Runs in the background and collects OEM provided data. */
public class OemSetupService extends OemSetupServiceBase {

  public LockScreenChangeReceiver lockScreenReceiver;
  public Provider2 configProvider;
  public boolean isWearOpenBuild;
  public OemDataGatherer oemDataGatherer;

  @Override
  public final void onDestroy() {
    LockScreenChangeReceiver receiver = lockScreenReceiver;
    // Unregisters only when onStartCommand registered the receiver, which never happens on
    // WearOpen or pre-R builds.
    if (receiver.registered) {
      ((BroadcastRegistrar) receiver.registrarProvider.get()).unregisterReceiver(receiver);
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    // Start-only service; binding returns no interface.
    return null;
  }

  @Override
  public final int onStartCommand(Intent intent, int i, int i2) {
    LogUtil.debug("OemSetupService", "onStartCommand");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      if (isWearOpenBuild) {
        LogUtil.debug(
            "OemSetupService",
            "skip registering LockScreenChangeReceiver on WearOpen build.");
      } else {
        LockScreenChangeReceiver receiver = lockScreenReceiver;
        // Repeated start commands reach this point again, and the flag keeps the receiver from
        // being registered a second time.
        if (!receiver.registered) {
          BroadcastRegistrar registrar = (BroadcastRegistrar) receiver.registrarProvider.get();
          IntentFilter filter = new IntentFilter();
          filter.addAction("com.google.android.clockwork.settings.SEND_LOCK_STATUS");
          filter.addAction("com.google.android.clockwork.common.SEND_UNLOCK_STATUS");
          filter.addAction("com.google.android.clockwork.common.ACTION_CONFIG_STARTED");
          // The screen-lock permission string is passed as the required permission for the three
          // actions.
          registrar.registerReceiver(
              receiver,
              filter,
              "com.google.android.wearable.permission.BROADCAST_SCREEN_LOCK_CHANGED");
          receiver.registered = true;
        } else {
          LogUtil.warn("LockScreenChangeRcvr", "Already registered.");
        }
      }
    }
    if (intent != null
        && ("com.google.android.clockwork.setup.action.GATHER_OEM_DATA".equals(intent.getAction()))) {
      ExecutorProvider executorProvider = (ExecutorProvider) configProvider.get();
      Handler mainHandler = new Handler(Looper.getMainLooper());
      // Defaults to false when the extra is absent.
      boolean isUpgradeFlow = intent.getBooleanExtra("extra_is_upgrade_flow", false);

      oemDataGatherer
          .createTileManager(
              executorProvider.getDaemonExecutor(), this, mainHandler, isUpgradeFlow)
          .requestSetupDefaults();
      // The service keeps running for the asynchronous request, and if the process is killed
      // before stopping, the system restarts it with this same intent, so the gathering is
      // retried.
      return START_REDELIVER_INTENT;
    }
    // Starts that carry no gather action do no work, so the service stops itself and asks not to
    // be restarted.
    stopSelf();
    return START_NOT_STICKY;
  }
}
