/*
 * Applies the tray scrim alpha to the tiles background scrim view, and hides that view entirely at
 * zero alpha so a fully transparent scrim is not drawn.
 */
package com.google.android.clockwork.home.module.tiles;

import android.view.View;

import com.google.android.clockwork.home.uimodetray.ScrimUi;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.wearable.app.R;

final class TilesModuleScrimUi implements ScrimUi {
  private final View view;

  @Override
  public final void setScrimAlpha(float alpha) {
    // The scrim is looked up under the stored view on each call rather than cached.
    View backgroundScrim = view.findViewById(R.id.tiles_background_scrim);
    DrawUtil.setAcceleratedAlpha(backgroundScrim, alpha);
    backgroundScrim.setVisibility(alpha == 0.f ? View.GONE : View.VISIBLE);
  }

  /*package*/ TilesModuleScrimUi(View view) {
    this.view = view;
  }
}
