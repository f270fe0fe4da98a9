package com.google.android.clockwork.home.offbody;

import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;

/**
 * Locks the key store when the watch is taken off the wrist while the keyguard is unlocked, and
 * asks system UI to show the keyguard (at once when the unlock grace period has passed).
 */
final class OffBodyLockCallback implements OffBodyDetector$OffBodyCallback {
    private final KeyguardOffBodyServiceController controller;

    public OffBodyLockCallback(KeyguardOffBodyServiceController controller) {
        this.controller = controller;
    }

    @Override
    public void offBodyStateChange(boolean isOnBody) {
        if (isOnBody) {
            return;
        }
        controller.keyStoreHelper.onDeviceOffBody();
        boolean lockNow = controller.keyguardLockState.shouldLockImmediately();
        Log.i("KeyGOffBodyController", "Detected off-body, shouldLockImmediately = " + lockNow);
        Intent intent = new Intent("com.google.android.clockwork.action.SHOW_KEYGUARD");
        intent.putExtra("extra_source", "KeyguardOffBodyService");
        intent.putExtra("lock_now", lockNow);
        intent.setPackage("com.google.android.apps.wearable.systemui");
        controller.context.sendBroadcast(intent);
        controller.cwEventLogger.incrementCounter(Counter.WEAR_HOME_KEYGUARD_OFFBODY_LOCK);
    }
}
