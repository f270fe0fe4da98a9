/*
 * Value object for a card header type, a color and an optional icon. createDefault gives header
 * type 1, color 0 and an absent icon. create wraps a possibly null Drawable with
 * Optional.fromNullable, so icon is never null on that path.
 */
package unnamed;

import com.google.common.base.Optional;

import android.graphics.drawable.Drawable;

public final class Styling {
  public int headerType;
  public int color;
  public Optional icon;

  public static Styling createDefault() {
    return create(1, 0, null);
  }

  public static Styling create(int headerType, int color, Drawable icon) {
    return new Styling(headerType, color, Optional.fromNullable(icon));
  }

  @Override
  public final String toString() {
    String cardHeaderTypeName;
    // Header type 1 prints NONE and 2 prints GROUPED. Every other value, including 0 and 3, prints
    // PARTIAL.
    switch (headerType) {
      case 1:
        cardHeaderTypeName = "NONE";
        break;

      case 2:
        cardHeaderTypeName = "GROUPED";
        break;

      default:
        cardHeaderTypeName = "PARTIAL";
        break;
    }
    return "Styling{"
        + "headerType=" + cardHeaderTypeName + ", "
        + "color=" + color + ", "
        + "icon=" + icon.toString()
        + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof Styling) {
      Styling other = (Styling) obj;
      return headerType == other.headerType
          && color == other.color
          && icon.equals(other.icon);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    IntEnums.checkNotNull(headerType);
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= headerType;
    h$ *= 1000003;
    h$ ^= color;
    h$ *= 1000003;
    h$ ^= icon.hashCode();
    return h$;
  }

  public Styling(int headerType, int color, Optional icon) {
    this.headerType = headerType;
    this.color = color;
    this.icon = icon;
  }

  public Styling() {
  }
}
