package com.google.android.clockwork.home2.module.watchfacepicker;

import android.view.View;

/** Runs the action after the next layout of the view it listens to, then stops listening. */
final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    private final Runnable action;

    OneShotLayoutListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        action.run();
    }
}
