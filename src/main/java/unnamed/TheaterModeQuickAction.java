/*
 * Reports theater mode toggles as on or off metrics and forwards each toggle to the owning
 * button's enabler, with the new state, the old state and the button's context.
 */
package unnamed;

/** A quick action that displays the theaterModeOn state of the button. */
final class TheaterModeQuickAction extends QuickAction {
  final TheaterModeButton owner;

  public TheaterModeQuickAction(TheaterModeButton owner) {
    this.owner = owner;
  }

  @Override
  protected WearEvent getMetricForState(boolean isOn) {
    return isOn
        ? WearEvent.QUICK_SETTINGS_THEATER_MODE_ON
        : WearEvent.QUICK_SETTINGS_THEATER_MODE_OFF;
  }

  @Override
  protected void onToggled(boolean z) {
    final TheaterModeButton button = this.owner;
    // States are coded 1 for on and 2 for off, so turning on from off passes (1, 2).
    final int oldValue = (button.isOn ? 1 : 2);
    final int newValue = z ? 1 : 2;
    button.enabler.handleDialogResult(newValue, oldValue, button.context);
  }
}
