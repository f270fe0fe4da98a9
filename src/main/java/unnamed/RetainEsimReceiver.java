/*
 * Finishes the retain-eSIM path: when the RETAIN_ESIM broadcast arrives, it logs the result code
 * and detailed code, unregisters itself and starts the factory reset.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RetainEsimReceiver extends BroadcastReceiver {
    public RetainEsimReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.google.android.clockwork.home.application.RETAIN_ESIM")) {
            LogUtil.debugLoggableFormat("CompanionUnprdHndlr", "Operation: Retain eSIM; Result code: %d Detailed code: %d.", Integer.valueOf(getResultCode()), Integer.valueOf(intent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0)));
            Context applicationContext = context.getApplicationContext();
            // Unregistering makes the receiver fire once. The reset then passes false, so the
            // reset intent carries no eSIM-wipe extra.
            applicationContext.unregisterReceiver(this);
            FactoryResetHelper.performFactoryReset(applicationContext, false);
        }
    }
}
