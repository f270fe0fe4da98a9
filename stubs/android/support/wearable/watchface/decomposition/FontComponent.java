// Stand-in for the wearable support library's decomposition FontComponent (not served by any
// registry): a strip image of digit glyphs that number components draw from. Fields are kept in
// a Bundle, which is also what is parcelled.
package android.support.wearable.watchface.decomposition;

import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class FontComponent implements Parcelable {
  final Bundle fields;

  FontComponent(Bundle fields) {
    this.fields = fields;
  }

  public int getComponentId() {
    return fields.getInt("component_id");
  }

  public int getDisplayModes() {
    return fields.getInt("display_modes", ImageComponent.DISPLAY_AMBIENT);
  }

  public Icon getImage() {
    return fields.getParcelable("image");
  }

  public int getDigitCount() {
    return fields.getInt("digit_count");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(fields);
  }

  public static final Creator<FontComponent> CREATOR =
      new Creator<FontComponent>() {
        @Override
        public FontComponent createFromParcel(Parcel source) {
          return new FontComponent(source.readBundle(FontComponent.class.getClassLoader()));
        }

        @Override
        public FontComponent[] newArray(int size) {
          return new FontComponent[size];
        }
      };

  public static class Builder {
    private final Bundle fields = new Bundle();

    public Builder setComponentId(int componentId) {
      fields.putInt("component_id", componentId);
      return this;
    }

    public Builder setDisplayModes(int displayModes) {
      fields.putInt("display_modes", displayModes);
      return this;
    }

    public Builder setImage(Icon image) {
      fields.putParcelable("image", image);
      return this;
    }

    public Builder setDigitCount(int digitCount) {
      fields.putInt("digit_count", digitCount);
      return this;
    }

    public FontComponent build() {
      return new FontComponent(new Bundle(fields));
    }
  }
}
