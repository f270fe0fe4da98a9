package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.clockwork.home.tiles.TilesController$Tile;
import java.util.ArrayList;
import java.util.List;

/**
 * The home tile chooser's list: one row per tile of the repository, labelled with its service's
 * label. Tapping a row installs that tile and closes the chooser. The adapter follows the
 * repository through changeListener, which the chooser unregisters when it is destroyed.
 */
public final class TileChooserAdapter extends RecyclerView.Adapter {
  public final TileRepository tileRepository;
  public final TileRepository.Listener changeListener;
  private final ActivityHelper activityHelper;
  private final LayoutInflater inflater;
  private final TileInstaller installer;
  private final Runnable onTileChosen;
  private final List tiles = new ArrayList();

  public TileChooserAdapter(TileChooserConfig config, ActivityHelper activityHelper, LayoutInflater inflater,
      TileInstaller installer, Runnable onTileChosen) {
    this.tileRepository = config.getTileRepository();
    this.activityHelper = activityHelper;
    this.inflater = inflater;
    this.installer = installer;
    this.onTileChosen = onTileChosen;
    this.changeListener = this::setTiles;
    setTiles(tileRepository.getTiles());
    tileRepository.addListener(changeListener);
  }

  private void setTiles(List newTiles) {
    tiles.clear();
    tiles.addAll(newTiles);
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TilesController$Tile tile = (TilesController$Tile) tiles.get(position);
    ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(label(tile.config.getProvider()));
    holder.itemView.setOnClickListener(
        (View view) -> {
          installer.install(tile, tileRepository);
          onTileChosen.run();
        });
  }

  @Override
  public int getItemCount() {
    return tiles.size();
  }

  /** The tile service's label, or its class name when the service cannot be read. */
  private CharSequence label(ComponentName component) {
    PackageManager packageManager = activityHelper.activity.getPackageManager();
    try {
      return packageManager.getServiceInfo(component, 0).loadLabel(packageManager);
    } catch (PackageManager.NameNotFoundException e) {
      return component.getShortClassName();
    }
  }
}
