/*
 * Checks the outcome of an asynchronous account add or remove started by SetupAccountReceiver and
 * logs whether it took effect. AccountManager hands the finished future to run. run reads the
 * result bundle and compares its account name with the username the operation was started with. It
 * then asks SetupAccountReceiver.checkAccountAdded whether the account is really present. Every
 * outcome is only logged; nothing is retried or reported back to the caller.
 */
package com.google.android.clockwork.home.accounts;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * One instance is made per operation and keeps the username and AccountManager needed to query the
 * account list again once the operation ends.
 */
final class AuthCallback implements AccountManagerCallback<Bundle> {
    private final String username;
    private final AccountManager accountManager;

    /**
     * Creates an instance used to validate the result of an add or remove account operation.
     * @param username the username the operation was started with
     */
    public AuthCallback(String username, AccountManager accountManager) {
        this.username = username;
        this.accountManager = accountManager;
    }

    @Override
    public final void run(AccountManagerFuture<Bundle> future) {
        try {
            // The callback is invoked after the operation completes, so this yields the stored
            // result or rethrows the operation's failure as one of the exceptions caught below.
            Bundle result = future.getResult(120000L, TimeUnit.SECONDS);
            // The result must name the same account that the operation was started with.
            String usernameFromResult = result.getString(AccountManager.KEY_ACCOUNT_NAME);
            // The username is non-empty when built by SetupAccountReceiver. A null name from the
            // result, or any different name, fails this test and takes the mismatch warning.
            if (username.equals(usernameFromResult)) {
                // Check our account against the AccountManager to make sure it is present.
                if (SetupAccountReceiver.checkAccountAdded(accountManager,
                        result.getString(AccountManager.KEY_ACCOUNT_TYPE), usernameFromResult)) {
                    // The StringBuilder capacities in this file are only initial size hints. The
                    // builder grows as needed, so each message is complete whatever the name's
                    // length.
                    Log.d(TAG,
                            new StringBuilder(32 + String.valueOf(username).length())
                                    .append("Update complete, account present: ")
                                    .append(username)
                                    .toString());
                } else {
                    Log.w(TAG,
                            new StringBuilder(33 + String.valueOf(username).length())
                                    .append("Update complete, account not present: ")
                                    .append(username)
                                    .toString());
                }
            } else {
                Log.w(
                        TAG,
                        new StringBuilder(80 + String.valueOf(username).length()
                                + String.valueOf(usernameFromResult).length())
                                .append("Failure: account we are logging in with ").append(username)
                                .append(" does not match account from GLS result ")
                                .append(usernameFromResult).toString());
            }
        } catch (OperationCanceledException e) {
            Log.e(TAG, "Login failed because operation canceled.", e);
        } catch (AuthenticatorException e) {
            // An authenticator error does not by itself prove the add failed.
            Log.d(TAG, "An AuthenticatorException was thrown, validating it...");

            // The account may have been added despite the exception.
            if (SetupAccountReceiver.checkAccountAdded(accountManager, GoogleAccountType, username)) {
                Log.d(TAG, "AuthenticatorException was invalid, account was added successfully, moving on.");
            } else {
                Log.w(TAG, "Login failed because we could not find the added account.");
                Log.e(TAG, new StringBuilder(39)
                        .append("Login failed because authenticator failed: ")
                        .append(e.getMessage())
                        .toString(), e);
            }
        } catch (IOException e) {
            Log.e(TAG, new StringBuilder(44)
                    .append("Login failed because connection failed: ")
                    .append(e.getMessage())
                    .toString(), e);
        }
    }

    /**
     * Shares its tag with SetupAccountReceiver, so messages from both classes appear under one log
     * tag.
     */
    private static final String TAG = "SetupAccountReceiver";
    private static final String GoogleAccountType = "com.google";
}
