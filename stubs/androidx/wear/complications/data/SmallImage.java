// Stand-in for the androidx wear complications data library's SmallImage (not served by any registry).
package androidx.wear.complications.data;

import android.graphics.drawable.Icon;

/** A small image with its type and an optional ambient version. */
public final class SmallImage {
  private final Icon image;
  private final SmallImageType type;
  private final Icon ambientImage;

  private SmallImage(Icon image, SmallImageType type, Icon ambientImage) {
    this.image = image;
    this.type = type;
    this.ambientImage = ambientImage;
  }

  public Icon getImage() {
    return image;
  }

  public SmallImageType getType() {
    return type;
  }

  public Icon getAmbientImage() {
    return ambientImage;
  }

  /** Builds an image. */
  public static final class Builder {
    private final Icon image;
    private final SmallImageType type;
    private Icon ambientImage;

    public Builder(Icon image, SmallImageType type) {
      this.image = image;
      this.type = type;
    }

    public Builder setAmbientImage(Icon ambientImage) {
      this.ambientImage = ambientImage;
      return this;
    }

    public SmallImage build() {
      return new SmallImage(image, type, ambientImage);
    }
  }
}
