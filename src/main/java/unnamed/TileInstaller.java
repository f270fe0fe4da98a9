package unnamed;

import android.app.Activity;
import com.google.android.clockwork.home.application.config.HomeConfig;
import com.google.android.clockwork.home.tiles.TilesController$Tile;

/** Makes a tile picked in the chooser the selected tile and reloads the tiles. */
public final class TileInstaller {
  private final Activity activity;

  public TileInstaller(Activity activity) {
    this.activity = activity;
  }

  public void install(TilesController$Tile tile, TileRepository repository) {
    new TilePreferences(activity, HomeConfig.INSTANCE.get(activity)).setSelectedTile(tile.config.getProvider());
    repository.reload();
  }
}
