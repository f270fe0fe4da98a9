/*
 * Fills a MediaItemRequest with a retail demo track and asks it to create the media item. The code
 * acts only when the intent's retail_media_required flag is true. If all four retail extras are
 * present, their artist, song, app label and image URI are used; otherwise built-in values and a
 * bundled image are. In both cases the session id is a non-local id for the request context's own
 * package, and the art is stored through the request's DefaultMediaStorage to get a content id.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

final class RetailMediaDataTask extends NamedRunnable {
    final MediaRequestHolder holder;
    final Intent intent;

    @Override
    public final void run() {
        // An absent flag reads as false, so the task then does nothing.
        if (!intent.getBooleanExtra("retail_media_required", false)) {
            return;
        }

        // All four extras are required; if any is missing, the whole built-in branch is used, even
        // when the others are set.
        boolean allExtrasPresent = intent.hasExtra("retail_media_artist") &&
                intent.hasExtra("retail_media_song") &&
                intent.hasExtra("retail_media_app") &&
                intent.hasExtra("retail_media_uri");

        if (allExtrasPresent) {
            Object item = holder.item;
            String artist = intent.getStringExtra("retail_media_artist");
            String song = intent.getStringExtra("retail_media_song");
            String app = intent.getStringExtra("retail_media_app");
            Uri uri = (Uri) intent.getParcelableExtra("retail_media_uri");

            MediaItemRequest request = (MediaItemRequest) item;
            String packageName = request.context.getPackageName();
            request.mediaItem = new MediaSessionId(packageName, false);
            request.artist = artist;
            request.song = song;
            request.applicationLabel = app;

            // With no image URI, the item is created with an empty content id.
            if (uri == null || uri.equals(Uri.EMPTY)) {
                request.contentId = "";
            } else {
                // The stream is closed by try-with-resources; an IOException while opening or
                // reading leaves an empty content id, and the item is still created.
                try (InputStream inputStream = ResourceStreams.openStream(request.context, uri, SourcePolicy.INTERNAL)) {
                    DefaultMediaStorage storage = (DefaultMediaStorage) request.backgroundProvider.get();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    MediaSessionId mediaItem = ((MediaItemRequest) item).mediaItem;
                    request.contentId = storage.storeBitmap(bitmap, mediaItem);
                } catch (IOException e) {
                    LogUtil.errorWithThrowable("MediaDataGenerator", e, "Error while reading Uri: ".concat(uri.toString()));
                    request.contentId = "";
                }
            }

            request.createMediaItem(
                    request.artist,
                    request.song,
                    request.applicationLabel,
                    request.contentId);
        } else {
            MediaItemRequest request = (MediaItemRequest) holder.item;
            String packageName = request.context.getPackageName();
            request.mediaItem = new MediaSessionId(packageName, false);
            request.artist = "Gossling";
            request.song = "Harvest of Gold";
            request.applicationLabel = "Music";
            DefaultMediaStorage storage = (DefaultMediaStorage) request.backgroundProvider.get();
            // The built-in branch decodes the bundled resource and stores it under the new session
            // id.
            Bitmap bitmap = BitmapFactory.decodeResource(request.context.getResources(), 2131231709);
            MediaSessionId mediaItem = request.mediaItem;
            request.contentId = storage.storeBitmap(bitmap, mediaItem);
            request.createMediaItem(
                    request.artist,
                    request.song,
                    request.applicationLabel,
                    request.contentId);
        }
    }

    public RetailMediaDataTask(MediaRequestHolder holder, Intent intent) {
        super("ResetRetailMediaDataReceiver.createNewMediaItem");
        this.holder = holder;
        this.intent = intent;
    }
}
