/*
 * Moves complications from old provider components to new ones, once per pair. migrate asks the
 * controller to switch each pair whose done flag in the combined prefs is unset, and
 * ProviderMigrationListener sets that flag when the switch is reported.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ComplicationProviderMigrator implements Migration {

  private final ComplicationProviderSource providerSource;
  private final ComplicationController providerRegistry;
  public final SharedPreferences prefs;

  public ComplicationProviderMigrator(
      Context context, ComplicationController providerRegistry) {
    this.prefs = (SharedPreferences) HomePrefsMigrations.COMBINED_PREFS.get(context);
    this.providerRegistry = providerRegistry;
    providerSource = new DefaultComplicationProviders();
  }

  @Override
  public final String getName() {
    return "CmplProviderMigrtn";
  }

  @Override
  public final void migrate() {
    for (ComplicationMigration providerPair :
        (Iterable<ComplicationMigration>) ((DefaultComplicationProviders) providerSource).providerPairs) {
      // A pair whose flag under getMigrationName() is already true is skipped, so a rerun leaves
      // finished pairs alone.
      if (!prefs.getBoolean(
          providerPair.getMigrationName(),
          false)) {
        providerRegistry.switchProvider(
            providerPair.oldComponent,
            providerPair.newComponent,
            new ProviderMigrationListener(this, providerPair));
      }
    }
  }

  @Override
  public final boolean needsMigration() {
    // True whenever the pair set is non-empty, whatever the stored flags say.
    return !((DefaultComplicationProviders) providerSource)
        .providerPairs
        .isEmpty();
  }
}
