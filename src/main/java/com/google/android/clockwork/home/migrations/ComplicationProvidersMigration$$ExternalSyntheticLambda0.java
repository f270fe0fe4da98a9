/*
 * Carries the migration and the component being moved into UpdateToNewProviderRunnable as its
 * callback. It only stores both references and has no behavior of its own.
 */
package com.google.android.clockwork.home.migrations;

public final class ComplicationProvidersMigration$$ExternalSyntheticLambda0 {
    public final ComplicationProvidersMigration migration;
    public final ComplicationMigrationComponent component;

    public ComplicationProvidersMigration$$ExternalSyntheticLambda0(
            ComplicationProvidersMigration migration, ComplicationMigrationComponent component) {
        this.migration = migration;
        this.component = component;
    }
}
