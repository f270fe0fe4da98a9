/*
 * Decides whether an inbox-style primary card fits a page, and prepares its builder.
 * canBuildSection accepts a page only when the flag is true and the page has at least one text
 * line. getBuilder puts the same context into both the UI builder and the section builder, and
 * records the app name and the time to display.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

public final class PrimaryCardInboxSection$PrimaryCardInboxSectionFactory implements AppoidSection$SectionFactory {
  @Override
  public final boolean canBuildSection(StreamletLogFactory streamletLogFactory, boolean z) {
    // A null or empty textLines array rejects the page even when the flag is set, so this card is
    // never chosen for a page that has no lines.
    if (z) {
      CharSequence[] charSequenceArr = streamletLogFactory.textLines;
      if (charSequenceArr != null && charSequenceArr.length > 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final AppoidSection$Builder getBuilder(StreamItem streamItem, StreamletLogFactory streamletLogFactory, Context context) {
    PrimaryCardInboxSectionUi$Builder primaryCardInboxSectionUi$Builder = new PrimaryCardInboxSectionUi$Builder();
    primaryCardInboxSectionUi$Builder.context = context;
    long originalPostTime = streamItem.data.getOriginalPostTime();
    // If the page sets showWhen, its own when value is shown; otherwise the stream item's original
    // post time is used.
    long j = streamletLogFactory.showWhen ? streamletLogFactory.when : originalPostTime;
    PrimaryCardInboxSection$Builder primaryCardInboxSection$Builder = new PrimaryCardInboxSection$Builder(primaryCardInboxSectionUi$Builder);
    primaryCardInboxSection$Builder.builderContext = context;
    primaryCardInboxSection$Builder.appName = streamItem.data.getAppName();
    primaryCardInboxSection$Builder.postTime = j;
    primaryCardInboxSection$Builder.streamletLogFactory = streamletLogFactory;
    return primaryCardInboxSection$Builder;
  }
}
