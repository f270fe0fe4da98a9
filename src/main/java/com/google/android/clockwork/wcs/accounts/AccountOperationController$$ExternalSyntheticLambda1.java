/*
 * Holds a reference to an AccountOperationController; the shown code only stores it and defines no
 * behaviour.
 */
package com.google.android.clockwork.wcs.accounts;

public final class AccountOperationController$$ExternalSyntheticLambda1 {
  public final AccountOperationController controller;

  public AccountOperationController$$ExternalSyntheticLambda1(AccountOperationController accountOperationController) {
    this.controller = accountOperationController;
  }
}
