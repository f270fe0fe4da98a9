package com.google.android.clockwork.home.view.ambient;

/**
 * Defines methods an ambientable view must implement.
 */
public interface AmbientableView {
  /**
   * Enter ambient mode. Generally, you should configure the UI to immediately swap to the ambient
   * representation.
   */
  void enterAmbientMode(boolean immediate);

  /**
   * Exit ambient mode. Generally, you should configure the UI to immediately swap to the
   * interactive representation.
   */
  void exitAmbientMode();
}
