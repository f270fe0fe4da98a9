package unnamed;

import android.content.SharedPreferences;

import com.google.common.base.Supplier;

/**
 * Whether the account in use is to be shown, as the store's preferences hold it. An unwritten
 * preference reads as false.
 */
public final class StoreSupplier implements Supplier {
    private final HomeUpdateNotifController store;

    public StoreSupplier(HomeUpdateNotifController store) {
        this.store = store;
    }

    @Override
    public final Object get() {
        return ((SharedPreferences) store.context).getBoolean("pref_show_jovi_account_in_use", false);
    }
}
