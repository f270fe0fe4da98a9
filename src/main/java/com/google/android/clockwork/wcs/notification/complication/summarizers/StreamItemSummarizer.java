package com.google.android.clockwork.wcs.notification.complication.summarizers;

import android.graphics.drawable.Icon;

import androidx.wear.complications.data.ComplicationText;

import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

/**
 * Summarizes a core-services stream item for the top notification complication (the core services'
 * counterpart of the launcher's summarizers, on the contract stream items).
 */
public interface StreamItemSummarizer {

  /** Returns the {@link Icon} to show for the item, or null if there is none. */
  Icon getIcon();

  /** Returns the title, or null if there is none. */
  ComplicationText getTitle();

  /** Returns the text (description), or null if there is none. */
  ComplicationText getText();

  /** Returns the loader of the item's images, or null if there is none. */
  StreamItemImageLoader getImageLoader();
}
