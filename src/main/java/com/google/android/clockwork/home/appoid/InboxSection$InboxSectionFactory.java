/*
 * Accepts an inbox section for any section other than the first handheld one whose text lines are
 * present and non-empty, and prepares an InboxSection$Builder wrapping an InboxSectionUi$Builder
 * that share one context.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/**
 * An app oid section factory that returns true if the given {@link StreamletLogFactory} has
 * some text lines to display.
 */
public final class InboxSection$InboxSectionFactory implements
        AppoidSection$SectionFactory {

    @Override
    public final boolean canBuildSection(
            StreamletLogFactory logFactory, boolean isFirstHandheldSection) {
        // Null and zero-length text lines are both refused; the null check has to come first so
        // the length is never read from null.
        return !isFirstHandheldSection
                && logFactory.textLines != null
                && logFactory.textLines.length > 0;
    }

    @Override
    public final AppoidSection$Builder getBuilder(
            StreamItem streamItem, StreamletLogFactory logFactory, Context context) {
        InboxSectionUi$Builder inboxSectionUiBuilder = new InboxSectionUi$Builder();
        inboxSectionUiBuilder.context = context;
        // containerView stays unset until the caller provides it; build copies it into the UI
        // builder.
        AppoidSection$Builder inboxSectionBuilder =
                new InboxSection$Builder(inboxSectionUiBuilder);
        inboxSectionBuilder.builderContext = context;
        inboxSectionBuilder.streamletLogFactory = logFactory;

        return inboxSectionBuilder;
    }
}
