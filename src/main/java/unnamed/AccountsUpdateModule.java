/*
 * Connects the platform account manager to the module host. attachModeController registers the
 * module with the host, onRelease installs an account-update listener, and onBusReady removes it
 * again. produceAccounts wraps the current accountsState in an event. The listener reference is
 * the only state those two callbacks share.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;

import com.google.android.clockwork.home.events.AccountsUpdateEvent;
import com.google.common.base.Preconditions;

/**
 * Listens for account updates and provides the current accounts as an event.
 */
public final class AccountsUpdateModule implements ModeChangeListener {

    private final AccountManager accountManager;
    private OnAccountsUpdateListener accountsListener;
    public UiModeController moduleHost;
    /**
     * Starts as an empty list, so produceAccounts and dumpState have a non-null value before any
     * update arrives.
     */
    public ImmutableList accountsState;

    public AccountsUpdateModule(Activity activity) {
        accountsState = ImmutableList.of();
        accountManager = AccountManager.get(activity);
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection t = Trace2.begin("AccountsUpdateModule.initialize");
        try {
            this.moduleHost = uiModeController;
            moduleHost.register(this);
        } finally {
            Trace2.end(t);
        }
    }

    @Override
    public final void onBusReady() {
        // The null check makes removal idempotent: a second call, or a call before onRelease, does
        // nothing.
        if (accountsListener != null) {
            accountManager.removeOnAccountsUpdatedListener(accountsListener);
            accountsListener = null;
        }
    }

    @Override
    public final void onRelease() {
        TraceSection t = Trace2.begin("AccountsUpdateModule.initializeUnderDirectBoot");
        try {
            AccountsUpdatedListener listener = new AccountsUpdatedListener(this, 0);
            accountsListener = listener;
            Preconditions.checkNotNull(listener);
            // Passing true makes the account manager call the listener once right away with the
            // current accounts, so there is no wait for a change. The null handler sends callbacks
            // to the main thread.
            accountManager.addOnAccountsUpdatedListener(listener, null, true);
        } finally {
            Trace2.end(t);
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printlnKeyValue("accounts", accountsState);
        printer.decreaseIndent();
    }

    @Producer
    public AccountsUpdateEvent produceAccounts() {
        return new AccountsUpdateEvent(accountsState);
    }
}
