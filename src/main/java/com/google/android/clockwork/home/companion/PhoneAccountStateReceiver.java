package com.google.android.clockwork.home.companion;

import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;

import com.google.android.clockwork.common.wearable.content.SafeServiceStarter;

import dagger.Lazy;

/** Listens to PhoneAccount register/unregister broadcasts. */
@Deprecated
public final class PhoneAccountStateReceiver extends Hilt_PhoneAccountStateReceiver {

    public Lazy<SafeServiceStarter> safeServiceStarterLazy;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Injection has to run before safeServiceStarterLazy is read below. The flag is checked
        // after it, so a disabled build still injects but starts nothing.
        inject(context);
        if (!context.getResources().getBoolean(R.bool.enable_companion_call)) {
            return;
        }
        // Registration, unregistration and boot all send the same refresh request; any other
        // action is ignored.
        if (TelecomManager.ACTION_PHONE_ACCOUNT_REGISTERED.equals(intent.getAction())
                || TelecomManager.ACTION_PHONE_ACCOUNT_UNREGISTERED.equals(intent.getAction())
                || Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Intent companionClientIntent =
                    new Intent().setClassName(context,
                            "com.google.android.clockwork.home.companioncall.CompanionClientConnectionService");
            companionClientIntent.setAction(
                    "com.google.android.clockwork.home.companioncall.action.refresh");
            safeServiceStarterLazy.get().startService(context, companionClientIntent);
        }
    }

}
