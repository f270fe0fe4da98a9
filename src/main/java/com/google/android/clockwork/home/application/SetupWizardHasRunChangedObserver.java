/*
 * Reacts to the setup wizard finishing. It caches the system setting setup_wizard_has_run at
 * construction and, on each change notification, acts only on a transition from not-run to run.
 * That transition starts the home start service to write the sync-completed data item, sends the
 * engagements setup-complete intent, and stores the current clock time as the first activation
 * timestamp in the HATS preferences.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.clockwork.home.engagements.EngagementsService;
import com.google.android.clockwork.home.hats.HatsPrefs;
import com.google.android.clockwork.home.startup.HomeStartIntentService;

/** Observes changes to setup wizard preference. */
final class SetupWizardHasRunChangedObserver extends ContentObserver {

  private final Context context;
  private boolean setupWizardHasRun;

  public SetupWizardHasRunChangedObserver(Context context) {
    super(null);
    this.context = context;
    setupWizardHasRun =
        Settings.System.getInt(context.getContentResolver(), "setup_wizard_has_run", 0)
            == 1;
  }

  @Override
  public final void onChange(boolean selfChange) {
    // Routes the one-argument callback into the same logic, with no URI.
    onChange(selfChange, null);
  }

  @Override
  public final void onChange(boolean selfChange, Uri uri) {
    boolean hasRun =
        Settings.System.getInt(context.getContentResolver(), "setup_wizard_has_run", 0)
            == 1;
    if (hasRun && !setupWizardHasRun) {
      context.startService(
          new Intent(context, HomeStartIntentService.class)
              .setAction("com.google.android.clockwork.home.action.WRITE_SYNC_COMPLETED_DATA_ITEM"));
      EngagementsService.startServiceWithIntent(context, EngagementsService.createSetupCompleteIntent());
      HatsPrefs prefs = (HatsPrefs) HatsPrefs.INSTANCE.get(context);
      prefs.prefs.edit()
          .putLong("first_activation_timestamp", prefs.clock.getCurrentTimeMs())
          .apply();
    }
    // Updated after the check, so the actions fire again only if the setting drops to 0 and later
    // returns to 1.
    setupWizardHasRun = hasRun;
  }
}
