/*
 * Exposes relative volume control for a remote media session and routes each adjustment to the
 * MediaControlListener held by a MediaStreamItemCreator. The direction is checked on the calling
 * thread, then the adjustment is posted to the main thread. There, the listener receives a
 * VolumeDirection converted from the AudioManager constant.
 */
package com.google.android.clockwork.home.media;

import android.media.AudioManager;
import android.media.VolumeProvider;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

final class RemoteSessionVolumeProvider extends VolumeProvider {
    public final MediaStreamItemCreator mediaStreamItemCreator;
    private final Handler mainThreadHandler;

    RemoteSessionVolumeProvider(MediaStreamItemCreator mediaStreamItemCreator) {
        // Parameters are (control type, max volume, current volume)
        super(VolumeProvider.VOLUME_CONTROL_RELATIVE, 100, 0);
        this.mediaStreamItemCreator = mediaStreamItemCreator;
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onAdjustVolume(int direction) {
        // An unknown direction throws on the caller's thread before anything is posted.
        if (direction != AudioManager.ADJUST_RAISE && direction != AudioManager.ADJUST_LOWER
                && direction != AudioManager.ADJUST_SAME) {
            throw new IllegalArgumentException("Unexpected volume direction value.");
        }

        // Posting keeps every listener call on the main thread, which checkOnMainThread then
        // asserts.
        mainThreadHandler.post(() -> {
            MediaStreamItemCreator msic = mediaStreamItemCreator;
            ThreadUtils.checkOnMainThread();
            // The listener is read when the posted task runs, not when it is posted.
            MediaControlListener mediaControlListener = msic.mediaControlListener;
            mediaControlListener.onAdjustVolume(
                    MediaControlListener.VolumeDirection.forAudioManagerCommand(direction));
        });
    }
}
