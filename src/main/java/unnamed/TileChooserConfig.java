package unnamed;

import android.content.Context;
import com.google.android.clockwork.home.flags.FeatureFlags;

/**
 * What the tile chooser needs: which layout it shows and the tile repository it lists. The list
 * layout is for the multiple-tiles mode, the mode in which the tiles controller discovers every
 * tile service; in single-tile mode the chooser points to the tile settings instead.
 */
public final class TileChooserConfig {
  public final Context context;
  private final FeatureFlags flags;

  public TileChooserConfig(Context context, FeatureFlags flags) {
    this.context = context;
    this.flags = flags;
  }

  public boolean useNewTileLayout() {
    return !flags.isSingleTileEnabled() || flags.isMultipleTilesOverrideEnabled();
  }

  /** The tile repository, initialized on first use. */
  public TileRepository getTileRepository() {
    TileRepository repository = TileServices.TILE_MANAGER_PROVIDER.get(context);
    if (!repository.isInitialized()) {
      repository.initialize();
    }
    return repository;
  }
}
