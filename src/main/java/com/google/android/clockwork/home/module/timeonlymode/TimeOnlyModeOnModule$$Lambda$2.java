/*
 * Dismiss listener that sets the module's infoDialog back to null when the dialog closes, so the
 * main-button handler builds a new dialog on its next press.
 */
package com.google.android.clockwork.home.module.timeonlymode;

import android.content.DialogInterface;

final class TimeOnlyModeOnModule$$Lambda$2 implements DialogInterface.OnDismissListener {
    private final TimeOnlyModeOnModule module;

    TimeOnlyModeOnModule$$Lambda$2(TimeOnlyModeOnModule timeOnlyModeOnModule) {
        this.module = timeOnlyModeOnModule;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TimeOnlyModeOnModule timeOnlyModeOnModule = this.module;
        timeOnlyModeOnModule.infoDialog = null;
    }
}
