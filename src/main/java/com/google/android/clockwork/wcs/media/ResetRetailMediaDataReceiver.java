/*
 * Answers the retail-mode reset broadcast by rebuilding the media item held in a shared
 * MediaDataGenerator and posting it again. The receiver registers itself through the long-lived
 * receiver interface, and onReceive moves all work onto the background executor. There it writes
 * the item id, artist, song, app and album-art token straight into the generator's fields, then
 * passes those same fields to createAndPostItem, so the fields must be set before that call. An
 * intent that lacks any of the four detail extras gets a fixed preview item built from a bundled
 * drawable.
 */
package com.google.android.clockwork.wcs.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.security.content.SafeContentResolver;
import com.google.android.wearable.app.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Handles the retail mode reset broadcast and restores the preview media item.
 */
public final class ResetRetailMediaDataReceiver extends BroadcastReceiver
    implements LongLivedBroadcastReceiver {
  private final IExecutors iExecutors;
  public final MediaDataGenerator mediaDataGenerator;

  public ResetRetailMediaDataReceiver(MediaDataGenerator mediaDataGenerator,
       IExecutors iExecutors) {
    this.mediaDataGenerator = mediaDataGenerator;
    this.iExecutors = iExecutors;
    // Installs a listener built around this same generator at construction, so the generator
    // already has its media control listener before any broadcast reaches onReceive.
    mediaDataGenerator.mediaControlListener = new GeneratorMediaControlListener(mediaDataGenerator);
  }

  @Override
  public BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public IntentFilter getIntentFilter() {
    return new IntentFilter("com.google.android.wearable.action.ACTION_RESET_RETAIL_MODE");
  }

  @Override
  public String getPermission() {
    return null;
  }

  @Override
  public boolean requireMainThread() {
    // Main-thread delivery is not needed, because onReceive only queues a task on the background
    // executor.
    return false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Decoding bitmaps and opening a content Uri happen off the delivering thread; the runnable
    // captures the intent and reads all extras there.
    iExecutors.getBackgroundExecutor().execute(
        new AbstractCwRunnable("ResetRetailMediaDataReceiver.createNewMediaItem") {
          public void run() {
            // A missing extra counts as false, so the broadcast is ignored and the current item is
            // left untouched unless the sender sets this flag to true.
            boolean shouldReset = intent.getBooleanExtra("retail_media_required", false);
            if (!shouldReset) {
              return;
            }
            // All four extras must be present; if even one is missing, any values that were
            // supplied are discarded and the fixed preview item is posted instead.
            if (!intent.hasExtra("retail_media_artist") ||
                !intent.hasExtra("retail_media_song") ||
                !intent.hasExtra("retail_media_app") ||
                !intent.hasExtra("retail_media_uri")) {
              // Fall back to the built-in preview item.
              mediaDataGenerator.mediaItemId =
                  new MediaItemId(mediaDataGenerator.context.getPackageName(), false);
              mediaDataGenerator.artistName = "Gossling";
              mediaDataGenerator.songTitle = "Harvest of Gold";
              mediaDataGenerator.appName = "Music";
              mediaDataGenerator.albumArt =
                  ((MediaStorage) mediaDataGenerator.mediaStorage.get()).getTokenForBitmap(
                      BitmapFactory.decodeResource(
                          mediaDataGenerator.context.getResources(),
                          R.drawable.preview_data_artwork),
                      mediaDataGenerator.mediaItemId);
              mediaDataGenerator.createAndPostItem(
                  mediaDataGenerator.artistName,
                  mediaDataGenerator.songTitle,
                  mediaDataGenerator.appName,
                  mediaDataGenerator.albumArt);
              return;
            }

            String artistName =
                intent.getStringExtra("retail_media_artist");
            String songTitle =
                intent.getStringExtra("retail_media_song");
            String appName =
                intent.getStringExtra("retail_media_app");
            Uri albumArtUri =
                intent.getParcelableExtra("retail_media_uri");

            mediaDataGenerator.mediaItemId =
                new MediaItemId(mediaDataGenerator.context.getPackageName(), false);
            mediaDataGenerator.artistName = artistName;
            mediaDataGenerator.songTitle = songTitle;
            mediaDataGenerator.appName = appName;
            // A null or Uri.EMPTY art Uri skips reading entirely and stores an empty token, so the
            // item is still posted without art.
            if (albumArtUri != null && !albumArtUri.equals(Uri.EMPTY)) {
              try (InputStream stream =
                    SafeContentResolver.openInputStream(mediaDataGenerator.context, albumArtUri)) {
                mediaDataGenerator.albumArt =
                    ((MediaStorage) mediaDataGenerator.mediaStorage.get()).getTokenForBitmap(
                        BitmapFactory.decodeStream(stream), mediaDataGenerator.mediaItemId);
              } catch (IOException e) {
                // A failed open or read is logged and leaves an empty token; the item is still
                // posted below rather than the whole reset being dropped.
                LogUtil.logE("MediaDataGenerator", e, "Error while reading Uri: " + albumArtUri);
                mediaDataGenerator.albumArt = "";
              }
            } else {
              mediaDataGenerator.albumArt = "";
            }
            // Posts from the fields just written, so the generator's stored state and the posted
            // item carry the same values.
            mediaDataGenerator.createAndPostItem(
                mediaDataGenerator.artistName,
                mediaDataGenerator.songTitle,
                mediaDataGenerator.appName,
                mediaDataGenerator.albumArt);
          }
        });
  }
}
