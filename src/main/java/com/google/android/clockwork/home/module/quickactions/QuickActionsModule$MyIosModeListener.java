/*
 * Receives the iOS-mode result from connection setup and stores it on the QuickActionsModule, then
 * re-initializes the module's quick actions with that flag and the module's retail-mode flag if
 * they already exist.
 */
package com.google.android.clockwork.home.module.quickactions;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.cloudsync.ConnectionSetupHelper$IosModeListener;

final class QuickActionsModule$MyIosModeListener implements ConnectionSetupHelper$IosModeListener {
    private final QuickActionsModule module;

    QuickActionsModule$MyIosModeListener(QuickActionsModule module) {
        this.module = module;
    }

    public final void onIosModeKnown(boolean isIos) {
        // Module fields are read and written here without synchronization, so the callback is
        // checked to be on the main thread.
        ThreadUtils.checkOnMainThread();
        this.module.isIosMode = isIos;
        // If quickActions is not created yet, the stored isIosMode flag is the only record of the
        // result.
        if (this.module.quickActions != null) {
            this.module.quickActions.initialize(isIos, this.module.inRetailMode);
        }
    }
}
