/*
 * Primary card section whose body is a list of text lines. The parent class handles the subheader,
 * colours and time, and calls updateText here to fill in the title and the lines.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamletLogFactory;

public final class PrimaryCardInboxSection extends PrimaryCardSection {
  private final PrimaryCardInboxSectionUi section;

  PrimaryCardInboxSection(
      StreamletLogFactory streamletLogFactory,
      PrimaryCardInboxSectionUi section,
      Context context,
      CharSequence charSequence,
      long j) {
    super(streamletLogFactory, section, context, charSequence, j);
    // The concrete UI type is kept here so updateText can reach the inbox contents without a cast.
    this.section = section;
  }

  @Override
  protected final void updateText(StreamletLogFactory streamletLogFactory) {
    PrimaryCardInboxSectionUi primaryCardInboxSectionUi = this.section;
    CharSequence charSequence = streamletLogFactory.title;
    CharSequence[] charSequenceArr = streamletLogFactory.textLines;
    primaryCardInboxSectionUi.setTitleText(charSequence);
    // The lines are laid out with the context stored on the UI, not with the section's own
    // context.
    primaryCardInboxSectionUi.contents.setTextLines(charSequenceArr, primaryCardInboxSectionUi.context);
  }
}
