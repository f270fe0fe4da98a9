/*
 * Runs one account-sync session on the sink side for each start intent that carries a wearable
 * Channel. Each start first stops any earlier session and releases Wi-Fi, then reads the channel
 * and two flags from the intent. When both flags are set, it builds a WifiRequestController. It
 * assembles ChannelResources, wraps them in a ConnectionFactory and starts a ServiceController,
 * with zero retries, on the handler-backed executor. onDestroy and the next start both go through
 * stopSession. Binding is not supported.
 */
package com.google.android.clockwork.accountsync.sink;

import android.accounts.AccountManager;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.UserManager;

import com.google.android.gms.wearable.Channel;

import com.google.android.clockwork.accountsync.ChannelResources;
import com.google.android.clockwork.accountsync.ChannelResources$Builder;
import com.google.android.clockwork.accountsync.Connection$Factory;
import com.google.android.clockwork.accountsync.ConnectionFactory;
import com.google.android.clockwork.accountsync.DefaultAccountManager;
import com.google.android.clockwork.accountsync.ServiceController;
import com.google.android.clockwork.accountsync.ServiceController$Config;
import com.google.android.clockwork.accountsync.ServiceController$StopCallback;
import com.google.android.clockwork.common.accountsyncsink.WifiRequestController;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.protocomm.channel.GoogleApiClientProvider;
import unnamed.Logger;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.common.base.Preconditions;

/** {@link Service} frontend for the sync session, a {@link ServiceController} on the target side. */
public class ChannelAccountSinkService extends Service {
    /**
     * Wraps a Handler bound to the looper of the thread that constructs the service. The same
     * executor is given to each session and to the WifiRequestController.
     */
    private final DefaultMinimalHandler executor = new DefaultMinimalHandler(new Handler());
    /**
     * Built with this service and handed to every session as its stop callback.
     */
    private final ServiceController$StopCallback sessionCallback = new ServiceController$StopCallback(this);
    /** The sink does not retry: a lost connection ends the session. */
    private final ServiceController$Config sessionConfig = new ServiceController$Config() {
        @Override
        public int getRetryCount() {
            return 0;
        }

        @Override
        public long getRetryDelayMS() {
            return 0L;
        }
    };
    /**
     * Null when no session runs. Set by onStartCommand and cleared by stopSession.
     */
    public ServiceController session;
    /**
     * Created only when isWifiRequestActive is true at start. releaseWifi works through its
     * connectivity manager, callback, handler and runnable.
     */
    public WifiRequestController wifiController;
    public boolean wifiActive;
    private Channel channel;
    /**
     * Both flags are reread from the extras on each start, with false as the default.
     */
    private boolean alternate;
    private boolean wifiRequestFeatureEnabled;

    @Override
    public void onDestroy() {
        stopSession();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent  intent, int flags, int startId) {

        // A missing channel starts nothing and leaves any running session as it is. This check
        // comes before stopSession.
        if (intent == null || !intent.hasExtra("extra_channel")) {
            return START_NOT_STICKY;
        }

        Context appContext = getApplicationContext();
        // Stops any running sessions, if any
        stopSession();

        channel = intent.getParcelableExtra("extra_channel");
        alternate = intent.getBooleanExtra("extra_is_alt", false);
        wifiRequestFeatureEnabled = intent.getBooleanExtra("extra_is_wifi_request_feature_enabled", false);
        // Must follow the two flag reads above, because isWifiRequestActive reads those fields.
        if (isWifiRequestActive()) {
          wifiController = new WifiRequestController(
              (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE),
              executor,
              (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE));
        }

        ChannelResources$Builder syncConfigBuilder = new ChannelResources$Builder();
        syncConfigBuilder.eventLogger = CwEventLogger.getInstance(appContext);
        syncConfigBuilder.clientProvider = new GoogleApiClientProvider(this);
        syncConfigBuilder.channel = channel;
        syncConfigBuilder.executors = (IExecutors) Executors.INSTANCE.get(appContext);

        DefaultAccountManager accountManagerAdapter =
            new DefaultAccountManager(AccountManager.get(getApplicationContext()));
        syncConfigBuilder.accountManager = accountManagerAdapter;
        // False when no device policy service exists. Otherwise it takes the no_modify_accounts
        // user restriction from UserManager.
        syncConfigBuilder.isAccountManagementRestricted = (((DevicePolicyManager) getSystemService("device_policy"))
            == null) ? false
            : ((UserManager) getSystemService("user"))
                .hasUserRestriction("no_modify_accounts");
        // The resources must not be built without a client provider.
        Preconditions.checkNotNull(syncConfigBuilder.clientProvider);
        ChannelResources config = new ChannelResources(syncConfigBuilder);

        Connection$Factory requestHandler = new ConnectionFactory(config);

        // Creates a new sync session.
        session =
            new ServiceController(
                executor,
                sessionConfig,
                requestHandler,
                sessionCallback);
        // Starts the session.
        session.start();

        // If killed, don't attempt recreation at the system's discretion
        return START_NOT_STICKY;
    }

    /**
     * Skips the session part when none runs, but calls releaseWifi in every case.
     */
    public final void stopSession() {
        if (session != null) {
            session.stop();
            session = null;
        }
        releaseWifi();
    }

    public final void releaseWifi() {
        if (wifiController != null) {
            try {
                // ConnectivityManager throws IllegalArgumentException for a callback that is not
                // registered. The exception is logged so the rest of the release still runs.
                wifiController.connectivityManager.unregisterNetworkCallback(wifiController.networkCallback);
            } catch (IllegalArgumentException e) {
                Logger.log("WifiRequestController", e.getMessage());
            }
            Logger.log("WifiRequestController", "Wifi connection released");
            Runnable pendingRunnable = wifiController.runnable;
            if (pendingRunnable != null) {
                // Removes the pending runnable from the handler so it cannot fire after release.
                wifiController.handler.removeCallbacks(pendingRunnable);
                wifiController.runnable = null;
            }
            wifiActive = false;
        }
    }

    public final boolean isWifiRequestActive() {
        // True only when both extras were true on the latest start.
        return alternate && wifiRequestFeatureEnabled;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }
}
