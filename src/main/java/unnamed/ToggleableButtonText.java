/*
 * Value holder for a toggle button's text resource ids and enabled flag, with equality over all
 * three fields.
 */
package unnamed;

/** Text resources and enabled state of a toggleable button. */
public final class ToggleableButtonText {
  /**
   * toggleText is public and mutable, so changing it changes equals and hashCode.
   */
  public int toggleText;
  private int displayName;
  private boolean enabled;

  public ToggleableButtonText() {}

  public ToggleableButtonText(int toggleText, int displayName, boolean enabled) {
    this.toggleText = toggleText;
    this.displayName = displayName;
    this.enabled = enabled;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ToggleableButtonText) {
      ToggleableButtonText other = (ToggleableButtonText) o;
      if (toggleText == other.toggleText
          && displayName == other.displayName
          && enabled == other.enabled) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 0xf4243 is 1000003, the same multiplier, and 1231 and 1237 are Boolean.hashCode for true and
    // false. Equal objects therefore hash equally, and the products wrap on int overflow.
    return ((toggleText ^ 0xf4243) * 1000003 ^ displayName) * 1000003
        ^ (true != enabled ? 1237 : 1231);
  }

  @Override
  public final String toString() {
    return "ToggleableButtonText{toggleText=" + toggleText + ", displayName=" + displayName
        + ", enabled=" + enabled + "}";
  }
}
