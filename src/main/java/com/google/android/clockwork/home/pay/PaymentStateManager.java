package com.google.android.clockwork.home.pay;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Keeps the watch's payment state: the active payment account. Payments are not set up on this
 * watch, so there is no account to fetch and the state stays "no active account".
 */
public final class PaymentStateManager {
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(context -> new PaymentStateManager(), "PaymentStateManager");

    /** Whether an active payment account is known. */
    public boolean hasActiveAccount;

    /** Refreshes the active account. With payments not set up, none is found. */
    public final void fetchActiveAccount() {
        hasActiveAccount = false;
        Log.d("PaymentStateManager", "Payments are not set up; no active account");
    }
}
