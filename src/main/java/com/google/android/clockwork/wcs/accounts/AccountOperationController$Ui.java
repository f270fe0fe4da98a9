/*
 * Screen operations the account controller drives: icon display, spinner, error, open-on-phone
 * animation and finishing with success.
 */
package com.google.android.clockwork.wcs.accounts;

import android.graphics.drawable.Drawable;

public interface AccountOperationController$Ui {
  void finishWithSuccess();
  void setIcon(Drawable drawable);
  void hideIcon();
  void showSpinner();
  void showError();
  void showOpenOnPhoneAnimation();

}
