/*
 * Makes the volume bar visible and fades it in over 500 ms whenever the volume changes, unless the
 * contents report a volume of -1.
 */
package com.google.android.clockwork.home.media;

import android.view.View;

/** Callback that shows the volume control when the volume changes. */
public final class OnVolumeChangeCallback {
    private final MediaControlsContents contents;

    OnVolumeChangeCallback(MediaControlsContents contents) {
        this.contents = contents;
    }

    public final void onVolumeChanged() {
        if (contents.volume != -1.0F) {
            MediaControlsUi mediaControlsUi = contents.mediaControlsUi;
            mediaControlsUi.volumeBar.setVisibility(View.VISIBLE);
            // Cancels any hide that is still pending from an earlier change, so the bar is not
            // hidden while it fades back in.
            mediaControlsUi.volumeBar.removeCallbacks(mediaControlsUi.hideVolumeBarRunnable);
            // The end action runs only after the fade-in completes.
            mediaControlsUi.volumeBar.animate().setDuration(500L).alpha(1.0F)
                    .withEndAction(new HideVolumeBarDelayedRunnable(mediaControlsUi)).start();
        }
    }
}
