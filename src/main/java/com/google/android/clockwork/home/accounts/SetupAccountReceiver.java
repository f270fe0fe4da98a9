/*
 * Handles three broadcast actions: add an account from a username and password, remove an account
 * by name and type, or log every account on the device. onReceive does nothing at all on user
 * builds. Add and remove first look the account up through checkAccountAdded, which scans the
 * accounts of one type for an exact name match. An add of an existing account and a removal of a
 * missing one are therefore skipped with a log line. Operations that do start finish
 * asynchronously in AuthCallback, which reuses checkAccountAdded to confirm the result.
 */
package com.google.android.clockwork.home.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.os.BuildUtils;

/**
 * Adds, removes or prints accounts as requested by broadcast intents.
 * We will receive the username and password in clear text. Only works on
 * non-user builds.
 *
 * <p>Usage:
 * <br>
 * Add account: <br>
 * adb shell am broadcast \<br>
 *   -a com.google.android.clockwork.home.accounts.ADD_ACCOUNT \<br>
 *   --es "username" "FILL_THIS_IN_WITH_USERNAME" \<br>
 *   --es "password" "FILL_THIS_IN_WITH_PASSWORD"<br>
 * <br>
 * Remove account: <br>
 * adb shell am broadcast \<br>
 *   -a com.google.android.clockwork.home.accounts.REMOVE_ACCOUNT \<br>
 *   --es "username" "FILL_THIS_IN_WITH_USERNAME" \<br>
 *   --es "account_type" "FILL_THIS_IN_WITH_ACCOUNT_TYPE"<br>
 * <br>
 * Print accounts: <br>
 * adb shell am broadcast \<br>
 *   -a com.google.android.clockwork.home.accounts.PRINT_ACCOUNTS<br>
 */
public class SetupAccountReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BuildUtils.IS_USER_BUILD) {
            // One AccountManager serves the add and remove branches and is handed to AuthCallback
            // for the later check.
            AccountManager accountManager = AccountManager.get(context);
            if (ADD_ACCOUNT_ACTION.equals(intent.getAction())) {
                String username = intent.getStringExtra(EXTRA_USERNAME);
                String password = intent.getStringExtra(EXTRA_PASSWORD);
                // Presence is tested before emptiness, so a null username is looked up first. No
                // account name equals null, so the lookup returns false and control falls through
                // to the empty check below.
                if (checkAccountAdded(accountManager, GoogleAccountType, username)) {
                    Log.i(
                            TAG,
                            new StringBuilder(66 + String.valueOf(username).length())
                                    .append("Account is already added, so skipping account add. Account: ")
                                    .append(username)
                                    .toString());
                } else if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    Log.w(TAG, "Login failed, need username and password.");
                } else {
                    // The credentials reach the authenticator in the options bundle under the same
                    // keys as the incoming extras. No activity is passed, so AccountManager starts
                    // no UI itself. With no handler, the callback runs on the main thread.
                    Bundle options = new Bundle();
                    options.putString(EXTRA_USERNAME, username);
                    options.putString(EXTRA_PASSWORD, password);
                    accountManager.addAccount(
                            GoogleAccountType,
                            null,
                            null,
                            options,
                            null,
                            new AuthCallback(username, accountManager),
                            null);
                }
            } else if (REMOVE_ACCOUNT_ACTION.equals(intent.getAction())) {
                String username = intent.getStringExtra(EXTRA_USERNAME);
                String accountType = intent.getStringExtra(EXTRA_ACCOUNT_TYPE);
                // Removal defaults to the Google type when no account_type extra is sent. For
                // example, a broadcast with only a username removes the matching com.google
                // account.
                if (accountType == null) {
                    accountType = GoogleAccountType;
                }
                // A null username always lands here as not found, because no account name equals
                // null. The empty check below is reached only if an account of that type has an
                // empty name.
                if (!checkAccountAdded(accountManager, accountType, username)) {
                    Log.i(
                            TAG,
                            new StringBuilder(72 + String.valueOf(username).length())
                                    .append("Account not found, skipping account removal. Account: ")
                                    .append(username)
                                    .toString());
                } else if (TextUtils.isEmpty(username)) {
                    Log.w(TAG, "Remove failed, need username.");
                } else {
                    // Looked up again to get the Account object that removeAccount needs. It can
                    // be null if the account disappeared after the presence check.
                    Account account = getAccountForName(accountManager, accountType, username);
                    if (account != null) {
                        Log.d(
                                TAG,
                                new StringBuilder(19 + String.valueOf(account.name).length())
                                        .append("Removing account: ")
                                        .append(account.name)
                                        .toString());
                        // As with adding, no activity or handler is given, and AuthCallback logs
                        // the outcome.
                        accountManager.removeAccount(
                                account, null, new AuthCallback(username, accountManager), null);
                    } else {
                        Log.d(TAG, "Account not found.");
                    }
                }
            } else if (PRINT_ACCOUNTS_ACTION.equals(intent.getAction())) {
                // Lists accounts of every type, not only Google ones, and logs each through
                // String.valueOf, which uses Account.toString.
                Account[] accounts = AccountManager.get(context).getAccounts();
                int numAccounts = accounts.length;
                Log.d(TAG, new StringBuilder(26).append("Found ").append(numAccounts).append(" accounts").toString());
                for (int i = 0; i < numAccounts; i++) {
                    Account account = accounts[i];
                    String accountString = String.valueOf(account);
                    Log.d(TAG,
                            new StringBuilder(9 + String.valueOf(accountString).length())
                                    .append("Account: ").append(accountString).toString());
                }
            }
        }
    }

    /**
     * Suppresses the lint warning about the permission that getAccountsByType requires.
     */
    @SuppressLint("MissingPermission")
    private static Account getAccountForName(
            AccountManager accountManager, String accountType, String username) {
        // Linear scan that returns the first account of the given type whose name equals username
        // exactly, with case counting. A null username or no match returns null.
        for (Account account : accountManager.getAccountsByType(accountType)) {
            if (account.name.equals(username)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Package-visible so AuthCallback can confirm an operation's result with the same lookup used
     * before starting it.
     */
    static boolean checkAccountAdded(
            AccountManager accountManager, String accountType, String username) {
        Account account = getAccountForName(accountManager, accountType, username);
        if (account != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Broadcast extra keys. The username and password keys are also reused as option keys in the
     * bundle passed to the authenticator.
     */
    private static final String EXTRA_USERNAME = "username";
    private static final String EXTRA_PASSWORD = "password";
    private static final String EXTRA_ACCOUNT_TYPE = "account_type";
    private static final String TAG = "SetupAccountReceiver";
    private static final String ADD_ACCOUNT_ACTION =
            "com.google.android.clockwork.home.accounts.ADD_ACCOUNT";
    private static final String REMOVE_ACCOUNT_ACTION =
            "com.google.android.clockwork.home.accounts.REMOVE_ACCOUNT";
    private static final String PRINT_ACCOUNTS_ACTION =
            "com.google.android.clockwork.home.accounts.PRINT_ACCOUNTS";
    private static final String GoogleAccountType = "com.google";
}
