/*
 * Forwards keyguard-changed broadcasts to the off-body service's manager as lock-state changes.
 * The two overrides give the receiver its single-action filter and its permission string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.home.offbody.KeyguardOffBodyService;

public final class KeyguardStateReceiver extends RegistrableReceiver {
    final KeyguardOffBodyService service;

    @Override
    public final void onReceive(Context context, Intent intent) {
        KeyguardOffBodyService keyguardOffBodyService = this.service;
        // The lock state is read from KeyguardManager, not from the broadcast. The
        // extra_keyguard_enabled value is only logged beside it, so a missing extra (read as
        // false) cannot change what is passed on.
        boolean isLocked = keyguardOffBodyService.mKeyguardManager.isKeyguardLocked();
        LogUtil.debugFormat("KeyguardOffBodyService", "Received broadcast from Keyguard: isLockedFromKeyguardManager=%b, isLockedFromBroadcast=%b", Boolean.valueOf(isLocked), Boolean.valueOf(intent.getBooleanExtra("extra_keyguard_enabled", false)));
        keyguardOffBodyService.offBodyManager.onLockStateChanged(isLocked, 0);
    }

    public KeyguardStateReceiver(KeyguardOffBodyService keyguardOffBodyService) {
        this.service = keyguardOffBodyService;
    }

    @Override
    protected final IntentFilter getIntentFilter() {
        return new IntentFilter("com.google.android.clockwork.action.KEYGUARD_CHANGED");
    }

    @Override
    protected final String getPermission() {
        return "com.google.android.clockwork.systemui.BROADCAST_KEYGUARD_CHANGED";
    }
}
