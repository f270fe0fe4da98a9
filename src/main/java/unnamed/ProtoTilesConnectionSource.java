package unnamed;

import android.content.ComponentName;
import androidx.wear.tiles.proto.EventProto$TileEnterEvent;
import androidx.wear.tiles.proto.EventProto$TileLeaveEvent;
import com.google.common.util.concurrent.ListenableFuture;

/** Requests and events that are sent to a tile provider. */
public interface ProtoTilesConnectionSource {
  /** Returns the {@link ComponentName} of the tile provider. */
  ComponentName getComponent();

  /**
   * Requests complete through the returned future; enter and leave events return nothing.
   */
  ListenableFuture getTileContents(TileRequest request);

  ListenableFuture requestResources(ResourcesRequest request);

  void sendTileEnterEvent(EventProto$TileEnterEvent event);

  void sendTileLeaveEvent(EventProto$TileLeaveEvent event);
}
