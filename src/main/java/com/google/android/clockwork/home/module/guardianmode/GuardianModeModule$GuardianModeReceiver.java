/*
 * Handles the guardian mode broadcast. On local edition devices it first writes the sender's
 * package to settings. It then logs an enabled or disabled counter, starts the OEM data gathering
 * service only when guardian mode is on, and finishes the activity in both cases. All state is
 * read through the owning module's public fields.
 */
package com.google.android.clockwork.home.module.guardianmode;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.setup.OemSetupService;
import com.google.android.clockwork.settings.GuardianModeConfig;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;

final class GuardianModeModule$GuardianModeReceiver extends BroadcastReceiver {
  private final GuardianModeModule module;

  GuardianModeModule$GuardianModeReceiver(GuardianModeModule module) {
    super();
    this.module = module;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    GuardianModeConfig guardianModeConfig = module.guardianModeConfig;
    // Null when the intent has no "package" extra, in which case null is what gets stored.
    String guardianModePackage = intent.getStringExtra("package");
    // Only local edition devices store the guardian mode package.
    if (guardianModeConfig.featureManager.isLocalEditionDevice()) {
      SettingsContentResolver settings = guardianModeConfig.settings;
      Uri uri = SettingsContract.GUARDIAN_MODE_URI;
      // No selection is passed, so the update applies to the URI as a whole.
      ContentValues values = new ContentValues();
      values.put("guardian_mode_package", guardianModePackage);
      if (settings.contentResolver.update(uri, values, null, null) != 0) {}
    }

    // Checked after the optional write above, so one broadcast gives exactly one counter
    // increment.
    if (module.guardianModeConfig.isInGuardianMode()) {
      module.eventLogger.incrementCounter(Counter.WEAR_HOME_GUARDIAN_MODE_ENABLED);
      module.activity.startService(
          new Intent("com.google.android.clockwork.setup.action.GATHER_OEM_DATA", null,
                  module.activity, OemSetupService.class));
    } else {
      module.eventLogger.incrementCounter(Counter.WEAR_HOME_GUARDIAN_MODE_DISABLED);
    }
    // Runs on both branches, so every broadcast received closes the activity.
    module.activity.finish();
  }
}
