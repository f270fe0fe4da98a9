package unnamed;

/**
 * Decides whether a quick action button is shown. Subclasses call setVisible whenever one of their
 * inputs changes; the button reads isVisible, and is told through the change callback if one is
 * set.
 */
public abstract class VisibilityListener {
  private boolean visible = true;
  public Runnable onVisibilityChanged;

  public final void setVisible(boolean visible) {
    if (this.visible == visible) {
      return;
    }
    this.visible = visible;
    Runnable callback = onVisibilityChanged;
    if (callback != null) {
      callback.run();
    }
  }

  public final boolean isVisible() {
    return visible;
  }

  /** Writes what the visibility depends on; subclasses add their inputs. */
  protected void dump(IndentingPrinter iw) {
  }
}
