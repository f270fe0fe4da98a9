/*
 * Summarizes a media stream item from the live media session, not from the notification text. A
 * MediaController built from the item's session token supplies the metadata description. Its
 * subtitle becomes the title, its title becomes the text, and its icon bitmap becomes the icon.
 * The description is fetched on first use and kept, so the three getters share one lookup. No
 * image loader is offered.
 */
package com.google.android.clockwork.wcs.notification.complication.summarizers;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.media.MediaDescription;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import androidx.wear.complications.data.ComplicationText;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

/** Summarizer for items with a media session: what is playing, read from the session. */
public final class MediaItemSummarizer implements StreamItemSummarizer {
  private final Context context;
  private final StreamItem item;
  /**
   * Cached description; it stays null while the session has no metadata, so each getter call
   * retries the lookup until metadata appears.
   */
  private MediaDescription description;

  public MediaItemSummarizer(Context context, StreamItem item) {
    this.context = context;
    this.item = item;
  }

  @Override
  public Icon getIcon() {
    MediaDescription description = getMediaDescription();
    return description != null && description.getIconBitmap() != null
        ? Icon.createWithBitmap(description.getIconBitmap())
        : null;
  }

  @Override
  public ComplicationText getTitle() {
    MediaDescription description = getMediaDescription();
    return description != null && description.getSubtitle() != null
        ? SimpleStreamItemSummarizer.plainText(description.getSubtitle())
        : null;
  }

  @Override
  public ComplicationText getText() {
    MediaDescription description = getMediaDescription();
    return description != null && description.getTitle() != null
        ? SimpleStreamItemSummarizer.plainText(description.getTitle())
        : null;
  }

  private MediaDescription getMediaDescription() {
    if (description == null) {
      // The contract token is unwrapped to the platform MediaSession.Token. A new controller is
      // built on every lookup that finds no cached description.
      MediaController controller =
          new MediaController(
              context, (MediaSession.Token) item.getData().getMediaSessionToken().getToken());
      // When getMetadata returns null, description stays null, and all three getters then return
      // null.
      if (controller.getMetadata() != null) {
        description = controller.getMetadata().getDescription();
      }
    }
    return description;
  }

  @Override
  public StreamItemImageLoader getImageLoader() {
    return null;
  }
}
