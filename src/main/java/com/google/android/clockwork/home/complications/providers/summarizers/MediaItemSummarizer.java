/*
 * Summarizes a media stream item from the metadata of its media session, which is fetched lazily
 * and shared by all getters. The icon bitmap becomes the icon, the description subtitle the title,
 * and the description title the text. It has no image loader, and each getter returns null when
 * the description or its needed part is missing.
 */
package com.google.android.clockwork.home.complications.providers.summarizers;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.media.MediaDescription;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.support.wearable.complications.ComplicationText;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;

/** Summarizer for items containing {@link MediaSession.Token}. */
public final class MediaItemSummarizer implements StreamItemSummarizer {
  private final Context context;
  private final StreamItem item;
  /**
   * Cache filled by getMediaDescription; it stays null until a controller reports metadata.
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
        ? SummarizerTextHelper.createPlainText(description.getSubtitle())
        : null;
  }

  @Override
  public ComplicationText getText() {
    MediaDescription description = getMediaDescription();
    return description != null && description.getTitle() != null
        ? SummarizerTextHelper.createPlainText(description.getTitle())
        : null;
  }

  private MediaDescription getMediaDescription() {
    // A new controller is built from the main page's session token on each call until metadata is
    // found, because a null result is not cached and is retried next time.
    if (description == null) {
      MediaController controller =
          new MediaController(
              context,
              (MediaSession.Token)
                  item.data.getMainPage().mediaSessionToken.getToken());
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
