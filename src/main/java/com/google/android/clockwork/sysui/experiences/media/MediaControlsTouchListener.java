package com.google.android.clockwork.sysui.experiences.media;

import android.view.MotionEvent;
import android.view.View;

import unnamed.MediaControlsHost;

/**
 * Touches on the media controls go to the long press helper and are always consumed (split from
 * DispatchTouchListener's mode 7, which only this activity built).
 */
public final class MediaControlsTouchListener implements View.OnTouchListener {
    public final Object target;

    public MediaControlsTouchListener(MediaControlsHost mediaControlsHost) {
        this.target = mediaControlsHost;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ((MediaControlsHost)this.target).longPressHelper.handleTouch(motionEvent);
        return true;
    }
}
