/*
 * Holds account display state: the store and config, a memoized supplier over the store, and the
 * shown-start time read once from preferences.
 */
package unnamed;

import com.google.common.base.Supplier;
import android.content.SharedPreferences;

import com.google.common.base.Suppliers;
import java.util.Objects;

import java.util.concurrent.TimeUnit;

public final class AccountState {

  public static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
  public final HomeUpdateNotifController store;
  public final ElapsedTimes config;

  public Supplier accountSupplier;

  public long accountShownStartTime;

  public AccountState(HomeUpdateNotifController store, ElapsedTimes config) {
    this.store = store;
    this.config = config;
    Objects.requireNonNull(store);
    // memoize queries the store at most once, until AssistantAccountOracle replaces this field.
    this.accountSupplier = Suppliers.memoize(new StoreSupplier(store));
    // A missing key reads as 0.
    this.accountShownStartTime =
        ((SharedPreferences) store.context).getLong("pref_account_shown_start_time", 0L);
  }

}
