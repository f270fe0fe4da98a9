/*
 * Background task, queued by the AssistantAccountOracle constructor, that reads the stored account
 * name and type and resolves them with HolderHelper.findAccount against store.config as a Context.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

/** Task that initializes the cached account from the stored preferences. */
final class InitAccountTask extends NamedRunnable {
  final AssistantAccountOracle oracle;
  final HomeUpdateNotifController store;

  @Override
  public final void run() {
    AtomicReference<Account> cache = this.oracle.cachedAccount;
    HomeUpdateNotifController store = this.store;
    // Missing keys read as null before the lookup.
    String accountName =
        ((SharedPreferences) store.context).getString("pref_assistant_account_name", null);
    String accountType =
        ((SharedPreferences) store.context).getString("pref_assistant_account_type", null);
    Object helper = store.helper;
    // orNull turns an unresolved account into null, which leaves getAccount on the fallback
    // oracle.
    cache.set((Account) HolderHelper.findAccount((Context) store.config, accountName, accountType).orNull());
  }

  public InitAccountTask(AssistantAccountOracle assistantAccountOracle, HomeUpdateNotifController homeUpdateNotifController) {
    super("AccountOracle#init");
    this.oracle = assistantAccountOracle;
    this.store = homeUpdateNotifController;
  }
}
