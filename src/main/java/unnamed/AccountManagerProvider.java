package unnamed;

import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;

/**
 * The device's AccountManager as the account screens' listener registry: kind 0 is handed the
 * manager (reauthenticate activity), kind 1 the add-account activity, whose manager it looks up.
 */
public final class AccountManagerProvider implements AccountsListener {
    private final AccountManager accountManager;
    private final int kind;

    public AccountManagerProvider(AccountManager accountManager, int kind) {
        this.accountManager = accountManager;
        this.kind = kind;
    }

    public AccountManagerProvider(Context context, int kind) {
        this.accountManager = AccountManager.get(context);
        this.kind = kind;
    }

    @Override
    public final void addListener(OnAccountsUpdateListener listener) {
        accountManager.addOnAccountsUpdatedListener(listener, null, false);
    }

    @Override
    public final void removeListener(OnAccountsUpdateListener listener) {
        accountManager.removeOnAccountsUpdatedListener(listener);
    }
}
