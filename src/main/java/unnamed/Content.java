/*
 * Value object pairing a CardType with a CardSpec. equals and hashCode use both fields, and the
 * constructor rejects a null type but accepts a null extensions.
 */
package unnamed;

public final class Content {
  public CardType type;
  public CardSpec extensions;

  public static Content of(CardType type, CardSpec extensions) {
    return new Content(type, extensions);
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Enum hashCode is identity-based, so equal Content objects get the same hash within one
    // process, but the value can differ between runs.
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= extensions.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "Content{"
        + "type=" + type.toString() + ", "
        + "extensions=" + extensions.toString()
        + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof Content) {
      Content other = (Content) obj;
      return type.equals(other.type)
          && extensions.equals(other.extensions);
    } else {
      return false;
    }
  }

  public Content(CardType type, CardSpec extensions) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.extensions = extensions;
  }

  public Content() {
  }

}
