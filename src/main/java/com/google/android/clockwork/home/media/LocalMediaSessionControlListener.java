/*
 * Drives a local media session directly: playback, rating and custom-action callbacks each call
 * the matching TransportControls method obtained once from the wrapped MediaController, and volume
 * changes go to the controller itself.
 */
package com.google.android.clockwork.home.media;

import android.media.Rating;
import android.media.session.MediaController;
import android.os.Bundle;

import com.google.android.clockwork.common.media.MediaControllerWrapper;

/**
 * Implementation of {@link MediaControlListener} which handles local control of the media session
 * visible through {@link MediaControllerWrapper}.
 */
public final class LocalMediaSessionControlListener implements MediaControlListener {

    private final MediaControllerWrapper controllerWrapper;
    /**
     * Fetched once in the constructor and reused for every transport command.
     */
    private final MediaController.TransportControls transportControls;

    LocalMediaSessionControlListener(MediaControllerWrapper controllerWrapper) {
        this.controllerWrapper = controllerWrapper;
        this.transportControls = controllerWrapper.controller.getTransportControls();
        // The registered callback overrides no methods, so it reacts to no session events.
        this.controllerWrapper.controller.registerCallback(new MediaController.Callback() {});
    }

    @Override
    public void onPlay() {
        transportControls.play();
    }

    @Override
    public void onPause() {
        transportControls.pause();
    }

    @Override
    public void onSkipToNext() {
        transportControls.skipToNext();
    }

    @Override
    public void onSkipToPrevious() {
        transportControls.skipToPrevious();
    }

    @Override
    public void onSetRating(Rating rating) {
        transportControls.setRating(rating);
    }

    @Override
    public void onCustomAction(String command, Bundle extras) {
        transportControls.sendCustomAction(command, extras);
    }

    @Override
    public void onAdjustVolume(MediaControlListener.VolumeDirection direction) {
        // The direction's audioManagerCommand is passed as the adjustment with flags 0, so no
        // volume UI or sound flags are requested.
        controllerWrapper.controller.adjustVolume(direction.audioManagerCommand, 0);
    }

    /**
     * Queue item selection does nothing for a local session.
     */
    @Override
    public void onSkipToQueueItem(long queueId) {}
}
