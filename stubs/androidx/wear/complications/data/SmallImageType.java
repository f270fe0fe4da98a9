// Stand-in for the androidx wear complications data library's SmallImageType (not served by any registry).
package androidx.wear.complications.data;

/** How a small image is shown: as a photo (cropped to fill) or as an icon. */
public enum SmallImageType {
  ICON(2),
  PHOTO(1);

  private final int wireStyle;

  SmallImageType(int wireStyle) {
    this.wireStyle = wireStyle;
  }

  public int getWireStyle() {
    return wireStyle;
  }
}
