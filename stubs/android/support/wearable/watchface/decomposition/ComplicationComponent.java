// Stand-in for the wearable support library's decomposition ComplicationComponent (not served by
// any registry): where a complication of a decomposed watch face is drawn, and with which
// drawable. Fields are kept in a Bundle, which is also what is parcelled.
package android.support.wearable.watchface.decomposition;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.wearable.complications.rendering.ComplicationDrawable;

public class ComplicationComponent implements Parcelable {
  final Bundle fields;

  ComplicationComponent(Bundle fields) {
    this.fields = fields;
  }

  public int getComponentId() {
    return fields.getInt("component_id");
  }

  public int getZOrder() {
    return fields.getInt("z_order");
  }

  public int getDisplayModes() {
    return fields.getInt("display_modes", ImageComponent.DISPLAY_AMBIENT);
  }

  public int getWatchFaceComplicationId() {
    return fields.getInt("wf_complication_id");
  }

  public RectF getBounds() {
    RectF bounds = fields.getParcelable("bounds");
    return bounds == null ? new RectF(0, 0, 1, 1) : new RectF(bounds);
  }

  /** A copy of the drawable the watch face styled, or null when it gave none. */
  public ComplicationDrawable getComplicationDrawable() {
    ComplicationDrawable drawable = fields.getParcelable("complication_drawable");
    return drawable == null ? null : new ComplicationDrawable(drawable);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(fields);
  }

  public static final Creator<ComplicationComponent> CREATOR =
      new Creator<ComplicationComponent>() {
        @Override
        public ComplicationComponent createFromParcel(Parcel source) {
          return new ComplicationComponent(
              source.readBundle(ComplicationComponent.class.getClassLoader()));
        }

        @Override
        public ComplicationComponent[] newArray(int size) {
          return new ComplicationComponent[size];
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

    public Builder setWatchFaceComplicationId(int id) {
      fields.putInt("wf_complication_id", id);
      return this;
    }

    public Builder setBounds(RectF bounds) {
      fields.putParcelable("bounds", new RectF(bounds));
      return this;
    }

    public Builder setComplicationDrawable(ComplicationDrawable drawable) {
      fields.putParcelable("complication_drawable", drawable);
      return this;
    }

    public ComplicationComponent build() {
      return new ComplicationComponent(new Bundle(fields));
    }
  }
}
