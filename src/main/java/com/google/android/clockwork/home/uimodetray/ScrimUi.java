package com.google.android.clockwork.home.uimodetray;

/**
 * Scrim UI.
 */
public interface ScrimUi {

  /**
   * Sets scrim alpha.
   */
  void setScrimAlpha(float alpha);
}
