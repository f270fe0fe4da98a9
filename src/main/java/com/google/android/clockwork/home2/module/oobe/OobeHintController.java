/*
 * Holds the activity and a hint overlay connection, which starts as a new connection built with
 * false.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.app.Activity;

public final class OobeHintController {
    public final Activity mActivity;
    public HintOverlayService.HintOverlayConnection mHintOverlayConnection =
            new HintOverlayService.HintOverlayConnection(false);

    public OobeHintController(Activity activity) {
        this.mActivity = activity;
    }
}
