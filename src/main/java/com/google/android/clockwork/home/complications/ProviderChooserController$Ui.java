package com.google.android.clockwork.home.complications;

final class ProviderChooserController$Ui {
    public final ProviderChooserActivity activity;

    ProviderChooserController$Ui(ProviderChooserActivity activity) {
        this.activity = activity;
    }

    /**
     * Result code 0 is RESULT_CANCELED, so the caller gets no provider info.
     */
    public final void finishWithResultCanceled() {
        this.activity.setResult(0);
        this.activity.finish();
    }

}
