/*
 * Forwards the user to the Wallet app's card-list start action in its own package, then closes
 * itself. finish runs whether or not the launch succeeds, and a missing target is only logged.
 */
package com.google.android.clockwork.home.pay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import unnamed.FastPayActivityBase;
import unnamed.LogUtil;

public class FastPayActivity extends FastPayActivityBase {
    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            startActivity(
                    new Intent()
                            .setAction("com.google.commerce.tapandpay.android.cardlist.START_ANDROID_PAY")
                            .setPackage("com.google.android.apps.walletnfcrel"));
        } catch (ActivityNotFoundException e) {
            LogUtil.errorWithThrowable("FastPayActivity", e, "Failed to start the Wallet app in FastPayActivity onCreate.");
        }
        finish();
    }
}
