/*
 * Turns media commands into calls on a local session's MediaController, mostly through its
 * transport controls. As a MediaController.Callback it also keeps the latest maximum volume. Some
 * MediaActionListener2 methods are rerouted: onSeekTo adjusts the volume, onStop skips forward and
 * onSkipPrevious skips back.
 */
package unnamed;

import android.media.session.MediaController;
import android.os.Bundle;

import com.google.android.clockwork.wcs.media.MediaControlListener;

public final class LocalMediaSessionControlListener extends MediaController.Callback implements MediaControlListener, MediaActionListener2 {
    private final MediaController.TransportControls transportControls;
    /**
     * Stays -1 until the first audio-info callback. It is volatile so a value written on the
     * callback thread is visible to other threads.
     */
    private volatile int maxVolume = -1;
    public final Shim session;

    public LocalMediaSessionControlListener(Shim session) {
        this.session = session;
        this.transportControls = ((MediaController) session.delegate).getTransportControls();
    }

    @Override
    public final void onAudioInfoChanged(MediaController.PlaybackInfo playbackInfo) {
        this.maxVolume = playbackInfo.getMaxVolume();
    }

    @Override
    public final void onCustomAction(String action, Bundle extras) {
        this.transportControls.sendCustomAction(action, extras);
    }

    @Override
    public final void onPause() {
        LogUtil.debugFormat("LocalMedSessControlListener", "%s", MediaEvent.MEDIA_LOCAL_SESSION_PAUSE);
        this.transportControls.pause();
    }

    @Override
    public final void onPlay() {
        LogUtil.debugFormat("LocalMedSessControlListener", "%s", MediaEvent.MEDIA_LOCAL_SESSION_PLAY);
        this.transportControls.play();
    }

    @Override
    public final void onAdjustVolume(int i) {
        ((MediaController) this.session.delegate).adjustVolume(i - 2, 0);
    }

    @Override
    public final void onSkipToPrevious() {
        this.transportControls.skipToPrevious();
    }

    @Override
    public final void onSkipToNext() {
        this.transportControls.skipToNext();
    }

    /** The media control manager's name for a volume step: 1 lowers, 3 raises. */
    @Override
    public final void onSeekTo(int volumeAction) {
        onAdjustVolume(volumeAction);
    }

    /** The media control manager's name for skipping to the next item. */
    @Override
    public final void onStop() {
        onSkipToNext();
    }

    @Override
    public final void onSkipPrevious() {
        onSkipToPrevious();
    }
}
