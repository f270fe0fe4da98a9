/*
 * Contract for attaching and detaching OnAccountsUpdateListener callbacks on an accounts source.
 */
package unnamed;

import android.accounts.OnAccountsUpdateListener;

public interface AccountsListener
{
	void addListener(OnAccountsUpdateListener onAccountsUpdateListener);
	
	void removeListener(OnAccountsUpdateListener onAccountsUpdateListener);
}
