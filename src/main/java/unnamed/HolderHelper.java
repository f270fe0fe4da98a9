package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Optional;

/** Looks up one account on this device by its name and type. */
public final class HolderHelper {

    private HolderHelper() {
    }

    /**
     * The first account of accountType whose name equals accountName. A missing name or type, or
     * no such account, gives absent.
     */
    public static Optional findAccount(Context context, String accountName, String accountType) {
        if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(accountType)) {
            return Optional.absent();
        }
        for (Account account : AccountManager.get(context).getAccountsByType(accountType)) {
            if (accountName.equals(account.name)) {
                return Optional.of(account);
            }
        }
        return Optional.absent();
    }
}
