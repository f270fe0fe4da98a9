package unnamed;

import android.content.ComponentName;
import com.google.common.util.concurrent.ListenableFuture;

/** Requests and events that are sent to a tile provider. */
public interface ProtoTilesConnectionSource {
  /** Returns the {@link ComponentName} of the tile provider. */
  ComponentName getComponentName();

  /**
   * Requests complete through the returned future; add and remove events return nothing.
   */
  ListenableFuture requestTile(TileRequestData request);

  ListenableFuture requestResources(ResourcesRequestData request);

  ListenableFuture requestState(StateRequestData request);

  void sendTileAddEvent(TileAddEventData event);

  void sendTileRemoveEvent(TileRemoveEventData event);
}
