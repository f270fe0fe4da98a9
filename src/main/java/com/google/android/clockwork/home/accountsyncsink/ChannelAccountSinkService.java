/*
 * Runs account sync with a paired device over a Wear channel passed in the start intent. Each
 * start first tears down any running sync, reads the channel and flags from the extras, and builds
 * a CompanionRelay from a CompanionRelayBuilder. It then starts an AccountSyncServiceController
 * that shares this service's handler and ambient holders. When both the alt flag and the Wi-Fi
 * request feature flag are set, a WifiRequestController is created, and its network callback and
 * pending runnable are released on stop, on destroy or when a transfer completes. Binding is not
 * supported, so the service only runs when started.
 */
package com.google.android.clockwork.home.accountsyncsink;

import android.accounts.AccountManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.UserManager;

import androidx.wear.ambient.AmbientMode;
import androidx.wear.ambient.AmbientModeSupport;

import com.google.android.gms.wearable.Channel;

import unnamed.CompanionRelayBuilder;
import unnamed.CompanionRelay;
import unnamed.AccountSyncServiceController;
import com.google.android.clockwork.common.accountsync.RemoteDeviceInfo;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.SyncManager;
import unnamed.LogUtil;
import unnamed.ElapsedTimes;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.time.DefaultClock;
import unnamed.BaseService;
import com.google.android.clockwork.common.accountsyncsink.WifiRequestController;
import unnamed.ChannelTransportFactory;
import com.google.common.base.Preconditions;
import unnamed.Shim;

import androidx.wear.ambient.MultiTargetHolder;

public class ChannelAccountSinkService extends BaseService {
    /**
     * Non-null only while a sync runs: set in onStartCommand and cleared in stopSync.
     */
    public AccountSyncServiceController serviceController;
    /**
     * Created only when isWifiRequestEnabled() is true at start; releasing the request does not
     * clear this reference.
     */
    public WifiRequestController wifiRequestController;
    /**
     * Reset to false whenever the Wi-Fi request is released.
     */
    public boolean wifiConnected;
    /**
     * One handler, created at construction, serves both the Wi-Fi controller and the service
     * controller.
     */
    private final DefaultMinimalHandler handler;
    private final MultiTargetHolder ambientController;
    private final MultiTargetHolder ambientSupportController;
    private boolean isAlt;
    /**
     * Read from the start intent; it only counts when isAlt is also true.
     */
    private boolean wifiRequestFeatureEnabled;
    public Channel channel;

    public ChannelAccountSinkService() {
        // A no-argument Handler binds to the looper of the thread that constructs the service.
        this.handler = new DefaultMinimalHandler(new Handler());
        this.ambientController = new MultiTargetHolder(this);
        this.ambientSupportController = new MultiTargetHolder(this);
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onDestroy() {
        // Stopping before super.onDestroy releases the sync controller and any Wi-Fi network
        // callback while the service still exists.
        this.stopSync();
        super.onDestroy();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int n, int n2) {
        // A start without a channel extra does nothing. START_NOT_STICKY means the system does
        // not restart the service with a null intent.
        if (intent == null || !intent.hasExtra("extra_channel")) {
            return START_NOT_STICKY;
        }
        Context applicationContext = this.getApplicationContext();
        // A second start replaces the running sync rather than adding one, because the old
        // controller and Wi-Fi request are released first.
        this.stopSync();
        this.channel = (Channel) intent.getParcelableExtra("extra_channel");
        this.isAlt = intent.getBooleanExtra("extra_is_alt", false);
        this.wifiRequestFeatureEnabled = intent.getBooleanExtra("extra_is_wifi_request_feature_enabled", false);
        // For example, extra_is_alt true but the feature extra false gives no controller.
        if (this.isWifiRequestEnabled()) {
            this.wifiRequestController = new WifiRequestController((ConnectivityManager) applicationContext.getSystemService("connectivity"), this.handler, (WifiManager) applicationContext.getSystemService("wifi"));
        }
        CompanionRelayBuilder builder = new CompanionRelayBuilder((ElapsedTimes) DefaultClock.INSTANCE.get(applicationContext), SyncManager.getInstance(applicationContext));
        builder.accountResolver = new Shim((Context) this, (char[]) null);
        builder.transportFactory = new ChannelTransportFactory(builder.accountResolver, (ExecutorProvider) ExecutorManager.flags.get(applicationContext), this.channel);
        builder.relayCallback = RemoteDeviceInfo.create(this.channel.getNodeId());
        builder.pairingClient = (ExecutorProvider) ExecutorManager.flags.get(applicationContext);
        builder.accountManager = new Shim(AccountManager.get(this.getApplicationContext()));
        // Accounts may not be modified when a device policy restricts it.
        builder.useWifi = ((DevicePolicyManager) this.getSystemService("device_policy") != null) && ((UserManager) this.getSystemService("user")).hasUserRestriction("no_modify_accounts");
        builder.allowRemote = this.isAlt;
        builder.context = applicationContext;
        // Both values are assigned just above, so these checks pass here; they guard the relay
        // construction against a builder left incomplete.
        Preconditions.checkNotNull(builder.relayCallback, "Must provide a remote device info.");
        Preconditions.checkNotNull(builder.transportFactory, "Must provide a io provider factory.");
        CompanionRelay relay = new CompanionRelay(builder);
        this.serviceController = new AccountSyncServiceController((ElapsedTimes) DefaultClock.INSTANCE.get(applicationContext), this.handler, relay, this.ambientController, this.ambientSupportController);
        // The controller must exist and be started last, after the relay has every collaborator
        // set.
        this.serviceController.start();
        return START_NOT_STICKY;
    }

    public final boolean isWifiRequestEnabled() {
        return this.isAlt && this.wifiRequestFeatureEnabled;
    }

    public final void stopSync() {
        // The null check lets stopSync run when no sync was ever started, and on repeated calls.
        if (this.serviceController != null) {
            // The stop is sent while the controller is still open, before close.
            this.serviceController.stop("stop");
            this.serviceController.close();
            this.serviceController = null;
        }
        // Runs even when no controller exists, so a leftover Wi-Fi request is still released.
        this.releaseWifiRequest();
    }

    /** The transfer is over, so a Wi-Fi request made for it is released. */
    public final void onTransferCompleted() {
        if (this.isWifiRequestEnabled()) {
            this.releaseWifiRequest();
        }
    }

    public final void releaseWifiRequest() {
        WifiRequestController controller = this.wifiRequestController;
        if (controller != null) {
            try {
                // ConnectivityManager throws IllegalArgumentException for a callback that is not
                // registered; catching it lets the rest of the release go on.
                controller.connectivityManager.unregisterNetworkCallback(controller.networkCallback);
            } catch (IllegalArgumentException e) {
                LogUtil.debug("WifiRequestController", e.getMessage());
            }
            LogUtil.debug("WifiRequestController", "Wifi connection released");
            Runnable pendingRunnable = controller.runnable;
            // Removing the pending runnable keeps it from running after the request is released.
            if (pendingRunnable != null) {
                controller.handler.removeCallbacks(pendingRunnable);
                controller.runnable = null;
            }
            this.wifiConnected = false;
        }
    }

}
