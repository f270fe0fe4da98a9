/*
 * Callback for starting the phone-side activity that switches the UI to a waiting state or to an
 * error, depending on the connection.
 */
package com.google.android.clockwork.home.accounts;

import com.google.android.clockwork.accountsync.AccountSyncPhoneActivityStarter$Callback;

final class AddAccountController$2 implements AccountSyncPhoneActivityStarter$Callback {
    /** When started, animate 'Open on phone...' and wait for result. */
    @Override
    public void onStarted(boolean isConnected) {
        // This callback never finishes the flow itself; when connected it leaves the animation and
        // spinner showing.
        if (isConnected) {
            mController.mUi.showOpenOnPhoneAnimation();
            mController.mUi.showSpinner();
        } else {
            mController.mUi.showError();
        }
    }

    AddAccountController$2(AddAccountController controller) {
        this.mController = controller;
    }

    public final AddAccountController mController;
}
