/*
 * Fans one view click out to every RadialLayoutButtonUi$Listener held in the owning ButtonUiImpl,
 * in the order they were added.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import android.view.View;

/**
 * Reaction to Button UI.
 */
final class ButtonUiImplClickListener implements View.OnClickListener {
  private final ButtonUiImpl owner;

  ButtonUiImplClickListener(ButtonUiImpl buttonUiImpl) {
    owner = buttonUiImpl;
  }

  @Override
  public void onClick(View view) {
    for (RadialLayoutButtonUi$Listener listener : owner.mListeners) {
      listener.onClick();
    }
  }
}
