package com.google.android.clockwork.sysui.common.hintoverlay;

import android.content.Context;

import unnamed.Provider3;

/**
 * What HintOverlayService builds a hint layout from: the context, the hint's animation callback
 * and the provider of the gesture resources. One is kept per hint type, plus a default.
 */
public final class HintLayoutFactory {
    public final Context context;
    public final Object hintCallback;
    public final Provider3 resourceProvider;

    public HintLayoutFactory(Context context, Object hintCallback, Provider3 resourceProvider) {
        this.context = context;
        this.hintCallback = hintCallback;
        this.resourceProvider = resourceProvider;
    }
}
