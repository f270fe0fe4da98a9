/*
 * Lifecycle observer that updates a shared AccountState when its owner pauses. While cancelOnPause
 * is false (the constructor default), pausing with the supplier returning true records the current
 * config time as accountShownStartTime, both in memory and in the store. Once outside code sets
 * cancelOnPause, pauses take the cancelling branch instead.
 */
package com.google.android.clockwork.home.jovi.ui.account;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.AccountState;
import unnamed.FlagSupplier;

/**
 * Only onPause does work of its own; every other lifecycle call goes straight to
 * the observer defaults.
 */
public class AccountCardController$AccountCardLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Public and mutable, so a holder can switch onPause from recording the shown time to
     * cancelling.
     */
    public boolean cancelOnPause;
    private final AccountState card;

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        // When cancelOnPause is set, a shown account card is marked as not shown and its supplier
        // is replaced by FlagSupplier.ALWAYS_OFF.
        if (this.cancelOnPause) {
            AccountState accountState = this.card;
            // The Boolean is unboxed for the test, so a supplier returning null would throw
            // NullPointerException.
            if ((Boolean) accountState.accountSupplier.get()) {
                accountState.store.setShowJoviAccountInUse(false);
                FlagSupplier flagSupplier = FlagSupplier.ALWAYS_OFF;
                accountState.accountSupplier = flagSupplier;
                return;
            }
        } else {
            AccountState accountState2 = this.card;
            // The zero check stamps the start time only once: if the first pause records 5000, a
            // later pause sees 5000 and leaves it unchanged.
            if ((Boolean) accountState2.accountSupplier.get() && accountState2.accountShownStartTime == 0) {
                long shownTime = accountState2.config.now();
                accountState2.accountShownStartTime = shownTime;
                // The same value goes to the field and the store, so both agree.
                accountState2.store.setAccountShownStartTime(shownTime);
            }
        }
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }

    public AccountCardController$AccountCardLifecycleObserver(AccountState accountState) {
        this.cancelOnPause = false;
        this.card = accountState;
    }
}
