/*
 * Builds a TextSectionUi from the context and container view held by the base builder.
 */
package com.google.android.clockwork.home.appoid;

public final class TextSectionUi$Builder extends SectionUi$Builder {
    @Override
    public final SectionUi build() {
        return new TextSectionUi(this.context, this.containerView);
    }
}
