/*
 * Wraps the chooser activity so the controller can end it, either with a cancelled result or, from
 * the controller, with RESULT_OK and provider info.
 */
package com.google.android.clockwork.home.complications;

import android.app.Activity;

final class ProviderChooserController$Ui {
    public final ProviderChooserActivity activity;

    ProviderChooserController$Ui(ProviderChooserActivity activity) {
        this.activity = activity;
    }

    /**
     * The caller gets no provider info.
     */
    public final void finishWithResultCanceled() {
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }

}
