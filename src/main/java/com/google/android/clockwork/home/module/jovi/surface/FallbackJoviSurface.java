/*
 * Placeholder surface, returned when the real implementation is not used. initialize only adds an
 * empty View, built from the activity, to the root, and every other callback does nothing.
 */
package com.google.android.clockwork.home.module.jovi.surface;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.view.View;
import android.view.ViewGroup;

public final class FallbackJoviSurface implements JoviSurface {
    @Override // com.google.android.clockwork.home.module.jovi.surface.JoviSurface
    public final void initialize$51662RJ4E9NMIP1FC5P66Q1FDHKMCPB3F5HMOP9F9HKMCPB3F5HMOPAFETN6ASHR9HGMSP3IDTKM8BRMD5INEBQMD5INEHRIDTQN0EQCC5N68SJFD5I2UOBGE0NK2ORKD5R6IT3P7DD2ILG_0(LifecycleOwner lifecycleOwner, ViewGroup root, Activity activity) {
        // The lifecycle owner is ignored, so this surface never reacts to tray changes.
        root.addView(new View(activity));
    }

    @Override // com.google.android.clockwork.home.module.jovi.surface.JoviSurface
    public final void finish() {
    }

    @Override // com.google.android.clockwork.home.module.jovi.surface.JoviSurface
    public final void onAccountsUpdate$51666RRD5TJMURR7DHIIUORFDLMMURHFCDNMOR35CDQ2UIBDDLQN8OB2DHIKOQBJEGTIILG_0() {
    }

    @Override // com.google.android.clockwork.home.module.jovi.surface.JoviSurface
    public final void onActiveNetworkUpdate$514IILG_0() {
    }
}
