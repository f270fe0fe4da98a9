package com.google.android.clockwork.home.appoid;

/** Builds {@link InboxSection}. */
public final class InboxSection$Builder extends AppoidSection$Builder {
    private final InboxSectionUi$Builder sectionUiBuilder;

    public InboxSection$Builder(InboxSectionUi$Builder sectionUiBuilder) {
        this.sectionUiBuilder = sectionUiBuilder;
    }

    /**
     * Builds the {@link AppoidSection} with all the configuration provided to this builder.
     */
    @Override
    public final AppoidSection build() {
        // The UI is constructed from sectionUiBuilder.containerView, so the container must be
        // copied first.
        sectionUiBuilder.containerView = containerView;
        return new InboxSection(
                streamletLogFactory,
                new InboxSectionUi(sectionUiBuilder.context, sectionUiBuilder.containerView));
    }
}
