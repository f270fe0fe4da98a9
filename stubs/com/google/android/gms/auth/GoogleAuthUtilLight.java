// Stand-in for the Play services auth API's GoogleAuthUtilLight. Sign-in is not set up on these
// machines: there is no Play services to ask, so lookups find no Google account.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.Arrays;

public class GoogleAuthUtilLight {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    GoogleAuthUtilLight() {}

    /** The Google account id of the account; there is none, as no account is signed in here. */
    public static String getAccountId(Context context, String accountName) throws GoogleAuthException, java.io.IOException {
        Account[] accounts = AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE);
        boolean known = Arrays.stream(accounts).anyMatch(a -> a.name.equals(accountName));
        throw new GoogleAuthException(known ? "Play services is not available to resolve the account id" : "BadUsername");
    }

    /**
     * The accounts of the type that have all the features. Only Play services can tell an
     * account's features, and it is absent here, so the lookup fails.
     */
    public static Account[] getAccounts(Context context, String accountType, String[] features)
            throws GoogleAuthException, java.io.IOException {
        throw new GoogleAuthException("Play services is not available to read account features");
    }

    /** Whether this client can talk to the installed Play services: not when it is absent. */
    public static boolean isClientCompatible(Context context) {
        return com.google.android.gms.common.GooglePlayServicesUtilLight.getApkVersion(context) > 0;
    }
}
