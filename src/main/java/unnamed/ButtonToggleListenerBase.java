package unnamed;

/**
 * Keeps a toggleable quick action button in step with the setting it stands for: whether it shows
 * as on, whether it can be toggled now, and whether a toggle waits for the user to confirm.
 * Subclasses set these from the events they subscribe to; the button reads them, and is told
 * through the change callback if one is set.
 */
public abstract class ButtonToggleListenerBase implements EventBusListener {
  private boolean buttonIsOn;
  private boolean buttonCanToggle = true;
  private boolean waitForConfirmationToToggle;
  public Runnable onStateChanged;

  /** Called once the button is set up. */
  public abstract void initialize();

  /** Called when the button goes away. */
  public void onDestroy() {
  }

  public final void setButtonIsOn(boolean buttonIsOn) {
    this.buttonIsOn = buttonIsOn;
    notifyChanged();
  }

  public final void setButtonCanToggle(boolean buttonCanToggle) {
    this.buttonCanToggle = buttonCanToggle;
    notifyChanged();
  }

  public final void setWaitForConfirmationToToggle(boolean waitForConfirmationToToggle) {
    this.waitForConfirmationToToggle = waitForConfirmationToToggle;
    notifyChanged();
  }

  public final boolean isButtonOn() {
    return buttonIsOn;
  }

  public final boolean canToggle() {
    return buttonCanToggle;
  }

  public final boolean waitsForConfirmationToToggle() {
    return waitForConfirmationToToggle;
  }

  private void notifyChanged() {
    Runnable callback = onStateChanged;
    if (callback != null) {
      callback.run();
    }
  }
}
