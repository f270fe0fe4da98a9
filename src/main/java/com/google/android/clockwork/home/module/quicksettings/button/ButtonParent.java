/*
 * Callbacks a button UI makes into its container: one asks to be repositioned, the other runs a
 * launch transition from the button's view and then a completion Runnable.
 */
package com.google.android.clockwork.home.module.quicksettings.button;

import android.view.View;

public interface ButtonParent {
    void requestPosition();

    void startLaunchTransition(View view, Runnable runnable);
}
