/*
 * Resolves an account name and type against the oracle's context and hands the result to
 * setAccount. An unresolved account is logged and still passed as null, which clears the cache and
 * both stored preferences if an account was set.
 */
package unnamed;

import android.accounts.Account;

public final class OnServiceConnectedTask extends NamedRunnable {
  final TypedServiceConnection holder;
  final String accountName;
  final String accountTypeName;

  @Override
  public final void run() {
    Account account = (Account) HolderHelper.findAccount(
        ((AssistantAccountOracle) this.holder.target).context, this.accountName, this.accountTypeName).orNull();
    if (account == null) {
      LogUtil.error("AccountOracle", "Assistant account not found locally");
    }
    ((AssistantAccountOracle) this.holder.target).setAccount(account);
  }

  public OnServiceConnectedTask(TypedServiceConnection holder, String accountName, String accountTypeName) {
    super("AccountOracle#onServiceConnected");
    this.holder = holder;
    this.accountName = accountName;
    this.accountTypeName = accountTypeName;
  }
}
