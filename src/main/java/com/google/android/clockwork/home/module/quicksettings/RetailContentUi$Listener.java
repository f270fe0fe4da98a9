/*
 * Bundles the tray proxy and item launcher that RetailContentUi uses when its retail gesture
 * fires; constructing one installs it as that UI's listener, replacing any listener set before.
 */
package com.google.android.clockwork.home.module.quicksettings;

import com.google.android.clockwork.home.launcherdata.ItemLauncher;
import com.google.android.clockwork.home.module.quicksettings.shared.QuickSettingsTrayProxy;

public final class RetailContentUi$Listener {
    public final ItemLauncher itemLauncher;
    public final QuickSettingsTrayProxy shadeProxy;

    public RetailContentUi$Listener(RetailContentUi retailContentUi, QuickSettingsTrayProxy shadeProxy, ItemLauncher itemLauncher) {
        this.shadeProxy = shadeProxy;
        this.itemLauncher = itemLauncher;
        retailContentUi.listener = this;
    }
}
