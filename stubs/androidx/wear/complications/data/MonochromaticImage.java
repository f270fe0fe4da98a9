// Stand-in for the androidx wear complications data library's MonochromaticImage (not served by any registry).
package androidx.wear.complications.data;

import android.graphics.drawable.Icon;

/** A single-colour image that the watch face may tint, with an optional ambient version. */
public final class MonochromaticImage {
  private final Icon image;
  private final Icon ambientImage;

  private MonochromaticImage(Icon image, Icon ambientImage) {
    this.image = image;
    this.ambientImage = ambientImage;
  }

  public Icon getImage() {
    return image;
  }

  public Icon getAmbientImage() {
    return ambientImage;
  }

  /** Builds an image. */
  public static final class Builder {
    private final Icon image;
    private Icon ambientImage;

    public Builder(Icon image) {
      this.image = image;
    }

    public Builder setAmbientImage(Icon ambientImage) {
      this.ambientImage = ambientImage;
      return this;
    }

    public MonochromaticImage build() {
      return new MonochromaticImage(image, ambientImage);
    }
  }
}
