/*
 * Returns the first account of the configured type from GoogleAuthUtil.getAccounts, using the
 * context held in the reader's client field. Lookup failures are logged and give an empty result,
 * as does finding no accounts. Callers therefore get Optional.absent rather than an exception.
 */
package unnamed;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import android.accounts.Account;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GmsAccountOracle implements AccountOracle {
  private final DataItemReader contextHolder;
  private final String accountType;

  @Override
  public final Optional getAccount() {
    LogUtil.debugLoggableFormat(
        "AccountOracleImpl", "Fetching account of type: %s", this.accountType);
    DataItemReader contextHolder = this.contextHolder;
    String accountType = this.accountType;
    // The two debug messages are each checked and logged on their own under the GmsAccountProvider
    // tag.
    if (Log.isLoggable("GmsAccountProvider", Log.DEBUG)) {
      Log.d("GmsAccountProvider", "Fetching first account of type: ".concat(String.valueOf(accountType)));
    }
    if (Log.isLoggable("GmsAccountProvider", Log.DEBUG)) {
      Log.d("GmsAccountProvider", "Fetching accounts of type: ".concat(String.valueOf(accountType)));
    }
    // Starting from an empty array lets any caught exception fall through to the no-accounts
    // branch.
    Account[] accounts = new Account[0];
    try {
      // RemoteException and the two GooglePlayServices exceptions are logged and swallowed, while
      // other exceptions propagate.
      accounts = GoogleAuthUtil.getAccounts((Context) contextHolder.client, accountType);
    } catch (RemoteException e) {
      Log.e("GmsAccountProvider", "Failed to fetch accounts.", e);
    } catch (GooglePlayServicesRepairableException e) {
      Log.e("GmsAccountProvider", "Google Play Services needs to be installed/updated.", e);
    } catch (GooglePlayServicesNotAvailableException e) {
      Log.e("GmsAccountProvider", "Google Play Services is unavailable.", e);
    }
    List list = Lists.newArrayListWithExpectedSize(accounts.length);
    Collections.addAll(list, accounts);
    Optional result;
    if (!list.isEmpty()) {
      // Only index 0 is used, so when there are several accounts of the type the rest are ignored;
      // fromNullable yields absent if that entry is null.
      result = Optional.fromNullable((Account) list.get(0));
    } else {
      Log.w("GmsAccountProvider", "No accounts found.");
      result = Optional.absent();
    }
    return result;
  }

  public GmsAccountOracle(DataItemReader dataItemFetcher, String accountType) {
    this.contextHolder = dataItemFetcher;
    this.accountType = accountType;
  }
}
