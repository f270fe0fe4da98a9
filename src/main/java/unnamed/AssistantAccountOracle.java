/*
 * Answers account requests from a cached account and defers to the fallback oracle while the cache
 * is null. The constructor queues InitAccountTask on the background executor to fill the cache
 * from two stored preferences, so getAccount calls made before it runs see the fallback result.
 * setAccount, called by OnServiceConnectedTask, replaces the cache and persists the name and type.
 * On a change it may also set the account-in-use flag in AccountState. bindService connects
 * serviceConnection to a service in another package.
 */
package unnamed;

import com.google.common.base.Optional;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/** Tracks the account in use by Assistant, falling back to another oracle while none is known. */
public final class AssistantAccountOracle implements AccountOracle {

  public final Context context;
  private final AccountOracle fallbackOracle;
  private final AccountState accountState;
  private final HomeUpdateNotifController prefsHolder;

  public final ExecutorProvider executors;
  public final ServiceConnection serviceConnection = new TypedServiceConnection(this, 2);
  public final AtomicReference<Account> cachedAccount = new AtomicReference<>();

  public AssistantAccountOracle(
      Context context,
      GmsAccountOracle fallbackAccountOracle,
      AccountState accountState,
      HomeUpdateNotifController sharedPreferences,
      ExecutorProvider koyoExecutors) {
    this.context = context;
    this.fallbackOracle = fallbackAccountOracle;
    this.accountState = accountState;
    this.prefsHolder = sharedPreferences;
    this.executors = koyoExecutors;

    koyoExecutors.getBackgroundExecutor().execute(new InitAccountTask(this, sharedPreferences));
  }

  @Override
  public final Optional getAccount() {
    Account account = cachedAccount.get();
    return account == null
        ? this.fallbackOracle.getAccount()
        : Optional.of(account);
  }

  public final synchronized void setAccount(Account account) {
    // getAndSet swaps and compares in one step, so an unchanged account skips all writes. A null
    // account stores null strings, which SharedPreferences treats as removing both keys.
    if (!Objects.equals(cachedAccount.getAndSet(account), account)) {
      SharedPreferences.Editor edit = ((SharedPreferences) prefsHolder.context).edit();
      edit.putString("pref_assistant_account_name", account == null ? null : account.name);
      edit.putString("pref_assistant_account_type", account != null ? account.type : null);
      edit.apply();
      AccountState accountState = this.accountState;
      // When the supplier yields false, the flag is stored, the start time is reset to 0 and the
      // memoized supplier is replaced by FlagSupplier.ENABLED.
      if (!(Boolean) accountState.accountSupplier.get()) {
        accountState.store.setShowJoviAccountInUse(true);
        accountState.store.setAccountShownStartTime(0L);
        accountState.accountSupplier = FlagSupplier.ENABLED;
      }
    }
  }

  public final void bindService() {
    this.context.bindService(
        new Intent("com.google.android.wearable.ASSISTANT_ACCOUNT_SERVICE").setPackage("com.google.android.googlequicksearchbox"),
        this.serviceConnection,
        Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
  }
}
