/*
 * Minimal authenticator for the platform account framework. addAccount and confirmCredentials
 * return null Bundles, and the other five operations throw UnsupportedOperationException.
 */
package com.google.android.clockwork.wcs.accounts;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

public final class ClockworkAuthenticator extends AbstractAccountAuthenticator {
  public ClockworkAuthenticator(Context context) {
    super(context);
  }

  @Override
  public final Bundle addAccount(
      AccountAuthenticatorResponse accountAuthenticatorResponse,
      String accountType,
      String authTokenType,
      String[] requiredFeatures,
      Bundle options) {
    // Returns no Bundle and never uses the response, so this method adds no account itself.
    return null;
  }

  @Override
  public final Bundle confirmCredentials(
      AccountAuthenticatorResponse response, Account account, Bundle options) {
    // Likewise answers with null and checks nothing about the account.
    return null;
  }

  @Override
  public final Bundle editProperties(
      AccountAuthenticatorResponse response, String accountType) {
    // This and the four operations below throw an unchecked exception, so their callers get an
    // exception instead of a result.
    throw new UnsupportedOperationException();
  }

  @Override
  public final Bundle getAuthToken(
      AccountAuthenticatorResponse response,
      Account account,
      String authTokenType,
      Bundle options) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String getAuthTokenLabel(String authTokenType) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Bundle hasFeatures(
      AccountAuthenticatorResponse response, Account account, String[] features) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Bundle updateCredentials(
      AccountAuthenticatorResponse response,
      Account account,
      String authTokenType,
      Bundle options) {
    throw new UnsupportedOperationException();

  }
}
