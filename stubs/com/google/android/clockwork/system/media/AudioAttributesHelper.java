// Stand-in for the watch system library's AudioAttributesHelper (not served by any registry):
// sets a builder's flags through the platform builder's own replaceFlags.
package com.google.android.clockwork.system.media;

import android.media.AudioAttributes;

public final class AudioAttributesHelper {
    private AudioAttributesHelper() {}

    public static AudioAttributes.Builder replaceFlags(AudioAttributes.Builder builder, int flags) {
        return builder.replaceFlags(flags);
    }
}
