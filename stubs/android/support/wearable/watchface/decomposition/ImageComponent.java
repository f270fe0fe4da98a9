// Stand-in for the wearable support library's decomposition ImageComponent (not served by any
// registry): an image of a decomposed watch face, with its bounds and optional rotation. Fields
// are kept in a Bundle, which is also what is parcelled.
package android.support.wearable.watchface.decomposition;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageComponent implements Parcelable {
  /** Display mode bits: shown in ambient, shown in interactive. */
  public static final int DISPLAY_AMBIENT = 1;
  public static final int DISPLAY_INTERACTIVE = 2;

  final Bundle fields;

  ImageComponent(Bundle fields) {
    this.fields = fields;
  }

  public int getComponentId() {
    return fields.getInt("component_id");
  }

  public int getZOrder() {
    return fields.getInt("z_order");
  }

  public int getDisplayModes() {
    return fields.getInt("display_modes", DISPLAY_AMBIENT);
  }

  public Icon getImage() {
    return fields.getParcelable("image");
  }

  public RectF getBounds() {
    RectF bounds = fields.getParcelable("bounds");
    return bounds == null ? new RectF(0, 0, 1, 1) : new RectF(bounds);
  }

  public PointF getPivot() {
    PointF pivot = fields.getParcelable("pivot");
    return pivot == null ? null : new PointF(pivot.x, pivot.y);
  }

  public float getDegreesPerDay() {
    return fields.getFloat("degrees_per_day");
  }

  public float getDegreesPerStep() {
    return fields.getFloat("degrees_per_step");
  }

  public float getOffsetDegrees() {
    return fields.getFloat("offset_degrees");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(fields);
  }

  public static final Creator<ImageComponent> CREATOR =
      new Creator<ImageComponent>() {
        @Override
        public ImageComponent createFromParcel(Parcel source) {
          return new ImageComponent(source.readBundle(ImageComponent.class.getClassLoader()));
        }

        @Override
        public ImageComponent[] newArray(int size) {
          return new ImageComponent[size];
        }
      };

  public static class Builder {
    private final Bundle fields = new Bundle();

    public Builder setComponentId(int componentId) {
      fields.putInt("component_id", componentId);
      return this;
    }

    public Builder setZOrder(int zOrder) {
      fields.putInt("z_order", zOrder);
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

    public Builder setBounds(RectF bounds) {
      fields.putParcelable("bounds", new RectF(bounds));
      return this;
    }

    public Builder setPivot(PointF pivot) {
      fields.putParcelable("pivot", pivot);
      return this;
    }

    public Builder setDegreesPerDay(float degreesPerDay) {
      fields.putFloat("degrees_per_day", degreesPerDay);
      return this;
    }

    public Builder setDegreesPerStep(float degreesPerStep) {
      fields.putFloat("degrees_per_step", degreesPerStep);
      return this;
    }

    public Builder setOffsetDegrees(float offsetDegrees) {
      fields.putFloat("offset_degrees", offsetDegrees);
      return this;
    }

    public ImageComponent build() {
      return new ImageComponent(new Bundle(fields));
    }
  }
}
