package com.google.android.clockwork.mediacontrols;

import android.net.Uri;

/**
 * Wearable data-layer paths of the media controls. The companion's media state is written as a
 * data item at {@link #PATH_MEDIA_CONTROL} (keys "mediacontrols.*"), and control commands are sent
 * back as messages on the same path. The path's first segment is the feature name that the
 * listener service dispatches on.
 */
public final class Constants {
    public static final String PATH_MEDIA_CONTROL = "/mediacontrols/control";

    /** Matches the media data items of every node; readers use its path. */
    public static final Uri URI_PATTERN_DATA_ITEMS =
            new Uri.Builder().scheme("wear").authority("*").path(PATH_MEDIA_CONTROL).build();

    private Constants() {}
}
