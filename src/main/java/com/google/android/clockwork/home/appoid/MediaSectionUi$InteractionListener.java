package com.google.android.clockwork.home.appoid;

import android.content.Context;

/**
 * context resolves MediaUtil, while section.context goes to the media actions.
 */
public final class MediaSectionUi$InteractionListener {
    public final MediaSection section;
    public final Context context;

    MediaSectionUi$InteractionListener(MediaSection section, Context context) {
        this.section = section;
        this.context = context;
    }
}
