/*
 * Handles a tile provider's resource reply. A null reply logs a warning and schedules a retry for
 * the tile. A reply whose title differs from the expected version string is logged and dropped. A
 * matching reply is stored on the renderer, which then applies the tile's data. The renderer, tile
 * and version from the first constructor are held as plain Objects, so onResourceReceived casts
 * them back before use.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentProviderOperation;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

/**
 * Members of TileResourceHandler that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class TileResourceHandlerOrphans {

    public TileResourceHandlerOrphans(ProtoTileRenderer protoTileRenderer, TileContent tileContent, String str) {
        this.renderer = protoTileRenderer;
        this.tile = tileContent;
        this.expectedVersion = str;
    }

    public TileResourceHandlerOrphans(ContentOperationHandler contentOperationHandler, ContentProviderOperation.Builder builder, WearableHelper wearableHelper) {
        this.renderer = contentOperationHandler;
        this.tile = builder;
        this.expectedVersion = wearableHelper;
    }

    /**
     * Only the matching branch changes renderer state. The mismatch branch neither stores the
     * resource nor schedules a retry, and it does not call applyTileData.
     */
    public final void onResourceReceived(SettingsListMessage resource) {
        Object renderer = this.renderer;
        Object tile = this.tile;
        Object expectedVersion = this.expectedVersion;
        if (resource == null) {
            LogUtil.warn("ProtoTilesTileRenderer", "Resource payload was null");
            ((ProtoTileRenderer) renderer).scheduleRetry((TileContent) tile);
        } else if (!resource.title_.equals(expectedVersion)) {
            String str = resource.title_;
            StringBuilder sb = new StringBuilder();
            sb.append("Tile provider did not reply with correct resource version (expected ");
            sb.append((String) expectedVersion);
            sb.append(" , got ");
            sb.append(str);
            LogUtil.warn("ProtoTilesTileRenderer", sb.toString());
        } else {
            ProtoTileRenderer protoTileRenderer = (ProtoTileRenderer) renderer;
            protoTileRenderer.tileResources = resource;
            protoTileRenderer.applyTileData((TileContent) tile);
        }
    }
}
