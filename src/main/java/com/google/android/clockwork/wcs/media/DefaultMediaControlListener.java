/*
 * Turns media-control callbacks into commands for a MediaControlReceiver: play, pause, next and
 * previous become key commands, while volume and custom actions go as extras bundles.
 */
package com.google.android.clockwork.wcs.media;

import android.os.Bundle;

public final class DefaultMediaControlListener implements MediaControlListener {
    private final MediaControlReceiver mediaControlReceiver;

    public DefaultMediaControlListener(MediaControlReceiver mediaControlReceiver) {
        this.mediaControlReceiver = mediaControlReceiver;
    }

    @Override
    public void onAdjustVolume(int amount) {
        Bundle extras = new Bundle();
        // The amount is shifted down by 2 before sending. Example: 3 sends 1, 2 sends 0, and 1
        // sends -1.
        extras.putInt("volume", amount - 2);
        mediaControlReceiver.sendMediaCommand(extras);
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
        Bundle customActionBundle = new Bundle();
        customActionBundle.putString("custom_action", action);
        // The extras are nested only when present; a null bundle simply leaves out the
        // custom_action_extras key.
        if (extras != null) {
            customActionBundle.putBundle("custom_action_extras", extras);
        }
        mediaControlReceiver.sendMediaCommand(customActionBundle);
    }

    @Override
    public void onPause() {
        // The local play state is updated before the key command goes out, and onPlay below
        // follows the same order.
        mediaControlReceiver.updatePlayState(false /* playing */);
        mediaControlReceiver.sendKeyCommand("pause");
    }

    @Override
    public void onPlay() {
        mediaControlReceiver.updatePlayState(true /* playing */);
        mediaControlReceiver.sendKeyCommand("play");
    }

    @Override
    public void onSkipToNext() {
        mediaControlReceiver.sendKeyCommand("next");
    }

    @Override
    public void onSkipToPrevious() {
        mediaControlReceiver.sendKeyCommand("previous");
    }
}
