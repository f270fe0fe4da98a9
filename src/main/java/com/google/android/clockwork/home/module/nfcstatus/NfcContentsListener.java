/*
 * Forwards every settings-content change notification straight to the launcher module by calling
 * its bridge$lambda$0$LauncherModule method, holding no state of its own.
 */
package com.google.android.clockwork.home.module.nfcstatus;

import com.google.android.clockwork.home.module.launcher.LauncherModule;
import com.google.android.clockwork.settings.SettingsContentResolver$ChangeListener;

public final class NfcContentsListener implements SettingsContentResolver$ChangeListener {
    private final LauncherModule module;

    public NfcContentsListener(LauncherModule module) {
        this.module = module;
    }

    @Override
    public final void onContentsChanged() {
        this.module.bridge$lambda$0$LauncherModule();
    }
}
