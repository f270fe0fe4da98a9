/*
 * Builds a MessagingSection. It copies the inherited container view into the UI builder, creates
 * the section UI with the context's monotone clock, and passes the inherited log factory and
 * context on with the app name and post time.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

/**
 * Builder class for {@link MessagingSection}.
 */
public final class MessagingSection$Builder extends AppoidSection$Builder {
    private final MessagingSectionUi$Builder sectionUiBuilder;

    public CharSequence appName;
    public long postTime;

    public MessagingSection$Builder(MessagingSectionUi$Builder sectionUiBuilder) {
        this.sectionUiBuilder = sectionUiBuilder;
    }

    @Override
    public AppoidSection build() {
        // The container view must reach the UI builder before the UI is constructed, because the
        // constructor reads it from there.
        sectionUiBuilder.containerView = containerView;
        MessagingSectionUi sectionUi = new MessagingSectionUi(sectionUiBuilder.context,
                sectionUiBuilder.containerView,
                (MonotoneClock) DefaultClock.INSTANCE.get(sectionUiBuilder.context));
        return new MessagingSection(streamletLogFactory, sectionUi, builderContext, appName, postTime);
    }
}
