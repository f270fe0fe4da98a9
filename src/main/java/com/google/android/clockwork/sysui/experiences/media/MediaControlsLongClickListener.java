package com.google.android.clockwork.sysui.experiences.media;

import android.content.Intent;
import android.view.View;

import unnamed.MediaControlsHost;

/**
 * Long click on the media controls (split from LongClickDispatcher's kind 4, which only this
 * activity built).
 */
public final class MediaControlsLongClickListener implements View.OnLongClickListener {
    public final Object target;

    public MediaControlsLongClickListener(MediaControlsHost mediaControlsHost) {
        this.target = mediaControlsHost;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaControlsHost mediaControlsHost = (MediaControlsHost)this.target;
        // taskExecutor must be a present Optional holding an Intent, or this throws.
        mediaControlsHost.activity.startActivity((Intent)mediaControlsHost.taskExecutor.get());
        return true;
    }
}
