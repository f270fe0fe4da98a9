// Stand-in for the wearable support library's decomposition NumberComponent (not served by any
// registry): a number that counts with time, drawn with the digits of a font component. Fields
// are kept in a Bundle, which is also what is parcelled.
package android.support.wearable.watchface.decomposition;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class NumberComponent implements Parcelable {
  final Bundle fields;

  NumberComponent(Bundle fields) {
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

  public long getMsPerIncrement() {
    return fields.getLong("ms_per_increment");
  }

  public long getLowestValue() {
    return fields.getLong("lowest_value");
  }

  public long getHighestValue() {
    return fields.getLong("highest_value");
  }

  public long getTimeOffsetMs() {
    return fields.getLong("time_offset_ms");
  }

  public int getMinDigitsShown() {
    return fields.getInt("min_digits_shown");
  }

  public int getFontComponentId() {
    return fields.getInt("font_component_id");
  }

  public PointF getPosition() {
    PointF position = fields.getParcelable("position");
    return position == null ? new PointF() : new PointF(position.x, position.y);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(fields);
  }

  public static final Creator<NumberComponent> CREATOR =
      new Creator<NumberComponent>() {
        @Override
        public NumberComponent createFromParcel(Parcel source) {
          return new NumberComponent(source.readBundle(NumberComponent.class.getClassLoader()));
        }

        @Override
        public NumberComponent[] newArray(int size) {
          return new NumberComponent[size];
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

    public Builder setMsPerIncrement(long msPerIncrement) {
      fields.putLong("ms_per_increment", msPerIncrement);
      return this;
    }

    public Builder setLowestValue(long lowestValue) {
      fields.putLong("lowest_value", lowestValue);
      return this;
    }

    public Builder setHighestValue(long highestValue) {
      fields.putLong("highest_value", highestValue);
      return this;
    }

    public Builder setTimeOffsetMs(long timeOffsetMs) {
      fields.putLong("time_offset_ms", timeOffsetMs);
      return this;
    }

    public Builder setMinDigitsShown(int minDigitsShown) {
      fields.putInt("min_digits_shown", minDigitsShown);
      return this;
    }

    public Builder setFontComponentId(int fontComponentId) {
      fields.putInt("font_component_id", fontComponentId);
      return this;
    }

    public Builder setPosition(PointF position) {
      fields.putParcelable("position", new PointF(position.x, position.y));
      return this;
    }

    public NumberComponent build() {
      return new NumberComponent(new Bundle(fields));
    }
  }
}
