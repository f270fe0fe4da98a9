package unnamed;

/**
 * Keeps a toggleable quick action button's checked state in step with the setting it stands for.
 * Subclasses set it from the events they subscribe to; the button reads it, and is told through
 * the change callback if one is set.
 */
public abstract class ButtonToggleListener {
  private boolean checked;
  private boolean enabled = true;
  private boolean highlighted;
  public Runnable onCheckedChanged;

  /** Called once the button is set up; reads the initial state where there is one to read. */
  public abstract void start();

  /** Called when the button is torn down; releases what start registered. */
  public void stop() {}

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

  /** Whether the button can be toggled at all. */
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean isEnabled() {
    return enabled;
  }

  /** Whether the button is drawn with emphasis. */
  public final void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  public final boolean isHighlighted() {
    return highlighted;
  }
}
