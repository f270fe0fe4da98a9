package com.google.android.clockwork.home.appoid;

/** Builds {@link CalendarSection}. */
public final class CalendarSection$Builder extends AppoidSection$Builder {

    private final CalendarSectionUi$Builder sectionUiBuilder;

    public CalendarSection$Builder(CalendarSectionUi$Builder sectionUiBuilder) {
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
        return new CalendarSection(
                streamletLogFactory,
                new CalendarSectionUi(sectionUiBuilder.context, sectionUiBuilder.containerView),
                builderContext);
    }
}
