package com.google.android.clockwork.home2.module.quicksettings.radial.button;

/**
 * Public interface for all coordinator-to-ui interaction after the layout has been inflated.
 */
public interface RadialLayoutButtonUi {
  void addListener(RadialLayoutButtonUi$Listener listener);

  void removeListener(RadialLayoutButtonUi$Listener listener);

  boolean isVisible();

  void show();

  void hide();

  /**
   * Both are resource ids. The description becomes the view's content description.
   */
  void setIcon(int iconResourceId, int descriptionResourceId);

  void playIconAnimation();

  void resetIconAnimation();

  void setEnabled(boolean shouldEnable);

  /**
   * animationEndAction is handed to the launch transition. ScreenBrightnessButton uses it to open
   * its activity.
   */
  void startLaunchTransition(Runnable animationEndAction);
}
