/*
 * Keeps the given mute observer in a public field and does no registration or other work of its
 * own.
 */
package com.google.android.clockwork.wcs.audio;

public final class AudioVolumeMuteObserverInitializer {
    public final AudioVolumeMuteObserver audioVolumeMuteObserver;

    public AudioVolumeMuteObserverInitializer(AudioVolumeMuteObserver audioVolumeMuteObserver) {
        this.audioVolumeMuteObserver = audioVolumeMuteObserver;
    }
}
