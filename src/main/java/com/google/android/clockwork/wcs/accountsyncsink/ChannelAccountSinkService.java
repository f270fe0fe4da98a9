/*
 * Runs one account sync over a Wearable channel handed in through the start intent. onStartCommand
 * first tears down any earlier session, then reads the channel and flags, optionally sets up a
 * Wi-Fi request controller, and chains a config builder into a request, a sync worker and an
 * AccountSinkController that it starts. onDestroy and every new start share stopChannelSink, which
 * releases the controller, the network callback and any pending timeout. The service is
 * start-only; binding returns null.
 */
package com.google.android.clockwork.wcs.accountsyncsink;

import android.accounts.AccountManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.UserManager;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.wearable.Channel;

import unnamed.AccountSinkConfigBuilder;
import unnamed.AccountSinkController;
import unnamed.AccountSinkRequest;
import unnamed.AccountSyncWorker;
import unnamed.ChannelListenerService;
import unnamed.ConfigProvider;
import unnamed.ConfigRegistry;
import unnamed.ContextServiceLocator;
import unnamed.DebugLog;
import unnamed.ObjectWrapper;
import unnamed.ServiceComponent;
import unnamed.ServiceComponentLocator;
import com.google.android.clockwork.common.accountsyncsink.WifiRequestController;

/**
 * Service that is started with an intent carrying a connected channel, which is used to sync
 * accounts.
 */
public class ChannelAccountSinkService extends ChannelListenerService {
  /**
   * Non-null only while a sync session is running; stopChannelSink clears it.
   */
  public AccountSinkController accountSinkController;
  private Channel channel;
  private boolean isAlt;
  private boolean isWifiRequestFeatureEnabled;
  /**
   * One Handler is shared by the Wi-Fi request controller and the sink controller, so
   * releaseWifiRequest can cancel timeouts posted on it.
   */
  private final ObjectWrapper handlerHolder = new ObjectWrapper(new Handler());
  private final MultiTargetHolder ambientController =
      new MultiTargetHolder(this, null);
  private final MultiTargetHolder defaultAmbientController =
      new MultiTargetHolder(this);
  public WifiRequestController wifiRequestController;
  public boolean wifiConnected;

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onDestroy() {
    stopChannelSink();
    super.onDestroy();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // A start without a channel extra does nothing, and START_NOT_STICKY keeps the system from
    // restarting the service with a null intent.
    if (intent == null || !intent.hasExtra("extra_channel")) {
      return START_NOT_STICKY;
    }
    Context context = getApplicationContext();
    // A new channel replaces any running session, so the old controller and Wi-Fi request are
    // released before the fields are overwritten.
    stopChannelSink();
    channel = (Channel) intent.getParcelableExtra("extra_channel");
    isAlt = intent.getBooleanExtra("extra_is_alt", false);
    isWifiRequestFeatureEnabled =
        intent.getBooleanExtra("extra_is_wifi_request_feature_enabled", false);
    // Only created when both the alt and the Wi-Fi-request extras are true; otherwise the field
    // keeps any earlier value.
    if (shouldUseWifiRequest()) {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
      WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
      wifiRequestController =
          new WifiRequestController(
              connectivityManager,
              handlerHolder,
              wifiManager,
              null,
              null,
              null,
              null);
    }
    AccountSinkConfigBuilder builder =
        new AccountSinkConfigBuilder(
            (ServiceComponent) ServiceComponentLocator.INSTANCE.get(context),
            ContextServiceLocator.get(context));
    builder.serviceContextHolder = new ObjectWrapper((Context) this, (char[]) null);
    builder.channel = channel;
    builder.configProvider = (ConfigProvider) ConfigRegistry.INSTANCE.obtain(context);
    builder.accountManagerHolder = new ObjectWrapper(AccountManager.get(getApplicationContext()));
    // Without a DevicePolicyManager, accounts are treated as modifiable; otherwise the
    // DISALLOW_MODIFY_ACCOUNTS user restriction decides.
    builder.accountModificationRestricted =
        (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE) == null
            ? false
            : ((UserManager) getSystemService(Context.USER_SERVICE))
                .hasUserRestriction(UserManager.DISALLOW_MODIFY_ACCOUNTS);
    builder.isAlt = isAlt;
    builder.context = context;
    AccountSinkRequest accountSinkRequest = new AccountSinkRequest(builder);
    AccountSyncWorker accountSyncWorker =
        new AccountSyncWorker(
            accountSinkRequest, (ServiceComponent) ServiceComponentLocator.INSTANCE.get(context));
    accountSinkController =
        new AccountSinkController(
            (ServiceComponent) ServiceComponentLocator.INSTANCE.get(context),
            handlerHolder,
            accountSyncWorker,
            ambientController,
            defaultAmbientController,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
    // START_NOT_STICKY means a killed service is not restarted, so a lost session needs a new
    // start intent.
    accountSinkController.start();
    return START_NOT_STICKY;
  }

  public final boolean shouldUseWifiRequest() {
    return isAlt && isWifiRequestFeatureEnabled;
  }

  /**
   * Can be called repeatedly: the controller is released once and then nulled, so later calls only
   * repeat the Wi-Fi release.
   */
  public final void stopChannelSink() {
    if (accountSinkController != null) {
      accountSinkController.recordEvent("stop");
      accountSinkController.release();
      accountSinkController = null;
    }
    releaseWifiRequest();
  }

  public final void releaseWifiRequest() {
    if (wifiRequestController != null) {
      // unregisterNetworkCallback throws IllegalArgumentException when the callback is not
      // registered, for example on a second release; that case is logged and release continues.
      try {
        wifiRequestController.connectivityManager.unregisterNetworkCallback(
            wifiRequestController.networkCallback);
      } catch (IllegalArgumentException e) {
        DebugLog.e("WifiRequestController", e.getMessage());
      }
      DebugLog.e("WifiRequestController", "Wifi connection released");
      // Cancelling and clearing the timeout keeps it from firing after release and makes the next
      // release skip this step.
      Runnable timeout = wifiRequestController.timeoutRunnable;
      if (timeout != null) {
        wifiRequestController.handlerHolder.removeCallbacks(timeout);
        wifiRequestController.timeoutRunnable = null;
      }
      wifiConnected = false;
    }
  }
}
