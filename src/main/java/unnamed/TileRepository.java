package unnamed;

import android.content.Context;
import com.google.android.clockwork.home.tiles.TilesController;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's tiles as a list that screens can watch: it reads them from the tiles controller
 * once initialized, and tells its listeners the new list whenever it reloads.
 */
public final class TileRepository {

  /** Told the whole tile list after every change. */
  public interface Listener {
    void onTilesChanged(List tiles);
  }

  private final Context context;
  private final List<Listener> listeners = new ArrayList<>();
  private TilesController controller;

  public TileRepository(Context context) {
    this.context = context;
  }

  public boolean isInitialized() {
    return controller != null;
  }

  /** Builds (or reuses) the tiles controller, which loads the tiles. */
  public void initialize() {
    controller = (TilesController) TilesController.INSTANCE.get(context);
  }

  /** The tiles in their positions; empty before initialize. */
  public List getTiles() {
    return controller == null ? ImmutableList.of() : controller.tiles;
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  /** Loads the tiles again and hands the new list to every listener. */
  public void reload() {
    if (controller == null) {
      initialize();
    }
    controller.loadTilesAndReloadUis();
    List tiles = getTiles();
    for (Listener listener : new ArrayList<>(listeners)) {
      listener.onTilesChanged(tiles);
    }
  }
}
