// Stand-in for the wearable support library's WatchFaceDecomposition (not served by any
// registry): a watch face split into images, numbers, digit fonts and complications, which home
// can hand to a low-power display processor.
package android.support.wearable.watchface.decomposition;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WatchFaceDecomposition implements Parcelable {
  public final List<ImageComponent> images;
  public final List<NumberComponent> numbers;
  public final List<FontComponent> fonts;
  public final List<ComplicationComponent> complications;

  WatchFaceDecomposition(List<ImageComponent> images, List<NumberComponent> numbers,
      List<FontComponent> fonts, List<ComplicationComponent> complications) {
    this.images = Collections.unmodifiableList(images);
    this.numbers = Collections.unmodifiableList(numbers);
    this.fonts = Collections.unmodifiableList(fonts);
    this.complications = Collections.unmodifiableList(complications);
  }

  public List<ImageComponent> getImageComponents() {
    return images;
  }

  public List<NumberComponent> getNumberComponents() {
    return numbers;
  }

  public List<FontComponent> getFontComponents() {
    return fonts;
  }

  public List<ComplicationComponent> getComplicationComponents() {
    return complications;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(images);
    dest.writeTypedList(numbers);
    dest.writeTypedList(fonts);
    dest.writeTypedList(complications);
  }

  public static final Creator<WatchFaceDecomposition> CREATOR =
      new Creator<WatchFaceDecomposition>() {
        @Override
        public WatchFaceDecomposition createFromParcel(Parcel source) {
          List<ImageComponent> images = source.createTypedArrayList(ImageComponent.CREATOR);
          List<NumberComponent> numbers = source.createTypedArrayList(NumberComponent.CREATOR);
          List<FontComponent> fonts = source.createTypedArrayList(FontComponent.CREATOR);
          List<ComplicationComponent> complications =
              source.createTypedArrayList(ComplicationComponent.CREATOR);
          return new WatchFaceDecomposition(images, numbers, fonts, complications);
        }

        @Override
        public WatchFaceDecomposition[] newArray(int size) {
          return new WatchFaceDecomposition[size];
        }
      };

  public static class Builder {
    private final List<ImageComponent> images = new ArrayList<>();
    private final List<NumberComponent> numbers = new ArrayList<>();
    private final List<FontComponent> fonts = new ArrayList<>();
    private final List<ComplicationComponent> complications = new ArrayList<>();

    public Builder addImageComponents(ImageComponent... components) {
      Collections.addAll(images, components);
      return this;
    }

    public Builder addNumberComponents(NumberComponent... components) {
      Collections.addAll(numbers, components);
      return this;
    }

    public Builder addFontComponents(FontComponent... components) {
      Collections.addAll(fonts, components);
      return this;
    }

    public Builder addComplicationComponents(ComplicationComponent... components) {
      Collections.addAll(complications, components);
      return this;
    }

    public WatchFaceDecomposition build() {
      return new WatchFaceDecomposition(new ArrayList<>(images), new ArrayList<>(numbers),
          new ArrayList<>(fonts), new ArrayList<>(complications));
    }
  }
}
