package unnamed;

/**
 * Keeps a toggleable quick action button's checked state in step with the setting it stands for.
 * Subclasses set it from the events they subscribe to; the button reads it, and is told through
 * the change callback if one is set.
 */
public abstract class ButtonToggleListener {
  private boolean checked;
  public Runnable onCheckedChanged;

  /** Called once the button is set up; reads the initial state where there is one to read. */
  public abstract void start();

  public final void setChecked(boolean checked) {
    if (this.checked == checked) {
      return;
    }
    this.checked = checked;
    Runnable callback = onCheckedChanged;
    if (callback != null) {
      callback.run();
    }
  }

  public final boolean isChecked() {
    return checked;
  }
}
