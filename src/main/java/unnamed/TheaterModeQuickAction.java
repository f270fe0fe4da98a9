package unnamed;

/** A quick action that displays the theaterModeOn state of the button. */
final class TheaterModeQuickAction extends QuickAction {
  final TheaterModeButton owner;

  public TheaterModeQuickAction(TheaterModeButton owner) {
    this.owner = owner;
  }

  @Override
  protected WearEvent getStateEvent(boolean isOn) {
    return isOn
        ? WearEvent.QUICK_SETTINGS_THEATER_MODE_ON
        : WearEvent.QUICK_SETTINGS_THEATER_MODE_OFF;
  }

  @Override
  protected void applyTheaterMode(boolean z) {
    final TheaterModeButton button = this.owner;
    // State values are 1 for on and 2 for off. The previous state is passed along with the new
    // one.
    final int oldValue = (button.currentState ? 1 : 2);
    final int newValue = z ? 1 : 2;
    button.enabler.apply(newValue, oldValue, button.eventTag);
  }
}
