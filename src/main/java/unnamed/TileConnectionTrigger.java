/*
 * Runs on a scheduler tick and starts one kind of request for its renderer. Kind 0 asks the
 * provider connection for resources with a default request. Any other kind asks the renderer for a
 * tile update with the empty default state.
 */
package unnamed;

import android.content.ComponentName;

import androidx.wear.ambient.AmbientModeSupport;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class TileConnectionTrigger implements TileLoader {
    private final int kind;
    public final ProtoTileRenderer renderer;

    public TileConnectionTrigger(ProtoTileRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public void load() {
        switch (this.kind) {
            case 0:
                ProtoTileRenderer renderer = this.renderer;
                ProtoTilesConnectionManager connectionManager = renderer.connManager;
                int tileId = renderer.tileId;
                ComponentName componentName = renderer.componentName;
                ResourcesRequest request = ResourcesRequest.DEFAULT_INSTANCE;
                ListeningExecutorService executor = renderer.executor;
                MultiTargetHolder controller = new MultiTargetHolder(renderer, null);
                ListenableFuture future = connectionManager.getConnection(tileId, componentName).requestResources(request);
                // The resources result is handled by SwitchRunnable with selector 9 on the
                // renderer's background executor.
                future.addListener(new NamedRunnable("ProtoTilesConnManager", new SwitchRunnable(controller, future, 9)), executor);
                return;

            default:
                this.renderer.requestTileUpdate(ItemListMessage.DEFAULT_INSTANCE);
                return;
        }
    }
}
