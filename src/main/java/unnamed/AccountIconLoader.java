/*
 * Shows an installed package's application icon through the decoration callbacks, then registers
 * an accounts-update listener. loadAccountIcon asks the package manager of the AddAccountActivity
 * held in activityHolder for the icon. A found icon goes to setIcon; a missing one hides the
 * decoration. The listener is created and added to the registry on every call, even when the icon
 * step is skipped.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.accounts.AddAccountActivity;

public final class AccountIconLoader {

    public final HomeHelper homeHelper;
    public final DecorationCallbacks decorationCallbacks;
    public final AccountsListener accountsRegistry;
    public Account[] accounts;
    public boolean accountsChanged = false;
    public OnAccountsUpdateListener accountsListener;
    /**
     * Wraps this loader in a MultiTargetHolder once, at construction.
     */
    public final MultiTargetHolder selfWrapper;
    private final MultiTargetHolder activityHolder;

    public AccountIconLoader(final DecorationCallbacks decorationCallbacks, final AccountsListener accountsRegistry, final HomeHelper homeHelper, final MultiTargetHolder activityHolder) {
        this.decorationCallbacks = decorationCallbacks;
        this.accountsRegistry = accountsRegistry;
        this.homeHelper = homeHelper;
        this.activityHolder = activityHolder;
        this.selfWrapper = new MultiTargetHolder(this);
    }

    public final void loadAccountIcon(final String s) {
        // A null package name or holder skips the icon lookup entirely, but the listener below is
        // still registered.
        if (s != null && this.activityHolder != null) {
            Drawable applicationIcon = null;
            try {
                applicationIcon = ((AddAccountActivity)this.activityHolder.a).getPackageManager().getApplicationIcon(s);
            }
            catch (PackageManager.NameNotFoundException ex) {}
            if (applicationIcon != null) {
                this.decorationCallbacks.setIcon(applicationIcon);
            }
            else {
                this.decorationCallbacks.hide();
            }
        }
        // Each call registers another listener and overwrites this field, so the field keeps only
        // the latest one.
        this.accountsListener = new AccountsUpdateListener(this, 2);
        this.accountsRegistry.addListener((AccountsUpdateListener) this.accountsListener);
    }
}
