package com.google.android.clockwork.home.accounts;

import android.graphics.drawable.Drawable;

/** A container for Ui operations and results. */
interface AddAccountController$Ui {

    /** Hide the icon. */
    void hideIcon();

    /** Set the icon */
    void setIcon(Drawable icon);

    /** Show the 'Open on phone' animation. */
    void showOpenOnPhoneAnimation();

    /** Show the spinner. */
    void showSpinner();

    /** Finish with success result. */
    void finishWithSuccess();

    /** Show the error message. */
    void showError();
}
