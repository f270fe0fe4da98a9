package com.google.android.clockwork.home.module.jovi;

import android.view.View;

import com.google.android.clockwork.home.uimodetray.ScrimUi;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.wearable.app.R;

final class MinusOneScrimUi implements ScrimUi {
    private final View view;

    @Override // com.google.android.clockwork.home.uimodetray.ScrimUi
    public final void setScrimAlpha(float alpha) {
        View backgroundScrim = this.view.findViewById(R.id.background_scrim);
        DrawUtil.setAcceleratedAlpha(backgroundScrim, alpha);
        // At alpha 0 the scrim is set GONE rather than left invisible; any other alpha makes
        // it VISIBLE.
        backgroundScrim.setVisibility(alpha == 0.0f ? View.GONE : View.VISIBLE);
    }

    MinusOneScrimUi(View view) {
        this.view = view;
    }
}
