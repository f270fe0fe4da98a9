/*
 * Forwards media control requests to a local MediaController. Play, pause, skip and custom actions
 * go to transport controls fetched once in the constructor, while volume changes go to the
 * controller itself.
 */
package com.google.android.clockwork.wcs.media;

import android.media.session.MediaController;
import android.os.Bundle;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.media.DefaultMediaControllerWrapper;

public final class LocalMediaSessionControlListener implements MediaControlListener {
    private final DefaultMediaControllerWrapper controllerWrapper;
    private final MediaController.TransportControls transportControls;

    public LocalMediaSessionControlListener(DefaultMediaControllerWrapper controllerWrapper) {
        this.controllerWrapper = controllerWrapper;
        this.transportControls = controllerWrapper.controller.getTransportControls();
        // The registered callback overrides no methods, so controller events trigger nothing here.
        controllerWrapper.controller.registerCallback(new MediaController.Callback() {});
    }

    @Override
    public final void onAdjustVolume(int direction) {
        // Shifts direction down by two, so 3 becomes 1 (AudioManager.ADJUST_RAISE), 2 becomes 0
        // (ADJUST_SAME) and 1 becomes -1 (ADJUST_LOWER). Flags 0 asks for no volume UI or sound.
        this.controllerWrapper.controller.adjustVolume(direction - 2, 0);
    }

    @Override
    public final void onCustomAction(String action, Bundle args) {
        this.transportControls.sendCustomAction(action, args);
    }

    @Override
    public final void onPause() {
        // Logs the backend event type before forwarding, as onPlay does; the skip and
        // custom-action calls are not logged.
        LogUtil.logDOrNotUser("LocalMedSessControlListener", "%s", MediaControlBackendEventType.MEDIA_LOCAL_SESSION_PAUSE);
        this.transportControls.pause();
    }

    @Override
    public final void onPlay() {
        LogUtil.logDOrNotUser("LocalMedSessControlListener", "%s", MediaControlBackendEventType.MEDIA_LOCAL_SESSION_PLAY);
        this.transportControls.play();
    }

    @Override
    public final void onSkipToNext() {
        this.transportControls.skipToNext();
    }

    @Override
    public final void onSkipToPrevious() {
        this.transportControls.skipToPrevious();
    }
}
