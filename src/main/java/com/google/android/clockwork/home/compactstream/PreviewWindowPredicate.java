package com.google.android.clockwork.home.compactstream;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.stream.StreamItemMetadata;

/**
 * Tests if a card is in the extended preview window and should be shown as a preview.
 */
final class PreviewWindowPredicate implements CompactStreamAdapter$MetadataPredicate {

  private final CompactStreamPreviewer previewer;
  private final MonotoneClock clock;

  PreviewWindowPredicate(CompactStreamPreviewer previewer, MonotoneClock clock) {
    this.previewer = previewer;
    this.clock = clock;
  }

  @Override
  public boolean matches(StreamItemMetadata metadata) {
    // Reads previewModeLogic from the previewer on every call, so a replaced mode applies without
    // a new predicate. The time check runs first and short-circuits.
    return CompactStreamPreviewer.isInExtendedPreviewWindow(metadata, clock)
        && previewer.previewModeLogic.shouldExtendPreview(metadata);
  }

}
