/*
 * Shows a page title and its text lines: updateUi copies the StreamletLogFactory's title into the
 * title view and hands its text lines, with the UI's context, to InboxSectionUiContents for
 * rendering.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;

/**
 * The inbox appoid section.
 *
 * <p>This shows the title and the text lines of the page.
 */
public final class InboxSection extends AppoidSection {
    private final InboxSectionUi sectionUi;
    /**
     * Final, so every updateUi call renders the same page given at construction.
     */
    private final StreamletLogFactory logFactory;

    InboxSection(StreamletLogFactory logFactory, InboxSectionUi sectionUi) {
        super(logFactory);
        this.sectionUi = sectionUi;
        this.logFactory = logFactory;
    }

    @Override
    public final SectionUi getSectionView() {
        return sectionUi;
    }

    @Override
    public final void updateUi() {
        ViewUtils.setAndShowOrHideTextView(
                sectionUi.titleTextView, logFactory.title);
        sectionUi.contents.setTextLines(logFactory.textLines, sectionUi.context);
    }
}
