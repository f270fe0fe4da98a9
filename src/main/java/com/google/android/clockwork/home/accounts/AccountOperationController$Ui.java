/*
 * Screen operations that AccountOperationController calls: icon, open-on-phone animation, spinner,
 * error and a successful finish.
 */
package com.google.android.clockwork.home.accounts;

import android.graphics.drawable.Drawable;

/** The UI operations that {@link AccountOperationController} needs. */
public interface AccountOperationController$Ui {
    void finishWithSuccess();

    void setIcon(Drawable drawable);

    void hideIcon();

    void showOpenOnPhoneAnimation();

    void showSpinner();

    void showError();
}
