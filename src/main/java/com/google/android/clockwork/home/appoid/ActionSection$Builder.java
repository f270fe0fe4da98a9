/*
 * Collects what an action section needs and turns it into an ActionSection. build hands the
 * container view to the wrapped SectionUi$Builder before building the view, and casts the result
 * to ActionSectionUi, so that builder must produce one.
 */
package com.google.android.clockwork.home.appoid;

import android.support.v4.app.NotificationCompat;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Builder class for the action section.
 */

public final class ActionSection$Builder extends AppoidSection$Builder {
    private final SectionUi$Builder sectionViewBuilder;
    public String localPackageName;
    public String originalPackageName;
    public NotificationCompat.Action action;
    public int baseColor;
    /**
     * Stays null unless a caller assigns it; ActionSection then skips smart replies and shows
     * plain choices.
     */
    public ListenableFuture smartReplyFuture;

    public ActionSection$Builder(SectionUi$Builder sectionViewBuilder) {
        this.sectionViewBuilder = sectionViewBuilder;
    }

    public final AppoidSection build() {
        SectionUi$Builder builder = this.sectionViewBuilder;
        builder.containerView = containerView;
        return new ActionSection(this.streamletLogFactory, (ActionSectionUi) builder.build(), this.builderContext, this.originalPackageName, this.localPackageName, this.sectionEventListener, this.action, this.remoteInputStarter, this.baseColor, this.smartReplyFuture);
    }
}
