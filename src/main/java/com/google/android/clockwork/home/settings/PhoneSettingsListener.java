/*
 * Handles the active-account result for a PaymentStateManager and records on that manager what the
 * result means. A failed status sets lastRequestHadError. A successful result whose response or
 * its zzouw field is null clears selectedPaymentCardInfo. Any other successful result chains a
 * further request on the manager's client, and that result goes to a callback bound to the same
 * manager.
 */
package com.google.android.clockwork.home.settings;

import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.home.pay.PaymentStateManager;
import com.google.android.clockwork.home.pay.PaymentStateManager$$Lambda$1;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.internal.zzezi;
import com.google.android.gms.tapandpay.firstparty.FirstPartyTapAndPay;
import com.google.android.gms.tapandpay.firstparty.GetActiveAccountResponse;

public final class PhoneSettingsListener implements ResultCallback {
    private final PaymentStateManager paymentStateManager;

    public PhoneSettingsListener(PaymentStateManager stateManager) {
        paymentStateManager = stateManager;
    }

    @Override
    public final void onResult(Result result) {
        PaymentStateManager manager = paymentStateManager;
        FirstPartyTapAndPay.GetActiveAccountResult result2 = (FirstPartyTapAndPay.GetActiveAccountResult) result;
        // Reset first so the flag reflects only this result; it is set again below only when the
        // status is not a success.
        manager.lastRequestHadError = false;
        if (!result2.status.isSuccess()) {
            String valueOf = String.valueOf(result2.status);
            Log.w("PaymentStateMgr", new StringBuilder(valueOf.length() + 30).append("Error getting active account: ").append(valueOf).toString());
            manager.lastRequestHadError = true;
            return;
        }
        GetActiveAccountResponse response = result2.zzoyh;
        if (response == null || response.zzouw == null) {
            CalendarFilter.logD("PaymentStateMgr", "There's no account yet. Treating as new user");
            manager.selectedPaymentCardInfo = null;
            return;
        }
        CalendarFilter.logD("PaymentStateMgr", "Got account. Now loading cards");
        GoogleApiClient googleApiClient = manager.firstPartyTapAndPayClient.zzgkr;
        // The follow-up result is handled by PaymentStateManager$$Lambda$1, so this listener does
        // no more work after issuing the request.
        googleApiClient.zzd(new zzezi(googleApiClient)).setResultCallback(new PaymentStateManager$$Lambda$1(manager));
    }
}
