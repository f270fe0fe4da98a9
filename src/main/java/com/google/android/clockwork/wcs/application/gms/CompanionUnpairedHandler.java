/*
 * Holds the context, connection client and settings resolver used when the companion unpairs, and
 * provides the delayed factory-reset broadcast. It also has a shared receiver for the
 * eSIM-retention result. CompanionUnpairedResultCallback registers that receiver and then asks for
 * subscriptions to be retained. When the result broadcast arrives, the receiver triggers the reset
 * without wiping eSIMs.
 */
package com.google.android.clockwork.wcs.application.gms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.gms.wearable.ConnectionClient;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class CompanionUnpairedHandler {
    /**
     * Static so the registering code and this receiver share one instance. It acts only on the
     * RETAIN_ESIM action and logs the result code together with the detailed eUICC code, which
     * defaults to 0 when the extra is absent.
     */
    public static final BroadcastReceiver esimBroadcastReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "com.google.android.clockwork.home.application.RETAIN_ESIM")) {
                int detailedCode = intent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0);
                LogUtil.logDOrNotUser("CompanionUnprdHndlr", "Operation: Retain eSIM; Result code: %d Detailed code: %d.", Integer.valueOf(getResultCode()), Integer.valueOf(detailedCode));
                Context application = context.getApplicationContext();
                // Unregisters itself so a repeated broadcast cannot start a second reset. The
                // reset keeps eSIMs (false) because the subscriptions were just asked to be
                // retained.
                application.unregisterReceiver(this);
                CompanionUnpairedHandler.factoryReset(application, false);
            }
        }
    };
    private static final long FACTORY_RESET_DELAY_MS = TimeUnit.SECONDS.toMillis(2);
    /**
     * Read directly by CompanionUnpairedResultCallback, which is why these fields are public.
     */
    public final Context context;
    public final ConnectionClient connectionClient;
    public final SettingsContentResolver settings;

    public static void factoryReset(Context context, boolean wipeEsims) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The broadcast goes out after FACTORY_RESET_DELAY_MS, which is two seconds.
        new Handler().postDelayed(() -> {
            // The intent is limited to the "android" package and sent with the foreground receiver
            // flag. It always asks for external storage to be wiped.
            Intent intent = new Intent("android.intent.action.FACTORY_RESET").setPackage("android").addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                    .putExtra("android.intent.extra.WIPE_EXTERNAL_STORAGE", true);
            // The eSIM wipe extra is added only when requested. Otherwise it is absent, not set to
            // false.
            if (wipeEsims) {
                intent.putExtra("com.android.internal.intent.extra.WIPE_ESIMS", true);
            }
            context.sendBroadcast(intent);
        }, FACTORY_RESET_DELAY_MS);
    }

    public CompanionUnpairedHandler(Context context, SettingsContentResolver symmetricSettings, ConnectionClient connectionClient) {
        this.context = context;
        this.settings = symmetricSettings;
        this.connectionClient = connectionClient;
    }
}
