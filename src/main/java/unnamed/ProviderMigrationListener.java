/*
 * Callback passed with one switchProvider request. When the change is reported it logs both
 * components and marks its pair done in the migrator's prefs.
 */
package unnamed;

import android.content.ComponentName;

public final class ProviderMigrationListener implements ProviderChangeListener {

  public final ComplicationProviderMigrator migrator;
  public final ComplicationMigration providerPair;

  public ProviderMigrationListener(
      ComplicationProviderMigrator migrator, ComplicationMigration providerPair) {
    this.migrator = migrator;
    this.providerPair = providerPair;
  }

  @Override
  public final void onChanged(ComponentName oldComponent, ComponentName newComponent) {
    ComplicationProviderMigrator migrator = this.migrator;
    ComplicationMigration providerPair = this.providerPair;
    LogUtil.debugLoggableFormat(
        "CmplProviderMigrtn",
        "migrated %s to %s",
        oldComponent,
        newComponent);
    // The flag under getMigrationName() makes later migrate runs skip this pair. apply() writes it
    // asynchronously.
    migrator.prefs
        .edit()
        .putBoolean(providerPair.getMigrationName(), true)
        .apply();
  }
}
