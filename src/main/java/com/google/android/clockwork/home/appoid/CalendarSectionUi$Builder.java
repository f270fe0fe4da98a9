package com.google.android.clockwork.home.appoid;

/** Builds {@link CalendarSectionUi}. */
public final class CalendarSectionUi$Builder extends SectionUi$Builder {
    /**
     * Builds the {@link SectionUi} with all the configuration provided to this builder.
     */
    @Override
    public final SectionUi build() {
        // Uses the context and container set on the builder.
        return new CalendarSectionUi(
                context,
                containerView);
    }
}
