// Stand-in for the androidx wear complications data library's ComplicationType (not served by any registry).
package androidx.wear.complications.data;

/** The kinds of complication data, with their numbers in the wire (support library) format. */
public enum ComplicationType {
  NO_DATA(10),
  EMPTY(2),
  NOT_CONFIGURED(1),
  SHORT_TEXT(3),
  LONG_TEXT(4),
  RANGED_VALUE(5),
  MONOCHROMATIC_IMAGE(6),
  SMALL_IMAGE(7),
  PHOTO_IMAGE(8),
  NO_PERMISSION(9),
  GOAL_PROGRESS(13),
  WEIGHTED_ELEMENTS(14);

  public static final Companion Companion = new Companion();

  /** The type's number in the wire format. */
  public final int wireType;

  ComplicationType(int wireType) {
    this.wireType = wireType;
  }

  public static ComplicationType fromWireType(int wireType) {
    for (ComplicationType type : values()) {
      if (type.wireType == wireType) {
        return type;
      }
    }
    return NO_DATA;
  }

  /** The Kotlin companion of the library's type. */
  public static final class Companion {
    private Companion() {}

    public ComplicationType fromWireType(int wireType) {
      return ComplicationType.fromWireType(wireType);
    }
  }
}
