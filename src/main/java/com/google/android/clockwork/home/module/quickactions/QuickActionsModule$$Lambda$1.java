/*
 * Adapts a single View to ScrimUi: setScrimAlpha applies the alpha through DrawUtil, then removes
 * the view at exactly zero alpha and shows it for any other value.
 */
package com.google.android.clockwork.home.module.quickactions;

import android.view.View;

import com.google.android.clockwork.home.uimodetray.ScrimUi;
import com.google.android.clockwork.home.view.DrawUtil;

final class QuickActionsModule$$Lambda$1 implements ScrimUi {
    private final View arg$1;

    QuickActionsModule$$Lambda$1(View view) {
        this.arg$1 = view;
    }

    public final void setScrimAlpha(float f) {
        View view = this.arg$1;
        DrawUtil.setAcceleratedAlpha(view, f);
        // Only an exact 0.0f hides the view; an alpha of 0.01f still leaves it VISIBLE.
        view.setVisibility(f == 0.0f ? View.GONE : View.VISIBLE);
    }
}
