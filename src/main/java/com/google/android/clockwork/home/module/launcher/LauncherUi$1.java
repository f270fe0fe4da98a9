/*
 * Scroll listener that copies the list's scroll state into the isSmoothScrolling flag of the
 * launcher controller's rsbHandler.
 */
package com.google.android.clockwork.home.module.launcher;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.home.module.oobe.LauncherUiController;

public final class LauncherUi$1 extends RecyclerView.OnScrollListener {
    private final LauncherUiController controller;

    public LauncherUi$1(LauncherUiController launcherUiController) {
        this.controller = launcherUiController;
    }

    @Override // android.support.v7.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 2 is RecyclerView's settling state, so the flag is true only while the list moves
        // with no finger on it; idle (0) and dragging (1) clear it.
        this.controller.callbacks.launcherController.rsbHandler.isSmoothScrolling = newState == 2;
    }
}
