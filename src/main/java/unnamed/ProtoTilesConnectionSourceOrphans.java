package unnamed;

import android.content.ComponentName;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Members of ProtoTilesConnectionSource that nothing calls or implements (another generation of the
 * tiles connection; its request types are declared nowhere), split from it. Out of the build.
 */
public interface ProtoTilesConnectionSourceOrphans {
  /** Returns the {@link ComponentName} of the tile provider. */
  ComponentName getComponentName();

  /**
   * Requests complete through the returned future; add and remove events return nothing.
   */
  ListenableFuture requestTile(TileRequestData request);

  ListenableFuture requestState(StateRequestData request);

  void sendTileAddEvent(TileAddEventData event);

  void sendTileRemoveEvent(TileRemoveEventData event);
}
