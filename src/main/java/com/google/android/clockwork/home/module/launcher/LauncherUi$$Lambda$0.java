/*
 * Runnable that holds one ImageView and, when run, hides it; each instance only ever acts on the
 * view passed to its constructor.
 */
package com.google.android.clockwork.home.module.launcher;

import android.view.View;
import android.widget.ImageView;

public final class LauncherUi$$Lambda$0 implements Runnable {
    private final ImageView arg$1;

    public LauncherUi$$Lambda$0(ImageView imageView) {
        this.arg$1 = imageView;
    }

    @Override
    public final void run() {
        // The image also stops taking layout space.
        this.arg$1.setVisibility(View.GONE);
    }
}
