/*
 * Sets an audio stream's mute state through the platform AudioManager, and only issues a mute or
 * unmute when the stream's current state differs from the one requested.
 */
package com.google.android.clockwork.wcs.audio;

import android.content.Context;
import android.media.AudioManager;

import com.google.common.collect.ImmutableList;

public final class AudioManagerHelper {
    private final AudioManager audioManager;

    static {
        ImmutableList.of(Integer.valueOf(3), Integer.valueOf(2));
    }

    public AudioManagerHelper(Context context) {
        this.audioManager = context.getSystemService(AudioManager.class);
    }

    public final void adjustStreamVolume(int stream, int flag) {
        // Any positive flag means mute, so a bit value such as 2 counts the same as 1.
        boolean mute = flag > 0;
        if (this.audioManager.isStreamMute(stream) != mute) {
            this.audioManager.adjustStreamVolume(stream, flag > 0 ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        }
    }
}
