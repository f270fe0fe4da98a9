/*
 * Looks up an app's icon through the activity's PackageManager and returns null for a package that
 * is not installed, which AccountOperationController turns into a hidden icon.
 */
package com.google.android.clockwork.home.accounts;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

final class AccountOperationController$PackageIconFetcher {
    private final AddAccountActivity activity;

    AccountOperationController$PackageIconFetcher(AddAccountActivity addAccountActivity) {
        this.activity = addAccountActivity;
    }

    public final Drawable getIconForApp(String packageName) {
        Drawable drawable = null;
        try {
            drawable = this.activity.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return drawable;
    }
}
