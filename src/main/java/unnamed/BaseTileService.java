package unnamed;

import android.os.UserManager;
import android.provider.Settings;

import com.google.android.clockwork.tiles.TileData;

/**
 * Base of the launcher's own tile providers. Adds to the tile provider service the widget-style
 * hooks some providers use (the host's update and focus calls for a tile id) and the checks the
 * providers share: the preview tile id, demo-device preview and retail mode.
 */
public abstract class BaseTileService extends com.google.android.clockwork.tiles.TileProviderService {

    /** Tile id the host uses for a tile shown as a preview rather than placed in the carousel. */
    public static final int PREVIEW_TILE_ID = -1;

    /** True for the preview tile id, which gets sample content instead of live data. */
    public static boolean isPreviewTile(int tileId) {
        return tileId == PREVIEW_TILE_ID;
    }

    public static boolean isDemoTile(int tileId) {
        return isPreviewTile(tileId);
    }

    public static boolean isTileUnsupported(int tileId) {
        return isPreviewTile(tileId);
    }

    public boolean isDummyDataEnabled(int tileId) {
        return isPreviewTile(tileId);
    }

    /** True on a demo (store display) device, where the tiles show sample content. */
    public boolean isPreview() {
        UserManager userManager = getSystemService(UserManager.class);
        return userManager != null && userManager.isDemoUser();
    }

    public boolean isPreviewMode() {
        return isPreview();
    }

    /** True when the watch runs in retail mode. */
    public boolean isRetailMode() {
        return Settings.Global.getInt(getContentResolver(), "retail_mode", 0) == 1;
    }

    public final void sendTileData(int tileId, TileData data) {
        sendData(tileId, data);
    }

    public final void sendTileUpdate(int tileId, TileData data) {
        sendData(tileId, data);
    }

    public final void publishTile(int tileId, TileData data) {
        sendData(tileId, data);
    }

    /** The id of the tile the next update is for; subclasses that publish later keep it. */
    public void setWidgetId(int tileId) {
    }

    /** The host asks for fresh data for the tile. */
    public void onWidgetUpdate(int tileId) {
    }

    /** The tile became visible and should be refreshed. */
    public void onWidgetRefresh(int tileId) {
    }

    @Override
    protected void onTileUpdate(int tileId) {
        setWidgetId(tileId);
        onWidgetUpdate(tileId);
    }

    @Override
    protected void onTileFocus(int tileId) {
        onWidgetRefresh(tileId);
    }
}
