/*
 * Opens the retail attract loop activity with a fade transition, passing an extra that says
 * whether FeatureManager reports a local edition device. If no activity handles the action, it
 * broadcasts a started event instead and sets the module's endRetailLoop flag. The module then
 * sends the matching finished broadcast on the next type 2 ambient event.
 */
package com.google.android.clockwork.home.module.attractmode;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.settings.utils.FeatureManager;

final class StartAttractRunnable implements Runnable {
    private final AttractModeModule attractModule;

    StartAttractRunnable(AttractModeModule attractModeModule) {
        this.attractModule = attractModeModule;
    }

    @Override
    public final void run() {
        AttractModeModule attractModeModule = this.attractModule;
        Intent intent = new Intent();
        intent.setAction("com.google.android.apps.wearable.retailattractloop");
        intent.putExtra("RETAIL_ATTRACT_IS_LE_DEVICE", ((FeatureManager) FeatureManager.INSTANCE
                .get(attractModeModule.activity)).isLocalEditionDevice());
        try {
            attractModeModule.activity.startActivity(intent);
            attractModeModule.activity.overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        } catch (ActivityNotFoundException e) {
            Log.i("AttractModeModule", "Couldn't find a retail attract loop.  Running events " +
                    "ourselves");
            // This started broadcast pairs with the finished broadcast that AttractModeModule
            // sends once endRetailLoop is set.
            Intent intent2 = new Intent(
                    "com.google.android.clockwork.home.retail.action.STARTED_RETAIL_DREAM");
            attractModeModule.activity.sendBroadcast(intent2);
            attractModeModule.endRetailLoop = true;
        }
    }
}
