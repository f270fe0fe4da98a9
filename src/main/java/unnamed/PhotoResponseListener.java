/*
 * Volley passes the decoded bitmap to onResponse. The listener logs, takes the service's base
 * remote views, puts the bitmap into the photo image view and sends the result as tile data for
 * its tile id.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.google.android.clockwork.home.tiles.providers.photos.PhotosTileProviderService;
import com.google.android.clockwork.tiles.TileData$Builder;
import com.google.android.wearable.app.R;

/** Shows a downloaded photo on its tile until the end of the day. */
public final class PhotoResponseListener implements Response.Listener<Bitmap> {
    private final PhotosTileProviderService service;
    private final int tileId;

    public PhotoResponseListener(PhotosTileProviderService service, int tileId) {
        this.service = service;
        this.tileId = tileId;
    }

    @Override
    public final void onResponse(Bitmap photo) {
        Logger.log("PhotosTileProvServ", "Photo downloaded.");
        RemoteViews remoteViews = service.buildRemoteViews();
        // Only the photo view is changed. The rest matches the layout the error path sends, so a
        // photo and a placeholder share one look.
        remoteViews.setImageViewBitmap(R.id.photos_tile_provider_service_remote_views_2, photo);
        // The outdated time is the same end-of-day value the error path uses, so both kinds of
        // update expire at the same time.
        service.sendData(tileId, new TileData$Builder()
                .setOutdatedTimeMs(service.getEndOfDayMillis())
                .setRemoteViews(remoteViews)
                .build());
    }
}
