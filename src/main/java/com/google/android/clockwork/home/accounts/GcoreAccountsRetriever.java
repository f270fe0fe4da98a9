/*
 * Holds the context, API client and avatar view shared with the avatar-loading callbacks. It finds
 * an account by type and name, and puts a loaded bitmap into the avatar view.
 */
package com.google.android.clockwork.home.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.wearable.libs.contactpicker.view.CircledAvatarView;

public class GcoreAccountsRetriever {
    public static final String TAG = GcoreAccountsRetriever.class.getSimpleName();
    public CircledAvatarView avatarView;
    public final Context context;
    public final GoogleApiClient googleApiClient;

    public GcoreAccountsRetriever(Context context, GoogleApiClient googleApiClient) {
        this.context = context;
        this.googleApiClient = googleApiClient;
    }

    /**
     * Scans in order and returns the first exact, case-sensitive name match, or null when none
     * matches; accountName must not be null.
     */
    public static Account getAccountForName(AccountManager accountManager, String accountType, String accountName) {
        for (Account account : accountManager.getAccountsByType(accountType)) {
            if (accountName.equals(account.name)) {
                return account;
            }
        }
        return null;
    }

    final void onAvatarLoaded(Bitmap bitmap) {
        // A null bitmap, from a failed load or decode, leaves the view unchanged. avatarView must
        // be set before a non-null bitmap arrives.
        if (bitmap != null) {
            CircledAvatarView circledAvatarView = this.avatarView;
            circledAvatarView.avatar.setBitmap(bitmap);
            circledAvatarView.setText("");
            circledAvatarView.setBackground(circledAvatarView.avatar);
        }
    }
}
