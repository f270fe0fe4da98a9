/*
 * Value object pairing an int card type with a CardSpec. equals and hashCode are value-based, and
 * toString prints the type through CompanionUtil.getCardTypeName.
 */
package unnamed;

public final class Card2 {
  public CardSpec extensions;
  public int type;

  public static Card2 of(int type, CardSpec extensions) {
    return new Card2(type, extensions);
  }

  @Override
  public final String toString() {
    return "Card{"
        + "type=" + CompanionUtil.getCardTypeName(type) + ", "
        + "extensions=" + extensions.toString()
        + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof Card2) {
      Card2 other = (Card2) obj;
      // extensions is dereferenced in equals, hashCode and toString, so an instance from the
      // no-argument constructor, whose fields are null, throws there.
      return type == other.type
          && extensions.equals(other.extensions);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    IntEnums.checkNotNull(type);
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type;
    h$ *= 1000003;
    h$ ^= extensions.hashCode();
    return h$;
  }

  public Card2(int type, CardSpec extensions) {
    this.type = type;
    this.extensions = extensions;
  }

  public Card2() {
  }
}
