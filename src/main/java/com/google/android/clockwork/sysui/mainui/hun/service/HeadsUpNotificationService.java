/*
 * Runs the heads-up notification state only while power saving is off. onCreate decides whether
 * the service runs and registers for screen and power save broadcasts. onStartCommand attaches the
 * listener to the notification presenter, onBind gives clients one shared binder, and stop
 * detaches everything. The running flag links these steps: while it is false, start requests stop
 * the service, and a new binder is built with that false value.
 */
package com.google.android.clockwork.sysui.mainui.hun.service;

import unnamed.IndentingPrinter;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.common.base.Optional;

import unnamed.BaseHeadsUpNotificationService;
import unnamed.HeadsUpNotificationBinder;
import unnamed.HunListener;
import unnamed.HunStateHelper;
import unnamed.HunStateManager;
import unnamed.NotificationPresenter;
import unnamed.ScreenStateReceiver;

public class HeadsUpNotificationService extends BaseHeadsUpNotificationService {
    public HunStateManager hunStateManager;
    public Optional injectorProvider;
    public HunStateHelper hunStateHelper;
    public NotificationPresenter notificationPresenter;
    private HeadsUpNotificationBinder binder = null;
    public PowerManager powerManager;
    public boolean running;
    private BroadcastReceiver screenReceiver;

    /**
     * The running check means that after the first call, later calls, such as the one in
     * onDestroy, do nothing.
     */
    public final void stop() {
        if (this.running) {
            this.running = false;
            HeadsUpNotificationBinder currentBinder = this.binder;
            if (currentBinder != null) {
                // The binder is marked inactive so holders that check its active flag, as the
                // remote input activity does, stop forwarding results. The next bind then builds a
                // new binder.
                currentBinder.active = false;
                this.binder = null;
            }
            this.notificationPresenter.setListener(null);
            ((HunListener) this.injectorProvider.get()).reset();
            this.hunStateManager.stop();
        }
    }

    @Override
    protected final void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        super.dump(fileDescriptor, printWriter, args);
        // The state manager writes its state through an indenting printer, and the printer is
        // flushed so all of it reaches the dump's writer.
        IndentingPrinter dumpWriter = new IndentingPrinter(printWriter);
        this.hunStateManager.dumpState(dumpWriter, true);
        dumpWriter.flush();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PowerManager systemPowerManager = (PowerManager) getSystemService("power");
        this.powerManager = systemPowerManager;
        // A missing power manager is treated as power saving off.
        if (systemPowerManager == null || !systemPowerManager.isPowerSaveMode()) {
            this.running = true;
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
            BroadcastReceiver receiver = new ScreenStateReceiver(this);
            this.screenReceiver = receiver;
            registerReceiver(receiver, intentFilter);
            // If the screen is already off when the service is created, the state manager is told
            // now, because no SCREEN_OFF broadcast will arrive for it.
            if (!this.powerManager.isInteractive()) {
                this.hunStateManager.onScreenOff();
                return;
            }
            return;
        }
        // In power save mode the receiver is never registered and running stays false.
        stopSelf();
    }

    @Override
    public final void onDestroy() {
        BroadcastReceiver broadcastReceiver = this.screenReceiver;
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            this.screenReceiver = null;
        }
        stop();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (this.running) {
            this.notificationPresenter.setListener((HunListener) this.injectorProvider.get());
        } else {
            stopSelf();
        }
        // 1 is START_STICKY, so the system restarts the service after killing it.
        return 1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Every bind gets the same binder until stop clears it.
        if (this.binder == null) {
            this.binder = new HeadsUpNotificationBinder(this.hunStateManager, this.hunStateHelper, this.running);
        }
        return this.binder;
    }
}
