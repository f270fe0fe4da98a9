/*
 * Keeps the UI-side list of TileState objects plus a separately stored Jovi tile. It registers as
 * a listener on the tiles data controller and is filled from that controller's store at
 * construction. Position -1 means the Jovi tile throughout: getTileAt and forEachTile map it,
 * while list positions start at 0. updateTileContents gives every listed tile a view in one host
 * and inflates its icon, and its label before Android R. The Jovi tile is attached through
 * refreshContents when a host key is set.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.ArraySet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TilesController implements StateDumpable {

  public final Set listeners = new ArraySet<>();

  public final CommonTilesDataController tileManager;
  public final Provider2 protoTilesProvider;
  public final Provider3 resumeTimeoutSeconds;
  public boolean isLoaded;
  public boolean isResumed;
  /** Set by TilesManager on ambient enter and exit. */
  public boolean inAmbient;
  public Object joviKey;
  public TileState joviTile;
  public final ElapsedTimes clock;

  /**
   * Iterating the list requires holding its monitor, and every loop in this class does so.
   */
  public final List tiles = Collections.synchronizedList(new ArrayList<>());
  public final AccessibilityManager accessibilityManager;
  public final Shim eventLogger;
  public final TilesSessionLogger recorder;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public TilesController(
      CommonTilesDataController tileManager,
      ElapsedTimes clock,
      Shim eventLogger,
      TilesSessionLogger recorder,
      AccessibilityManager accessibilityManager,
      Provider3 resumeTimeoutSeconds,
      Provider2 protoTilesProvider) {

    this.tileManager = tileManager;
    this.clock = clock;
    this.eventLogger = eventLogger;
    this.recorder = recorder;
    this.accessibilityManager = accessibilityManager;
    this.resumeTimeoutSeconds = resumeTimeoutSeconds;
    this.protoTilesProvider = protoTilesProvider;

    tileManager.tileListeners.add(this);

    // An empty store skips the sync and leaves tiles empty.
    if (!tileManager.tileStore.getTilesSnapshot().isEmpty()) {
      tileManager.syncTiles(this);
    }

    // The Jovi tile is loaded apart from the list.
    if (tileManager.tileStore.getJoviTile() != null) {
      setTileData(tileManager.tileStore.getJoviTile());
    }
  }

  public TileState getTileAt(int position) {
    // -1 is the position of the Jovi tile
    if (position == -1) return joviTile;

    // Positions outside 0 to size()-1, other than -1, return null; e.g. -2 or size().
    synchronized (tiles) {
      return position >= 0 && position < tiles.size() ? (TileState) tiles.get(position) : null;
    }
  }

  public void forEachTile(TileVisitor callback) {
    // Read once into a local, then visited first at position -1 outside the list lock.
    TileState joviTile = this.joviTile;
    if (joviTile != null) {
      callback.visit(-1, joviTile);
    }

    synchronized (tiles) {
      for (int i = 0; i < tiles.size(); ++i) {
        callback.visit(i, (TileState) tiles.get(i));
      }
    }
  }

  public void onConfigurationChanged2(Configuration newConfig) {
    // Propagate config changes to PrototilesProvider.
    ProtoTilesManager prototilesProvider =
        (ProtoTilesManager) ((TileWrapper) protoTilesProvider.get()).wrapped;
    prototilesProvider.onConfigurationChanged(newConfig);
  }

  /**
   * Requests an update for the tile right after position only if it exists, is enabled and is a
   * RemoteViews tile (type 0). The request is made after the lock is released.
   */
  public void dismissNextTile(int position) {
    Integer next = null;
    synchronized (tiles) {
      if (position + 1 < tiles.size()) {
        TileState tileState = (TileState) tiles.get(position + 1);
        if (tileState.enabled && tileState.type == 0) {
          next = tileState.id;
        }
      }
    }

    if (next != null) {
      tileManager.maybeUpdateTile(next, false);
    }
  }

  /**
   * Makes sure every listed tile has contents for this host. Contents with no parent get a new
   * tile view from dataSource, and the tile layout is inflated into that view with the icon set.
   */
  public void updateTileContents(TileViewFactory dataSource) {
    synchronized (tiles) {
      Iterator tilesIterator = tiles.iterator();

      while (true) {
        while (tilesIterator.hasNext()) {
          TileState tileState = (TileState) tilesIterator.next();
          AttachableDrawable contents =
              tileState.getOrCreateContents(dataSource);

          if (contents == null) {
            LogUtil.error("TilesController", "Could not create TileContents");
            continue;
          }

          if (tileState.getOrCreateContents(dataSource).parent == null) {
            AttachableDrawable drawable = tileState.getOrCreateContents(dataSource);
            if (drawable == null) {
              LogUtil.error("TilesController", "Creating TileContents returned null");
              continue;
            }

            drawable.attachTo(dataSource.createTileView());

            ViewGroup tileParent = drawable.parent;
            if (tileParent != null) {
              View contentView =
                  LayoutInflater.from(tileParent.getContext())
                      .inflate(2131624210, drawable.parent, true);
              ((ImageView) contentView.findViewById(2131427922))
                  .setImageDrawable(drawable.icon);
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                ((TextView) contentView.findViewById(2131428034))
                    .setText(drawable.label);
              }
            }
          }
        }

        return;
      }
    }
  }

  /**
   * Replaces the Jovi TileState with a new one, which starts with no contents. If a host key is
   * set, the new state is attached there, its RemoteViews attachments are detached and the manager
   * is asked to refresh position -1.
   */
  public void setTileData(Tile joviTile) {
    this.joviTile = createTileState(joviTile);

    Object joviKey = this.joviKey;
    if (joviKey != null) {
      refreshContents(joviKey);
      AttachableDrawable contents = getContentsFor(this.joviKey);
      if (contents == null) {
        LogUtil.warn("TilesController", "Jovi tile contents was null when loading Jovi tile");
      } else {
        Attachable renderer = contents.attachable;
        if (renderer == null) {
          LogUtil.warn(
              "TilesController",
              "Jovi tile had no renderer when loading Jovi tile");
        } else {
          RemoteViewsAttacher remoteViewsRenderer =
              (RemoteViewsAttacher) renderer;
          remoteViewsRenderer.detachAll();
          tileManager.refreshTileAt(-1);
        }
      }
    }
  }

  public int getTileCount() {
    synchronized (tiles) {
      return tiles.size();
    }
  }

  /**
   * Tile.order becomes the TileState type, so an order of 0 selects RemoteViews rendering.
   */
  public TileState createTileState(Tile tile) {
    return new TileState(
        this,
        tile.id,
        tile.provider,
        tile.icon,
        tile.name,
        tile.enabled,
        tile.order);
  }

  /**
   * Creates contents for parent if none exist yet; returns null when there is no Jovi tile.
   */
  public AttachableDrawable getContentsFor(Object parent) {
    TileState joviTile = this.joviTile;
    return joviTile == null ? null : joviTile.getOrCreateContents(parent);
  }

  /**
   * The key must be a ViewGroupHolder; the Jovi contents are attached to its viewGroup.
   */
  public void refreshContents(Object onCreateViewHolder) {
    TileState joviTile = this.joviTile;
    if (joviTile != null) {
      joviTile.getOrCreateContents(onCreateViewHolder)
          .attachTo(((ViewGroupHolder) onCreateViewHolder).viewGroup);
    }
  }

  @Override
  public void dumpState(IndentingPrinter printer, boolean shouldDumpData) {
    // Delegates the whole dump to the data controller.
    tileManager.dumpState(printer, shouldDumpData);
  }
}
