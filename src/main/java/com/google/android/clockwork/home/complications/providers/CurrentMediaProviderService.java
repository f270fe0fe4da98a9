/*
 * Shows the media item currently at the top of mediaSessionSource as a complication. onRequestData
 * looks up the item's stored Uri, builds the complication on the background executor with
 * MediaComplicationBuilder, and delivers it to the callback through MediaComplicationCallback on
 * the UI executor. createComplicationData builds static previews from string and drawable
 * resources. buildDescription joins a title and subtitle for both paths.
 */
package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;

import unnamed.CommonUtils;
import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import unnamed.ComplicationDataBuilder2;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.ComplicationText;
import unnamed.CurrentMediaProviderServiceBase;
import unnamed.DefaultMediaStorage;
import unnamed.ExecutorProvider;
import com.google.common.util.concurrent.Futures;
import androidx.wear.complications.data.SmallImageType;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.MediaComplicationBuilder;
import unnamed.MediaComplicationCallback;
import unnamed.MediaControlManager;
import unnamed.MediaItemData;
import unnamed.PlatformCompat;
import unnamed.RecyclerItemDecoration;
import unnamed.ViewUtils2;

/**
 * A complications provider that shows the current media item.
 */
@Deprecated
public class CurrentMediaProviderService extends CurrentMediaProviderServiceBase {
    @Override
    public final ComplicationData createComplicationData(ComplicationType complicationType) {
        String title = getString(R.string.media_complication_name);
        String subtitle = getString(R.string.media_complication_description);
        // Decodes the preview bitmap from resources on every call.
        Icon icon = Icon.createWithBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.ic_complicationpreview_media));
        // Only ordinals 4, 7 and 8 get a preview. Any other kind returns null.
        switch (complicationType.ordinal()) {
            case 4:
                return PlatformCompat.newPayAction(RecyclerItemDecoration.toPlainTextComplication(title), buildDescription(title, subtitle), null, null, RecyclerItemDecoration.toPlainTextComplication(subtitle), null, ViewUtils2.createActionIcon(icon, SmallImageType.PHOTO, null));
            case 7:
                return ViewUtils2.createPendingAction(ViewUtils2.createActionIcon(icon, SmallImageType.PHOTO, null), buildDescription(title, subtitle), null);
            case 8:
                return RecyclerItemDecoration.createIconComplication(icon, buildDescription(title, subtitle), null);
            default:
                return null;
        }
    }

    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationProviderService.ComplicationRequestListener callback) {
        MediaItemData mediaItem = this.mediaSessionSource.getTopItem();
        final ListenableFuture mediaComplicationDataFuture;
        // With no top item, a future already holding null goes to the same callback path, so the
        // requester still gets an answer.
        if (mediaItem == null) {
            mediaComplicationDataFuture = CommonUtils.immediateFuture(null);
        } else {
            String appPackageName = mediaItem.artist;
            String appLabel = mediaItem.song;
            String mediaSessionTag = mediaItem.contentId;
            PendingIntent openAppIntent = mediaItem.contentIntent;
            // The Uri lookup runs right away on the calling thread. Only the building step is
            // deferred.
            ListenableFuture uriFuture =
                    CommonUtils.immediateFuture(
                            mediaInfoRepository.getUri(mediaSessionTag));
            // The item's artist, song and contentIntent are passed to MediaComplicationBuilder
            // along with the requested type. That builder runs on the background executor when the
            // Uri future completes.
            mediaComplicationDataFuture =
                    Futures.transform(
                            uriFuture,
                            new MediaComplicationBuilder(
                                    this, (ComplicationType) request.complicationType, appPackageName, appLabel, openAppIntent),
                            this.executors.getBackgroundExecutor());
        }
        // Registers the callback with the UI executor, so callback delivery starts there for both
        // the empty and the built future.
        mediaComplicationDataFuture.addListener(
                new MediaComplicationCallback(mediaComplicationDataFuture, callback),
                this.executors.getUiExecutor());
    }

    /**
     * Adds a newline only when both parts are present and the title is non-empty. For example,
     * "Music" and "Paused" give "Music\nPaused", null and "Paused" give "Paused", and "" and
     * "Paused" give "Paused".
     */
    public static final ComplicationText buildDescription(CharSequence title, CharSequence subtitle) {
        StringBuilder builder = new StringBuilder();
        if (title != null) {
            builder.append(title);
        }
        if (subtitle != null) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(subtitle);
        }
        return RecyclerItemDecoration.toPlainTextComplication(builder.toString());
    }

    public ExecutorProvider executors;
    public DefaultMediaStorage mediaInfoRepository;
    public MediaControlManager mediaSessionSource;
}
