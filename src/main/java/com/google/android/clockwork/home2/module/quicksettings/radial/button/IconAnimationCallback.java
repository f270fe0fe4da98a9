/*
 * Receives animation-end events from the animated icon drawable that ButtonUiImpl tracks, and
 * skips any end that ButtonUiImpl flagged to be ignored.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

final class IconAnimationCallback extends Animatable2.AnimationCallback {
  private final ButtonUiImpl owner;

  IconAnimationCallback(ButtonUiImpl buttonUi) {
    owner = buttonUi;
  }

  @Override
  public void onAnimationEnd(Drawable drawable) {
    // resetIconAnimation sets the flag before resetting, so an end raised by that reset is skipped
    // here.
    if (!owner.mIgnoreNextIconAnimationCallback && owner.mListeners != null) {
      owner.mIgnoreNextIconAnimationCallback = false;
      for (RadialLayoutButtonUi$Listener listener : owner.mListeners) {
      }
    }
  }
}
