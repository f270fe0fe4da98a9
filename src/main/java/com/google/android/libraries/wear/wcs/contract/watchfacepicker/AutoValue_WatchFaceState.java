/*
 * Immutable WatchFaceState value holding the visible, ambient and ambient-lite flags, with
 * toString, equals and hashCode all based on those three fields.
 */
package com.google.android.libraries.wear.wcs.contract.watchfacepicker;

final class AutoValue_WatchFaceState extends WatchFaceState {

  private final boolean watchFaceVisible;
  private final boolean inAmbient;
  private final boolean inAmbientLite;

  AutoValue_WatchFaceState(
      boolean watchFaceVisible,
      boolean inAmbient,
      boolean inAmbientLite) {
    this.watchFaceVisible = watchFaceVisible;
    this.inAmbient = inAmbient;
    this.inAmbientLite = inAmbientLite;
  }

  @Override
  public boolean watchFaceVisible() {
    return watchFaceVisible;
  }

  @Override
  public boolean inAmbient() {
    return inAmbient;
  }

  @Override
  public boolean inAmbientLite() {
    return inAmbientLite;
  }

  @Override
  public String toString() {
    return "WatchFaceState{"
        + "watchFaceVisible=" + watchFaceVisible + ", "
        + "inAmbient=" + inAmbient + ", "
        + "inAmbientLite=" + inAmbientLite
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any WatchFaceState and compares through its accessors, so an instance of another
    // subclass with the same three flags is equal.
    if (o instanceof WatchFaceState) {
      WatchFaceState that = (WatchFaceState) o;
      return this.watchFaceVisible == that.watchFaceVisible()
          && this.inAmbient == that.inAmbient()
          && this.inAmbientLite == that.inAmbientLite();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order, multiplying by 1000003 before each XOR with 1231 for
    // true or 1237 for false, the same values Boolean.hashCode uses; equal states therefore hash
    // alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= watchFaceVisible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= inAmbient ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= inAmbientLite ? 1231 : 1237;
    return h$;
  }

}
