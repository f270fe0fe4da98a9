package unnamed;

/**
 * Decides whether a quick action button is shown. Subclasses subscribe to the events their
 * inputs come from and call setButtonIsVisible whenever one changes; the button reads
 * isButtonVisible, and is told through the change callback if one is set.
 */
public abstract class ButtonStateListenerBase {
  private boolean buttonIsVisible = true;
  private boolean buttonIsEnabled = true;
  public Runnable onStateChanged;

  public final void setButtonIsVisible(boolean buttonIsVisible) {
    if (this.buttonIsVisible == buttonIsVisible) {
      return;
    }
    this.buttonIsVisible = buttonIsVisible;
    Runnable callback = onStateChanged;
    if (callback != null) {
      callback.run();
    }
  }

  public final void setButtonIsEnabled(boolean buttonIsEnabled) {
    if (this.buttonIsEnabled == buttonIsEnabled) {
      return;
    }
    this.buttonIsEnabled = buttonIsEnabled;
    Runnable callback = onStateChanged;
    if (callback != null) {
      callback.run();
    }
  }

  public final boolean isButtonEnabled() {
    return buttonIsEnabled;
  }

  public final boolean isButtonVisible() {
    return buttonIsVisible;
  }

  /** Writes the inputs the visibility depends on. */
  protected abstract void dumpState(IndentingPrinter printer, boolean verbose);
}
