/*
 * Supplies the tile chooser configuration built from the application context and the feature
 * flags, so the shared instance holds no shorter-lived context.
 */
package unnamed;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.flags.FeatureFlags;

/** The tile chooser's configuration, one per application. */
public final class TileDependencies {
  public static final LazyContextSupplier<TileChooserConfig> PROVIDER =
      new LazyContextSupplier<>(
          context -> new TileChooserConfig(context.getApplicationContext(), FeatureFlags.INSTANCE.get(context)),
          "TileChooserConfig");

  private TileDependencies() {}
}
