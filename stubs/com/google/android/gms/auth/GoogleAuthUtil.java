// Stand-in for the Play services auth API's GoogleAuthUtil (no registry serves it). Sign-in is
// not set up on these machines: Play services is absent, so account lookups report it missing.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = GoogleAuthUtilLight.GOOGLE_ACCOUNT_TYPE;

    private GoogleAuthUtil() {}

    /** The accounts of the type as Play services knows them; without Play services there are none to ask. */
    public static Account[] getAccounts(Context context, String accountType)
            throws RemoteException, GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }

    /** An OAuth token for the account and scope; only Play services can issue one, and it is absent. */
    public static String getToken(Context context, Account account, String scope)
            throws java.io.IOException, GoogleAuthException {
        throw new GoogleAuthException("Play services is not available to issue a token");
    }
}
