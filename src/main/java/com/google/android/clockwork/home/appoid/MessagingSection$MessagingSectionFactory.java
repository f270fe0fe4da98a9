/*
 * Decides when a messaging section applies and prepares its builder from a stream item. A section
 * is offered only on the main page and only when the log factory has messages; the builder then
 * carries the context, log factory, app name and post time that its build method uses.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

public final class MessagingSection$MessagingSectionFactory implements AppoidSection$SectionFactory {
    @Override
    public boolean canBuildSection(StreamletLogFactory streamletLogFactory, boolean isMainPage) {
        return isMainPage && streamletLogFactory.hasMessages();
    }

    @Override
    public AppoidSection$Builder getBuilder(StreamItem streamItem, StreamletLogFactory streamletLogFactory, Context context) {
        MessagingSectionUi$Builder sectionUiBuilder = new MessagingSectionUi$Builder();
        sectionUiBuilder.context = context;

        long postTime = streamItem.data.getOriginalPostTime();
        // The factory's when value replaces the item's original post time whenever showWhen is
        // set.
        if (
          streamletLogFactory.showWhen
        ) {
            postTime =
                streamletLogFactory.when;
        }
        MessagingSection$Builder builder = new MessagingSection$Builder(sectionUiBuilder);
        builder.streamletLogFactory = streamletLogFactory;
        builder.builderContext = context;
        builder.appName = streamItem.data.getAppName();
        builder.postTime = postTime;
        return builder;
    }
}
