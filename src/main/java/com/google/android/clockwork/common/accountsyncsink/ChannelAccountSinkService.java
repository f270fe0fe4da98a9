/*
 * Each start intent that carries a Channel stops any earlier session, stores the channel and two
 * flags, and creates a WifiRequestController when both flags are true. It then fills a
 * ChannelResources builder with a clock, logger, wearable client, executors, account manager and
 * an account-restriction flag, wraps that in a ConnectionFactory and starts a ServiceController
 * with it. The main-thread handler, the state listener and the connection callback are shared with
 * that controller. stopSession runs on every new start and in onDestroy, so at most one session is
 * held at a time, and it always releases the wifi request too.
 */
package com.google.android.clockwork.common.accountsyncsink;

import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.UserManager;

import com.google.android.gms.wearable.Channel;

import com.google.android.clockwork.common.accountsync.ChannelResources;
import com.google.android.clockwork.common.accountsync.ChannelResources$Builder;
import com.google.android.clockwork.common.accountsync.ConnectionFactory;
import com.google.android.clockwork.common.accountsync.DefaultAccountManager;
import com.google.android.clockwork.common.accountsync.ServiceController;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.protocomm.gms.ContextWearableClientProvider;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

import unnamed.LogUtil;

/**
 * Service responsible for piping accounts received over the channel to AccountManager.
 */
public class ChannelAccountSinkService extends Service {

   /**
    * Handler() binds to the Looper of the constructing thread, which is the main thread for a
    * service; both the session controller and the wifi controller post through this one executor.
    */
   private final DefaultMinimalHandler mainExecutor = new DefaultMinimalHandler(new Handler());

   /**
    * Passed to every ServiceController created here as its state listener; it holds a reference
    * back to this service.
    */
   private final ChannelAccountSinkService$$ExternalSyntheticLambda0 stateListener =
       new ChannelAccountSinkService$$ExternalSyntheticLambda0(this);

   /**
    * Object for requesting wifi and handling the lifecycle of its use. Only created if alternate
    * accounts sync is enabled and the wifi request feature is enabled.
    */
   public WifiRequestController wifiRequestController;

   /**
    * Passed to every ServiceController created here as its connection callback.
    */
   private final ChannelAccountSinkService$1 connectionCallback = new ChannelAccountSinkService$1(this);

   /** The sync session running on this device. */
   public ServiceController sinkSession;

   /**
    * Channel taken from the most recent accepted start intent.
    */
   private Channel channel;

   /**
    * isAlt and wifiRequestFeatureEnabled are reread from extras on each start, with false when an
    * extra is absent; shouldRequestWifi needs both.
    */
   private boolean isAlt;
   private boolean wifiRequestFeatureEnabled;
   /**
    * releaseWifi resets this to false.
    */
   public boolean wifiRequestActive;

   @Override
   public final IBinder onBind(Intent intent) {
      // Returning null makes the service start-only; all work is driven through onStartCommand.
      return null;
   }

   @Override
   public void onDestroy() {
      // Stopping the session and releasing wifi before super.onDestroy leaves no controller or
      // network callback tied to a destroyed service.
      stopSession();
      super.onDestroy();
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      // A null intent or one without the channel extra is ignored and leaves any running session
      // untouched.
      if (intent == null || !intent.hasExtra("extra_channel")) {
         return START_NOT_STICKY;
      }
      Context context = getApplicationContext();
      // The old session is stopped before the fields are overwritten, so starting again with a new
      // channel replaces the session rather than running two.
      stopSession();

      channel = intent.getParcelableExtra("extra_channel");
      isAlt = intent.getBooleanExtra("extra_is_alt", false);
      wifiRequestFeatureEnabled =
          intent.getBooleanExtra("extra_is_wifi_request_feature_enabled", false);
      // Both flags must be true; otherwise no new WifiRequestController is built.
      if (shouldRequestWifi()) {
         ConnectivityManager connectivityManager =
             (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
         WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
         wifiRequestController =
             new WifiRequestController(connectivityManager, mainExecutor, wifiManager);
      }
      ChannelResources$Builder syncSessionBuilder =
          new ChannelResources$Builder(
              (MonotoneClock) DefaultClock.INSTANCE.get(context), CwEventLogger.getInstance(context));
      syncSessionBuilder.clientProvider = new ContextWearableClientProvider(this);
      syncSessionBuilder.channel = channel;
      syncSessionBuilder.executors =
          (IExecutors) Executors.INSTANCE.get(context);
      syncSessionBuilder.accountManager =
          new DefaultAccountManager(AccountManager.get(getApplicationContext()));
      // Account management counts as restricted only when a device policy service exists and the
      // user has the DISALLOW_MODIFY_ACCOUNTS restriction; otherwise it is false.
      syncSessionBuilder.isAccountManagementRestricted =
          (getSystemService(Context.DEVICE_POLICY_SERVICE) != null)
              && (((UserManager) getSystemService(Context.USER_SERVICE))
                  .hasUserRestriction(UserManager.DISALLOW_MODIFY_ACCOUNTS));
      ChannelResources syncSessionConfig = new ChannelResources(syncSessionBuilder);
      ConnectionFactory asyncTask =
          new ConnectionFactory(syncSessionConfig, (MonotoneClock) DefaultClock.INSTANCE.get(context));
      // The same monotone clock and main executor are handed to the controller, and the factory
      // creates connections from the channel config.
      sinkSession =
          new ServiceController(
              (MonotoneClock) DefaultClock.INSTANCE.get(context),
              mainExecutor,
              asyncTask,
              stateListener,
              connectionCallback);
      sinkSession.start();
      // With START_NOT_STICKY the system does not recreate the service after its process is
      // killed, so a new session needs a fresh start intent.
      return START_NOT_STICKY;
   }

   public final boolean shouldRequestWifi() {
      // For example, isAlt true with the feature flag false gives false, and no wifi controller is
      // made.
      return isAlt && wifiRequestFeatureEnabled;
   }

   public final void stopSession() {
      if (sinkSession != null) {
         // Nulling the field after stopInternal makes a repeated stopSession skip this step.
         sinkSession.stopInternal();
         sinkSession = null;
      }
      // Wifi is released even when no session exists.
      releaseWifi();
   }

   public final void releaseWifi() {
      if (wifiRequestController != null) {
         try {
            // ConnectivityManager throws IllegalArgumentException when the callback was never
            // registered; that case is only logged, so cleanup continues.
            wifiRequestController.connectivityManager.unregisterNetworkCallback(
                wifiRequestController.networkCallback);
         } catch (IllegalArgumentException e) {
            LogUtil.debug("WifiRequestController", e.getMessage());
         }
         LogUtil.debug("WifiRequestController", "Wifi connection released");
         // Removes any runnable still pending on the controller's handler and clears the
         // reference, so it cannot run after release.
         Runnable pendingRunnable = wifiRequestController.runnable;
         if (pendingRunnable != null) {
            wifiRequestController.handler.removeCallbacks(pendingRunnable);
            wifiRequestController.runnable = null;
         }
         wifiRequestActive = false;
      }
   }
}
