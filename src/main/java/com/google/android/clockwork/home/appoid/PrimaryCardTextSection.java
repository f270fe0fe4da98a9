/*
 * Primary card section whose body is one block of text. The parent calls updateText during
 * updateUi to set the title and body from the page.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamletLogFactory;

public final class PrimaryCardTextSection extends PrimaryCardSection {
  private final PrimaryCardTextSectionUi section;

  PrimaryCardTextSection(StreamletLogFactory streamletLogFactory, PrimaryCardTextSectionUi primaryCardTextSectionUi, Context context, CharSequence charSequence, long j) {
    super(streamletLogFactory, primaryCardTextSectionUi, context, charSequence, j);
    // The concrete UI type is kept here so updateText can reach the text contents directly.
    this.section = primaryCardTextSectionUi;
  }

  @Override
  protected final void updateText(StreamletLogFactory streamletLogFactory) {
    PrimaryCardTextSectionUi primaryCardTextSectionUi = this.section;
    CharSequence charSequence = streamletLogFactory.title;
    // The body comes from getNotificationContentTextPreferBig on the same page that supplies the
    // title.
    CharSequence notificationContentTextPreferBig = streamletLogFactory.getNotificationContentTextPreferBig();
    primaryCardTextSectionUi.setTitleText(charSequence);
    primaryCardTextSectionUi.contents.setText(notificationContentTextPreferBig);
  }
}
