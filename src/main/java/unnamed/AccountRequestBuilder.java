package unnamed;

import com.google.android.clockwork.common.accountsync.RemoteAccount;
import com.google.android.clockwork.common.accountsync.TransferOptions;

/**
 * Collects the options of an account transfer request; build makes the TransferOptions. Every
 * option is off and no target account is set until a caller sets it.
 */
public final class AccountRequestBuilder {
  public RemoteAccount targetAccount;
  public boolean loadRemoteAccounts;
  public boolean triggerChangesImmediately;
  public boolean exitAfterChange;
  public boolean reauth;

  public TransferOptions build() {
    return new TransferOptions(this);
  }
}
