/*
 * Rebuilds the configuration screen each time it receives a tile list: the content root is
 * cleared, each tile gets a text row with its service's label, and a final "+" row sends
 * chooseIntent when tapped.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.clockwork.home.tiles.TilesController$Tile;
import java.util.List;

/**
 * Shows the tile configuration: one line per tile in the repository's order, then an entry that
 * opens the tile chooser through chooseIntent.
 */
public final class TileConfigurationController implements TileRepository.Listener {
  private final Activity activity;
  private final ActivityUiHelper uiHelper;
  private final TileRepository tileManager;
  private final PendingIntent chooseIntent;

  public TileConfigurationController(Activity activity, ActivityUiHelper uiHelper, TileRepository tileManager,
      PendingIntent chooseIntent) {
    this.activity = activity;
    this.uiHelper = uiHelper;
    this.tileManager = tileManager;
    this.chooseIntent = chooseIntent;
  }

  @Override
  public void onTilesChanged(List tiles) {
    ViewGroup root = uiHelper.getContentRoot();
    // Clearing first keeps rows from piling up across repeated changes; an empty list leaves only
    // the add entry.
    root.removeAllViews();
    PackageManager packageManager = activity.getPackageManager();
    for (Object item : tiles) {
      TextView row = new TextView(activity);
      row.setText(label(packageManager, ((TilesController$Tile) item).config.getProvider()));
      root.addView(row);
    }
    TextView add = new TextView(activity);
    add.setText("+");
    add.setOnClickListener(
        view -> {
          try {
            // A cancelled intent is only logged, so the tap then does nothing further.
            chooseIntent.send();
          } catch (PendingIntent.CanceledException e) {
            android.util.Log.w("TileConfiguration", "The tile chooser intent was cancelled");
          }
        });
    root.addView(add);
  }

  /**
   * Falls back to the component's short class name when the package manager finds no such service.
   */
  private static CharSequence label(PackageManager packageManager, ComponentName component) {
    try {
      return packageManager.getServiceInfo(component, 0).loadLabel(packageManager);
    } catch (PackageManager.NameNotFoundException e) {
      return component.getShortClassName();
    }
  }
}
