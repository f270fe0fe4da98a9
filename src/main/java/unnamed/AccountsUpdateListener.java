package unnamed;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.app.job.JobScheduler;
import android.content.Context;

import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService;
import com.google.common.collect.ImmutableList;
import java.util.Objects;

/**
 * kind 0 owns an AccountsUpdateModule and kind 1 a home initializer. Any other kind is
 * treated as an AccountIconLoader, and the constructor must match.
 */
public final class AccountsUpdateListener implements OnAccountsUpdateListener {
    public final Object owner;
    private final int kind;
    public AccountsUpdateListener(BaseHomeInitializer companionHomeInitializer, int kind) {
        super();
        this.kind = kind;
        this.owner = companionHomeInitializer;
    }

    public AccountsUpdateListener(AccountsUpdateModule accountsUpdateModule, int kind) {
        super();
        this.kind = kind;
        this.owner = accountsUpdateModule;
    }

    public AccountsUpdateListener(AccountIconLoader accountIconLoader, int kind) {
        super();
        this.kind = kind;
        this.owner = accountIconLoader;
    }

    @Override
    public void onAccountsUpdated(Account[] updatedAccounts) {
        BaseHomeInitializer companionHomeInitializer;
        switch(this.kind) {
            case 0: {
                AccountsUpdateModule module = (AccountsUpdateModule) this.owner;
                ImmutableList newAccounts = ImmutableList.copyOf(updatedAccounts);
                // State is replaced and posted only when the comparison reports a change. Without
                // a moduleHost, the new state is stored silently.
                if(!Objects.equals(module.accountsState, newAccounts)) {
                    module.accountsState = newAccounts;
                    if(module.moduleHost != null) {
                        module.moduleHost.postEvent(module.produceAccounts());
                    }
                }

                return;
            }
            case 1: {
                companionHomeInitializer = (BaseHomeInitializer) this.owner;
                // At most one job is scheduled per update, however many "com.google" accounts are
                // present.
                for (Account account : updatedAccounts) {
                    if (account.type.equals("com.google")) {
                        HomePhenotypeConfigChangeJobService.scheduleOneOffJob(
                                companionHomeInitializer.context.getPackageName(),
                                (JobScheduler) companionHomeInitializer.context.getSystemService(Context.JOB_SCHEDULER_SERVICE));
                        break;
                    }
                }
                return;
            }
        }

        AccountIconLoader accountIconLoader = (AccountIconLoader) this.owner;
        Account[] accounts = accountIconLoader.accounts;
        // The first update (accounts null) only stores the list. Later, the screen finishes with
        // success when accountsChanged is false or the count grew, and the stored list is then
        // left unchanged. For example, with 2 stored and accountsChanged true, 3 updated accounts
        // finish it, while 2 are stored.
        if (accounts != null &&
                (!accountIconLoader.accountsChanged || accounts.length < updatedAccounts.length)) {
            accountIconLoader.decorationCallbacks.finishWithSuccess();
        } else {
            accountIconLoader.accounts = updatedAccounts;
        }
    }
}
