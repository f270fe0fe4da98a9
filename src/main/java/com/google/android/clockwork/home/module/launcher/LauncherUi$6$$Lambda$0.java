/*
 * Shared stateless touch listener that returns true for every event, so the view it is set on
 * consumes all touches while it is installed.
 */
package com.google.android.clockwork.home.module.launcher;

import android.view.MotionEvent;
import android.view.View;

final class LauncherUi$6$$Lambda$0 implements View.OnTouchListener {
    public static final View.OnTouchListener $instance = new LauncherUi$6$$Lambda$0();

    private LauncherUi$6$$Lambda$0() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
