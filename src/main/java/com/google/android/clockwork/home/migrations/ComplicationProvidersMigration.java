/*
 * Moves complications from old provider components to new ones. The constructor loads the home
 * SharedPreferences and the fixed mapping set. shouldMigrate only checks that the set is
 * non-empty. migrate skips any mapping whose prefsKey flag is already true and hands an update for
 * each remaining mapping to complicationManager.execute.
 */
package com.google.android.clockwork.home.migrations;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.wcs.complications.ComplicationManager;
import com.google.android.clockwork.wcs.complications.UpdateToNewProviderRunnable;

import java.util.Iterator;

/** Updates complications providers registered in system if necessary. */
public final class ComplicationProvidersMigration implements Migration {

    public final SharedPreferences homePrefs;
    private final ComplicationManager complicationManager;
    private final ComplicationProvidersMigration$ComplicationMigrationComponentProvider migrationComponentProvider;

    @Override
    public final String getName() {
        return "CmplProviderMigrtn";
    }

    public ComplicationProvidersMigration(Context context, ComplicationManager complicationManager) {
        this.homePrefs = (SharedPreferences) HomePrefs.INSTANCE.get(context);
        this.complicationManager = complicationManager;
        this.migrationComponentProvider = new ComplicationMigrationComponentProviderImpl();
    }

    @Override
    public final boolean shouldMigrate() {
        // With the three fixed mappings this always returns true; whether each mapping is done is
        // checked in migrate, not here.
        return !((ComplicationMigrationComponentProviderImpl) this.migrationComponentProvider).componentMappings.isEmpty();
    }

    @Override
    public final void migrate() {
        Iterator it = ((ComplicationMigrationComponentProviderImpl) this.migrationComponentProvider).componentMappings.iterator();
        while (it.hasNext()) {
            ComplicationMigrationComponent component = (ComplicationMigrationComponent) it.next();
            // A missing key reads as false, so a mapping is attempted on every run until its flag
            // is stored as true.
            if (!this.homePrefs.getBoolean(component.prefsKey(), false)) {
                ComplicationManager complicationManager = this.complicationManager;
                ComponentName oldComponent = component.oldComponent();
                ComponentName newComponent = component.newComponent();
                // Each queued update gets its own callback holding this migration and the current
                // component.
                ComplicationProvidersMigration$$ExternalSyntheticLambda0 migrationCallback = new ComplicationProvidersMigration$$ExternalSyntheticLambda0(this, component);
                // The update runnable is wrapped under the name "#updateToNewProvider" and
                // executed by the same manager it updates.
                complicationManager.execute(new WrappedCwRunnable("#updateToNewProvider", new UpdateToNewProviderRunnable(complicationManager, oldComponent, newComponent, migrationCallback)));
            }
        }
    }
}
