/*
 * Watches the setup_wizard_has_run system setting and acts once setup completes. On a change from
 * not-run to run, it starts HomeStartIntentService to write the sync-completed data item and
 * starts EngagementsService with the setup-complete intent. The last value read is kept to detect
 * that edge.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.clockwork.home.engagements.EngagementsService;

final class SetupWizardHasRunChangedObserver extends ContentObserver {
    public Context mContext;
    public boolean mSetupWizardHasRun;

    public SetupWizardHasRunChangedObserver(Context context) {
        // With no handler, change notifications are delivered on a binder thread, so onChange is
        // synchronized.
        super(null);
        this.mContext = context;
        this.mSetupWizardHasRun = Settings.System.getInt(context.getContentResolver(),
                "setup_wizard_has_run", 0) == 1;
    }

    @Override
    public final void onChange(boolean z) {
        onChange(z, null);
    }

    @Override
    public final synchronized void onChange(boolean z, Uri uri) {
        boolean z2 = Settings.System.getInt(this.mContext.getContentResolver(),
                "setup_wizard_has_run", 0) == 1;
        // Only a 0-to-1 edge acts: repeated notifications while the value stays 1 do nothing, and
        // a 1-0-1 flip acts again.
        if (z2 && !this.mSetupWizardHasRun) {
            this.mContext.startService(
                    new Intent().setClassName(this.mContext,
                            "com.google.android.clockwork.home.HomeStartIntentService").setAction(
                            "com.google.android.clockwork.home.action.WRITE_SYNC_COMPLETED_DATA_ITEM"));
            EngagementsService.startServiceWithIntent(this.mContext,
                    EngagementsService.createSetupCompleteIntent());
        }
        this.mSetupWizardHasRun = z2;
    }
}
