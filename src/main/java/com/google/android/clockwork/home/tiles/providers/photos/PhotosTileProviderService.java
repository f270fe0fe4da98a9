/*
 * Serves photo tiles: on each update it reads the tile's stored photo URLs and error state through
 * the controller's store, picks one of three outcomes, and renders it. If URLs fetched today
 * exist, one is chosen by the stored current index and downloaded with a Volley request queue.
 * Otherwise a recent recorded error is returned once and cleared. Otherwise a recent-photos
 * preview is requested from the settings client asynchronously, and an empty tile is sent
 * meanwhile. onCreate builds the controller that onTileUpdate reads, the request queue is built
 * lazily and stopped in onDestroy, and update data with no URL becomes a tap-to-refresh
 * placeholder that is outdated at end of day.
 */
package com.google.android.clockwork.home.tiles.providers.photos;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import com.google.android.wearable.app.R;
import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Executor;

import android.graphics.Bitmap;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageRequest;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.tiles.TileData$Builder;
import com.google.android.libraries.clock.Clock;
import com.google.common.util.concurrent.Futures;
import com.google.protobuf.GeneratedMessageLite;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.ClientCallable;
import unnamed.ClockSupplier;
import unnamed.Flags;
import unnamed.Logger;
import unnamed.PhotoErrorListener;
import unnamed.PhotoResponseListener;
import unnamed.PhotosFetchCallback;
import unnamed.PhotosStore;
import unnamed.PhotosTileController;
import unnamed.PhotosUpdateData;
import unnamed.SettingIdentifier;
import unnamed.SettingPreviewFunction;
import unnamed.SettingPreviewRequest;
import unnamed.SettingsClient;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.TileProviderService;
import unnamed.TileUpdateRequester;


public class PhotosTileProviderService extends TileProviderService {
    private ListeningExecutorService client;
    private Clock clock;
    private DisplayMetrics displayMetrics;
    public PhotosTileController tileController;
    private TileUpdateRequester tileUpdater;
    private RequestQueue requestQueue;

    @Override
    public final void onCreate() {
        Logger.log("PhotosTileProvServ", "onTileCreate");
        super.onCreate();
        // The background executor is shared: the controller, the settings client and the fetch
        // callback all run on it.
        this.client = ((IExecutors) Executors.INSTANCE.get(this)).getBackgroundExecutor();
        this.clock = (Clock) ClockSupplier.INSTANCE.get(this);
        this.displayMetrics = getResources().getDisplayMetrics();
        // The updater targets this service, and buildRemoteViews also uses its broadcast intent as
        // the placeholder's tap action.
        this.tileUpdater = new TileUpdateRequester(this, new ComponentName(this, PhotosTileProviderService.class));
        this.tileController = new PhotosTileController(this.displayMetrics, this.client, new SettingsClient(this, this.client), new PhotosStore(this, this.clock), this.tileUpdater, this.clock, Flags.PHOTOS_TILE_FLAG);
    }

    @Override
    public void onDestroy() {
        // The queue exists only after a URL update has run, so the null check covers services that
        // never downloaded a photo.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
            this.requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    protected final void onTileUpdate(int tileId) {
        Logger.log("PhotosTileProvServ", "onTileUpdate");
        PhotosTileController controller = this.tileController;
        Logger.log("PhotosTileCtr", "getUpdateData");
        List asList;
        // All URLs for a tile are kept as one encoded string keyed by tile id; when none is
        // stored, the empty list skips straight to the error check.
        String string = controller.store.preferences.getString(PhotosStore.key("photos_data", tileId), null);
        if (string == null) {
            asList = Collections.emptyList();
        } else {
            asList = PhotosStore.decodeUrls(string);
        }
        PhotosUpdateData updateData;
        result: {
            if (!asList.isEmpty()) {
                // A missing timestamp defaults to 0, the epoch, so the day comparison below fails
                // and a new fetch is made.
                long lastUpdateTime = controller.store.preferences.getLong(PhotosStore.key("last_update_time", tileId), 0L);
                Calendar now = new GregorianCalendar();
                now.setTimeInMillis(controller.clock.currentTimeMillis());
                Calendar lastUpdate = new GregorianCalendar();
                lastUpdate.setTimeInMillis(lastUpdateTime);
                // Stored URLs are only used on the day (year and day of year) they were fetched.
                if (now.get(1) == lastUpdate.get(1) && now.get(6) == lastUpdate.get(6)) {
                    Logger.log("PhotosTileCtr", "URLs ready with %d urls.", Integer.valueOf(asList.size()));
                    // The index only grows, so it is wrapped: index 7 with maxPhotos 5 and 10
                    // stored URLs gives 7 % min(5, 10) = 2, the third URL.
                    String str = (String) asList.get(controller.store.getCurrentIndex(tileId) % Math.min(controller.maxPhotos, asList.size()));
                    updateData = new PhotosUpdateData(str);
                    break result;
                }
            }
            // -1 marks no recorded time, and error type 0 also counts as no error, so both must be
            // set for an error to be reported.
            long errorTime = controller.store.preferences.getLong(PhotosStore.key("error_time", tileId), -1L);
            if (errorTime != -1L && controller.store.getErrorType(tileId) != 0) {
                long retention = PhotosTileController.ERROR_RETENTION_MILLIS;
                // A recorded error is reported once, as long as it is recent enough.
                if (controller.clock.currentTimeMillis() - errorTime <= retention) {
                    int errorType = controller.store.getErrorType(tileId);
                    Logger.log("PhotosTileCtr", "Error of type %s recorded at time: %d", Integer.valueOf(errorType), Long.valueOf(errorTime));
                    PhotosStore store = controller.store;
                    Logger.log("PhotosStore", "clearError.");
                    // apply() writes to disk asynchronously, but the in-memory preferences drop
                    // both keys at once, so the next update no longer sees the error.
                    store.preferences.edit().remove(PhotosStore.key("error_type", tileId)).remove(PhotosStore.key("error_time", tileId)).apply();
                    updateData = new PhotosUpdateData(errorType);
                    break result;
                }
            }
            SettingsClient settingsClient = controller.settingsClient;
            // Builds the request field by field: each setter copies the builder's instance on
            // write, sets a presence bit and stores the value; version "2", setting
            // "RECENT_PHOTOS", the controller's photo limit and the screen's pixel size.
            GeneratedMessageLite.Builder requestBuilder = SettingPreviewRequest.DEFAULT_INSTANCE.createBuilder();
            String version = Integer.toString(2);
            requestBuilder.copyOnWrite();
            SettingPreviewRequest request = (SettingPreviewRequest) requestBuilder.instance;
            if (version == null) {
                throw new NullPointerException();
            }
            request.presenceBits = 1 | request.presenceBits;
            request.version = version;
            GeneratedMessageLite.Builder settingBuilder = SettingIdentifier.DEFAULT_INSTANCE.createBuilder();
            settingBuilder.copyOnWrite();
            SettingIdentifier setting = (SettingIdentifier) settingBuilder.instance;
            setting.presenceBits |= 2;
            setting.name = "RECENT_PHOTOS";
            requestBuilder.copyOnWrite();
            request = (SettingPreviewRequest) requestBuilder.instance;
            request.setting = (SettingIdentifier) settingBuilder.build();
            request.presenceBits = 2 | request.presenceBits;
            int maxCount = controller.maxPhotos;
            requestBuilder.copyOnWrite();
            request = (SettingPreviewRequest) requestBuilder.instance;
            request.presenceBits |= 8;
            request.maxCount = maxCount;
            int widthPixels = controller.displayMetrics.widthPixels;
            requestBuilder.copyOnWrite();
            request = (SettingPreviewRequest) requestBuilder.instance;
            request.presenceBits |= 0x10;
            request.width = widthPixels;
            int heightPixels = controller.displayMetrics.heightPixels;
            requestBuilder.copyOnWrite();
            request = (SettingPreviewRequest) requestBuilder.instance;
            request.presenceBits |= 0x20;
            request.height = heightPixels;
            SettingPreviewRequest previewRequest = (SettingPreviewRequest) requestBuilder.build();
            Logger.log("BDClient", "getSettingPreview");
            // The preview call is chained after the client connection, on the client's executor.
            ListenableFuture connectFuture = settingsClient.executor.submit(new ClientCallable(settingsClient, "BDClient"));
            SettingPreviewFunction previewFunction = new SettingPreviewFunction(settingsClient, previewRequest);
            Executor executor = settingsClient.executor;
            ListenableFuture previewFuture = Futures.transformAsync(connectFuture, previewFunction, executor);
            // The callback is given the controller and tile id and runs on the controller's
            // executor once the preview future completes or fails.
            Futures.addCallback(previewFuture, new PhotosFetchCallback(controller, "PhotosTileCtr", previewFuture, tileId), controller.executor);
            // Status 3 stands for nothing to show yet; this update sends the empty tile while the
            // fetch continues in the background.
            updateData = new PhotosUpdateData(3);
        }
        if (updateData.status == 3) {
            Logger.log("PhotosTileProvServ", "UpdateData has received PhotosStore.NO_DATA.");
            // A TileData with no views set is the no-data tile.
            TileData$Builder tileDataBuilder = new TileData$Builder();
            sendData(tileId, tileDataBuilder.build());
        } else if (updateData.url == null) {
            Logger.log("PhotosTileProvServ", "UpdateData has received null url.");
            TileData$Builder placeholderBuilder = new TileData$Builder();
            // Outdating the placeholder at end of day fits the rule that stored URLs are valid
            // only on the day they were fetched.
            placeholderBuilder.setOutdatedTimeMs(getEndOfDayMillis());
            placeholderBuilder.setRemoteViews(buildRemoteViews());
            sendData(tileId, placeholderBuilder.build());
        } else {
            Logger.log("PhotosTileProvServ", "UpdateData has received one url.");
            String url = updateData.url;
            // The cache directory is only used when the queue is first built; later updates reuse
            // the existing queue's cache.
            File file = new File(getCacheDir(), "photos_tile");
            // 8388608 bytes is an 8 MiB cache in the "photos_tile" cache directory. The request
            // queue is built on the first such update and reused, and the listeners receive the tileId.
            if (this.requestQueue == null) {
                DiskBasedCache diskCache = new DiskBasedCache(file, 8388608);
                BasicNetwork network = new BasicNetwork(new HurlStack());
                this.requestQueue = new RequestQueue(diskCache, network);
                this.requestQueue.start();
            }
            RequestQueue requestQueue = this.requestQueue;
            PhotoResponseListener responseListener = new PhotoResponseListener(this, tileId);
            PhotoErrorListener errorListener = new PhotoErrorListener(this, tileId);
            // Width and height 0 keep the photo's own size.
            ImageRequest urlRequest = new ImageRequest(url, responseListener, 0, 0, Bitmap.Config.ARGB_8888, errorListener);
            // The response and error listeners report back to this service with the tile id once
            // Volley finishes on its own threads.
            requestQueue.add(urlRequest);
        }
    }

    /**
     * Builds the placeholder tile: a text, an image with a content description, and a tap on the
     * image that sends the tile updater's broadcast through a PendingIntent with request code 0.
     */
    public final RemoteViews buildRemoteViews() {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.photos_tile_provider_service);
        remoteViews.setTextViewText(R.id.photos_tile_provider_service_remote_views, getString(R.string.photos_tile_provider_service_remote_views));
        remoteViews.setImageViewResource(R.id.photos_tile_provider_service_remote_views_2, R.drawable.photos_tile_provider_service_remote_views);
        remoteViews.setContentDescription(R.id.photos_tile_provider_service_remote_views_2, getString(R.string.photos_tile_provider_service_remote_views_2));
        // An existing PendingIntent with request code 0 takes
        // the new intent's extras.
        remoteViews.setOnClickPendingIntent(R.id.photos_tile_provider_service_remote_views_2, PendingIntent.getBroadcast(getApplicationContext(), 0, this.tileUpdater.getBroadcastIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
        return remoteViews;
    }

    /**
     * Returns the last millisecond of the current day by the injected clock in the default time
     * zone, setting hour of day, minute, second and millisecond (fields 11 to 14); 14:30 becomes
     * 23:59:59.999 of the same day.
     */
    public final long getEndOfDayMillis() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(this.clock.currentTimeMillis());
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        calendar.set(14, 999);
        return calendar.getTimeInMillis();
    }
}
