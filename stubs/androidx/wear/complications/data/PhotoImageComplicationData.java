// Stand-in for the androidx wear complications data library's PhotoImageComplicationData (not served by any registry).
package androidx.wear.complications.data;

import android.graphics.drawable.Icon;

/** Complication data that is a photo, sent as the wire form's large image. */
public final class PhotoImageComplicationData extends ComplicationData {
  private final Icon photoImage;
  private final ComplicationText contentDescription;

  private PhotoImageComplicationData(Builder b) {
    super(ComplicationType.PHOTO_IMAGE, b.tapAction);
    this.photoImage = b.photoImage;
    this.contentDescription = b.contentDescription;
  }

  public Icon getPhotoImage() {
    return photoImage;
  }

  @Override
  protected void fillWireFields(android.support.wearable.complications.ComplicationData.Builder builder) {
    builder.setLargeImage(photoImage);
    if (contentDescription != null && contentDescription != ComplicationText.EMPTY) {
      builder.setContentDescription(wire(contentDescription));
    }
  }

  /** Builds the data from its photo and content description. */
  public static final class Builder extends BaseBuilder<Builder, PhotoImageComplicationData> {
    final Icon photoImage;
    final ComplicationText contentDescription;

    public Builder(Icon photoImage, ComplicationText contentDescription) {
      this.photoImage = photoImage;
      this.contentDescription = contentDescription;
    }

    @Override
    public PhotoImageComplicationData build() {
      return new PhotoImageComplicationData(this);
    }
  }
}
