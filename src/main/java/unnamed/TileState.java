/*
 * Holds one tile's identity and display data, plus contents created on demand for each host.
 * getOrCreateContents returns the cached AttachableDrawable for a host key or builds one, choosing
 * a RemoteViewsAttacher for type 0 and a ProtoTiles renderer for any other type.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager;

import java.util.Map;

/** Represents the state of a tile in the controller. */
public final class TileState {
  final TilesController controller;
  public final int id;
  public final ComponentName component;
  final Drawable icon;
  public final String label;
  final boolean enabled;
  // 0 - remote views tile
  // otherwise - ProtoTiles renderer tile
  public final int type;
  // Contents of this tile for each host it is shown in.
  public final Map contents = new ArrayMap();

  public TileState(
      TilesController controller,
      int id,
      ComponentName component,
      Drawable icon,
      String label,
      boolean enabled,
      int type) {
    this.controller = controller;
    this.id = id;
    this.component = component;
    this.icon = icon;
    this.label = label;
    this.enabled = enabled;
    this.type = type;
  }

  public AttachableDrawable getOrCreateContents(Object contentsParent) {
    if (contents.containsKey(contentsParent)) {
      return (AttachableDrawable) contents.get(contentsParent);
    }

    Attachable attachable;

    if (type == 0) {
      attachable = new RemoteViewsAttacher();
    } else {
      // The renderer comes from the ProtoTiles manager for this id and component and starts
      // fetching contents at once.
      TileRendererWrapper tileRenderer =
          new TileRendererWrapper(
              ((ProtoTilesManager) ((TileWrapper) controller.protoTilesProvider.get()).wrapped)
                  .getTileRendererFor(id, component));

      // Initially mark the full carousel as enabled.
      tileRenderer.setUpdatesEnabled(true);
      tileRenderer.fetchTileContents(true);

      attachable = tileRenderer;
    }

    // Stored before returning, so later calls for the same host reuse this renderer instead of
    // creating another.
    contents.put(contentsParent, new AttachableDrawable(label, icon, attachable));
    return (AttachableDrawable) contents.get(contentsParent);
  }
}
