/*
 * Adapts a View to ScrimUi: each alpha update is applied to the view through DrawUtil, and the
 * view's visibility is then set from that same alpha.
 */
package com.google.android.clockwork.home.module.compactstream;

import android.view.View;

import com.google.android.clockwork.home.uimodetray.ScrimUi;
import com.google.android.clockwork.home.view.DrawUtil;

final class CompactStreamModule$$Lambda$3 implements ScrimUi {
    private final View arg$1;

    CompactStreamModule$$Lambda$3(View view) {
        this.arg$1 = view;
    }

    public final void setScrimAlpha(float f) {
        View view = this.arg$1;
        DrawUtil.setAcceleratedAlpha(view, f);
        // Hide the scrim entirely once it is fully transparent.
        view.setVisibility(f == 0.0f ? View.GONE : View.VISIBLE);
    }
}
