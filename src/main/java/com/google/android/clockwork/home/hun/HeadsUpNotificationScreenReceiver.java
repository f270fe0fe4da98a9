package com.google.android.clockwork.home.hun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import unnamed.NotificationController;

/**
 * Screen and power-save receiver of HeadsUpNotificationService: screen off reaches the controller;
 * when power-save mode turns on, the service releases its controller and stops.
 */
final class HeadsUpNotificationScreenReceiver extends BroadcastReceiver {
    private final HeadsUpNotificationService service;

    HeadsUpNotificationScreenReceiver(HeadsUpNotificationService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            NotificationController controller = service.notificationController;
            if (controller != null) {
                controller.onScreenOff();
            }
        } else if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equals(action)) {
            if (service.powerManager.isPowerSaveMode()) {
                service.releaseResources();
                service.stopSelf();
            }
        }
    }
}
