/*
 * Holds the view whose window token carries the controller's wallpaper commands, plus a
 * LaunchTransition built for that same view.
 */
package com.google.android.clockwork.home.watchfaces;

import android.view.View;

import com.google.android.clockwork.home.view.LaunchTransition;

public final class WatchFaceController$ViewUi {

    public final LaunchTransition launchTransition;

    public final View view;

    public WatchFaceController$ViewUi(View view) {
        this.view = view;
        this.launchTransition = new LaunchTransition(this.view);
    }
}
