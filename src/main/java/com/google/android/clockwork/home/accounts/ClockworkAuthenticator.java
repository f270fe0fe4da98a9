/*
 * Minimal account authenticator: addAccount and confirmCredentials return null, and every other
 * operation it overrides throws UnsupportedOperationException.
 */
package com.google.android.clockwork.home.accounts;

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
  public Bundle hasFeatures(
      AccountAuthenticatorResponse response, Account account, String[] features) {
    // Throws for any input, so a hasFeatures call gets an exception and never a result.
    throw new UnsupportedOperationException();
  }

  @Override
  public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getAuthTokenLabel(String s) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Bundle updateCredentials(
      AccountAuthenticatorResponse response, Account account, String authTokenType,
      Bundle loginOptions) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Bundle addAccount(
      AccountAuthenticatorResponse response, String accountType, String authTokenType,
      String[] requiredFeatures, Bundle loginOptions) {
    // Returns no bundle and makes no call on the response object.
    return null;
  }

  @Override
  public Bundle confirmCredentials(
      AccountAuthenticatorResponse response, Account account, Bundle options) {
    // Also returns null without touching the response.
    return null;
  }

  @Override
  public Bundle getAuthToken(AccountAuthenticatorResponse response,
      Account account, String authTokenType, Bundle loginOptions) {
    throw new UnsupportedOperationException();
  }
}
