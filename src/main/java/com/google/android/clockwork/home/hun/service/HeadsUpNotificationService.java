/*
 * Bound service behind heads-up notifications. onCreate stops itself in power save mode, otherwise
 * sets running, watches screen on/off and power-save changes through HunScreenReceiver, and enters
 * ambient if the screen is not interactive. Each start command while running installs the handler
 * from hunStateProvider as hunPresenter's default alerter. stop() undoes this once and disables
 * the binder handed out by onBind.
 */
package com.google.android.clockwork.home.hun.service;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.common.base.Optional;
import unnamed.HeadsUpNotificationServiceBase;
import unnamed.HunLocalBinder;
import unnamed.HunScreenReceiver;
import unnamed.HunStreamAlerter;
import unnamed.IndentingPrinter;
import unnamed.RemoteInputLauncher;
import unnamed.StreamAlertHandler;
import unnamed.StreamManagerFacade;

public class HeadsUpNotificationService extends HeadsUpNotificationServiceBase {
    public PowerManager powerManager;
    private BroadcastReceiver screenStateReceiver;
    public StreamManagerFacade hunPresenter;
    public RemoteInputLauncher notificationHelper;
    private HunLocalBinder binder = null;
    public Optional hunStateProvider;
    public HunStreamAlerter hunController;
    /**
     * True only between a non-power-save onCreate and the first stop().
     */
    public boolean running;

    public final void stop() {
        // The running flag makes stop() safe to call twice, as happens when onDestroy follows an
        // earlier stop().
        if (!this.running) {
            return;
        }
        this.running = false;
        HunLocalBinder hunLocalBinder = this.binder;
        if (hunLocalBinder != null) {
            // Clients that still hold the old binder see it disabled. The next onBind builds a new
            // one with running false.
            hunLocalBinder.enabled = false;
            this.binder = null;
        }
        this.hunPresenter.setDefaultAlerter(null);
        ((StreamAlertHandler) this.hunStateProvider.get()).clear();
        this.hunController.clear();
    }

    @Override
    protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);
        IndentingPrinter indentingPrinter = new IndentingPrinter(writer);
        this.hunController.dumpState(indentingPrinter, true);
        // Flushing pushes the indented output into the dump's writer.
        indentingPrinter.flush();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.powerManager = (PowerManager) getSystemService("power");
        if (this.powerManager != null && this.powerManager.isPowerSaveMode()) {
            stopSelf();
            // running stays false and no receiver is registered, so onDestroy skips unregistering
            // and stop() returns at once.
            return;
        }
        this.running = true;
        IntentFilter screenStateFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
        screenStateFilter.addAction("android.intent.action.SCREEN_ON");
        screenStateFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        this.screenStateReceiver = new HunScreenReceiver(this);
        registerReceiver(this.screenStateReceiver, screenStateFilter);
        if (!this.powerManager.isInteractive()) {
            this.hunController.enterAmbient();
        }
    }

    @Override
    public final void onDestroy() {
        if (this.screenStateReceiver != null) {
            unregisterReceiver(this.screenStateReceiver);
            this.screenStateReceiver = null;
        }
        stop();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The alerter is reinstalled on every start while running.
        if (this.running) {
            this.hunPresenter.setDefaultAlerter((StreamAlertHandler) this.hunStateProvider.get());
        } else {
            stopSelf();
        }
        // START_STICKY asks the system to restart the service after it is killed, so
        // onStartCommand runs again.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // One binder is shared by all clients and keeps the running value from its first bind.
        if (this.binder == null) {
            this.binder = new HunLocalBinder(this.hunController, this.notificationHelper, this.running);
        }
        return this.binder;
    }
}
