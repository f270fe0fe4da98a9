/*
 * Holds an Activity together with a hint overlay connection that is created with false when the
 * controller is built and can be replaced through its public field.
 */
package com.google.android.clockwork.home.module.oobe;

import android.app.Activity;

import com.google.android.clockwork.home2.module.oobe.HintOverlayService;

public final class OobeHintController {
    public final Activity activity;
    public HintOverlayService.HintOverlayConnection hintOverlayConnection =
            new HintOverlayService.HintOverlayConnection(false);

    public OobeHintController(Activity activity) {
        this.activity = activity;
    }
}
