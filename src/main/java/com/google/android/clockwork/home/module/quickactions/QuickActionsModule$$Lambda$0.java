/*
 * Runnable that, when run, logs the quick-settings-opened event through the QuickSettingsLogger
 * captured at construction; it keeps no other state and can be run any number of times.
 */
package com.google.android.clockwork.home.module.quickactions;

import com.google.android.clockwork.home.logging.QuickSettingsLogger;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

final class QuickActionsModule$$Lambda$0 implements Runnable {
    private final QuickSettingsLogger arg$1;

    QuickActionsModule$$Lambda$0(QuickSettingsLogger quickSettingsLogger) {
        this.arg$1 = quickSettingsLogger;
    }

    public final void run() {
        this.arg$1.logAction(Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_OPENED);
    }
}
