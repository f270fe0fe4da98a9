package com.google.android.clockwork.home.appoid;

public final class MediaSectionUi$Builder extends SectionUi$Builder {
    @Override
    public final SectionUi build() {
        // The context must be set before build(), because the constructor inflates and reads
        // resources with it.
        return new MediaSectionUi(this.context, this.containerView);
    }
}
