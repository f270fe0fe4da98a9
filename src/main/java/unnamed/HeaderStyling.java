/*
 * Value pair of an icon resource and a stroke-colour resource that cards return for their header,
 * compared and hashed by both ints.
 */
package unnamed;

public final class HeaderStyling {
  public int icon;

  public int strokeColor;

  public HeaderStyling() {}

  public HeaderStyling(int icon, int strokeColor) {
    this.icon = icon;
    this.strokeColor = strokeColor;
  }

  public static HeaderStyling of(int iconId, int strokeColor) {
    return new HeaderStyling(iconId, strokeColor);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeaderStyling) {
      HeaderStyling that = (HeaderStyling) o;
      return icon == that.icon && strokeColor == that.strokeColor;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, icon 0 and strokeColor 0 give 1000003 * 1000003, which wraps to -721379959; the
    // fields are public and mutable, so changing them alters the hash.
    return (icon ^ 1000003) * 1000003 ^ strokeColor;
  }

  @Override
  public String toString() {
    return "HeaderStyling{icon=" + icon + ", strokeColor=" + strokeColor + "}";
  }
}
