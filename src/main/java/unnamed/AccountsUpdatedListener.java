package unnamed;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

import com.google.common.collect.ImmutableList;

/** Posts the watch's accounts to the module's bus when the system reports a change. */
final class AccountsUpdatedListener implements OnAccountsUpdateListener {
    private final AccountsUpdateModule module;
    private final int kind;

    AccountsUpdatedListener(AccountsUpdateModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public final void onAccountsUpdated(Account[] accounts) {
        // Before attachModeController there is no host to post to.
        if (module.moduleHost == null) {
            return;
        }
        // Same accounts in the same order post nothing.
        ImmutableList newAccounts = ImmutableList.copyOf(accounts);
        if (!module.accountsState.equals(newAccounts)) {
            module.accountsState = newAccounts;
            module.moduleHost.postEvent(module.produceAccounts());
        }
    }
}
