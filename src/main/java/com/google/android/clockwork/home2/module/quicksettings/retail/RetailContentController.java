/*
 * Bridges the retail splash to the system: it registers itself as the splash UI's listener and
 * answers a recognized retail gesture by launching system Settings in a new task, then asking the
 * shade proxy to close the quick settings shade.
 */
package com.google.android.clockwork.home2.module.quicksettings.retail;

import android.content.Intent;
import android.provider.Settings;

import com.google.android.clockwork.home2.module.quicksettings.shared.ShadeProxy;
import com.google.android.clockwork.home2.module.shared.ItemLauncher;

/**
 * Controls the retail splash for the Settings Shade.
 */
public final class RetailContentController implements RetailContentUi.Listener {
    public final ItemLauncher mItemLauncher;
    public final ShadeProxy mShadeProxy;

    public RetailContentController(RetailContentUi ui, ShadeProxy shadeProxy,
            ItemLauncher itemLauncher) {
        mShadeProxy = shadeProxy;
        mItemLauncher = itemLauncher;
        // Until this assignment runs, the UI's listener is null and a recognized pattern is
        // silently dropped.
        ui.mListener = this;
    }

    @Override
    public void onRetailGesture() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mItemLauncher.launchActivity(intent);
        mShadeProxy.requestCloseShade();
    }
}
