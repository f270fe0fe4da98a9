// Stand-in for the clockwork system library's decomposable WatchFaceDecomposition (outside code
// no registry serves): the components a low-power display processor draws for the watch face.
package com.google.android.clockwork.decomposablewatchface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WatchFaceDecomposition {
  private final List<ImageComponent> imageComponents;
  private final List<NumberComponent> numberComponents;
  private final List<FontComponent> fontComponents;

  private WatchFaceDecomposition(Builder builder) {
    this.imageComponents = Collections.unmodifiableList(new ArrayList<>(builder.images));
    this.numberComponents = Collections.unmodifiableList(new ArrayList<>(builder.numbers));
    this.fontComponents = Collections.unmodifiableList(new ArrayList<>(builder.fonts));
  }

  public List<ImageComponent> getImageComponents() {
    return imageComponents;
  }

  public List<NumberComponent> getNumberComponents() {
    return numberComponents;
  }

  public List<FontComponent> getFontComponents() {
    return fontComponents;
  }

  public static final class Builder {
    private final List<ImageComponent> images = new ArrayList<>();
    private final List<NumberComponent> numbers = new ArrayList<>();
    private final List<FontComponent> fonts = new ArrayList<>();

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

    public WatchFaceDecomposition build() {
      return new WatchFaceDecomposition(this);
    }
  }
}
