package com.google.android.clockwork.home.appoid;

/** Builds {@link BigPictureSectionUi}. */
public final class BigPictureSectionUi$Builder extends SectionUi$Builder {
    /**
     * Builds the {@link SectionUi} with all the configuration provided to this builder.
     */
    @Override
    public final SectionUi build() {
        // The context, container and description come from fields set on the builder before
        // build() is called.
        return new BigPictureSectionUi(context, containerView, contentDescription);
    }
}
