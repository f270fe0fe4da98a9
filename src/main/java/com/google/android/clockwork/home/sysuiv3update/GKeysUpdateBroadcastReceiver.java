package com.google.android.clockwork.home.sysuiv3update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.settings.utils.FeatureManager;

import unnamed.SysUiV3Status;
import unnamed.SysUiV3Updater;
import unnamed.WearFlags;

public class GKeysUpdateBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Ineligible devices ignore flag changes entirely, leaving any offered or pending update
        // as it is.
        // Only local edition devices are eligible (the flag is sysuiv3_le_flag).
        if (!((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()) {
            return;
        }
        boolean currentlyEnabled = SysUiV3Status.PROVIDER.get(context).enabled;
        boolean booleanValue = ((Boolean) WearFlags.sysuiV3LeFlag.get()).booleanValue();
        SysUiV3Updater updater = new SysUiV3Updater(context);
        // If the flag already matches the current state, any pending change is cleared. Otherwise
        // the flag's value picks between offering and reverting.
        if (currentlyEnabled == booleanValue) {
            updater.clearPendingUpdate();
        } else if (booleanValue) {
            updater.offerUpdate();
        } else {
            updater.revertUpdate();
        }
    }
}
