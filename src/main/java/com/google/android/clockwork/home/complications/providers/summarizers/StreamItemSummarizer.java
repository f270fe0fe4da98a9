package com.google.android.clockwork.home.complications.providers.summarizers;

import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationText;

import com.google.android.clockwork.common.stream.StreamItemImageLoader;

/** Summarize a stream item to fit different complication format. */
public interface StreamItemSummarizer {

  /** Returns the {@link Icon} to show for the item, or null if there is none. */
  Icon getIcon();

  /** Returns the created {@link ComplicationText} that contains the title. */
  ComplicationText getTitle();

  /** Returns the created {@link ComplicationText} that contains the text (description). */
  ComplicationText getText();

  /** Returns the {@link StreamItemImageLoader} to be used to load the image. */
  StreamItemImageLoader getImageLoader();
}
