package com.google.android.clockwork.home2.module.quicksettings.radial.button;

/**
 * The button listener that will be attached to this button.
 *
 * <p>Invokes onClick() when a ButtonUi registered with this button is is clicked.
 */
final class ScreenBrightnessButtonListener implements RadialLayoutButtonUi$Listener {
  final ScreenBrightnessButton owner;

  ScreenBrightnessButtonListener(ScreenBrightnessButton buttonScreenBrightness) {
    owner = buttonScreenBrightness;
  }

  @Override
  public void onClick() {
    // A new runnable is made per click. The activity is launched by the runnable passed to the
    // transition, not here.
    ScreenBrightnessLaunchRunnable runnable = new ScreenBrightnessLaunchRunnable(this);
    owner.mUi.startLaunchTransition(runnable);
  }
}
