/*
 * Volley calls onErrorResponse for a failed photo request. The listener logs the error and sends
 * new tile data for the same tile id, built from the service's base remote views with no photo
 * set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.clockwork.home.tiles.providers.photos.PhotosTileProviderService;
import com.google.android.clockwork.tiles.TileData$Builder;

/** When a photo cannot be downloaded, its tile shows the placeholder until the end of the day. */
public final class PhotoErrorListener implements Response.ErrorListener {
    private final PhotosTileProviderService service;
    /**
     * The tile the failed request was made for; the update goes to this tile only.
     */
    private final int tileId;

    public PhotoErrorListener(PhotosTileProviderService service, int tileId) {
        this.service = service;
        this.tileId = tileId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Logger.log("PhotosTileProvServ", "Photo download failed: %s", error);
        // The outdated time comes from the service's end-of-day time, the same as on the success
        // path.
        service.sendData(tileId, new TileData$Builder()
                .setOutdatedTimeMs(service.getEndOfDayMillis())
                .setRemoteViews(service.buildRemoteViews())
                .build());
    }
}
