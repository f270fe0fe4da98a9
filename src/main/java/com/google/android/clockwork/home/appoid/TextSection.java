/*
 * Non-primary text section that keeps the page and a text UI. Its updateUi copies the page's title
 * and body into them, with no subheader, colour or time handling.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;

public final class TextSection extends AppoidSection {
  private final StreamletLogFactory page;
  private final TextSectionUi sectionUi;

  public TextSection(StreamletLogFactory streamletLogFactory, TextSectionUi textSectionUi) {
    super(streamletLogFactory);
    this.sectionUi = textSectionUi;
    this.page = streamletLogFactory;
  }

  @Override
  public final SectionUi getSectionView() {
    return this.sectionUi;
  }

  @Override
  public final int getDesiredInitialScrollPosition() {
    TextSectionUi textSectionUi = this.sectionUi;
    // The UI is passed back to its own contents so they can compute the position relative to it.
    return textSectionUi.contents.getDesiredInitialScrollPosition(textSectionUi);
  }

  @Override
  public final void updateUi() {
    TextSectionUi textSectionUi = this.sectionUi;
    StreamletLogFactory streamletLogFactory = this.page;
    CharSequence charSequence = streamletLogFactory.title;
    CharSequence notificationContentTextPreferBig = streamletLogFactory.getNotificationContentTextPreferBig();
    // The title view is set directly on the UI here, while primary cards go through setTitleText.
    ViewUtils.setAndShowOrHideTextView(textSectionUi.titleTextView, charSequence);
    textSectionUi.contents.setText(notificationContentTextPreferBig);
  }
}
